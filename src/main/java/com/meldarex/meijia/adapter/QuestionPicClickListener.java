/*
 * Builds the AnswerListActivity intent from the question captured when the row was bound, and
 * starts it from the adapter's activity.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.AnswerListActivity;
import com.meldarex.meijia.bean.XBeanQuestion;

/**
 * Sends the same extras as QuestionClickListener, plus "pic": the question's picture, from
 * top-level question rows.
 */
class QuestionPicClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    /**
     * Holds the element object itself, so a later setQuestions does not change which question a
     * click on this row sends.
     */
    private final XBeanQuestion question;

    QuestionPicClickListener(QuestionAdapter adapter, XBeanQuestion question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent answerListIntent = new Intent(adapter.activity, AnswerListActivity.class);
        answerListIntent.putExtra("q_id", question.getqId());
        answerListIntent.putExtra("q_uname", question.getU_uName());
        answerListIntent.putExtra("q_avatar_url", question.getU_uAvatarUrl());
        answerListIntent.putExtra("q_u_type", question.getU_type());
        answerListIntent.putExtra("content", question.getContent());
        answerListIntent.putExtra("create_at", question.getCreated_at());
        // putExtra picks its overload from getPic's declared type, so that type must be one Intent
        // can carry.
        answerListIntent.putExtra("pic", question.getPic());
        adapter.activity.startActivity(answerListIntent);
    }
}
