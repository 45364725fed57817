/*
 * Builds a fixed nine-row order timeline for a list. Each row is a shared title/body frame, and a
 * stage-specific layout is inflated and appended into its body. A row is rebuilt unless the
 * recycled view was built for the same position, and a holder kept as the view's tag records that
 * position. The buttons in rows 6, 4 and 2 get listeners that read context and orderId back from
 * this adapter to open DesignOfferActivity with type 1, 2 or 3. Row 6 picks one of two
 * presentations at random each time it is built.
 */
package com.meldarex.meijia.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanOrderLog;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    /**
     * Package-visible because the DesignOffer listeners call startActivity on it; it is also used
     * here to inflate every row.
     */
    Context context;
    /**
     * The listeners read this when clicked and send it as the "orderId" extra.
     */
    String orderId;

	public OrderDetailAdapter(Context context, String orderId,
            List<BeanOrderLog> orderLogs) {
        super();
        this.context = context;
        this.orderId = orderId;
        this.orderLogs = orderLogs;
    }

    @Override
    public int getCount() {
        // There are always nine rows, positions 0 to 8, each handled by its own branch in getView;
        // the count does not follow orderLogs.
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if its holder shows it was built for this exact position,
        // because each position appends different children to the body. The tag is cast without a
        // check, so every view handed back here must have come from this method.
        if (null == convertView
                || ((ViewHolder) convertView.getTag()).position != position) {
            final ViewHolder holder = new ViewHolder();
            holder.position = position;
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_orderdetail_item, null);
            LinearLayout body = (LinearLayout) convertView
                    .findViewById(R.id.feed_post_body);
            TextView tvTitle = (TextView) convertView
                    .findViewById(R.id.tvTitle);
            // This generic body is prepared for every row but appended only by positions 8, 3, 1
            // and 0; positions 3 and 1 also overwrite its title.
            View typeZeroView = LayoutInflater.from(context).inflate(
                    R.layout.item_order_type0, null);
            TextView tvTypeZeroTitle = (TextView) typeZeroView
                    .findViewById(R.id.tvTitle);

            if (position == 8) {
                tvTitle.setText("抢单成功  2014-06-08");
                body.addView(typeZeroView);
            } else if (position == 7) {
                View bodyView = LayoutInflater.from(context).inflate(
                        R.layout.item_order_type6, null);
                tvTitle.setText("与业主对接 2014-06-08");
                body.addView(bodyView);
            } else if (position == 6) {
                View bodyView = LayoutInflater.from(context).inflate(
                        R.layout.item_order_type2, null);
                LinearLayout pics = (LinearLayout) bodyView.findViewById(R.id.view_pics);
                TextView tvInfo = (TextView) bodyView.findViewById(R.id.tvInfo);
                Button btnConfirm = (Button) bodyView
                        .findViewById(R.id.btnConfirm);
                TextView tvFee = (TextView)bodyView.findViewById(R.id.tv_fee);
                // temp lies in [1, 10), so flag rounds to a value from 1 to 10. The even and odd
                // values each cover half of that range; for example, 4.6 rounds to 5, which is
                // odd. A new draw is made every time this row is rebuilt, so its look can change.
                double temp = Math.random() * 9.0 + 1.0;
                long flag = Math.round(temp);
                // Even: show the fee, hide the info text and relabel the button. Odd: hide the fee
                // and pictures, show the info text and force the button visible.
                if (flag % 2 == 0) {
					tvFee.setText("设计费用: 180元/㎡");
					tvInfo.setVisibility(View.GONE);
					tvTitle.setText("报价成功  2014-06-08");
					btnConfirm.setText("重新设计/报价");
				} else {
					tvFee.setVisibility(View.GONE);
					pics.setVisibility(View.GONE);
					tvInfo.setText("量完房后,给出您大概的设计费用报价,并上传对应的平面图或效果图");
					btnConfirm.setText("设计/报价");
					tvTitle.setText("设计师报价  2014-06-08");
					btnConfirm.setVisibility(View.VISIBLE);
				}
                btnConfirm.setOnClickListener(new DesignOfferTypeOneListener(this));
                body.addView(bodyView);
            } else if (position == 5) {
                View bodyView = LayoutInflater.from(context).inflate(
                        R.layout.item_order_type1, null);
                TextView tvInfo = (TextView) bodyView.findViewById(R.id.tvInfo);
                Button btnConfirm = (Button) bodyView
                        .findViewById(R.id.btnConfirm);
                tvTitle.setText("确定设计师  2014-06-08");
                tvInfo.setText("16:18选择了\"我\"来设计,并签订了合同");
                btnConfirm.setVisibility(View.GONE);
                body.addView(bodyView);
            } else if (position == 4) {
                View bodyView = LayoutInflater.from(context).inflate(
                        R.layout.item_order_type5, null);
                tvTitle.setText("平面图确定  2014-06-08");
                Button btnConfirm = (Button) bodyView
                        .findViewById(R.id.btnConfirm);
                btnConfirm.setText("上传效果图");
                btnConfirm.setOnClickListener(new DesignOfferTypeTwoListener(this));
                body.addView(bodyView);
            } else if (position == 3) {
                tvTitle.setText("平面图确定 2014-06-0");
                tvTypeZeroTitle.setText("业主已认可了您的方案");
                body.addView(typeZeroView);
            } else if (position == 2) {
                View bodyView = LayoutInflater.from(context).inflate(
                        R.layout.item_order_type5, null);
                Button btnConfirm = (Button) bodyView
                        .findViewById(R.id.btnConfirm);
                TextView tvInfo = (TextView) bodyView.findViewById(R.id.tvInfo);
                btnConfirm.setText("上传施工图");
                tvTitle.setText("施工图审核 2014-06-08");
                tvInfo.setText("所有施工图完成后需要提交给安居乐专业设计师审核,审核通过后即可获取设计费!");
                btnConfirm.setOnClickListener(new DesignOfferTypeThreeListener(this));
                body.addView(bodyView);
            } else if (position == 1) {
                tvTitle.setText("施工图确定  2014-06-08");
                tvTypeZeroTitle.setText("业主已认可了您的方案");
                body.addView(typeZeroView);
            }
            // Position 0 has no branch in the chain above, so it is handled here and keeps the
            // generic body's own title text.
            if (0 == position) {
                tvTitle.setText("订单完成  2014-06-08");
                body.addView(typeZeroView);
            }
            // Stores the holder so a later call can tell whether this view can be reused
            // unchanged.
            convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * 启动动画
     * 
     * @param v
     */
    public void startSpinAnimation(View v) {
        // The pivot is the view's current centre, so the view should already be laid out; a
        // zero-sized view spins about its top-left corner. 1440 degrees is four full turns in 1500
        // ms, speeding up, and fill-after holds the end angle, which matches the start.
        float centerX = v.getWidth() / 2.0f;
        float centerY = v.getHeight() / 2.0f;

        final RotateAnimation rotateAnim = new RotateAnimation(0, 1440,
                centerX, centerY);
        rotateAnim.setDuration(1500);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new AccelerateInterpolator());
        v.startAnimation(rotateAnim);
    }


    private List<BeanOrderLog> orderLogs;

    private void init() {
    }

    private void reset() {
    }

    private void release() {
    }

    /**
     * Kept as the row's tag; position stays -1 until getView sets the position the row was built
     * for.
     */
    private class ViewHolder{
        int position = -1;
    }
}
