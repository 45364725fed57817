/*
 * List adapter for per-album statistics rows: each BeanStatisticsDcaseLog fills one inflated row
 * with its click count, its album's name and the album cover picture loaded through ImageLoader2.
 * Rows are reused through a StatisticsHolder stored as the view tag, so the findViewById lookups
 * run only once for each inflated view.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanDcase;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.BeanStatisticsDcaseLog;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.manager.ImageLoader2;

import java.util.ArrayList;

public class DcaseStatisticsAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<BeanStatisticsDcaseLog> logs;

    public DcaseStatisticsAdapter(Activity activity, ArrayList<BeanStatisticsDcaseLog> logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return logs == null ? 0 : logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatisticsHolder holder = null;
        // A row is inflated and its holder built only when there is no view to reuse. With a null
        // parent, the layout's root layout params are not applied.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_graphviewsub, null);
            holder = new StatisticsHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.todayNums = (TextView) convertView.findViewById(R.id.tv_todayNums);
            holder.historyNums = (TextView) convertView.findViewById(R.id.tv_historyNums);
            convertView.setTag(holder);
        }

        // The holder is read back from the tag on both paths, so a new view and a recycled one
        // reach the same holder.
        holder = (StatisticsHolder) convertView.getTag();
        BeanStatisticsDcaseLog beanStatisticsDcaseLog = logs.get(position);

        // The empty-string prefix turns the count into text, e.g. 12 becomes "12", rather than
        // calling setText(int), which would treat the number as a string resource id.
        holder.todayNums.setText("" + beanStatisticsDcaseLog.getClick_count());
        BeanDcaseAlbum dcase_album = beanStatisticsDcaseLog.getDcase_album();
        // Album, cover and picture may each be null. The title and image are cleared first, then
        // set only as far as that chain reaches.
        holder.title.setText("");
        ImageLoader2.getInstance().displayImage(null, holder.icon);
        if (dcase_album != null){
            String name = dcase_album.getName();
            holder.title.setText(name);
            BeanDcase cover = dcase_album.getCover();
            if (cover != null) {
                BeanUserFile pictureBean = cover.getPicture();
                if (pictureBean != null) {
                    String url = pictureBean.getUrl();
                    ImageLoader2.getInstance().displayImage(url, holder.icon);
                }
            }
        }
        return convertView;

    }

    private class StatisticsHolder {
        public TextView title,todayNums,historyNums;
        public ImageView icon;
    }

}
