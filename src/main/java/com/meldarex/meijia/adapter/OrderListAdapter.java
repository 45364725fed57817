/*
 * Fills the list of the user's orders, one XBeanOrder per row, through ViewHolderBaseAdapter:
 * getLayoutId names item_myorder, and getItemView looks up its views via holder.findView and binds
 * them. Each bind sets every view it touches, including the ones it hides, so a recycled row
 * carries nothing over from its previous order. Address, acreage, time, budget, buyer avatar URL,
 * status text and status image all come ready-made from XBeanOrder.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.order.DonutProgress;
import com.meldarex.meijia.bean.XBeanOrder;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

public class OrderListAdapter extends ViewHolderBaseAdapter {
    private Context context6;
    private List<XBeanOrder> orders;

    public OrderListAdapter(Context context, List<XBeanOrder> orders) {
        super(context);
        this.context6 = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // orders must not be null here.
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_myorder;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        Button btnConfirm = (Button) holder.findView(convertView, R.id.btnConfirm);
        TextView orderOngoing = (TextView) holder.findView(convertView, R.id.orderOnging);
        DonutProgress orderProgress = (DonutProgress) holder.findView(convertView, R.id.orderProgress);
        TextView orderTitle = (TextView) holder.findView(convertView, R.id.orderTitle);
        TextView orderTime = (TextView) holder.findView(convertView, R.id.orderTime);
        TextView tvClaim = (TextView) holder.findView(convertView, R.id.orderClaim);
        TextView tvMoney = (TextView) holder.findView(convertView, R.id.orderMoney);
        ImageView ivStatus = (ImageView) holder.findView(convertView, R.id.iv_status);
        CircleImageView tvUserLogo = (CircleImageView) holder.findView(convertView, R.id.civ_user);

        XBeanOrder xBeanOrder = orders.get(position);
        // The status image is always shown, and the ongoing text and confirm button are always
        // hidden, whatever the order's state.
        ivStatus.setVisibility(View.VISIBLE);
        orderTitle.setText(xBeanOrder.getAddress());
        tvClaim.setText(xBeanOrder.getAcreage());
        orderTime.setText(xBeanOrder.getCreated_at());
        tvMoney.setText(xBeanOrder.getBudget());
        ImageLoader2.getInstance().displayImage(xBeanOrder.getBuyerUrl(), tvUserLogo, false);
        orderOngoing.setText(xBeanOrder.getStatus());
        orderOngoing.setVisibility(View.GONE);
        // Progress is scaled by 100 and truncated to an int, so 0.456 becomes 45.
        orderProgress.setProgress((int) (Float.valueOf(xBeanOrder.getProgress()) * 100));
        btnConfirm.setVisibility(View.GONE);
        ivStatus.setImageResource(xBeanOrder.getStatusImgId());
        return convertView;
    }
}
