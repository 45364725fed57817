package com.meldarex.meijia.widget;

import android.view.View;

/**
 * Any onPhotoTap(...) call closes the hosting activity. view, x and y are ignored.
 */
class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

	final ImageDetailFragment fragment;
	
	PhotoTapListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPhotoTap(View view, float x, float y) {
		// This needs the fragment to be attached, since getActivity() returns null otherwise.
		fragment.getActivity().finish();
	}
	
}
