/*
 * Opens PrivateLetterActivity to reply in a conversation. The to_id, to_type and nickname extras
 * are taken from whichever side of the message is not the logged-in user, using the context and
 * user manager of the creating MessageAdapter.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.user.PrivateLetterActivity;
import com.meldarex.meijia.bean.XBeanMessage;

class MessageClickListener implements View.OnClickListener {
    final MessageAdapter messageAdapter;
    private final XBeanMessage message;

    MessageClickListener(MessageAdapter messageAdapter, XBeanMessage message) {
	this.messageAdapter = messageAdapter;
	this.message = message;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(messageAdapter.context3, PrivateLetterActivity.class);
	// Same test as the adapter: if the user sent the message, the T_ fields name the recipient,
	// otherwise the F_ fields do.
	if (message.getF_id() == messageAdapter.userManager.loadUserInfo().getId().intValue()) {
	    intent.putExtra("to_id", message.getT_id());
	    intent.putExtra("to_type", message.getTo_type());
	    intent.putExtra("nickname", message.getT_name());
	} else {
	    intent.putExtra("to_id", message.getF_id());
	    intent.putExtra("to_type", message.getFrom_type());
	    intent.putExtra("nickname", message.getF_name());
	}
	messageAdapter.context3.startActivity(intent);
    }
}
