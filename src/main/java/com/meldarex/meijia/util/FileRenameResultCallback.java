/*
 * Second step after FileRenameCallback, reaching UploadManager through the outer callback's owner.
 * On success the entry gets status 2 and finishListItem; on failure it gets status -1 and
 * failListItem.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;

/**
 * Callback when file update on remote server
 */
class FileRenameResultCallback implements BaseRequest.ResponseCallback {

    private final int index;
    final FileRenameCallback owner;

    FileRenameResultCallback(FileRenameCallback owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        owner.owner.files.get(index).setStatus(2);
        owner.owner.finishListItem(owner.owner.files.get(index));
    }

    @Override
    public void onFailure(int code, String errMsg) {
        owner.owner.files.get(index).setStatus(-1);
        owner.owner.failListItem(owner.owner.files.get(index));
    }

}
