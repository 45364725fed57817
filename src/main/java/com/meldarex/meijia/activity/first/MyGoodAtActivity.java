/*
 * Shows a fixed, non-paging style list for the id given in the launching intent. The header uses
 * the intent's title, or a default string when that title is missing or empty.
 */
package com.meldarex.meijia.activity.first;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.StyleAdapter;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

public class MyGoodAtActivity extends BaseActivity {
	private String title;
	private int id;
	private XListView2 listView;

	private StyleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_index);

		// The launching intent must carry extras, since a null bundle would throw here; a missing
		// id key reads as 0.
		id = getIntent().getExtras().getInt("id");
		title = getIntent().getExtras().getString("title");
		initHeader();
		initListView();
	}

	private void initListView() {
		listView = (XListView2) findViewById(R.id.listView);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The cast binds before the multiply, so scaledDensity is truncated first: 2.75 gives 2 *
		// 20 = 40 pixels of top padding.
		listView.setPadding(0, (int)dm.scaledDensity * 20, 0, 0);
		// Both pull gestures are off, so the adapter's content is shown as given with no paging.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		adapter = new StyleAdapter(activity, id);

		listView.setAdapter(adapter);

	};

	private void initHeader() {
		CustomHeadLayout head = (CustomHeadLayout) findViewById(R.id.actionBar);
		// Covers both a missing title extra and an empty one.
		if(TextUtils.isEmpty(title)){
			title = getResources().getString(R.string.title_activity_my_good_at);
		}
		head.setMidLeftText(title, false);
		head.setClickListeners(true, false, false, false, false);
		head.setOnHeadClickListener(new MyGoodAtHeadListener(MyGoodAtActivity.this));
	}

}
