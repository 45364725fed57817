/*
 * Appends a page of case-album search results to InspirationSearchActivity and updates its list
 * state. A null data list shows the error view. If the accumulated results are empty, the empty
 * view shows with its message. Otherwise load-more is enabled only when this page held ten or more
 * albums, and the list is reset and the adapter notified. On failure, page 1 shows the error view
 * and later pages only a toast.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class SearchResultCallback implements BaseRequest.ResponseCallback {

    final InspirationSearchActivity activity;

    SearchResultCallback(InspirationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        BeanBase result = (BeanBase) data;
        if (result != null) {
            List list = (List) result.getData();

            List<XBeanCaseAlbum> casse = XBeanHelper.getInstance().getDecaseAlbum(list);

            if (list == null) {
                activity.refreshHelper.showErrorView();
            } else {
                activity.results.addAll(casse);
                // Emptiness is judged on the accumulated results, so an empty later page keeps the
                // earlier albums shown.
                if (activity.results.size() == 0) {
                    activity.refreshHelper.setEmptyText("还没有相关作品哦~");
                    activity.refreshHelper.showEmptyView();
                } else {
                    if (casse.size() < 10) {
                        activity.resultList.setPullLoadEnable(false);
                    } else {
                        activity.resultList.setPullLoadEnable(true);
                    }
                    ViewUtils.resetListView(activity.resultList);
                    activity.resultAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        if (activity.pageNumber == 1) {
            activity.refreshHelper.showErrorView();
        } else {
            ToastUtils.showToast(strMsg);
        }
    }
}
