package com.listloader.view;

import android.content.Context;
import android.view.View;

/**
 * The list loading helper com.loading.helper.ListLoader under the name the home-tab lists use.
 */
public class ListLoader extends com.loading.helper.ListLoader {

	public ListLoader(Context context, View listView) {
		super(context, listView);
	}

}
