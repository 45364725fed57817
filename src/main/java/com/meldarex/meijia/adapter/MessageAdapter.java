/*
 * Lists private-message conversations through ViewHolderBaseAdapter, using item_mymsg rows that
 * show content, time, and the name and avatar of the other party. Which side that is depends on
 * comparing the sender id with the logged-in user's id from UserPreferenceManager.
 * MessageClickListener makes the same comparison to pick who a reply goes to.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.XBeanMessage;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

public class MessageAdapter extends ViewHolderBaseAdapter {

    /**
     * This context and userManager are package-visible so that MessageClickListener can use them.
     */
    Context context3;

    UserPreferenceManager userManager;

    private List<XBeanMessage> messages;

    private boolean isSelected;

    public MessageAdapter(Context mContext, List<XBeanMessage> messages) {
	super(mContext);
	this.context3 = mContext;
	this.messages = messages;
	this.userManager = UserPreferenceManager.getInstance();
    }

    @Override
    public int getCount() {
	return messages.size();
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
	return R.layout.item_mymsg;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
	CircleImageView avatarView = (CircleImageView) convertView.findViewById(R.id.img);
	TextView titleView = (TextView) convertView.findViewById(R.id.tv_title);
	TextView contentView = (TextView) convertView.findViewById(R.id.tv_content);
	TextView timeView = (TextView) convertView.findViewById(R.id.tv_time);
	TextView readNumTV = (TextView) convertView.findViewById(R.id.tv_readNum);

	XBeanMessage message = messages.get(position);
	contentView.setText(message.getContent());
	timeView.setText(message.getCreated_at());
	// show the other party of the conversation
	if (message.getF_id() == userManager.loadUserInfo().getId().intValue()) {
	    // Reached when the current user is the sender, e.g. F_id 7 equals user id 7, so the
	    // recipient's T_ name and avatar are shown; the id unboxing above needs a loaded user with
	    // a non-null id.
	    titleView.setText(message.getT_name());
	    ImageLoader2.getInstance().displayImage(message.getT_avatar_url(), avatarView, false);
	} else {
	    // Otherwise the sender is the other party, so the F_ fields are shown.
	    titleView.setText(message.getF_name());
	    ImageLoader2.getInstance().displayImage(message.getF_avatar_url(), avatarView, false);
	}
	// The listener receives the message itself and repeats the sender comparison when it is
	// clicked.
	convertView.setOnClickListener(new MessageClickListener(this, message));
	return convertView;
    }
}
