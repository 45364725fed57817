/*
 * Shows an array of image URLs as a grid of square thumbnails, one URL per cell, and recycles each
 * cell's ImageView through a tag holder. The side of each cell is derived from the shorter screen
 * side, and getItem returns the URL at that position.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.DisplayUtil;

public class ImageGridAdapter extends BaseAdapter {
    private String[] items;
    private int screenWidth;
    private LayoutInflater inflater;

    public ImageGridAdapter(String[] items, Context mContext) {
	this.items = items;
	screenWidth = DisplayUtil.getMinScreenSide(mContext);
	inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
	// A null array counts as empty.
	return items == null ? 0 : items.length;
    }

    public Object getItem(int position) {
	return getItemUrl(position);
    }

    public String getItemUrl(int position) {
	return items[position];
    }

    public long getItemId(int position) {
	return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
	ImageViewHolder imageHolder = null;
	if (convertView == null) {
	    imageHolder = new ImageViewHolder();
	    // Inflating against the parent with attachToRoot false applies the parent's layout params
	    // while leaving the attaching to the grid.
	    convertView = inflater.inflate(R.layout.gridview_item, parent, false);
	    imageHolder.imageView = (ImageView) convertView.findViewById(R.id.album_image);
	    convertView.setTag(imageHolder);
	} else {
	    imageHolder = (ImageViewHolder) convertView.getTag();
	}
	String url = getItemUrl(position);
	// The side is a quarter of the shorter screen side after 86 px are taken off, with integer
	// division, e.g. (1080 - 86) / 4 = 248 px; a new params object is made on each bind.
	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((screenWidth - 86) / 4, (screenWidth - 86) / 4);
	imageHolder.imageView.setLayoutParams(params);
	ImageLoader2.getInstance().displayImage(url, imageHolder.imageView);
	return convertView;
    }

    private static class ImageViewHolder {
	ImageView imageView;
    }
}
