/*
 * Click handler that reloads the answer list by calling loadAnswers on the held AnswerListActivity
 * each time it is clicked.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class AnswerListClickListener implements View.OnClickListener {
    final AnswerListActivity activity;

    AnswerListClickListener(AnswerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAnswers();
    }
}
