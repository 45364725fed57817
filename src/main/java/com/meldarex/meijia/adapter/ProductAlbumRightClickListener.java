/*
 * Opens MyProductDetailActivity for the album in a row's right card, the same way as the left-card
 * listener. The album captured at bind time supplies the albumID extra, and the adapter's context7
 * starts the activity.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.user.MyProductDetailActivity;
import com.meldarex.meijia.bean.XBeanCaseAlbum;

class ProductAlbumRightClickListener implements View.OnClickListener {
    private final XBeanCaseAlbum album;
    final ProductAdapter adapter;

    ProductAlbumRightClickListener(ProductAdapter adapter, XBeanCaseAlbum album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context7, MyProductDetailActivity.class);
        intent.putExtra("albumID", album.getId());
        adapter.context7.startActivity(intent);
    }
}
