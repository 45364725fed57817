/*
 * Photo grid adapter: each ImageItem becomes a cell with its thumbnail and a selection mark drawn
 * from item.selected. Thumbnails load through an adapter-owned BitmapCache, and ImageGridCallback
 * matches each result back to its view through the view tag. Tapping a cell runs an
 * ImageGridClickListener, which flips the selection, updates selectedCount and selectedPaths here,
 * and reports the count to the OnSelectListener. When no more items may be chosen, it sends
 * message 0 to the supplied handler instead.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.BitmapCache;
import com.meldarex.meijia.widget.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter2 extends BaseAdapter {

    final String tag = getClass().getSimpleName();
    Activity activity;
    List<ImageItem> images;
    OnSelectListener itemListener = null;
    BitmapCache bitmapCache;
    BitmapCache.DisplayCallback callback = new ImageGridCallback(this);
    /**
     * Receives what=0 from the click listener when a selection is refused.
     */
    Handler handler;

    public ImageGridAdapter2(Activity act, List<ImageItem> list, Handler handler) {
        activity = act;
        images = list;
        bitmapCache = new BitmapCache();
        this.handler = handler;

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.itemListener = listener;
    }

    /**
     * Selected thumbnail paths, each mapped to itself; the click listener keeps this in step with
     * selectedCount.
     */
    public Map<String, String> selectedPaths = new HashMap<String, String>();
    /**
     * Number of items selected in this grid; added to ImageUtils.selectedPaths, it gives the total
     * that the click listener caps.
     */
    int selectedCount = 0;

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    class ImageGridHolder {
        private ImageView image;

        ImageView selectedIcon;

        TextView label;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ImageGridHolder holder;
        if (convertView == null) {
            holder = new ImageGridHolder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.label = (TextView) convertView.findViewById(R.id.item_image_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridHolder) convertView.getTag();
        }

        final ImageItem item = images.get(position);
        // The tag is set before the load, because the callback sets the bitmap only if this tag
        // still equals the requested path.
        holder.image.setTag(item.thumbPath);
        bitmapCache.display(holder.image, item.title, item.thumbPath, callback);

        // The mark is redrawn from item.selected on every bind, since the holder may last have
        // shown a different item's state.
        if (item.selected) {
            holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
            holder.label.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            holder.selectedIcon.setImageResource(-1);
            holder.label.setBackgroundResource(R.color.Transparent);
        }
        // A new listener is made on every bind, so it captures this position, item and holder and
        // replaces the one the reused view had.
        holder.image.setOnClickListener(new ImageGridClickListener(this,position, item,holder));
        return convertView;
    }


    /**
     * Receives the new selection count after each accepted toggle.
     */
    public interface OnSelectListener {
        void onSelectChanged(int index);
    }
}
