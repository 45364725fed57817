/*
 * Runs once after AnswerAdapter posts it on the header picture. It keeps the picture's width as
 * laid out and sets its height to half the shorter screen side, read through the adapter's
 * activity.
 */
package com.meldarex.meijia.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldarex.meijia.util.DisplayUtil;

class HeaderImageSizer implements Runnable {
    final AnswerAdapter adapter;
    private final ImageView image;

    HeaderImageSizer(AnswerAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        int width = DisplayUtil.getMinScreenSide(adapter.activity);
        params.height = width/2;
        image.setLayoutParams(params);
    }
}
