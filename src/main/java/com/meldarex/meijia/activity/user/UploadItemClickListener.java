/*
 * Tap handler for the licence grid. Only the type-2 add tile reacts, by showing the popup with
 * camera and album options; taps on other tiles do nothing.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.PopupMenuWindow;

/**
 * Grid item点击监听
 */
class UploadItemClickListener implements AdapterView.OnItemClickListener {

    final CompanyUploadLicencesActivity activity;

    UploadItemClickListener(CompanyUploadLicencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 当前Item
        BeanUploadFile bf = activity.files.get(position);
        if (bf.getType() == 2){
            // 是否是添加按钮
            View.OnClickListener cameraListener = new CameraOptionClickListener(this);
            View.OnClickListener albumListener = new AlbumOptionClickListener(this);
            PopupMenuWindow.getInstance().showWithListeners(activity, activity.gridView, cameraListener, albumListener);
        }
    }
}
