package com.meldarex.meijia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.XBeangGrapOrder;
import com.meldarex.meijia.widget.LoadingDialog;

/**
 * Grabs the row's order on the server; once that succeeded, GrabOrderCallback opens the grab-order
 * dialog, whose confirm button is given a DismissClickListener holding the dialog.
 */
class GrabOrderClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;
    final XBeangGrapOrder order;

    GrabOrderClickListener(HomeAdapter homeAdapter2, XBeangGrapOrder order) {
        homeAdapter = homeAdapter2;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        MerchantApi.getInstance().grabOrder(order.getOrder().getId(), new GrabOrderCallback(this));
    }

    void showDialog() {
        // Reads HomeAdapter's package-private activity field, so both classes must stay in the
        // same package.
        View contentView = LayoutInflater.from(homeAdapter.activity).inflate(R.layout.dialog_graporder, null);
        Button dialogConfir = (Button) contentView.findViewById(R.id.btn_dialogConfir);
        final LoadingDialog dialog = new LoadingDialog(homeAdapter.activity, R.style.MyDialog, contentView);
        dialog.show();
        dialogConfir.setOnClickListener(new DismissClickListener(this, dialog));
   }
}
