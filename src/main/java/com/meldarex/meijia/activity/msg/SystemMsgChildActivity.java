/*
 * Shows one system message. The caller passes its title and content as the TITLE and CONTENT
 * extras. The title goes into the header and the content into a JustifyTextView. Header button 0
 * closes the screen.
 */
package com.meldarex.meijia.activity.msg;

import android.content.Intent;
import android.os.Bundle;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.JustifyTextView;

/**
 * 消息——系统消息详情
 */
public class SystemMsgChildActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener{

	/**
	 * These are the keys callers must use when putting the title and content into the starting
	 * Intent.
	 */
	public static final String EXTRA_TITLE = "TITLE";
	public static final String EXTRA_CONTENT = "CONTENT";
	private String title;
	private String content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_child);

        Intent i = getIntent();
        // Both extras are read before initViews, which uses them; a missing extra stays null.
        title = i.getStringExtra(EXTRA_TITLE);
        content = i.getStringExtra(EXTRA_CONTENT);

        initViews();
	}
	
	
	
	 private void initViews(){
    	CustomHeadLayout fitmentLayout =(CustomHeadLayout) findViewById(R.id.fitmentLayout);
    	fitmentLayout.setMidLeftText(title, false);
    	fitmentLayout.setClickListeners(true, false, false, false, false);
    	fitmentLayout.setOnHeadClickListener(this);
    	
    	JustifyTextView justifyTextView = (JustifyTextView)findViewById(R.id.justifyTextView);
    	justifyTextView.setText(content);
    }

	    
	@Override
	public void onHeadItemClick(int buttonId) {
	    // Only id 0 finishes the activity; other ids are ignored.
	    switch (buttonId) {
	        case 0:
	            finish();
	            break;
	        default:
	            break;
	    }
	
	}

}
