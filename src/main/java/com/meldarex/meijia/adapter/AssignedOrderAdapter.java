/*
 * Shows orders waiting to be grabbed as list rows, each with address, area, budget range,
 * measuring date, age since creation and the buyer's avatar. getView reuses a holder kept in the
 * row's tag and reads the wrapped BeanOrder from each XBeangGrapOrder. The body's fields are read
 * only after the body_type string picks the body class to cast to. Dates are formatted through
 * TextDateUtil and the avatar goes through the shared ImageLoader2 instance.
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

import com.meldarex.meijia.bean.BeanBuyer;
import com.meldarex.meijia.bean.BeanConstructionOrder;
import com.meldarex.meijia.bean.BeanDesignOrder;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeangGrapOrder;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.TextDateUtil;

import java.util.ArrayList;

public class AssignedOrderAdapter extends BaseAdapter {
	private ArrayList<XBeangGrapOrder> orders;
	private Activity activity;

	/**
	 * Caches the child views of item_assigned_order so a recycled row is rebound without further
	 * findViewById calls.
	 */
	private class AssignedOrderViewHolder {
		public ImageView logoView;
		public ImageView stateView;
		public TextView titleView;
		public TextView assignedDateView;
		public TextView measureDateView;
		public TextView priceView;
		public TextView areaView;
	}

	public AssignedOrderAdapter(Activity activity,
			ArrayList<XBeangGrapOrder> orders) {
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return (orders == null) ? 0 : orders.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_assigned_order, null);
			AssignedOrderViewHolder holder = new AssignedOrderViewHolder();
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.image_orderLogo);
			holder.stateView = (ImageView) convertView
					.findViewById(R.id.image_orderState);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.assignedDateView = (TextView) convertView
					.findViewById(R.id.tv_orderAssigned_date);
			holder.measureDateView = (TextView) convertView
					.findViewById(R.id.tv_measure_date);
			holder.areaView = (TextView) convertView.findViewById(R.id.tv_area);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_money);

			convertView.setTag(holder);
		}

		AssignedOrderViewHolder holder = (AssignedOrderViewHolder) convertView
				.getTag();

		XBeangGrapOrder order = orders.get(position);
		System.out.println("待抢订单数量:"+orders.size());
		BeanOrder beanOrder = order.getOrder();
		String created_at = beanOrder.getCreated_at();

		// The row's age is the text TextDateUtil.formatTimeAgo builds from the raw created_at
		// string.
		holder.assignedDateView.setText(TextDateUtil
				.formatTimeAgo(created_at));

		// body_type decides the cast. ConstructionOrder and DesignOrder bodies both give address,
		// acreage, free time and a budget range, and the two branches fill the same views.
		if ("ConstructionOrder".equals(beanOrder.getBody_type())) {
			BeanConstructionOrder body = (BeanConstructionOrder) beanOrder
					.getBody();
			holder.titleView.setText(body.getAddress());
			// Area gets a square-metre suffix, so acreage 90 shows as 90㎡.
			holder.areaView.setText(body.getAcreage() + "㎡");
			String free_time = body.getFree_time();
			String formatChineseDate = TextDateUtil
					.formatChineseDate(free_time);
			// A free time that cannot be formatted clears the measure date text.
			if (formatChineseDate != null) {
				holder.measureDateView.setText(formatChineseDate.toString());
			} else {
				holder.measureDateView.setText("");
			}
			// Budget shows as a min-max range with a 万 suffix, so min 10 and max 20 gives 10-20万.
			holder.priceView.setText(body.getBudget_min() + "-"
					+ body.getBudget_max() + "万");
		} else if ("DesignOrder".equals(beanOrder.getBody_type())) {
			BeanDesignOrder body = (BeanDesignOrder) beanOrder.getBody();
			holder.titleView.setText(body.getAddress());
			holder.areaView.setText(body.getAcreage() + "㎡");
			String free_time = body.getFree_time();
			String formatChineseDate = TextDateUtil
					.formatChineseDate(free_time);
			if (formatChineseDate != null) {
				holder.measureDateView.setText(formatChineseDate.toString());
			} else {
				holder.measureDateView.setText("");
			}
			holder.priceView.setText(body.getBudget_min() + "-"
					+ body.getBudget_max() + "万");
		}
		// With no buyer or no avatar, no image is loaded and the logo is cleared.
		BeanBuyer user = beanOrder.getBuyer();
		BeanUserFile avatar = (user == null) ? null : user.getAvatar();
		if (avatar != null) {
			ImageLoader2.getInstance().displayImage(avatar.getUrl(), holder.logoView, false);
		} else {
			ImageLoader2.getInstance().displayImage(null, holder.logoView, false);
		}

		return convertView;
	}
}
