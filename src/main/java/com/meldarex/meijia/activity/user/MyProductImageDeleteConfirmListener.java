/*
 * Confirm handler for the image delete dialog: closes the shared dialog, then calls deleteCase
 * with the row and a column mapped to 2c + 1, so column 0 passes 1 and column 1 passes 3.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

class MyProductImageDeleteConfirmListener implements View.OnClickListener {

    final MyProductImageDeleteClickListener parent;
    private final int row;
    private final int column;
    MyProductImageDeleteConfirmListener(MyProductImageDeleteClickListener parent, int row, int column) {
        this.parent = parent;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        parent.adapter.activity.deleteCase(row, column * 2 + 1);
    }
}
