/*
 * Shows the logged-in company's profile: name, address, introduction, fan count, star rating,
 * deposit, team size and avatar. Taps on the page open the info, fans, team, protection, settings
 * and web help pages. init builds the views and calls AppUtils.requestLogin, whose success
 * callback runs refreshData. onResume also runs refreshData each time the fragment is shown.
 * refreshData writes to views that init assigns, so init must run first. The protection tap reads
 * userInfo, which is only set once refreshData has run.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseFragment;
import com.meldarex.meijia.activity.ProtectionActivity;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.CustomHeadLayout;

// 公司信息Fragment
public class CompanyInfoFragment extends BaseFragment implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

    private CircleImageView avatarView;
    private TextView verifiedView;
    private TextView nameView;
    private TextView introduceView;
    private TextView focusView;
    private RatingBar ratingBar;

    private TextView depositView;   // 保证金
    private TextView teamView;
    private XBeanLoginUserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes from the XML are not resolved against
        // the container; the returned view is added by the fragment framework.
        View view = inflater.inflate(R.layout.fragment_info_company, null);
        init(view);
        return view;
    }

    /**
     * 初始化布局
     */
    private void init(View view) {
        // 头部布局
        CustomHeadLayout headLayout = (CustomHeadLayout) view.findViewById(R.id.userLayout);
		headLayout.setRightFirstText("设置");
        headLayout.setBackgroundColorRes(R.color.bg, true);
        headLayout.hideLeftLayout();
        headLayout.setClickListeners(false, false, false, true, false);
        headLayout.setOnHeadClickListener(this);

        avatarView = (CircleImageView) view.findViewById(R.id.img);
        verifiedView = (TextView) view.findViewById(R.id.view_v);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        introduceView = (TextView) view.findViewById(R.id.tv_introduce);

        focusView = (TextView) view.findViewById(R.id.tv_focus);
        ratingBar = (RatingBar) view.findViewById(R.id.rb_start);

        // 公司信息
        view.findViewById(R.id.view_info).setOnClickListener(this);
        view.findViewById(R.id.view_fans).setOnClickListener(this);
        depositView = (TextView) view.findViewById(R.id.tv_baozhengJin);
        depositView.setOnClickListener(this);
        teamView = (TextView) view.findViewById(R.id.tv_teamNums);
        teamView.setOnClickListener(this);

        // 帮助信息
        view.findViewById(R.id.view_protection).setOnClickListener(this);
        view.findViewById(R.id.view_fwgf).setOnClickListener(this);
        view.findViewById(R.id.view_fwxy).setOnClickListener(this);
        view.findViewById(R.id.view_sybz).setOnClickListener(this);

        // If the login check succeeds, CompanyInfoRefreshCallback calls refreshData, so the views
        // are filled even before the next onResume.
        AppUtils.requestLogin(activity, userManager, new CompanyInfoRefreshCallback(this));
    }

    /**
     * Package-private so CompanyInfoRefreshCallback can call it. It rereads the user info from
     * userManager on every call, so edits saved elsewhere through userManager show here. It
     * expects the info and its role to be non-null.
     */
    final void refreshData() {
        userInfo = userManager.getLoginUserInfo();

        nameView.setText(userInfo.getUserName(false));
        verifiedView.setText(userInfo.getUserAdress());
        introduceView.setText(userInfo.getUserIntroduce());
        focusView.setText("粉丝(" + userInfo.getFans_count().toString() + ")");
        // intValue drops any fraction, so a score of 4.7 shows as 4 stars.
        ratingBar.setRating(userInfo.getScore().intValue());
        String moneyStr = userInfo.getRole().getSecurity_deposit();
        // Drops the decimal part: "12.50" becomes "12", shown as "12万保证金". Deposit text
        // without a '.' is shown as it is.
        int dotIndex = moneyStr.lastIndexOf(".");
        if (dotIndex >= 0) {
            moneyStr = moneyStr.substring(0, dotIndex);
        }
        depositView.setText(moneyStr + "万保证金");
        teamView.setText(userInfo.getRole().getTeam_count() + "人公司团队");

        // 异步加载用户头像
        ImageLoader2.getInstance().displayImage(userInfo.getUserUrl(), avatarView, false);
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by every case; each case sets its own target class and extras
        // before starting it. Ids not listed leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_info:
                // 跳转到公司信息
                intent.setClass(activity, CompanyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.view_fans:
                //  我的粉丝
                intent.setClass(activity, FansActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_baozhengJin:
                // 保证金
                intent.setClass(activity, WebActivity.class);
                intent.putExtra("title", "保证金");
                intent.putExtra("url", "http://merchant.example/ht03.html");
                startActivity(intent);
                break;
            case R.id.tv_teamNums:
                // 团队
                intent.setClass(activity, DesignTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.view_protection:
                intent.setClass(activity, ProtectionActivity.class);
                // Uses the userInfo stored by the last refreshData; this tap relies on onResume
                // having run first.
                intent.putExtra("decoration_secured", userInfo.getRole().getDecoration_secured());
                startActivity(intent);
                break;
            case R.id.view_fwgf:
                intent.setClass(activity, WebActivity.class);
                intent.putExtra("title", "服务规范");
                intent.putExtra("url", "http://merchant.example/ht02.html");
                startActivity(intent);
                break;
            case R.id.view_fwxy:
                intent.setClass(activity, WebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "http://merchant.example/ht01.html");
                startActivity(intent);
                break;
            case R.id.view_sybz:
                intent.setClass(activity, WebActivity.class);
                intent.putExtra("title", "使用帮助");
                intent.putExtra("url", "http://merchant.example/ht04.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onHeadItemClick(int viewId) {
        Intent intent = new Intent();
        switch (viewId) {
            // Only header ids 0 and 3 are handled; other ids do nothing.
            case 0:
                activity.finish();
                break;
            case 3:
                // 跳转到设置页
                intent.setClass(activity, SettingsActivity.class);
                // Called on the fragment rather than the activity, so the result with request code
                // 1 is delivered to this fragment's onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made on pages opened from here, such as a
        // team count raised after adding a foreman.
        refreshData();
    }
}
