/*
 * Opens the image viewer for the second case of a two-case row: row position p maps to imageUrls
 * index 2p + 1, so row 3 opens index 7.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductDetailLastImageClickListener implements View.OnClickListener {

    final MyProductDetailActivity.CaseAdapter adapter;
    private final int position;
    MyProductDetailLastImageClickListener(MyProductDetailActivity.CaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openImageViewer(position * 2 + 1, adapter.activity.imageUrls);
    }
}
