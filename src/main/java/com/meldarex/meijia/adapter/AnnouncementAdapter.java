/*
 * Binds a list of announcements to rows showing title, date and content. getView inflates
 * item_announcement only when no recycled view is offered, and caches its three text views in a
 * holder stored as the view's tag. On every call it rebinds that holder from the announcement at
 * the position. A null list yields zero rows.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanAnnouncement;

import java.util.ArrayList;

public class AnnouncementAdapter extends BaseAdapter {
	private ArrayList<BeanAnnouncement> announcements;
	private Activity activity;
    /**
     * Caches the row's title, content and date views so a recycled row is rebound without
     * searching its view tree again.
     */
    private class AnnouncementViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView dateView;
    }

    public AnnouncementAdapter(Activity activity, ArrayList<BeanAnnouncement> announcements) {
    	this.activity = activity;
    	this.announcements = announcements;
    }

    @Override
    public int getCount() {
        return (announcements == null) ? 0 : announcements.size();
    }

    @Override
    public Object getItem(int position) {
        return (announcements == null) ? null : announcements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_announcement, null);
            AnnouncementViewHolder holder = new AnnouncementViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.dateView = (TextView)convertView.findViewById(R.id.tv_date);
            holder.contentView = (TextView)convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }

        // New and recycled views both carry a holder in their tag, so this cast finds the cached
        // views without another findViewById.
        AnnouncementViewHolder holder = (AnnouncementViewHolder)convertView.getTag();
        BeanAnnouncement announcement = announcements.get(position);
        holder.titleView.setText(announcement.getTitle());
        // Only the first ten characters of created_at are shown, so the string must hold at least
        // ten characters.
        holder.dateView.setText(announcement.getCreated_at().substring(0, 10));
        holder.contentView.setText(announcement.getContent());

        return convertView;
    }



}
