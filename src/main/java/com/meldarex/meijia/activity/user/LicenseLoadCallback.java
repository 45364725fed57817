/*
 * Handles the server reply listing licence images already uploaded. Each non-null image becomes a
 * finished item with status 2 and type 3, and one type-2 add tile is appended after them. A new
 * GridAdapter is then built and attached to the grid. A null image list only shows a network error
 * toast. Null response data returns after closing the dialog, leaving the grid without an adapter.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDecorationCompany;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.api.BaseRequest.ResponseCallback;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

import java.util.List;

class LicenseLoadCallback implements ResponseCallback {
    final CompanyUploadLicencesActivity activity;

    LicenseLoadCallback(CompanyUploadLicencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        LoadingDialog.dismiss();
        BeanDecorationCompany jsonBean = (BeanDecorationCompany) ((BeanBase) data).getData();
        // Returns with no toast and no adapter, so the grid stays empty.
        if (jsonBean == null)
            return;

        List<BeanUserFile> files = jsonBean.getLicense_images();
        if(files == null) {
            ToastUtils.showToast("网络出错了");
        } else if (files.size() > 0){
            // 已上传证件照
            for (BeanUserFile jsonFile : files) {
                // Null entries are skipped, so two images and one null give three items: two
                // images and the add tile.
                if (jsonFile != null) {
                    BeanUploadFile uploadFile = new BeanUploadFile();
                    uploadFile.setFinish(true);
                    uploadFile.setStatus(2);
                    uploadFile.setType(3);
                    uploadFile.setImgUrl(jsonFile.getUrl());
                    activity.files.add(uploadFile);
                }
            }

            // The add tile must come last: UploadItemClickListener opens the picker only for type
            // 2, and LicenseImageAddThread inserts new images just before the last entry.
            BeanUploadFile addItem = new BeanUploadFile();
            addItem.setFinish(true);
            addItem.setStatus(2);
            addItem.setType(2);
            activity.files.add(addItem);
            // GridAdapter is an inner class, so it is created through the activity instance and
            // can read its files.
            activity.adapter = activity.new GridAdapter(activity);
            activity.gridView.setAdapter(activity.adapter);
        } else if (files.size() == 0){
            BeanUploadFile addItem = new BeanUploadFile();
            addItem.setFinish(true);
            addItem.setStatus(2);
            addItem.setType(2);
            activity.files.add(addItem);
            activity.adapter = activity.new GridAdapter(activity);
            activity.gridView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(errorMsg);
    }
}
