/*
 * Background worker that compresses each chosen image in turn and inserts it into the company
 * screen's upload list with status 0. After each image it sends message 3000 to the screen's
 * upload handler so the grid can refresh.
 */
package com.meldarex.meijia.activity;

import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.widget.ImageUtils;

import java.io.File;
import java.util.List;

class ImageUploadThread extends Thread{
	final RegisterEditCompanyActivity activity;

	private final List files;

	ImageUploadThread(RegisterEditCompanyActivity activity, List imagePaths) {
		this.activity = activity;
		this.files = imagePaths;
	}

	@Override
	public void run() {
		for (int i = 0; i < files.size(); i++) {
			String path = (String) files.get(i);
			String compressPath = ImageUtils.saveCompressedCopy(path);

			BeanUploadFile file = new BeanUploadFile();
			file.setFile(new File(compressPath));
			file.setImgUrl(compressPath);
			file.setStatus(0);
			// 插在列表最后一项之前
			activity.uploadFiles.add(activity.uploadFiles.size() - 1, file);
			// A new Message is sent for each image, so the handler refreshes once per added file,
			// not once at the end.
			Message msg = new Message();
			msg.what = 3000;
			activity.uploadHandler.sendMessage(msg);
		}
	}
}
