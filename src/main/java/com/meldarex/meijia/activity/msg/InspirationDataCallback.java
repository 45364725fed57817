/*
 * Applies an inspiration-album reply to InspirationActivity. Page 1 clears the albums first. The
 * raw list is converted to XBeanCaseAlbum items and appended. The screen then either shows an
 * empty message or sets load-more from the page size. A non-empty first page is also stored in
 * DataCache under the inspiration_list key. When rows exist, it stops the refresh, records the
 * bottom view's height as the scroll threshold and asks the list to measure item heights, which
 * InspirationScrollListener relies on.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.DataCache;

import java.util.List;

class InspirationDataCallback implements BaseRequest.ResponseCallback {
    final InspirationActivity activity;

    InspirationDataCallback(InspirationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.refreshHelper.hideLoading();
        // Clearing comes before the null check, so page 1 empties the list even when the reply
        // holds no data.
        if(activity.pageIndex == 1) {
            activity.albums.clear();
            activity.adapter.notifyDataSetChanged();
        }
        BeanBase data = (BeanBase) obj;
        if (data != null) {
            List tmpAlbums = (List) data.getData();
            List<XBeanCaseAlbum>  xBeanCaseAlbum = XBeanHelper.getInstance().getDecaseAlbum(tmpAlbums);
            if(activity.pageIndex == 1 && xBeanCaseAlbum != null && xBeanCaseAlbum.size() > 0) {
                DataCache.getInstance().putObject("inspiration_list", xBeanCaseAlbum, 0);
            }
            if(tmpAlbums != null) {
                activity.albums.addAll(xBeanCaseAlbum);
                // The empty check covers the whole list, so only an empty first page shows the
                // empty text.
                if(activity.albums.size() == 0) {
                    activity.refreshHelper.setEmptyText("还没有相关作品哦~");
                    activity.refreshHelper.showEmpty();
                } else {
                    if(xBeanCaseAlbum.size() < 10) {
                        activity.listView.setPullLoadEnable(false);
                    } else {
                        activity.listView.setPullLoadEnable(true);
                    }
                    activity.stopRefresh();
                    activity.adapter.notifyDataSetChanged();
                    // The bottom bar's height becomes scrollPosition, the offset
                    // InspirationScrollListener compares against to decide when the bar is fully
                    // hidden.
                    activity.scrollPosition = activity.bottomView.getHeight();
                    activity.listView.measureItemHeights();
                }
            }
        }
    }

    @Override
    public void onFailure(int state, String errorMsg) {
        activity.refreshHelper.hideLoading();
    }
}
