/*
 * First step of a two-request chain for one entry of UploadManager's files list. When the server
 * returns a created file record, its id is sent with editDesigner, and FileCreateResultCallback
 * finishes the entry.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUserFile;

/**
 * Callback when file created on remote server
 */
class FileCreateCallback implements BaseRequest.ResponseCallback {

    /**
     * Position in owner.files; the list must keep this entry at the same index until both requests
     * have answered.
     */
    private final int index;
    final UploadManager owner;

    FileCreateCallback(UploadManager owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onSuccess(Object obj) {
        BeanUserFile file = ((BeanBase<BeanUserFile>) obj).getData();
        // A response without data counts as failure: status -1 and failListItem, the same as a
        // network failure.
        if (file != null) {
            MerchantApi.getInstance().editDesigner(null, null, null,
                    null, null, null, null, file.getId(), new FileCreateResultCallback(this, index));
        } else {
            owner.files.get(index).setStatus(-1);
            owner.failListItem(owner.files.get(index));
        }
    }

    @Override
    public void onFailure(int code, String errMsg) {
        owner.files.get(index).setStatus(-1);
        owner.failListItem(owner.files.get(index));

    }
}
