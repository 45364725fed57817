/*
 * Shows the user's case albums as a two-column grid built from list rows, each row holding a left
 * and a right card with picture, name and case count. Row p shows albums 2p and 2p+1. Left cards
 * open MyProductDetailActivity through ProductAlbumClickListener and right cards through
 * ProductAlbumRightClickListener, both using the context7 field. Picture sizes are derived from
 * the screen's shorter side through DisplayUtil.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.DisplayUtil;

import java.util.List;

public class ProductAdapter extends ViewHolderBaseAdapter {
    /**
     * Package-visible so both album click listeners can start activities from it.
     */
    Context context7;
    private List<XBeanCaseAlbum> albums;

    public ProductAdapter(Context context, List<XBeanCaseAlbum> albums) {
        super(context);
        this.context7 = context;
        this.albums = albums;
    }

    // Two albums per row
    @Override
    public int getCount() {
        int count = 0;
        // Halves the album count, rounding up, so 5 albums need 3 rows and 4 need 2.
        if (albums.size() % 2 == 0) {
            count = albums.size() / 2;
        } else {
            count = albums.size() / 2 + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, ViewHolder holder) {
        RelativeLayout rl1 = (RelativeLayout) holder.findView(convertView, R.id.relativeLayout1);
        RelativeLayout rl2 = (RelativeLayout) holder.findView(convertView, R.id.relativeLayout2);
        ImageView img1 = (ImageView) holder.findView(convertView, R.id.img_1);
        ImageView img2 = (ImageView) holder.findView(convertView, R.id.img_2);
        TextView title1 = (TextView) holder.findView(convertView, R.id.title1);
        TextView title2 = (TextView) holder.findView(convertView, R.id.title2);
        TextView num1 = (TextView) holder.findView(convertView, R.id.num1);
        TextView num2 = (TextView) holder.findView(convertView, R.id.num2);
        TextView tvBottom = (TextView) holder.findView(convertView, R.id.tv_bottom);

        int minScreenSide = DisplayUtil.getMinScreenSide(context7);
        // Each picture is a square with side (minScreenSide - 36) / 2, so a shorter side of 720
        // gives 342.
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams((minScreenSide - 36) / 2, (minScreenSide - 36) / 2);
        img1.setLayoutParams(lps);
        img2.setLayoutParams(lps);
        // Both cards are made visible and the footer hidden first, so a recycled last row is reset
        // before this row decides its own state.
        rl1.setVisibility(View.VISIBLE);
        rl2.setVisibility(View.VISIBLE);
        tvBottom.setVisibility(View.GONE);

        // For any row within getCount the left index 2p is below the list size, so this branch
        // runs on every row.
        if (albums.size() > position * 2) {
            XBeanCaseAlbum album2 = albums.get(position * 2);
            title1.setText(album2.getName());
            num1.setText("" + album2.getDcase_count());
            String smallUrl = DisplayUtil.withSize200(album2.getUrl());
            ImageLoader2.getInstance().displayImage(smallUrl, img1);
            rl1.setOnClickListener(new ProductAlbumClickListener(this, album2));
        }
        // Only the last row of an odd-sized list lacks a right album. With 5 albums, row 2 shows
        // album 4 alone.
        if (albums.size() > position * 2 +1) {
            rl2.setVisibility(View.VISIBLE);
            XBeanCaseAlbum album3 = albums.get(position * 2 +1);
            title2.setText(album3.getName());
            num2.setText("" + album3.getDcase_count());
            String smallUrl = DisplayUtil.withSize200(album3.getUrl());
            ImageLoader2.getInstance().displayImage(smallUrl, img2);
            rl2.setOnClickListener(new ProductAlbumRightClickListener(this, album3));
        } else {
            // INVISIBLE keeps the missing card's space in the layout, unlike GONE. The footer text
            // appears only on this row.
            rl2.setVisibility(View.INVISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
