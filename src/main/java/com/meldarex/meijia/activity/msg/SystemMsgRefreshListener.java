/*
 * Retry handler that reloads SystemMsgActivity's messages for its current page by calling
 * loadMessages.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class SystemMsgRefreshListener implements View.OnClickListener {
    final SystemMsgActivity activity;

    SystemMsgRefreshListener(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMessages();
    }
}
