/*
 * Shows a swipeable full-screen gallery of image URLs or local paths, and lets the user delete
 * images and return the remaining list. onCreate reads the start index, list and type from the
 * intent and builds an ImagePagerAdapter; onClick deletes the current image and rebuilds the
 * pager, and returnResult sends the list back when it empties or the back key is pressed.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.ImageDetailFragment;
import com.meldarex.meijia.widget.HackyViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAibumActivity extends FragmentActivity implements
		android.view.View.OnClickListener {

	private static final String STATE_POSITION_KEY = "STATE_POSITION";
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_TYPE = "type";
	private RelativeLayout deleteLayout;
	/**
	 * Type 1 means local file paths with the delete control shown; any other value shows the
	 * entries as given without it.
	 */
	private int type = 0;

	HackyViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	TextView indicator;
	private List<String> imageUrls = new ArrayList<String>();
	private int currentIndex;
	/**
	 * Index of the image the delete control removes; it starts at the intent's index.
	 */
	int position = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_small_to_max);

		Intent intent = getIntent();
		currentIndex = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
		position = currentIndex;
		imageUrls = (List<String>) getIntent().getExtras().get(EXTRA_IMAGE_URLS);
		type = getIntent().getIntExtra(EXTRA_TYPE, 0);
		viewPager = (HackyViewPager) findViewById(R.id.pager);

		indicator = (TextView) findViewById(R.id.indicator);
		deleteLayout=(RelativeLayout) findViewById(R.id.rly_del);
		if (type == 1) {
			// With type 1 the last entry of the passed list is dropped before display, so a list
			// of four paths shows three pages.
			imageUrls.remove(imageUrls.size() - 1);
			deleteLayout.setVisibility(View.VISIBLE);

		}
		pagerAdapter = new ImagePagerAdapter(
				getSupportFragmentManager(), imageUrls);
		viewPager.setAdapter(pagerAdapter);

		CharSequence text = getString(R.string.viewpager_indicator, 1,
				viewPager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		viewPager
				.setOnPageChangeListener(new OrderAibumPageListener(this));
		if (savedInstanceState != null) {
			// A saved page from a recreated activity overrides the intent's starting index.
			currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
		}
		viewPager.setCurrentItem(currentIndex);
		findViewById(R.id.btnBack).setOnClickListener(
				new OrderAibumActionListener(this));
		deleteLayout.setOnClickListener(this);
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION_KEY, viewPager.getCurrentItem());
	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rly_del:
			int position;

			// Removes the entry, then clamps to the new last index: deleting index 2 of three
			// leaves two images, 2 exceeds 1, so position becomes 1; deleting the only image gives
			// -1 and leads to returnResult.
			imageUrls.remove(this.position);
			if (this.position > imageUrls.size() - 1) {
				position = imageUrls.size() - 1;
			} else
				position = this.position;
			this.position = position;
			// A fresh adapter rebuilds every page from the shortened list instead of keeping the
			// old adapter's pages.
			pagerAdapter = new ImagePagerAdapter(
					getSupportFragmentManager(), imageUrls);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(this.position);
			if (position == 0) {
				CharSequence text = getString(R.string.viewpager_indicator,
						position + 1, viewPager.getAdapter().getCount());
				indicator.setText(text);

			}
			if(imageUrls.size()==0)
			{
				returnResult();
			}
			break;

		default:
			break;
		}

	}
	final void returnResult(){
		Intent intent = new Intent();
		intent.putExtra("list", (Serializable)imageUrls);
	    // -1 is the value of Activity.RESULT_OK; the list goes back under the "list" key whether
	    // or not anything was deleted.
	    setResult(-1, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the current list to the caller instead of the default finish without a
		// result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	private class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
		public List<String> imageUrls;

		public ImagePagerAdapter(FragmentManager fm,
				List<String> imageurls) {
			super(fm);
			this.imageUrls = imageurls;

		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {

			String url = type == 1 ? "file://" + imageUrls.get(position)
					: imageUrls.get(position);
			return ImageDetailFragment.newInstance(url);

		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

	}
}
