/*
 * Hosts the message screen as a TabActivity. onCreate sets the layout and wires the back button to
 * finish the activity. It hands the radio group's check changes, along with both radio buttons, to
 * a TabCheckedListener.
 */
package com.meldarex.meijia.activity.msg;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.mjbang.enterprise.R;

/**
 * 消息：系统信息+私信
 */

@SuppressWarnings("deprecation")
public class MessageActivity extends TabActivity implements View.OnClickListener  {
    private final static String TAB_MSG = "msg";
    private final static String TAB_PRIVATE = "private";

    TabHost tabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initTabs();
	}
	
	private void initTabs(){
		tabHost = getTabHost();
        findViewById(R.id.btnBack).setOnClickListener(this);

        RadioGroup group = (RadioGroup)this.findViewById(R.id.radioGroup);

        RadioButton msgBtn = (RadioButton)findViewById(R.id.raBtn_msg);
        RadioButton privateBtn = (RadioButton)findViewById(R.id.raBtn_private);

        // Switching between the system and private tabs is left to TabCheckedListener, which
        // receives this activity and both buttons.
        group.setOnCheckedChangeListener(new TabCheckedListener(this ,msgBtn , privateBtn) );
	}
	
	
  
    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks on other views do nothing.
        switch (v.getId()){
            case R.id.btnBack:
                this.finish();
                break;
        }
    	
    }

}
