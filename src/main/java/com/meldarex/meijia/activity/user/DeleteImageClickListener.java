package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

/**
 * Delete mark on the left image of a row. After confirmation case caseId is deleted, and the case
 * at index row * 2 of the list is removed once the server agrees.
 */
class DeleteImageClickListener implements View.OnClickListener {

    final MyProductEditActivity.ProductAdapter adapter;
    private final int caseId;
    private final int row;

    DeleteImageClickListener(MyProductEditActivity.ProductAdapter adapter, int caseId, int row) {
        this.adapter = adapter;
        this.caseId = caseId;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showOneButtonDialog(adapter.context, "确定删除该张图片么?\t", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog();
                adapter.activity.deleteCase(caseId, row * 2);
            }
        });
    }
}
