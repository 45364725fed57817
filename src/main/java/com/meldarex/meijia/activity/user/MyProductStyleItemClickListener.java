/*
 * A tap in the style dialog list sets the tapped style's title as the activity's type and shows
 * it, marks only that style selected, redraws the list and closes the dialog.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.adapter.StyleAdapter2;
import com.meldarex.meijia.bean.BeanStytle;

class MyProductStyleItemClickListener implements AdapterView.OnItemClickListener {


    final MyProductEditActivity activity;
    private final StyleAdapter2 adapter;
    MyProductStyleItemClickListener(MyProductEditActivity activity, StyleAdapter2 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.type = activity.styles.get(position).getTitle();
        activity.typeView.setText(activity.type);
        // Clearing the others keeps at most one style selected: tapping index 2 after index 0
        // leaves only index 2 true.
        for (int i = 0; i < activity.styles.size(); i++) {
            if (position == i) {
                activity.styles.get(i).setSelect(true);
            } else {
                activity.styles.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        activity.styleDialog.dismiss();
    }
}
