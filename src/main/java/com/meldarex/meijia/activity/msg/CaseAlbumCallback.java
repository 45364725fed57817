/*
 * Handles the response to a request for an album's cases, on behalf of
 * InspirationFragmentActivity. On success it converts the raw list into case beans and stores them
 * on the activity. It then passes them, with the album, to the pager adapter, rebuilds the
 * fragments and selects the first page. On failure it shows the server message. The loading dialog
 * is dismissed on both paths.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

import java.util.List;

class CaseAlbumCallback implements BaseRequest.ResponseCallback {

    final InspirationFragmentActivity activity;

    CaseAlbumCallback(InspirationFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        LoadingDialog.dismiss();
        BeanBase result = (BeanBase) data;
        if(result != null) {
            List cases = (List) result.getData();

            if(cases != null && cases.size() > 0) {
                activity.cases = XBeanHelper.getInstance().getCaseList(cases);
                activity.pagerAdapter.setData(activity.cases, activity.album);
                activity.fragments = activity.getFragments();
                // Calling onPageSelected(0) by hand runs the activity's page-selection handling
                // for the first case. It is skipped once the activity is finishing.
                if (activity.cases != null && activity.cases.size() > 0 && !activity.isFinishing()) {
                    activity.onPageSelected(0);
                }
            }
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(strMsg);
    }
}
