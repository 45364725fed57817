/*
 * Applies an answer-list reply to AnswerListActivity. On success it hides the loading view. On
 * page 1 it then rebuilds the list with a first row made from the activity's question fields. It
 * appends the converted answers, sets whether load-more is allowed and refreshes the adapter. A
 * failure hides loading and shows the error view. It reads and writes the activity's page,
 * answers, listView and adapter fields directly. A null reply only hides loading.
 */
package com.meldarex.meijia.activity.msg;

import android.util.Log;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanAnswer;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class AnswerListDataCallback implements BaseRequest.ResponseCallback {
    final AnswerListActivity activity;

    AnswerListDataCallback(AnswerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.refreshHelper.hideLoading();
        BeanBase data = (BeanBase) o;
        if (data != null) {
            List answers = (List) data.getData();

            // Page 1 starts over, so the question itself is re-added as row 0, ahead of the
            // answers.
            if(activity.page == 1) {
                Log.w("dddd", "ddddddddddd");
                activity.answers.clear();
                XBeanAnswer xAnswer = new XBeanAnswer();
                xAnswer.setU_id(activity.questionId);
                xAnswer.setU_name(activity.uname);
                xAnswer.setU_avatar_url(activity.avatarUrl);
                xAnswer.setUser_type(activity.userType);
                xAnswer.setContent(activity.content);
                xAnswer.setCreated_at(activity.createAt);
                xAnswer.setPic(activity.picture);

                activity.answers.add(xAnswer);
            }
            List<XBeanAnswer> tempAnswers = XBeanHelper.getInstance().getXAnswerList(answers);
            activity.answers.addAll(tempAnswers);
            // Fewer than 10 raw items, for example 7, means this was the last page, so
            // pull-to-load is turned off.
            if(answers.size() < 10) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
            activity.adapter.setAnswers(activity.answers);
            ViewUtils.resetListView(activity.listView);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int state, String errorMsg) {
        activity.refreshHelper.hideLoading();
        activity.refreshHelper.showError();
    }
}
