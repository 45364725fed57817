/*
 * Applies a question-list reply to QuestionActivity. Both outcomes hide loading and reset the list
 * view. Success replaces the list on page 1, appends the new page and sets load-more from its
 * size. Failure shows the error view.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class QuestionDataCallback implements BaseRequest.ResponseCallback {
    final QuestionActivity activity;

    QuestionDataCallback(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.refreshHelper.hideLoading();
        ViewUtils.resetListView(activity.listView);
        if (activity.page == 1) {
            activity.questions.clear();
        }
        BeanBase base = (BeanBase) obj;
        List<BeanQuestion> tmpQuestions = (List<BeanQuestion>) base.getData();
        // A null data list counts as an error; an empty first page shows the empty view instead.
        if (tmpQuestions == null) {
            activity.refreshHelper.showError();
        } else {
            // A page of fewer than 10, for example 4, is treated as the last one.
            if (tmpQuestions.size() < 10) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
            activity.questions.addAll(tmpQuestions);
            if (activity.questions.size() == 0) {
                activity.refreshHelper.showEmpty();
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int state, String errorMsg) {
        activity.refreshHelper.hideLoading();
        ViewUtils.resetListView(activity.listView);
        // Undoes the load-more increment so a retry asks for the same page again; page never drops
        // below 1.
        if (activity.page > 1) {
            activity.page--;
        }
        activity.refreshHelper.showError();
    }
}
