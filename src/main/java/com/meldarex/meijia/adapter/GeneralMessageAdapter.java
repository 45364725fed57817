/*
 * Lists general messages through ViewHolderBaseAdapter, inflating item_mymsg_fullwidth and filling
 * each row's title, content and creation time from the message at that position. A click opens the
 * full message through GeneralMessageClickListener. getItem and getItemId return null and 0, so
 * row data is reachable only through the list given to the constructor.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.XBeanMessageGeneral;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

public class GeneralMessageAdapter extends ViewHolderBaseAdapter {

    private List<XBeanMessageGeneral> generalMessages;

    private UserPreferenceManager userManager;

    private Context context4;

    public GeneralMessageAdapter(Context mContext, List<XBeanMessageGeneral> generalMessages) {
	super(mContext);
	this.context4 = mContext;
	this.generalMessages = generalMessages;
	this.userManager = UserPreferenceManager.getInstance();

    }

    @Override
    public int getCount() {
	// The list must not be null, since its size is read without a check.
	return generalMessages.size();
    }

    @Override
    public Object getItem(int position) {
	return null;
    }

    @Override
    public long getItemId(int position) {
	return 0;
    }

    @Override
    public int getLayoutId() {
	return R.layout.item_mymsg_fullwidth;
    }

    @Override
    public View getItemView(int position, View convertView,
	    ViewGroup parent, ViewHolder holder) {
	// These views are found with findViewById directly, not through the holder's cache, so each
	// bind searches the row tree again.
	CircleImageView avatarView = (CircleImageView) convertView
		.findViewById(R.id.img);
	TextView titleView = (TextView) convertView.findViewById(R.id.tv_title);
	TextView contentView = (TextView) convertView
		.findViewById(R.id.tv_content);
	TextView timeView = (TextView) convertView.findViewById(R.id.tv_time);
	TextView readNumTV = (TextView) convertView
		.findViewById(R.id.tv_readNum);

	XBeanMessageGeneral message = generalMessages.get(position);
	contentView.setText(message.getContent());
	timeView.setText(message.getCreated_at());
	titleView.setText(message.getTitle());
	convertView.setOnClickListener(new GeneralMessageClickListener(this, message));
	return convertView;
    }
}
