/*
 * Reports any click on its view to the clickListener of the CustomHeadLayout it was built with, as
 * header item 1; the clicked view itself is not read.
 */
package com.meldarex.meijia.widget;

import android.view.View;

class CustomHeadTabOneClickListener implements View.OnClickListener {
	
	final CustomHeadLayout customHeadLayout;

	
	CustomHeadTabOneClickListener(CustomHeadLayout customHeadLayout) {
		this.customHeadLayout = customHeadLayout;
	}
	
	@Override
	public void onClick(View v) {
		customHeadLayout.clickListener.onHeadItemClick(1);
	}
	
}
