/*
 * Receives a page of questions for CaseAlbumDetailFragment. It enables load-more only when a full
 * page of ten arrives, shows or hides the question section and passes the list to showQuestions.
 * Every success branch then stops the list's refresh and load-more indicators. On failure it stops
 * the indicators and shows the server message.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.util.ToastUtils;

import java.util.List;

class CaseListCallback implements BaseRequest.ResponseCallback {

	final CaseAlbumDetailFragment fragment;

	CaseListCallback(CaseAlbumDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data) {
		BeanBase result = (BeanBase) data;
		if (result != null) {
			List<BeanQuestion> questions = (List<BeanQuestion>) result.getData();
			if (questions != null && questions.size() > 0) {
				// Fewer than ten questions means the last page has been reached.
				if (questions.size() < 10) {
					fragment.listView.setPullLoadEnable(false);
				} else {
					fragment.listView.setPullLoadEnable(true);
				}

				fragment.questionLayout.setVisibility(View.VISIBLE);
				fragment.showQuestions(questions, false);
			} else {
				fragment.listView.setPullLoadEnable(false);
				fragment.showQuestions(questions, false);
			}
		} else {
			fragment.questionLayout.setVisibility(View.GONE);
			fragment.listView.setPullLoadEnable(false);
		}

		fragment.finishRefresh();
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {

		fragment.finishRefresh();
		ToastUtils.showToast(strMsg);
	}
}
