/*
 * Shows a screen with a header whose back item closes it, plus a text view that displays the app's
 * version name as read from ContextUtils.
 */
package com.meldarex.meijia.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.util.ContextUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews();
    }

    private void initViews() {
        CustomHeadLayout customHeadLayout = (CustomHeadLayout) findViewById(R.id.aboutLayout);
        customHeadLayout.setMidLeftText("关于", false);
        // Only the first flag is set, which matches position 0, the sole position onHeadItemClick
        // acts on.
        customHeadLayout.setClickListeners(true, false, false, false, false);
        customHeadLayout.setOnHeadClickListener(this);

        TextView version = (TextView) findViewById(R.id.tv_version);
        // The version text comes from ContextUtils for this context at creation, not from the
        // layout.
        version.setText(ContextUtils.getVersionName(this));
    }

    /**
     * 点击回调
     *
     * @param position
     */
    @Override
    public void onHeadItemClick(int position) {
        // Position 0 is the back item; every other position is ignored.
        switch (position) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }
}
