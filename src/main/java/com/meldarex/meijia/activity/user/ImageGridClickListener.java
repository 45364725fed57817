package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.widget.ImageUtils;
import com.meldarex.meijia.widget.PhotoActivity;

/**
 * Grid of the product upload screen. The add tile, just past the last bitmap, opens the photo
 * popup; a photo opens the viewer at its position.
 */
class ImageGridClickListener implements AdapterView.OnItemClickListener {

    final MyProductUploadActivity activity;

    ImageGridClickListener(MyProductUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == ImageUtils.bitmaps.size()) {
            activity.new PhotoPopupWindow(activity, activity.imageGrid);
        } else {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
