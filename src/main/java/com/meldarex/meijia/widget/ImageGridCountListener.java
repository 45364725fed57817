/*
 * Relabels the grid activity's done button with the selection count the adapter reports; for
 * example, a sum of 3 shows 完成(3).
 */
package com.meldarex.meijia.widget;

import com.meldarex.meijia.adapter.ImageGridAdapter2;

class ImageGridCountListener implements ImageGridAdapter2.OnSelectListener {

	final ImageGridActivity activity;
	
	ImageGridCountListener(ImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelectChanged(int sum) {
		activity.doneButton.setText("完成(" + sum + ")");
	}
	
}
