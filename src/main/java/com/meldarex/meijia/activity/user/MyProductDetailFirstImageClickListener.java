/*
 * Opens the image viewer for the first case of a two-case row: row position p maps to imageUrls
 * index 2p, so row 3 opens index 6.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductDetailFirstImageClickListener implements View.OnClickListener {

    final MyProductDetailActivity.CaseAdapter adapter;
    private final int position;
    MyProductDetailFirstImageClickListener(MyProductDetailActivity.CaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openImageViewer(position * 2, adapter.activity.imageUrls);
    }
}
