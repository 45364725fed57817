/*
 * Lists orders through ViewHolderBaseAdapter with item_myorder rows, finding every child view
 * through the holder's cache. Each row shows the address as title, the acreage, creation time,
 * budget, buyer avatar, status text and a donut progress ring, and the confirm button is always
 * hidden. No click handling is attached here.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.order.DonutProgress;
import com.meldarex.meijia.bean.XBeanOrder;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

public class OrderAdapter extends ViewHolderBaseAdapter {

    private List<XBeanOrder> orders;

    private Context context5;

    public OrderAdapter(Context mContext, List<XBeanOrder> orders) {
	super(mContext);
	this.context5 = mContext;
	this.orders = orders;
    }

    @Override
    public int getCount() {
	// The list must not be null, since its size is read without a check.
	return orders.size();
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
	return R.layout.item_myorder;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
	Button btnConfirm = (Button) holder.findView(convertView, R.id.btnConfirm);
	TextView tvState = (TextView) holder.findView(convertView, R.id.orderOnging);
	DonutProgress mDonutProgress = (DonutProgress) holder.findView(convertView, R.id.orderProgress);
	TextView tvTitle = (TextView) holder.findView(convertView, R.id.orderTitle);
	TextView tvOrderTime = (TextView) holder.findView(convertView, R.id.orderTime);
	TextView tvArea = (TextView) holder.findView(convertView, R.id.orderClaim);
	TextView orderMoney = (TextView) holder.findView(convertView, R.id.orderMoney);
	CircleImageView userIcon = (CircleImageView) holder.findView(convertView, R.id.civ_user);

	XBeanOrder xOrder = orders.get(position);
	tvTitle.setText(xOrder.getAddress());

	tvArea.setText(xOrder.getAcreage());
	tvOrderTime.setText(xOrder.getCreated_at());
	orderMoney.setText(xOrder.getBudget());
	ImageLoader2.getInstance().displayImage(xOrder.getBuyerUrl(), userIcon, false);
	tvState.setText(xOrder.getStatus());
	// Progress is taken as a fraction and scaled to a percentage, e.g. 0.5 gives 50; the int cast
	// drops the fractional part, so 0.999 gives 99.
	mDonutProgress.setProgress((int) (Float.valueOf(xOrder.getProgress()) * 100));
	// Hidden on every bind, so a recycled row never shows the button.
	btnConfirm.setVisibility(View.GONE);
	return convertView;
    }
}
