/*
 * Pages through a set of image URLs full screen, with one ImageDetailFragment per URL and a
 * position indicator built from the viewpager_indicator string. The caller passes the URL array
 * and a start index as extras. After recreation, a saved position replaces that index.
 * SmallToMaxPageListener keeps the indicator in step, and SmallToMaxBackListener closes the
 * screen.
 */
package com.meldarex.meijia.activity.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.HackyViewPager;
import com.meldarex.meijia.widget.ImageDetailFragment;

/**
 * Shows images full screen in a pager, with a page indicator.
 */
public class SmallToMaxActivity extends FragmentActivity {

	public static final String EXTRA_URLS = "image_urls";
	public static final String EXTRA_INDEX = "image_index";
	HackyViewPager pager;
	private static final String STATE_POSITION = "STATE_POSITION";

	private int currentIndex;
	TextView indicator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_small_to_max);
		currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
		String[] imageUrls = getIntent().getStringArrayExtra(EXTRA_URLS);
		pager = (HackyViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(
				getSupportFragmentManager(), imageUrls);
		pager.setAdapter(pagerAdapter);
		// The indicator starts at position 1 before setCurrentItem runs; the page listener then
		// updates it when another page is selected.
		CharSequence text = getString(R.string.viewpager_indicator, 1,
				pager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		pager.setOnPageChangeListener(new SmallToMaxPageListener(this));
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt(STATE_POSITION);
		}
		pager.setCurrentItem(currentIndex);
		findViewById(R.id.btnBack).setOnClickListener(
				new SmallToMaxBackListener(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the current page so the pager returns to it when the activity is recreated.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	private class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
		public String[] imageUrls;

		public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
			super(fm);
			this.imageUrls = fileList;
		}

		@Override
		public int getCount() {
			// A missing URL array yields zero pages rather than failing.
			return imageUrls == null ? 0 : imageUrls.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Fragments are created on demand for each position; the state adapter may destroy
			// off-screen ones and keep only their saved state.
			String url = imageUrls[position];
			return ImageDetailFragment.newInstance(url);
		}
	}
}
