/*
 * Reports any click on its view to the clickListener of the CustomHeadLayout it was built with, as
 * header item 3; the clicked view itself is not read.
 */
package com.meldarex.meijia.widget;

import android.view.View;

class CustomHeadTabThreeClickListener implements View.OnClickListener {
	
	final CustomHeadLayout customHeadLayout;

	
	CustomHeadTabThreeClickListener(CustomHeadLayout customHeadLayout) {
		this.customHeadLayout = customHeadLayout;
	}
	
	@Override
	public void onClick(View v) {
		customHeadLayout.clickListener.onHeadItemClick(3);
	}
	
}
