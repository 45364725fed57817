/*
 * Holds a growing list of strings for a list or dropdown, each shown as an item_style row with its
 * check icon hidden. Callers replace or extend the content with updateItems, which notifies
 * observers. getFilter creates one StringListFilter on first use and returns that same filter
 * afterwards.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter implements Filterable {

    static final String TAG = StringListAdapter.class.getSimpleName();

    private Activity activity;

    private List<String> items;

    private Filter filter;

    public StringListAdapter(Activity activity) {
	super();
	this.activity = activity;
	this.items = new ArrayList<String>();
    }

    /**
     * Passing clear as true replaces the content and false appends, e.g. [a] then
     * updateItems(false, [b]) gives [a, b]; newItems must not be null, since addAll throws on
     * null.
     */
    public void updateItems(boolean clear, List<String> newItems) {
	if (clear) {
	    this.items.clear();
	}
	this.items.addAll(newItems);
	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
	return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
	return getItemText(arg0);
    }

    @Override
    public Filter getFilter() {
	if (filter == null) {
	    filter = new StringListFilter(this);
	}
	return filter;
    }

    public String getItemText(int position) {
	return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
	return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	// A fresh row is inflated on every call and convertView is ignored, so no holder is needed and
	// nothing carries over from recycled rows.
	convertView = View.inflate(activity, R.layout.item_style, null);
	TextView tvText = (TextView) convertView.findViewById(R.id.tv_text);
	ImageView imgCheck = (ImageView) convertView.findViewById(R.id.img_check);

	tvText.setText(items.get(position));
	imgCheck.setVisibility(View.GONE);
	return convertView;
    }
}
