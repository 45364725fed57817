/*
 * Lists picture buckets in a grid under a header titled "相册". onCreate first initialises the
 * shared ImageBucketHelper with the application context. It then reads the bucket list and decodes
 * the add-picture icon, and only after that builds the header and the grid. That order matters
 * because the adapter is created from the already loaded list. Header item 0 closes the screen,
 * and taps on grid items go to a BucketItemClickListener.
 */
package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.ImageBucketAdapter;

import java.util.List;

public class TestPicActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener{


    public static final String EXTRA_IMAGE_LIST = "imagelist";
    ImageBucketHelper imageBucketHelper;
    List<WheelItemGroup> buckets;

    GridView gridView;
    /**
     * Static, so it can be read without an instance of this activity. It is replaced each time
     * loadData runs.
     */
    public static Bitmap addPicBitmap;
    ImageBucketAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);
        imageBucketHelper = ImageBucketHelper.getInstance();
        // The application context is passed so the shared helper does not hold on to this
        // activity.
        imageBucketHelper.init(getApplicationContext());

        loadData();
        initViews();
    }

    private void loadData() {
        // Must run before initViews, which hands this list to the adapter.
        buckets = imageBucketHelper.getBucketList(false);
        addPicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
    }

    private void initViews() {
        CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
        topLayout.setMidLeftText("相册", false);
        topLayout.setClickListeners(true, false, false, true, false);
        topLayout.setOnHeadClickListener(this);

        gridView = (GridView) findViewById(R.id.gridview);

        adapter = new ImageBucketAdapter(this, buckets);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new BucketItemClickListener(this));

    }

    @Override
    public void onHeadItemClick(int id) {
        // Only header id 0 is handled; every other id does nothing.
        switch (id) {
            case 0:
                finish();
                break;
        }
    }
}
