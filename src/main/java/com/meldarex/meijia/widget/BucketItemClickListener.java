/*
 * Runs on a tap in TestPicActivity's folder list and passes that folder's items to
 * ImageGridActivity.
 */
package com.meldarex.meijia.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the picked folder's pictures in ImageGridActivity and closes the folder list.
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {

	final TestPicActivity activity;

	BucketItemClickListener(TestPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		// The cast throws ClassCastException unless the items list is Serializable at runtime.
		intent.putExtra(TestPicActivity.EXTRA_IMAGE_LIST, (Serializable) activity.buckets.get(position).items);
		activity.startActivity(intent);
		// With the folder list finished, back from the grid goes past it.
		activity.finish();
	}

}
