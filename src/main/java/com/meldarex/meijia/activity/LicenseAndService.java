/*
 * Shows the text read from the license.txt asset under a header titled with the license heading,
 * where onHeadItemClick finishes the activity for item 0.
 */
package com.meldarex.meijia.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.AssetUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 注册许可及服务
 */
public class LicenseAndService extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenseandservice);
        initViews();
    }

    private void initViews() {
        CustomHeadLayout   mHead = (CustomHeadLayout) findViewById(R.id.view_head);
        mHead.setMidLeftText("许可协议", false);
        // Only the first flag is true, so only one head item is made clickable.
        mHead.setClickListeners(true, false, false,false, false);
        mHead.setOnHeadClickListener(this);

        TextView tv_text = (TextView) findViewById(R.id.tv_text);
        tv_text.setText(AssetUtils.readText(this, "license.txt"));


    }

    @Override
    public void onHeadItemClick(int id) {
        switch (id) {
            // Id 0 closes the page; any other id does nothing.
            case 0:
                finish();
                break;
        }
    }
}
