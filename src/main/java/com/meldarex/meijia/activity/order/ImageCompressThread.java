/*
 * Background thread that re-encodes picked images for the design offer. For each source path it
 * decodes a sampled bitmap, writes it as JPEG into the order images directory, inserts the new
 * path into the activity's imagePaths just before the trailing picker entry, and posts message
 * 3000 so DesignOfferUploadHandler refreshes the grid.
 */
package com.meldarex.meijia.activity.order;

import android.graphics.Bitmap;
import android.os.Message;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.widget.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片压缩线程
 */
class ImageCompressThread extends Thread {

    final DesignOfferActivity activity;

    private final List imagePaths;

    ImageCompressThread(DesignOfferActivity activity, List paths) {
        this.activity = activity;
        imagePaths = paths;
    }

    @Override
    public void run() {
        for (String imagePath : (List<String>) imagePaths) {
            // The name is the current time in milliseconds plus the source extension taken from
            // the last dot, so photo.png becomes <millis>.png.
            String compressImagePath = AppDirectories.ORDER_IMAGES_DIR + System.currentTimeMillis()
                    + imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
            File file = new File(compressImagePath);
            // mkdirs creates the directory on first use and has no effect when it already exists.
            file.getParentFile().mkdirs();

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                Bitmap bitmap = ImageUtils.decodeSampledBitmap(imagePath);
                if (bitmap == null) {
                    // An image that cannot be decoded is skipped: the finally block still closes
                    // the stream, and nothing is added to imagePaths or posted.
                    continue;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                continue;
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Inserting at size minus one keeps the picker entry last; [a, picker] becomes [a,
            // new, picker].
            activity.imagePaths.add(activity.imagePaths.size() - 1, file.getPath());
            Message msg = new Message();
            msg.what = 3000;
            // Posting through the handler moves the grid refresh onto the handler's thread.
            activity.handler.sendMessage(msg);
        }
    }
}
