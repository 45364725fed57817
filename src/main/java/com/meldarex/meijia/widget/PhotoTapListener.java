package com.meldarex.meijia.widget;

import android.view.View;

/**
 * Any a(...) call closes the hosting activity. view, x and y are ignored.
 */
class PhotoTapListener implements uk.co.senab.photoview.d.d_2 {

	final ImageDetailFragment fragment;
	
	PhotoTapListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(View view, float x, float y) {
		// This needs the fragment to be attached, since getActivity() returns null otherwise.
		fragment.getActivity().finish();
	}
	
}
