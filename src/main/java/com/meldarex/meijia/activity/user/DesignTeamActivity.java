/*
 * Hosts two tabs in a TabActivity, one running DesignerListActivity and one running
 * GongZhangListActivity, and uses a RadioGroup from the layout as the visible tab bar.
 * DesignTeamTabListener gets both radio buttons to switch tabs as the checked button changes. The
 * right header area opens DesignTeamAddClickListener, and the back button finishes the screen.
 */
package com.meldarex.meijia.activity.user;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.first.DesignerListActivity;
import com.meldarex.meijia.activity.first.GongZhangListActivity;

@SuppressWarnings("deprecation")
public class DesignTeamActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Tags naming the two tabs: TAG_MSG holds the designer list and TAG_PRIVATE the
	 * GongZhangListActivity tab, matching the order they are added.
	 */
	private static final String TAG_MSG = "msg", TAG_PRIVATE = "private";

	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initTabs();
	}

	private void initTabs() {
		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(TAG_MSG).setIndicator(TAG_MSG).setContent(new Intent(this, DesignerListActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(TAG_PRIVATE).setIndicator(TAG_PRIVATE).setContent(new Intent(this, GongZhangListActivity.class)));
		this.findViewById(R.id.btnBack).setOnClickListener(this);
		
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
		RadioButton leftTab = (RadioButton) findViewById(R.id.raBtn_msg);
		leftTab.setText("设计师");
		RadioButton rightTab = (RadioButton) findViewById(R.id.raBtn_private);
		rightTab.setText("工长");
		tabGroup.setOnCheckedChangeListener(new DesignTeamTabListener(this, leftTab, rightTab));
		
		// The right header layout is made visible here before it gets the add listener.
		RelativeLayout rightView = (RelativeLayout)this.findViewById(R.id.rightFirstLayout);		
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(new DesignTeamAddClickListener(this));

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}
}
