/*
 * Shows one zoomable picture whose address comes from the launching Intent under EXTRA_PIC_URL,
 * loading it into a PhotoView through the shared image loader, with a back button that closes the
 * screen.
 */
package com.meldarex.meijia.widget;

import android.app.Activity;
import android.os.Bundle;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.manager.ImageLoader2;

import uk.co.senab.photoview.PhotoView;

/**
 * 显示单张可缩放的图片
 */
public class SimplePhotoActivity extends Activity {

    public static final String EXTRA_PIC_URL = "pic_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_photo);
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));

        PhotoView pv = (PhotoView) findViewById(R.id.pvSimplePhoto);

        String url = getIntent().getStringExtra(EXTRA_PIC_URL);
        // Without the extra, nothing is loaded and the PhotoView stays empty.
        if (url != null) {
            ImageLoader2.getInstance().displayImage(url, pv);
        }

    }

}
