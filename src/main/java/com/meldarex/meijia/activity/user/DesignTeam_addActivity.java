/*
 * Offers two switch buttons, one for adding a designer and one for a foreman, each configured with
 * its title, subtitle, icons and pressed background and given its own change listener. onResume
 * sets both switches back to unchecked, so they show as off each time the screen becomes visible
 * again. The header's back item finishes the screen.
 */
package com.meldarex.meijia.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.CustomHeadLayout.OnHeadItemClickListener;
import com.meldarex.meijia.widget.SwitchButton_s;

public class DesignTeam_addActivity extends BaseActivity implements OnHeadItemClickListener,View.OnClickListener {
	SwitchButton_s designerSwitch, foremenSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_designteam_add);
		initViews();
	}

	private void initViews() {
		CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setMidLeftText("新增人员", false);
		topLayout.setClickListeners(true,false,false,false,false);
		topLayout.setOnHeadClickListener(this);
		designerSwitch = (SwitchButton_s) findViewById(R.id.swBtn_designer);
		foremenSwitch = (SwitchButton_s) findViewById(R.id.swBtn_foremen);
		designerSwitch.configure("新增设计师", "关联已有筑梦屋账号的设计师",
				R.drawable.icon_owner_pressed, R.drawable.icon_owner_pressed,
				R.drawable.new_bg_red_pressed);
		foremenSwitch.configure("新增工长", "输入您旗下的工长资料",
				R.drawable.icon_company_normal, R.drawable.icon_company_normal,
				R.drawable.new_bg_green_pressed);
		designerSwitch
				.setOnCheckedChangeListener(new DesignerSwitchListener(this));
		foremenSwitch
				.setOnCheckedChangeListener(new ForemenSwitchListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// findViewById may have returned null for either switch; these checks keep onResume from
		// failing in that case.
		if (designerSwitch != null) {
			designerSwitch.setChecked(false);
		}
		if (foremenSwitch != null) {
			foremenSwitch.setChecked(false);
		}
	}

	/**
	 * Vibrates for 200 milliseconds through the system vibrator service; it is package-private, so
	 * other classes in this package can call it.
	 */
	final void vibrate2() {
		Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(200);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		}
	}

	/**
	 * Item 0 is the back button, the only header item enabled in initViews.
	 */
	@Override
	public void onHeadItemClick(int itemType) {
		switch (itemType){
		case 0:
			finish();
			break;
		}
		
	}
}
