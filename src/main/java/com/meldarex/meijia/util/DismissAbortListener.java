/*
 * Dismiss listener that cancels a pending HTTP POST when its loading dialog closes. It aborts the
 * request unless it is already aborted, then has NetworkClient dismiss the dialog if it is still
 * showing.
 */
package com.meldarex.meijia.util;

import android.app.Dialog;
import android.content.DialogInterface;

import org.apache.http.client.methods.HttpPost;

class DismissAbortListener implements DialogInterface.OnDismissListener{

    final NetworkClient client;
    private final HttpPost post;
    private final Dialog dialog;

    DismissAbortListener(NetworkClient client, HttpPost post,Dialog dialog){
        this.client = client;
        this.post = post;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(!post.isAborted()){
            post.abort();
        }
        client.dismissDialog(this.dialog);
    }
}
