/*
 * Turns the designer profile from the server into the licence grid's data. Each existing licence
 * image becomes a finished entry in the activity's shared selectedFiles list, followed by one
 * placeholder entry, and a new LicenceGridAdapter is set on the grid. LicenseUploadThread later
 * inserts picked images before that placeholder, so it must stay last.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDesigner;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

import java.util.List;

class LicenseImagesCallback implements BaseRequest.ResponseCallback {

    final DesignerUploadLicencesActivity activity;
    LicenseImagesCallback(DesignerUploadLicencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        // The cast expects a BeanBase of BeanDesigner; a null designer leaves the grid untouched.
        BeanBase<BeanDesigner> baseBean = (BeanBase<BeanDesigner>) success;
        BeanDesigner designer = baseBean.getData();
        if (designer != null) {
            List<BeanUserFile> license_images = designer.getLicense_images();
            if (license_images != null) {
                if (license_images.size() > 0) {
                    for (BeanUserFile file : license_images) {
                        if (file != null) {
                            // Server images get finished, status 2 and type 3, which sets them
                            // apart from the type 2 placeholder and from picked images that start
                            // at status 0.
                            BeanUploadFile uploadFile = new BeanUploadFile();
                            uploadFile.setFinish(true);
                            uploadFile.setStatus(2);
                            uploadFile.setType(3);
                            uploadFile.setImgUrl(file.getUrl());
                            activity.selectedFiles.add(uploadFile);
                        }
                    }
                    // trailing placeholder item, new images are inserted before it
                    BeanUploadFile uploadFile = new BeanUploadFile();
                    uploadFile.setFinish(true);
                    uploadFile.setStatus(2);
                    uploadFile.setType(2);
                    activity.selectedFiles.add(uploadFile);

                    activity.adapter = activity.new LicenceGridAdapter(activity);
                    activity.gridView.setAdapter(activity.adapter);
                }else if (license_images.size() == 0) {
                    BeanUploadFile uploadFile = new BeanUploadFile();
                    uploadFile.setFinish(true);
                    uploadFile.setStatus(2);
                    uploadFile.setType(2);
                    activity.selectedFiles.add(uploadFile);

                    activity.adapter = activity.new LicenceGridAdapter(activity);
                    activity.gridView.setAdapter(activity.adapter);
                }
            }else {
                // A null image list is reported as a network error and no adapter is set.
                ToastUtils.showToast("网络出错了");
            }
        }
    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(failure);
    }
}
