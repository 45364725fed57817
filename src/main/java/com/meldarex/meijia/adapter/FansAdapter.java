/*
 * Shows a list of follower records, filling each row from the record's buyer: nickname, address
 * and a round avatar. Rows are recycled through the FansViewHolder stored as the view tag, so
 * every field is set again on each bind. When data is missing, the text is cleared and the avatar
 * is loaded with a null URL. Clicking a row hands the buyer to FansClickListener, which opens a
 * private message screen.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanAttention;
import com.meldarex.meijia.bean.BeanBuyer;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

public class FansAdapter extends BaseAdapter {

    Context context;

    private List<BeanAttention> attentions;

    public FansAdapter(Context context, List<BeanAttention> attentions) {
	this.context = context;
	this.attentions = attentions;
    }

    @Override
    public int getCount() {
	// A null list counts as empty, so the list view asks for no rows.
	return attentions == null ? 0 : attentions.size();
    }

    @Override
    public Object getItem(int arg0) {
	return attentions.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
	return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	FansViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new FansViewHolder();
	    // Inflating with a null parent means the layout params of the layout's root are not
	    // applied.
	    convertView = LayoutInflater.from(context).inflate(R.layout.items_fans, null);
	    viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.img);
	    viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
	    viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (FansViewHolder) convertView.getTag();
	}
	// Guards against a null or empty list; if the check fails, the view is returned as it came,
	// without a new binding.
	if (attentions != null && attentions.size() > 0) {
	    BeanAttention attention = attentions.get(position);
	    BeanBuyer buyer = attention.getBuyer();
	    if (buyer != null) {
		viewHolder.nameView.setText(buyer.getNickname());
		viewHolder.addressView.setText(buyer.getAddress());
		BeanUserFile avatar = buyer.getAvatar();
		if (avatar != null) {
		    String url = avatar.getUrl();
		    // A blank URL is handled like a missing avatar and loaded as null, the same call the
		    // two branches below make.
		    if (TextDateUtil.isBlank(url)) {
			ImageLoader2.getInstance().displayImage(null, viewHolder.avatar, false);
		    } else {
			ImageLoader2.getInstance().displayImage(url, viewHolder.avatar, false);
		    }
		} else {
		    ImageLoader2.getInstance().displayImage(null, viewHolder.avatar, false);
		}
	    } else {
		// Text is cleared explicitly because a recycled view may still show the previous row's
		// buyer.
		viewHolder.nameView.setText(null);
		viewHolder.addressView.setText(null);
		ImageLoader2.getInstance().displayImage(null, viewHolder.avatar, false);
	    }
	    // Bound on every bind, even when the buyer is null; the listener itself ignores clicks
	    // with no buyer.
	    convertView.setOnClickListener(new FansClickListener(this, buyer));
	}
	return convertView;
    }

    private class FansViewHolder {
	CircleImageView avatar;
	TextView nameView;
	TextView addressView;
    }
}
