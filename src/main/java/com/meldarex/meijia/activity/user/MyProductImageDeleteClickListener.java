/*
 * First step of deleting one image from the product grid: shows a one-button confirm dialog and
 * hands row and column to MyProductImageDeleteConfirmListener, which deletes only when confirmed.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

class MyProductImageDeleteClickListener implements View.OnClickListener {


    final MyProductEditActivity.ProductAdapter adapter;
    private final int row;
    private final int column;
    MyProductImageDeleteClickListener(MyProductEditActivity.ProductAdapter adapter, int row, int column) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        String message = "确定删除该张图片么?\t";
        DialogUtils.showOneButtonDialog(adapter.context, message, new MyProductImageDeleteConfirmListener(this, row, column));
    }
}
