/*
 * Album list adapter: each WheelItemGroup becomes a row showing its title, its index value and the
 * thumbnail of its first item. Thumbnails load through this adapter's own BitmapCache.
 * BucketImageCallback applies each result only if the ImageView's tag still names that thumbnail
 * path.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.BitmapCache;
import com.meldarex.meijia.widget.WheelItemGroup;

import java.util.List;

/**
 * 相册photoList
 *
 */
public class ImageBucketAdapter extends BaseAdapter {

    final String tag = getClass().getSimpleName();
    Activity                         activity;
    List<WheelItemGroup>   buckets;
    /**
     * One callback serves all rows, because it matches bitmaps to views through the view tag
     * rather than through row state.
     */
    BitmapCache.DisplayCallback callback = new BucketImageCallback(this);

    BitmapCache bitmapCache;

    public ImageBucketAdapter(Activity activity, List<WheelItemGroup> buckets) {
        this.activity = activity;
        this.buckets = buckets;
        // Each adapter creates its own cache here.
        bitmapCache = new BitmapCache();
    }

    @Override
    public int getCount() {
        return buckets != null ? buckets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they stay stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageBucketHolder holder;
        if (convertView == null) {
            holder = new ImageBucketHolder();
            convertView = View.inflate(activity, R.layout.item_image_bucket, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ImageBucketHolder) convertView.getTag();
        }
        WheelItemGroup bucket = buckets.get(position);
        // The count view gets the bucket's index value. The "" prefix makes it text rather than a
        // resource id passed to setText(int).
        holder.count.setText("" + bucket.index);
        holder.name.setText(bucket.title);
        // The selection marker is hidden on every bucket row.
        holder.selectedIcon.setVisibility(View.GONE);

        if (bucket.items != null && bucket.items.size() > 0) {
            String imgId = bucket.items.get(0).title;
            String thumbPath = bucket.items.get(0).thumbPath;
            // The tag must be set before display is called, so the callback, which may run later,
            // can compare it with the path it loaded.
            holder.image.setTag(thumbPath);
            bitmapCache.display(holder.image, imgId, thumbPath, callback);
        } else {
            // An empty bucket clears the picture, so a reused row does not keep another bucket's
            // thumbnail.
            holder.image.setImageBitmap(null);
            Log.e(tag, "no images in bucket " + bucket.title);
        }
        return convertView;
    }

    class ImageBucketHolder {

        private ImageView image;

        private ImageView selectedIcon;

        private TextView name;

        private TextView count;

    }
}
