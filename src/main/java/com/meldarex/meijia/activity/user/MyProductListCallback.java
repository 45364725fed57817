/*
 * Fills MyProductActivity's album list from one page of results. Page 1 clears albums, converted
 * albums are appended, load-more stays on only for a full page of ten, and the empty view appears
 * only when no albums are held at all.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class MyProductListCallback implements BaseRequest.ResponseCallback {

    final MyProductActivity activity;
    MyProductListCallback(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        ViewUtils.resetListView(activity.listView);

        activity.pullHelper.stopLoading();

        BeanBase<List<BeanDcaseAlbum>> rootBean = (BeanBase<List<BeanDcaseAlbum>>) success;

        if (rootBean != null) {
            List<BeanDcaseAlbum> list = rootBean.getData();
            List<XBeanCaseAlbum> temps = XBeanHelper.getInstance().getDecaseAlbum(list);
            // A missing data list counts as an error, not as an empty page.
            if (list == null) {
                activity.pullHelper.showError();
            } else {

                // Clearing happens only after a valid reply, so a failed refresh keeps the old
                // albums on screen.
                if (activity.page == 1) {
                    activity.albums.clear();
                    activity.adapter.notifyDataSetChanged();
                }

                // An empty page ends load-more; the empty view shows only when no albums are held.
                if (list.size() == 0) {
                    activity.listView.setLoadMoreEnabled(false);
                    if (activity.albums.isEmpty()) {
                        activity.pullHelper.setEmptyText("还没有相关作品哦~");
                        activity.pullHelper.showEmpty();
                    }
                } else {
                    // For example 6 albums means the last page and stops load-more; 10 keeps it on
                    // so the next page is asked for.
                    if (list.size() < 10) {
                        activity.listView.setLoadMoreEnabled(false);
                    } else {
                        activity.listView.setLoadMoreEnabled(true);
                    }
                    activity.albums.addAll(temps);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onFailure(int code, String failure) {
        // Failure repeats the first two success steps before showing the error view.
        ViewUtils.resetListView(activity.listView);
        activity.pullHelper.stopLoading();
        activity.pullHelper.showError();
    }
}
