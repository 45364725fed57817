package com.meldarex.meijia.activity.user;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the upload grid each time ImageLoadTask reports on the main thread.
 */
class ImageRefreshHandler extends Handler {

    final MyProductUploadActivity.ProductImageAdapter adapter;

    ImageRefreshHandler(MyProductUploadActivity.ProductImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            adapter.notifyDataSetChanged();
        }
        super.handleMessage(msg);
    }
}
