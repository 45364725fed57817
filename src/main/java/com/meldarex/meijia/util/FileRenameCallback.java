/*
 * First step of a chain for one entry of UploadManager's files list. From the returned file record
 * it posts the id, as a string, together with the stored file name to postQuotationFile, and
 * FileRenameResultCallback completes the entry.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUserFile;

/**
 * Callback for the remote file record; posts the file id with the given file name.
 */
class FileRenameCallback implements BaseRequest.ResponseCallback {
    final UploadManager owner;
    private final String fileName;
    private final int index;

    FileRenameCallback(UploadManager owner, String fileName, int index) {
        this.owner = owner;
        this.fileName = fileName;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        BeanUserFile file = ((BeanBase<BeanUserFile>) result).getData();
        if (file != null) {
            // Appending "" turns the id into the string form passed as the first argument.
            MerchantApi.getInstance().postQuotationFile(file.getId() + "", fileName,
                    new FileRenameResultCallback(this, index));
        } else {
            // A response with no data fails the entry the same way as onFailure.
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
