/*
 * Runs off the UI thread. For each chosen image it makes a compressed copy, wraps it in an upload
 * record with status 0, adds it to the activity's picture list and sends message 3000 to the
 * upload handler, once per image.
 */
package com.meldarex.meijia.activity;

import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.widget.ImageUtils;

import java.io.File;
import java.util.List;

/**
 * 压缩图片线程
 */
class ImageUploadThread2 extends Thread {

    final RegisterEditDesignerActivity outer;

    private final List pathList;


    ImageUploadThread2(RegisterEditDesignerActivity activity, List pathList) {
        this.outer = activity;
        this.pathList = pathList;
    }

    @Override
    public void run() {
        for (Object path : pathList) {
            String copyPath = ImageUtils.saveCompressedCopy((String) path);
            BeanUploadFile beanUploadFile = new BeanUploadFile();
            beanUploadFile.setFile(new File(copyPath));
            beanUploadFile.setImgUrl(copyPath);
            beanUploadFile.setStatus(0);
            // Inserting at size() - 1 keeps the last entry last: with [a, last], a new image goes
            // to index 1, giving [a, new, last].
            outer.pictureList.add(outer.pictureList.size() - 1, beanUploadFile);
            Message message = new Message();
            message.what = 3000;
            outer.uploadHandler.sendMessage(message);
        }
    }
}
