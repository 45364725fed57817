/*
 * Opens AnswerListActivity for one list element. It sends the element's question id, author name,
 * avatar URL, author role, content and creation time as extras, then starts the activity from the
 * adapter's InspirationFragmentActivity.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.AnswerListActivity;
import com.meldarex.meijia.bean.XBeanQuestion;

/**
 * com.meldarex.meijia.adapter QuestionClickListener
 */
class QuestionClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    private final XBeanQuestion question;

    QuestionClickListener(QuestionAdapter adapter, XBeanQuestion question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        // These extra keys are the same as in QuestionPicClickListener, so a screen reading them
        // gets the same set from either kind of row.
        Intent answerListIntent = new Intent(adapter.activity, AnswerListActivity.class);
        answerListIntent.putExtra("q_id",question.getqId());
        answerListIntent.putExtra("q_uname",question.getU_uName());
        answerListIntent.putExtra("q_avatar_url",question.getU_uAvatarUrl());
        answerListIntent.putExtra("q_u_type",question.getU_type());
        answerListIntent.putExtra("content",question.getContent());
        answerListIntent.putExtra("create_at",question.getCreated_at());
        adapter.activity.startActivity(answerListIntent);
    }
}
