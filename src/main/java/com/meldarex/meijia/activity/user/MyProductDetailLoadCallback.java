/*
 * Handles the album detail reply for MyProductDetailActivity: it stops the pull loader, converts
 * the BeanDcaseAlbum into the activity's album, shows its info and only then starts the case load;
 * failure shows the error view.
 */
package com.meldarex.meijia.activity.user;

import android.util.Log;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;

class MyProductDetailLoadCallback implements BaseRequest.ResponseCallback {

    final MyProductDetailActivity activity;
    MyProductDetailLoadCallback(MyProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        Log.e("tag", String.valueOf(success));
        activity.pullHelper.stopLoading();
        BeanBase<BeanDcaseAlbum> baseBean = (BeanBase<BeanDcaseAlbum>) success;
        if (baseBean != null) {
            BeanDcaseAlbum bean = baseBean.getData();
            if (bean != null) {
                activity.album = XBeanHelper.getInstance().getDecaseAlbum(bean);
                activity.showAlbumInfo();
                // Cases are requested after album is set, so the case pages load only once album
                // details exist; a null body or data ends loading with nothing shown.
                activity.loadCases();
            }
        }
    }

    @Override
    public void onFailure(int code, String failure) {
        activity.pullHelper.showError();
    }
}
