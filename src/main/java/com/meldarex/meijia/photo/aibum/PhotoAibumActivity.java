/*
 * Reads every picture path from the media store into photoPaths once, in onCreate. Grid taps then
 * toggle paths in selectedPaths, which both the check marks and the done button's count read. The
 * title bar's back area (position 0) closes without setting a result, so the caller gets
 * RESULT_CANCELED; its first right button (position 3) sends selectedPaths back. Each cell asks
 * the shared ImageLoader2 for its thumbnail as it is drawn, and a bitmap that arrives later goes
 * to the cell whose image carries the same path tag.
 */
package com.meldarex.meijia.photo.aibum;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图: shows the pictures on the device, newest first, and lets up to MAX_COUNT of them be
 * checked. "完成" returns RESULT_OK with the chosen file paths as a list of strings under "list";
 * back returns nothing.
 */
public class PhotoAibumActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener,
        AdapterView.OnItemClickListener {

    /**
     * The value is an ArrayList<String> put with putStringArrayListExtra, so callers read it with
     * getStringArrayListExtra.
     */
    public static final String EXTRA_LIST = "list";

    /**
     * Limits only new picks; a checked picture can still be unchecked when the limit is reached.
     */
    public static final int MAX_COUNT = 9;

    private CustomHeadLayout headLayout;

    GridView gridView;

    PhotoGridAdapter adapter;

    /**
     * Grid position n shows the path at index n here.
     */
    List<String> photoPaths = new ArrayList<String>();

    /**
     * Paths in the order they were checked; returnSelection puts this list into the result.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_aibum);
        initViews();
        // initViews must run first, because loadPhotos ends by notifying the adapter that
        // initViews creates.
        loadPhotos();
    }

    private void initViews() {
        headLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
        headLayout.setMidLeftText("相册", false);
        headLayout.setRightFirstText("完成");
        // Enables only the back area (0) and the first right button (3), the two positions
        // onHeadItemClick handles.
        headLayout.setClickListeners(true, false, false, true, false);
        headLayout.setOnHeadClickListener(this);

        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new PhotoGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Reads the paths of all pictures in the media store, newest first.
     */
    private void loadPhotos() {
        photoPaths.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor loads nothing, and the empty-album toast below still shows.
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows without a file path are skipped, so the grid never holds a null path.
                if (path != null) {
                    photoPaths.add(path);
                }
            }
            cursor.close();
        }
        if (photoPaths.size() == 0) {
            ToastUtils.showToast("相册中没有图片");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photoPaths.get(position);
        // A second tap on a checked picture unchecks it; contains and remove compare the strings
        // by equality.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() < MAX_COUNT) {
            selectedPaths.add(path);
        } else {
            // Returning here skips the title and grid refresh, since the selection did not change.
            ToastUtils.showToast("最多选择" + MAX_COUNT + "张图片");
            return;
        }
        // For example, 3 checked shows 完成(3), and unchecking all of them shows plain 完成 again.
        headLayout.setRightFirstText(selectedPaths.size() == 0 ? "完成" : "完成(" + selectedPaths.size() + ")");
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the checked paths back to the screen that opened the album.
     */
    final void returnSelection() {
        Intent data = new Intent();
        // With nothing checked, the result is still RESULT_OK, with an empty list.
        data.putStringArrayListExtra(EXTRA_LIST, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onHeadItemClick(int id) {
        switch (id) {
            case 0:
                finish();
                break;
            case 3:
                returnSelection();
                break;
        }
    }

    /**
     * One square cell per picture, with a check mark over the chosen ones. Thumbnails come from
     * ImageLoader2; a late one is matched to its cell by the path tag.
     */
    class PhotoGridAdapter extends BaseAdapter implements ImageLoader2.LoadCallback {

        private Point thumbSize = new Point(200, 200);

        @Override
        public int getCount() {
            return photoPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return photoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoAibumActivity.this).inflate(R.layout.item_photo_aibum, parent, false);
                holder = new PhotoViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.checkMark = (ImageView) convertView.findViewById(R.id.isselected);
                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }
            String path = photoPaths.get(position);
            // The tag is reset on every bind, so a recycled cell answers only to its current path,
            // and a late bitmap for its old path finds no view.
            holder.image.setTag(path);
            // If this returns null, the cell shows the placeholder until onImageLoaded delivers a
            // bitmap for this path.
            Bitmap bitmap = ImageLoader2.getInstance().loadBitmap(path, thumbSize, this);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageResource(R.drawable.default_image);
            }
            holder.checkMark.setVisibility(selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }

        @Override
        public void onImageLoaded(Bitmap bitmap, String path) {
            // A null view means no cell on screen carries this path any more, and the bitmap is
            // not shown.
            ImageView imageView = (ImageView) gridView.findViewWithTag(path);
            if (bitmap != null && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    static class PhotoViewHolder {

        ImageView image;

        ImageView checkMark;
    }
}
