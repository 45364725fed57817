package com.meldarex.meijia.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.adapter.StyleAdapter2;

/**
 * Type choice of the product upload screen. The clicked title is shown in typeText and kept in
 * street, the value createAlbum sends as the album type; only the clicked entry stays selected.
 */
class StyleItemClickListener implements AdapterView.OnItemClickListener {

    final MyProductUploadActivity activity;
    private final StyleAdapter2 adapter;

    StyleItemClickListener(MyProductUploadActivity activity, StyleAdapter2 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.street = activity.styles.get(position).getTitle();
        activity.typeText.setText(activity.street);
        for (int i = 0; i < activity.styles.size(); i++) {
            activity.styles.get(i).setSelect(position == i);
        }
        adapter.notifyDataSetChanged();
        activity.styleDialog.dismiss();
    }
}
