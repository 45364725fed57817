/*
 * Builds a fixed seven-row order progress list. Each row is a title/body frame with stage-specific
 * content appended, and it is rebuilt unless the recycled view was made for the same position.
 * Rows 3, 2, 1 and 0 share a prepared info-and-button body, and row 4 uses a quote layout chosen
 * at random. The listeners on the buttons in rows 4 and 2, the dialog listeners and the completion
 * callback are each given this adapter. showFinishDialog and submitCompletion cast the context to
 * Activity, so the adapter must be built with an Activity for those calls.
 */
package com.meldarex.meijia.activity.order;

import android.app.Activity;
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

import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanOrderLog;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.widget.CustomDialog;

import java.util.List;

public class OrderProgressAdapter extends BaseAdapter {
    /**
     * Package-visible so the listeners and the callback, which hold this adapter, can reach it; it
     * is also used to inflate every row.
     */
    Context context;
    /**
     * Sent with the completion request in submitCompletion.
     */
    String orderId;

	public OrderProgressAdapter(Context context, String orderId,
                            List<BeanOrderLog> orderLogs) {
        super();
        this.context = context;
        this.orderId = orderId;
        this.orderLogs = orderLogs;
    }

    @Override
    public int getCount() {
        // There are always seven rows, positions 0 to 6, each with its own branch in getView.
        return 7;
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
        // A row is rebuilt unless its holder shows it was built for this same position, because
        // each position appends different content. The tag cast assumes that every recycled view
        // came from this method.
        if (null == convertView
                || ((ViewHolder) convertView.getTag()).position != position) {
            final ViewHolder holder = new ViewHolder();
            holder.position = position;
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_orderdetail_item, null);
            final LinearLayout body = (LinearLayout) convertView
                    .findViewById(R.id.feed_post_body);
            final TextView tvTitle = (TextView) convertView
                    .findViewById(R.id.tvTitle);
            // This info-and-button body is inflated for every row but attached only by positions
            // 3, 2, 1 and 0, and each of them sets its own text and button visibility.
            final View bodyView = LayoutInflater.from(context).inflate(
                    R.layout.item_order_type1, null);
            final TextView tvInfo = (TextView) bodyView
                    .findViewById(R.id.tvInfo);
            final Button btnConfirm = (Button) bodyView
                	.findViewById(R.id.btnConfirm);
            // Position 6 sets only the title and appends no body.
            if (position == 6) {
                tvTitle.setText("抢单成功  2014-06-08");
            } else if (position == 5) {
                View orderBodyView = LayoutInflater.from(context).inflate(R.layout.item_order_type6, null);
                tvTitle.setText("对接量房 2014-06-08");
                btnConfirm.setVisibility(View.GONE);
                body.addView(orderBodyView);
            } else if (position == 4) {
                View orderBodyView = LayoutInflater.from(context).inflate(R.layout.item_order_type2, null);
                LinearLayout pics = (LinearLayout) orderBodyView.findViewById(R.id.view_pics);
                TextView tvOfferInfo = (TextView) orderBodyView.findViewById(R.id.tvInfo);
                Button btnOffer = (Button) orderBodyView.findViewById(R.id.btnConfirm);
                TextView tvFee = (TextView)orderBodyView.findViewById(R.id.tv_fee);
                // flag is a rounded value from 1 to 10, and even and odd are equally likely; for
                // example, 7.2 rounds to 7, which is odd. A new draw is made on every rebuild of
                // this row.
                double temp = Math.random() * 9.0 + 1.0;
                long flag = Math.round(temp);
                // Even shows the total price and hides the info text; odd hides the price and
                // pictures, shows the info text and forces the button visible.
                if (flag % 2 == 0) {
                    tvFee.setText("装修总价:90000元");
                    tvOfferInfo.setVisibility(View.GONE);
                    tvTitle.setText("报价成功  2014-06-08");
                    btnOffer.setText("重新装修/报价");
                } else {
                    tvFee.setVisibility(View.GONE);
                    pics.setVisibility(View.GONE);
                    tvOfferInfo.setText("量完房后，给出您大概的装修费用报价，并上传对应的平面图或效果图");
                    btnOffer.setText("装修/报价");
                    tvTitle.setText("装修报价  2014-06-08");
                    btnOffer.setVisibility(View.VISIBLE);
                }
                // Both branches attach the same offer listener, which is given this adapter.
                btnOffer.setOnClickListener(new OrderOfferClickListener(this));
                body.addView(orderBodyView);
            } else if (position == 3) {
                tvTitle.setText("确定装修公司  2014-06-08");
                tvInfo.setText("16:18选择了\"我\"为装修公司,并签订了合同");
                btnConfirm.setVisibility(View.GONE);
                body.addView(bodyView);
            } else if (position == 2) {
                tvTitle.setText("装修进行中  2014-06-08");
                tvInfo.setText("装修完成后,点击装修完成,监理将上门验收!");
                btnConfirm.setVisibility(View.VISIBLE);
                btnConfirm.setText("装修完成");
                // This is the only row whose button gets OrderActionClickListener.
                btnConfirm.setOnClickListener(new OrderActionClickListener(this));
                body.addView(bodyView);
            } else if (position == 1) {
                tvTitle.setText("业主验收中 2014-06-08");
                tvInfo.setText("业主验收中，请耐心等待");
                btnConfirm.setVisibility(View.GONE);
                body.addView(bodyView);
            } else if (position == 0) {
            	btnConfirm.setVisibility(View.GONE);
                tvTitle.setText("订单完成  2014-06-08");
                tvInfo.setText("20:50安居乐 已验收完工程中的所有问题,工程无问题,订单可结束");
                body.addView(bodyView);
            }
            convertView.setTag(holder);
        }
        return convertView;
    }
    
    final void showFinishDialog() {
    	// Uses the Activity's inflater, so a context that is not an Activity makes this cast throw
    	// ClassCastException.
    	LayoutInflater inflater = ((Activity) context).getLayoutInflater();
    	final View view = inflater.inflate(R.layout.view_dialog_surerole, null);
    	TextView title = (TextView)view.findViewById(R.id.tvTitle);
    	Button dialogConfirmBtn = (Button)view.findViewById(R.id.btn_dialogConfir);
    	Button dialogCancelBtn = (Button)view.findViewById(R.id.btn_dialogCancel);
    	title.setText("确认已经完成装修了吗?");
    	dialogConfirmBtn.setText("确定");
    	dialogCancelBtn.setText("取消");
    	// The view is handed to the constructor and also set as the content on the next line.
    	final CustomDialog dialog = new CustomDialog(context, R.style.MyDialog, view);
    	dialog.setContentView(view);
    	// Each button listener is given both this adapter and the dialog it belongs to.
    	dialogConfirmBtn.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
    	dialogCancelBtn.setOnClickListener(new CancelDialogClickListener(this, dialog));
    	dialog.show();
    }
    
    final void submitCompletion() {
		// The loading dialog is shown on the Activity before the request starts. The request
		// carries orderId, and its callback is given this adapter.
		LoadingDialog.show((Activity) this.context);
		MerchantApi.getInstance().endOrderConstruction(orderId, new OrderCompleteCallback(this));
    }
    

    /**
     * 启动动画
     *
     * @param v
     */
    public void startSpinAnimation(View v) {
        // The view rotates four full turns (1440 degrees) about its current centre in 1500 ms,
        // speeding up, and fill-after keeps the end angle. A view that has not been laid out turns
        // about its top-left corner.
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

    /**
     * Stored as the row's tag; -1 until getView records the position the row was built for.
     */
    private class ViewHolder {
        int position = -1;
    }
}
