/*
 * Loads the album being edited: success stops the loader, converts the data into activity.album,
 * fills the edit views and calls reloadAlbum; failure shows the loader's error view.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;

class MyProductEditAlbumCallback implements BaseRequest.ResponseCallback {


    final MyProductEditActivity activity;
    MyProductEditAlbumCallback(MyProductEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object success) {
        activity.loader.stopLoading();

        BeanBase<BeanDcaseAlbum> rootBean = (BeanBase<BeanDcaseAlbum>) success;

        if (rootBean != null) {
            BeanDcaseAlbum bean = rootBean.getData();
            if (bean != null) {
                // fillViews and reloadAlbum come after album is assigned, so they read the fresh
                // album.
                activity.album = XBeanHelper.getInstance().getDecaseAlbum(bean);
                activity.fillViews();
                activity.reloadAlbum();
            }
        }
    }

    @Override
    public void onFailure(int code, String failure) {
        activity.loader.showError();
    }
}
