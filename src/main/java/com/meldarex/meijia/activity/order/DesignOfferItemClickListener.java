/*
 * Routes taps on the design offer image grid: the last cell opens the photo-picking popup, and any
 * other cell opens the order album viewer on that image.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 设计报价图片点击
 */
class DesignOfferItemClickListener implements AdapterView.OnItemClickListener {

    final DesignOfferActivity activity;

    DesignOfferItemClickListener(DesignOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last entry of imagePaths acts as the picker cell; with three entries, position 2
        // opens the popup and positions 0 and 1 open the viewer.
        if (position == activity.imagePaths.size() - 1) {
            activity.new PhotoPopupWindow(activity, activity.gridView);
        } else {
            Intent intent = new Intent(activity, OrderAibumActivity.class);
            intent.putExtra("type", 1);
            // The whole list is passed, picker entry included, and the cast needs the list's
            // runtime type to be Serializable.
            intent.putExtra("image_urls", (Serializable) activity.imagePaths);
            intent.putExtra("image_index", position);
            activity.startActivityForResult(intent, 1);
        }
    }

}
