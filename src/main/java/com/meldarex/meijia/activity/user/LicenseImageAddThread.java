/*
 * Background thread that adds chosen licence images to the upload list. Each source path is saved
 * as a compressed copy and wrapped as an upload item with status 0. The item is inserted into
 * activity.files, and message 3000 is posted so CompanyUploadHandler redraws the grid.
 */
package com.meldarex.meijia.activity.user;

import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.widget.ImageUtils;

import java.io.File;
import java.util.List;

class LicenseImageAddThread extends Thread {

    final CompanyUploadLicencesActivity activity;
    private final List list;

    LicenseImageAddThread(CompanyUploadLicencesActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        for (String srcPath : (List<String>) list) {
            String saveDotPath = ImageUtils.saveCompressedCopy(srcPath);

            BeanUploadFile uploadFile = new BeanUploadFile();
            uploadFile.setFile(new File(saveDotPath));
            uploadFile.setImgUrl(saveDotPath);
            uploadFile.setStatus(0);
            // Inserting at size() - 1 keeps the add tile last; for [img, add] the new item goes to
            // index 1, giving [img, new, add]. The list must already hold the add tile.
            activity.files.add(activity.files.size() - 1, uploadFile);

            Message newMsg = new Message();
            newMsg.what = 3000;
            activity.handler.sendMessage(newMsg);
        }
    }
}
