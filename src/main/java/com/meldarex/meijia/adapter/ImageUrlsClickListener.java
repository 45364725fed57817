/*
 * Handles taps on AnswerAdapter's header picture by asking the adapter to open the image viewer on
 * the captured URL array, always starting at index 0.
 */
package com.meldarex.meijia.adapter;

import android.view.View;

class ImageUrlsClickListener implements View.OnClickListener {
    final AnswerAdapter adapter;
    private final String[] urls;

    ImageUrlsClickListener(AnswerAdapter adapter, String[] urls) {
        this.adapter = adapter;
        this.urls = urls;
    }

    @Override
    public void onClick(View v) {
        adapter.openImageViewer(0, urls);
    }
}
