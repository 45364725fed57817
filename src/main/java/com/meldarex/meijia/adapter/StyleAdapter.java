/*
 * Lists the current user's styles when built with type 2; any other type gives no rows. The styles
 * are read fresh from UserPreferenceManager on each call instead of being stored. getItemViewType
 * picks between two row layouts: the last style gets one with an extra description line, the
 * others the plain one. Rows are recycled through a StyleViewHolder tag and get an empty click
 * listener once, when inflated.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanStyle;
import com.meldarex.meijia.manager.UserPreferenceManager;

public class StyleAdapter extends BaseAdapter {

    private Context context;

    private int type;

    public StyleAdapter(Context mContext, int type) {
	this.context = mContext;
	this.type = type;
    }

    @Override
    public int getCount() {
	int size = 0;
	// Only type 2 has rows; type 1, for example, returns 0 even when the user has styles.
	if (type == 2) {
	    size = UserPreferenceManager.getInstance().loadUserInfo().getStyles().size();
	}
	return size;
    }

    @Override
    public Object getItem(int arg0) {
	return null;
    }

    @Override
    public long getItemId(int arg0) {
	return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	int viewType = getItemViewType(position);
	if (convertView == null) {
	    StyleViewHolder holder = new StyleViewHolder();
	    switch (viewType) {
	    case 0:
		convertView = LayoutInflater.from(context).inflate(R.layout.item_mygoodat001, null);
		break;
	    case 1:
		convertView = LayoutInflater.from(context).inflate(R.layout.item_mygoodat002, null);
		holder.descriptView = (TextView) convertView.findViewById(R.id.tv_descript);
		break;
	    }
	    // Both layouts are expected to contain tv_title; descriptView stays null for the plain
	    // layout, and the bind step checks for that.
	    holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
	    convertView.setTag(holder);
	    convertView.setOnClickListener(new EmptyClickListener(this));
	}
	StyleViewHolder holder = (StyleViewHolder) convertView.getTag();
	if (type == 2) {
	    BeanStyle style = (BeanStyle) UserPreferenceManager.getInstance().loadUserInfo().getStyles().get(position);
	    holder.titleView.setText(style.getName());
	    if (holder.descriptView != null) {
		holder.descriptView.setText("说明:擅长的风格是根据您上传作品的风格类型自动显示,不可手动更改");
	    }
	}
	return convertView;
    }

    @Override
    public int getViewTypeCount() {
	return 2;
    }

    @Override
    public int getItemViewType(int position) {
	// the last item uses the layout with the description text
	int size = UserPreferenceManager.getInstance().loadUserInfo().getStyles().size();
	// With 3 styles, position 2 gets type 1, and positions 0 and 1 get BaseAdapter's default type
	// 0.
	if (position == size - 1) {
	    return 1;
	} else {
	    return super.getItemViewType(position);
	}
    }

    private class StyleViewHolder {
	public TextView descriptView;
	public TextView iconView;
	public TextView titleView;
    }

}
