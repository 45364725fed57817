package com.meldarex.meijia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.LoadingDialog;

/**
 * Opens the grab-order dialog; its confirm button is given a DismissClickListener holding the
 * dialog.
 */
class GrabOrderClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;

    GrabOrderClickListener(HomeAdapter homeAdapter2) {
        homeAdapter = homeAdapter2;
    }

    @Override
    public void onClick(View view) {
        // Reads HomeAdapter's package-private activity field, so both classes must stay in the
        // same package.
        View contentView = LayoutInflater.from(homeAdapter.activity).inflate(R.layout.dialog_graporder, null);
        Button dialogConfir = (Button) contentView.findViewById(R.id.btn_dialogConfir);
        final LoadingDialog dialog = new LoadingDialog(homeAdapter.activity, R.style.MyDialog, contentView);
        dialog.show();
        dialogConfir.setOnClickListener(new DismissClickListener(this, dialog));
   }
}
