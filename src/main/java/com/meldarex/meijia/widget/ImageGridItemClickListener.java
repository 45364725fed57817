/*
 * Answers a grid item click only by telling the activity's adapter to redraw; the clicked position
 * and id are not used.
 */
package com.meldarex.meijia.widget;

import android.view.View;
import android.widget.AdapterView;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

	final ImageGridActivity activity;
	
	ImageGridItemClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.notifyDataSetChanged();
	}
	
}
