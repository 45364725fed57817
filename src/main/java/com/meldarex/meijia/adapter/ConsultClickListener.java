package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.AnswerListActivity;
import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanBuyer;

/**
 * Opens AnswerListActivity for one question. It passes the asker's display data along with the
 * question.
 */
class ConsultClickListener implements View.OnClickListener {
    private final XBeanBuyer buyer;
    private final BeanUserFile pic;
    private final BeanQuestion question;
    final DesignerConsultAdapter adapter;

    ConsultClickListener(DesignerConsultAdapter adapter, BeanQuestion question, XBeanBuyer buyer, BeanUserFile pic) {
        this.adapter = adapter;
        this.question = question;
        this.buyer = buyer;
        this.pic = pic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context8, AnswerListActivity.class);
        intent.putExtra("q_id", question.getId());
        intent.putExtra("q_uname", buyer.getNickname());
        intent.putExtra("q_avatar_url", buyer.getAvatar_url());
        // This is always "Buyer", which matches the BeanBuyer cast made when the row was bound.
        intent.putExtra("q_u_type", "Buyer");
        intent.putExtra("content", question.getContent());
        intent.putExtra("create_at", question.getCreated_at());
        // pic may be null when the question has no picture. BeanUserFile has to be Serializable or
        // Parcelable for this overload.
        intent.putExtra("pic", pic);


        adapter.context8.startActivity(intent);
    }
}
