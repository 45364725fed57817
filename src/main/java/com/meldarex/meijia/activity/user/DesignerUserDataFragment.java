/*
 * Shows the logged-in designer's profile from the login info cached in userManager: score, fan
 * count, name, verification badge, city or address, years, price, introduction and avatar.
 * initViews binds every view, wires the rows and header, and starts a fresh login request.
 * refreshData then redraws from the cache on every onResume. Row clicks open the detail, fans,
 * web-page and scanner screens, and the header either closes the activity or opens settings.
 * confirmJoinTeam asks for confirmation before joinTeam hands the team ID to userManager.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.google.zxing.client.android.ZXingScanUtil;
import com.meldarex.meijia.activity.BaseFragment;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.DialogUtils;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.CustomHeadLayout;

public class DesignerUserDataFragment extends BaseFragment implements
		View.OnClickListener, CustomHeadLayout.OnHeadClickListener {
	private View rootView;
	private CircleImageView avatarImage;
	private TextView nameText;
	private TextView focusText;
	private ImageView verifyImage;
	private RatingBar ratingBar;
	private TextView companyText;
	private TextView positionText;
	private TextView locationText;
	private TextView experienceText;
	private TextView priceText;
	private TextView introduceText;

	private ZXingScanUtil scanUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the root's layout_* attributes are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.fragment_info_designer, null);
		// Bound to the hosting activity; only the view_scan row uses it.
		scanUtil = ZXingScanUtil.getInstance(getActivity());

		// Must run before the view is returned, because refreshData in onResume needs the fields
		// bound here.
		initViews();
		return rootView;
	}

	private void initViews() {
		CustomHeadLayout headLayout = (CustomHeadLayout) rootView
				.findViewById(R.id.userLayout);
		headLayout.setRightText("设置");
		headLayout.setHeadBackground(R.color.bg, true);
		headLayout.hideTitle();
		// Only the first and fourth flags are true, which lines up with the two directions, 0 and
		// 3, that onHeadItemClick handles.
		headLayout.setButtonsVisible(true, false, false, true, false);
		headLayout.setOnHeadClickListener(this);
		avatarImage = (CircleImageView) rootView.findViewById(R.id.img);
		nameText = (TextView) rootView.findViewById(R.id.tv_name);
		verifyImage = (ImageView) rootView.findViewById(R.id.image_verify);
		ratingBar = (RatingBar) rootView.findViewById(R.id.rb_start);
		focusText = (TextView) rootView.findViewById(R.id.tv_focus);
		companyText = (TextView) rootView.findViewById(R.id.tv_company);
		positionText = (TextView) rootView.findViewById(R.id.tv_position);
		locationText = (TextView) rootView.findViewById(R.id.tv_location);
		experienceText = (TextView) rootView.findViewById(R.id.tv_experience);
		priceText = (TextView) rootView.findViewById(R.id.tv_price);
		introduceText = (TextView) rootView.findViewById(R.id.tv_introduce);

		rootView.findViewById(R.id.view_info).setOnClickListener(this);
		rootView.findViewById(R.id.view_fans).setOnClickListener(this);
		rootView.findViewById(R.id.view_fwgf).setOnClickListener(this);
		rootView.findViewById(R.id.view_fwxy).setOnClickListener(this);
		rootView.findViewById(R.id.view_sybz).setOnClickListener(this);
		rootView.findViewById(R.id.view_scan).setOnClickListener(this);
		// 重新请求该设计师资料
		AppUtils.requestLogin(activity, userManager,
				new UserDataRefreshListener(this));
	}

	/**
	 * Package-private so the listeners in this package can call it. It needs initViews to have run
	 * and a non-null login info whose score and fan count are non-null objects, or the unboxing
	 * calls below throw.
	 */
	final void refreshData() {
		XBeanLoginUserInfo userInfo = userManager.getLoginUserInfo();
		// intValue drops any fraction, so a score of 4.7 shows as 4 stars.
		ratingBar.setRating(userInfo.getScore().intValue());
		// For example, 12 fans gives "粉丝(12)".
		focusText.setText("粉丝("
				+ userInfo.getFans_count().toString() + ")");
		nameText.setText(userInfo.getUserName(false));
		if (!userInfo.isVerify()) {
			// 如果没实名认证
			verifyImage.setVisibility(View.GONE);
		} else {
			verifyImage.setVisibility(View.VISIBLE);
		}
		// The structured city is preferred; only when it is null does the free-text address show.
		if (userInfo.getCity() != null) {
			locationText.setText(userInfo.getCity().getName());
		} else {
			locationText.setText(userInfo.getUserAdress());
		}
		// For example, 5 years gives "5年经验", and a price of 200 gives "200元/m²".
		experienceText.setText(userInfo.getDesignerYears() + "年经验");
		priceText.setText(userInfo.getOrderPrice() + "元/m²");
		introduceText.setText(userInfo.getUserIntroduce());

		// 设置用户头像
		ImageLoader2.getInstance().displayImage(userInfo.getUserUrl(), avatarImage, false);
	}

	@Override
	public void onClick(View v) {
		// One Intent per click, filled in by whichever case matches; the scan case leaves it
		// unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.view_info:
			intent.setClass(activity, DesignerInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.view_fans:
			intent.setClass(activity, FansActivity.class);
			startActivity(intent);
			break;
		case R.id.view_fwgf:
			// The three web rows share WebActivity and differ only in the title and url extras.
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
		case R.id.view_scan:
			scanUtil.scan();
			break;
		}
	}

	/**
	 * Nothing is sent here. The team ID goes into the dialog's listener together with this
	 * fragment, and joinTeam is package-private so that listener can reach it.
	 */
	public void confirmJoinTeam(String teamID) {
		DialogUtils.showOneButtonDialog(activity,
				"确定加入该团队吗?", new UserDataActionClickListener(this, teamID));
	}

	void joinTeam(String teamID) {
		// The outcome is handled by GroupJoinCallback, which is built with this fragment.
		userManager.joinTeam(teamID, new GroupJoinCallback(this));
	}

	@Override
	public void onHeadItemClick(int direction) {
		Intent intent = new Intent();
		// Direction 0 closes the hosting activity and 3 opens settings; any other direction is
		// ignored.
		switch (direction) {
		case 0:
			activity.finish();
			break;
		case 3:
			intent.setClass(activity, SettingsActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Needs non-null login info as well, since it reads the avatar URL for the log line.
		System.out.println("onResume/设计师页面......"
				+ userManager.getLoginUserInfo().getUserUrl());
		// Redrawn on every resume, so the views match whatever the cached login info holds when
		// returning from the screens opened here.
		refreshData();
	}

}
