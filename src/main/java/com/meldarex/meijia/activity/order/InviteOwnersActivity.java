/*
 * Shows the invite-owners layout under a header with only the first of its five click flags
 * enabled, closing the activity when header id 0 is tapped and ignoring all other ids.
 */
package com.meldarex.meijia.activity.order;

import android.os.Bundle;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 邀请业主
 */
public class InviteOwnersActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_owners);
		initTopLayout();
	}
	
	private void initTopLayout() {
	    CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setMidLeftText("邀请业主", false);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setOnHeadClickListener(this);
		
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		
		case 0:
			finish();
			break;

		default:
			break;
		}
	}
}
