/*
 * On the done click, copies the adapter's selected paths into the shared ImageUtils.selectedPaths
 * list, adding each only while the list holds fewer than nine, then finishes the grid activity.
 */
package com.meldarex.meijia.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class ImageGridDoneListener implements View.OnClickListener {

	final ImageGridActivity activity;
	
	ImageGridDoneListener(ImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ArrayList<String> list = new ArrayList<String>();
		Collection<String> c = activity.adapter.selectedPaths.values();
		Iterator<String> it = c.iterator();
		for (; it.hasNext();) {
			list.add(it.next());
		}
		
		for(int i=0;i < list.size(); i++){
			// Example: with 7 paths already stored and 4 selected, only the first 2 in the values'
			// iteration order are added.
			if(ImageUtils.selectedPaths.size() < 9){
				ImageUtils.selectedPaths.add(list.get(i));
			}
		}
		activity.finish();
	}
	
}
