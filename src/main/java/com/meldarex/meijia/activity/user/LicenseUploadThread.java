/*
 * Compresses each picked image on a background thread and inserts it into the activity's
 * selectedFiles with status 0, sending message 3000 to the activity's handler after each one.
 */
package com.meldarex.meijia.activity.user;

import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.widget.ImageUtils;

import java.io.File;
import java.util.List;

class LicenseUploadThread extends Thread {

    final DesignerUploadLicencesActivity activity;
    private final List files;
    LicenseUploadThread(DesignerUploadLicencesActivity activity, List files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void run() {
        for (Object loop : files) {
            String path = ImageUtils.saveCompressedCopy((String) loop);

            BeanUploadFile uploadFile = new BeanUploadFile();
            uploadFile.setFile(new File(path));
            uploadFile.setImgUrl(path);
            uploadFile.setStatus(0);

            // insert before the trailing placeholder item
            activity.selectedFiles.add(activity.selectedFiles.size() - 1, uploadFile);

            Message msg = new Message();
            msg.what = 3000;
            activity.handler.sendMessage(msg);
        }
    }
}
