package com.b.a;

import android.content.Context;
import android.view.View;

import com.loading.helper.ListLoader;

/**
 * The list loading helper ListLoader under the name the order screens use, with their names for
 * showLoading (v) and setOnRetryClickListener (c).
 */
public class a_2 extends ListLoader {

	public a_2(Context context, View listView) {
		super(context, listView);
	}

	public void v() {
		showLoading();
	}

	public void c(View.OnClickListener listener) {
		setOnRetryClickListener(listener);
	}

}
