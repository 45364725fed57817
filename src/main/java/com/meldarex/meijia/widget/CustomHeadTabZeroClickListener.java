/*
 * Reports any click on its view to the clickListener of the CustomHeadLayout it was built with, as
 * header item 0; the clicked view itself is not read.
 */
package com.meldarex.meijia.widget;

import android.view.View;

class CustomHeadTabZeroClickListener implements View.OnClickListener {
	
	final CustomHeadLayout customHeadLayout;

	
	CustomHeadTabZeroClickListener(CustomHeadLayout customHeadLayout) {
		this.customHeadLayout = customHeadLayout;
	}
	
	@Override
	public void onClick(View v) {
		customHeadLayout.clickListener.onHeadItemClick(0);
	}
	
}
