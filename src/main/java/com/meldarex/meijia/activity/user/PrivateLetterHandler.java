package com.meldarex.meijia.activity.user;

import android.os.Handler;
import android.os.Message;

/**
 * The app hands a message here when a private letter arrives while the chat is open; the first
 * page is loaded again so it shows.
 */
class PrivateLetterHandler extends Handler {

    final PrivateLetterActivity activity;

    PrivateLetterHandler(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.page = 1;
        activity.loadMessages();
    }
}
