/*
 * Opens SystemMsgChildActivity for one general message, passing its title and content as the
 * "TITLE" and "CONTENT" extras; the context comes from the base-class context field.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.SystemMsgChildActivity;
import com.meldarex.meijia.bean.XBeanMessageGeneral;

class GeneralMessageClickListener implements View.OnClickListener {
    final GeneralMessageAdapter generalMessageAdapter;
    private final XBeanMessageGeneral message;

    GeneralMessageClickListener(GeneralMessageAdapter generalMessageAdapter, XBeanMessageGeneral message) {
	this.generalMessageAdapter = generalMessageAdapter;
	this.message = message;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(generalMessageAdapter.context, SystemMsgChildActivity.class);
	// Only the title and content travel in the intent; no id or time is sent.
	intent.putExtra("TITLE", message.getTitle());
	intent.putExtra("CONTENT", message.getContent());
	generalMessageAdapter.context.startActivity(intent);
    }
}
