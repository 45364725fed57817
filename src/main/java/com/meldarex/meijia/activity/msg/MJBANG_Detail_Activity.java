/*
 * Shows one system message in detail. onCreate reads the BeanMessage passed as the content extra
 * and casts its body to BeanMessageGeneral. It then looks up the views and copies the body's title
 * and content into them. A header click with button id 0 closes the screen.
 */
package com.meldarex.meijia.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.BeanMessage;
import com.meldarex.meijia.bean.BeanMessageGeneral;
import com.meldarex.meijia.widget.CustomHeadLayout;

public class MJBANG_Detail_Activity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener{


    private View.OnClickListener backListener = new DetailClickListener(this);
    private  ListLoader refreshHelper;

    private BeanMessage message;
    private TextView titleView;
    private TextView contentView;
    private ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mjbang);
        // Expects a serializable BeanMessage under the content key whose body is a
        // BeanMessageGeneral; a missing extra or a different body type throws here.
        message = (BeanMessage) getIntent().getSerializableExtra("content");
    	BeanMessageGeneral generalMsg = (BeanMessageGeneral) message.getBody();
    	// The views must be looked up before bindMessage writes into them.
    	initViews();
    	bindMessage(message , generalMsg);
        
    }
    
    /**
     * Fills the title and content views from the general message body.
     */
    private void bindMessage(BeanMessage message , BeanMessageGeneral generalMsg){
    	contentView.setText(generalMsg.getContent());
    	titleView.setText(generalMsg.getTitle());
    }

    private void initViews(){
    	CustomHeadLayout headLayout =(CustomHeadLayout) findViewById(R.id.aboutLayout);
        headLayout.setMidLeftText("系统消息", false);
        headLayout.setClickListeners(true, false, false, false, false);
        headLayout.setOnHeadClickListener(this);

        contentView = (TextView) findViewById(R.id.tv_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        imageView = (ImageView) findViewById(R.id.img);
    }

    
    /**
     * Only button id 0 closes the activity; other ids are ignored.
     */
    @Override
    public void onHeadItemClick(int buttonId) {

        switch (buttonId) {
            case 0:
                finish();
                break;
            default:
                break;
        }

    }



}
