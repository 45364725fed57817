/*
 * Click handler for a LoadingDialog button: it calls notifyDataSetChanged on the home adapter,
 * reached through the grab-order listener, and then dismisses the dialog.
 */
package com.meldarex.meijia.adapter;

import android.view.View;

import com.meldarex.meijia.widget.LoadingDialog;

class DismissClickListener implements View.OnClickListener {
    final GrabOrderClickListener grabOrderClickListener;
    private final LoadingDialog dialog;

    DismissClickListener(GrabOrderClickListener grabOrderClickListener, LoadingDialog dialog) {
	this.grabOrderClickListener = grabOrderClickListener;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	this.grabOrderClickListener.homeAdapter.notifyDataSetChanged();
	dialog.dismiss();
    }
}
