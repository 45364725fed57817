package com.meldarex.meijia.activity.msg;

import android.os.Bundle;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 评论列表: requests the comments once on start; CommentListCallback keeps the response in result.
 */
public class CommentListActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {
	/**
	 * The last successful response; null until one arrives.
	 */
	BeanBase result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);

		CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		headLayout.setMidLeftText("评论", false);
		headLayout.setClickListeners(true, false, false, false, false);
		headLayout.setOnHeadClickListener(this);

		dataService.getModelComment(new CommentListCallback(this));
	}

	@Override
	public void onHeadItemClick(int buttonId) {
		switch (buttonId) {
		case 0:
			finish();
			break;
		}
	}
}
