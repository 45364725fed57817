/*
 * Shows a list of styles as rows with a title, an optional subtitle and a radio button that
 * mirrors each style's isSelect flag. The selection lives in the BeanStytle objects themselves. A
 * caller changes their flags and then calls refresh, which notifies the list so it rebinds every
 * visible row from those flags.
 */
package com.meldarex.meijia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanStytle;
import com.meldarex.meijia.util.TextDateUtil;

import java.util.ArrayList;
import java.util.List;

public class StyleAdapter2 extends BaseAdapter {
    /**
     * The empty list given here is replaced by the constructor's list, which the adapter reads
     * directly without copying.
     */
    private List<BeanStytle> styles = new ArrayList<BeanStytle>();
    private LayoutInflater inflater;
    private String label;

    public StyleAdapter2(List<BeanStytle> styles, LayoutInflater inflater) {
        this.styles = styles;
        this.inflater = inflater;
    }

    /**
     * Call after changing any style's isSelect flag so the radio buttons are redrawn.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return styles.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        BeanStytle style = styles.get(position);

        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // over between rows.
        View view = inflater.inflate(R.layout.item_lv_text_radiobutton, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_subTitle = (TextView) view.findViewById(R.id.tv_subTitle);

        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);

        title.setText(style.getTitle());
        // The radio button's checked state mirrors the style's isSelect flag.
        if (style.isSelect()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        // A blank subtitle leaves the freshly inflated subtitle view as the layout defines it.
        if (!TextDateUtil.isBlank(style.getSubTitle())) {
            tv_subTitle.setText(style.getSubTitle());
        }

        return view;
    }
}
