/*
 * Opens the answer list for one consult question when its row is tapped. It holds the question,
 * its asker and its picture as DesignerConsultAdapter captured them at bind time. On a click it
 * copies the question id, content and time, the asker's name, avatar and type, and the picture
 * into intent extras, then starts AnswerListActivity through the adapter's context.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.AnswerListActivity;
import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanQuestion;

class ConsultClickListener implements View.OnClickListener {
    private final XBeanQuestion asker;
    private final BeanUserFile pic;
    private final BeanQuestion question;
    final DesignerConsultAdapter adapter;

    ConsultClickListener(DesignerConsultAdapter adapter, BeanQuestion question, XBeanQuestion asker, BeanUserFile pic) {
        this.adapter = adapter;
        this.question = question;
        this.asker = asker;
        this.pic = pic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context8, AnswerListActivity.class);
        intent.putExtra("q_id", question.getId());
        intent.putExtra("q_uname", asker.getU_uName());
        intent.putExtra("q_avatar_url", asker.getU_uAvatarUrl());
        intent.putExtra("q_u_type", asker.getU_type());
        intent.putExtra("content", question.getContent());
        intent.putExtra("create_at", question.getCreated_at());
        // The picture extra is null for a question without a picture, because the adapter passes
        // its getPictrue result unchanged.
        intent.putExtra("pic", pic);


        adapter.context8.startActivity(intent);
    }
}
