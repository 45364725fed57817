/*
 * Runs file uploads through MerchantApi and reports their progress to a caller's Handler.
 * Single-file entry points send each bean through a step callback and end with notifyFileDone or
 * notifyFileFailed, which post MSG_FILE_UPDATED with that bean; list entry points store the list
 * in files, start items by position, and report with finishListItem or failListItem, which post
 * MSG_LIST_UPDATED with the whole list. The handler and list live in one shared singleton, so each
 * entry call replaces them for every upload still in flight. Status values used: 0 not started, 1
 * in progress, 2 done, -1 failed.
 */
package com.meldarex.meijia.util;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanUploadFile;

import java.io.FileNotFoundException;
import java.util.List;

public class UploadManager {
	/**
	 * Message codes in Message.what: a single bean in obj, the whole list in obj, and the new
	 * album id as an Integer in obj.
	 */
	public static final int MSG_FILE_UPDATED = 0x1;
	public static final int MSG_LIST_UPDATED = 0x2;
	public static final int MSG_ALBUM_ID_READY = 0x3;
	/**
	 * Set by every public entry method; the send methods need it non-null, so one of those must
	 * run before any callback reports.
	 */
	private Handler handler;
	/**
	 * Callbacks look items up by position, so the list must keep its order and size until all its
	 * requests answer.
	 */
	List<BeanUploadFile> files;
	private static UploadManager instance;

	public static UploadManager getInstance() {
		if (instance == null) {
			instance = new UploadManager();
		}
		return instance;
	}

	private UploadManager() {
	}

	public void uploadUserFile(Handler handler, final BeanUploadFile uploadFile)
			throws FileNotFoundException {
		this.handler = handler;
		MerchantApi.getInstance().uploadFile(uploadFile.getFile(),
				new UserFileStepCallback(this, uploadFile));
	}
	
	public void uploadCompanyFile(Handler handler, final BeanUploadFile uploadFile)
			throws FileNotFoundException{
		this.handler = handler;
		MerchantApi.getInstance().uploadFile(uploadFile.getFile(),
				new CompanyStepCallback(this, uploadFile));
	}
	
	public void uploadForemanFile(Handler handler, final BeanUploadFile uploadFile, final String seller_id, final String role_type)
			throws FileNotFoundException{
		this.handler = handler;
		MerchantApi.getInstance().uploadFile(uploadFile.getFile(),
				new ForemanStepCallback(this, seller_id, role_type, uploadFile));
	}
	
	public void uploadSingleFile(Handler handler, final BeanUploadFile uploadFile)
			throws FileNotFoundException {
		this.handler = handler;
		MerchantApi.getInstance().uploadFile(uploadFile.getFile(),
				new SingleFileUploadCallback(this, uploadFile));
	}

	/**
	 * Uploads one item into an existing album, skipping album creation; the same two-step item
	 * chain as createAlbum follows.
	 */
	public void uploadAlbumFileAt(Handler handler,
			List<BeanUploadFile> mUploadFiles, Integer albumId, int i) {
		this.handler = handler;
		this.files = mUploadFiles;
		uploadAlbumItem(albumId, i);

	}

	public void createAlbum(Handler handler, String albumName,
			String albumLocation, String cityName, String detailLocation,
			int albumType, String houseArea, String houseStyle, String decorateWay,
			Integer ownerId,String ownerName,String ownerPhone,String albumDesc,
			List<BeanUploadFile> mUploadFiles) {
		this.handler = handler;
		this.files = mUploadFiles;
		// Items start only after the album reply arrives, in AlbumCreateCallback, because each
		// needs the new album id.
		MerchantApi.getInstance().createDcaseAlbum(albumName, albumLocation,
				cityName, detailLocation, albumType, houseArea, houseStyle, decorateWay,
				ownerId, ownerName, ownerPhone, albumDesc, new AlbumCreateCallback(this));
	}

	/**
	 * The item is marked uploading and the list is published before the request so the UI can show
	 * progress. A missing file fails the item.
	 */
	void uploadAlbumItem(final Integer albumId, final int i) {
		files.get(i).setStatus(1);
		sendListUpdate(files);
		try {
			MerchantApi.getInstance().uploadFile(files.get(i).getFile(),
					new AlbumItemUploadCallback(this, albumId, i));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			failListItem(files.get(i));
		}
	}

	public void upload(Handler handler, List<BeanUploadFile> mUploadFiles, int position) {
		this.handler = handler;
		this.files = mUploadFiles;
		uploadItemAt(position);
	}

	/**
	 * Only status 0 items start; e.g. statuses [2, 0, -1, 0] start positions 1 and 3. A failing
	 * item is caught so the loop goes on.
	 */
	public void uploadAllPending(Handler handler,
			List<BeanUploadFile> mUploadFiles) {
		this.handler = handler;
		this.files = mUploadFiles;
		if (files != null && files.size() > 0) {
			for (int i = 0; i < files.size(); i++) {
				try {
					BeanUploadFile mUploadFile = files.get(i);
					if (mUploadFile.getStatus() == 0) {
						mUploadFile.setStatus(1);
						uploadItemAt(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Status 1 is published before the request, and a missing file fails the item at once with no
	 * network call.
	 */
	private void uploadItemAt(final int position) {
		files.get(position).setStatus(1);
		sendListUpdate(files);
		try {
			MerchantApi.getInstance()
					.uploadFile(files.get(position).getFile(),
							new FileUpdateCallback(this, position));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			failListItem(files.get(position));
		}
	}

	public void uploadPicture(Handler handler, List<BeanUploadFile> mUploadFiles, int position) {
		this.handler = handler;
		this.files = mUploadFiles;
		uploadOwnedItemAt(position);
	}

	/**
	 * Same selection as uploadAllPending, but each item's reply goes to FileCreateCallback instead
	 * of FileUpdateCallback.
	 */
	public void uploadAllOwned(Handler handler, List<BeanUploadFile> mUploadFiles) {
		this.handler = handler;
		this.files = mUploadFiles;
		if (files != null && files.size() > 0) {
			for (int i = 0; i < files.size(); i++) {
				try {
					BeanUploadFile mUploadFile = files.get(i);
					if (mUploadFile.getStatus() == 0) {
						mUploadFile.setStatus(1);
						uploadOwnedItemAt(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	private void uploadOwnedItemAt(final int position) {
		files.get(position).setStatus(1);
		sendListUpdate(files);
		try {
			MerchantApi.getInstance()
					.uploadFile(files.get(position).getFile(),
							new FileCreateCallback(this, position));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			failListItem(files.get(position));
		}
	}

	public void uploadAllWithType(Handler handler, String bottomRole,
			String roleId, List<BeanUploadFile> mUploadFiles) {
		this.handler = handler;
		this.files = mUploadFiles;
		// Every item starts whatever its status, unlike the other batch methods; a blank roleId
		// picks the type-only chain, otherwise the type-and-id chain ending in postDesignFile.
		for (int i = 0; i < files.size(); i++) {
			if (TextDateUtil.isBlank(roleId)) {
				uploadItemByType(i, bottomRole);
			} else {
				uploadItemByTypeAndId(i, bottomRole, roleId);
			}

		}
	}

	public void uploadItemByType(int position, final String bottomRole) {
		files.get(position).setStatus(1);
		sendListUpdate(files);
		try {
			MerchantApi.getInstance().uploadFile(
					files.get(position).getFile(),
					new FileRenameCallback(this, bottomRole, position));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			failListItem(files.get(position));
		}
	}

	public void uploadItemByTypeAndId(int position, final String bottomRole,
			final String roleId) {
		files.get(position).setStatus(1);
		sendListUpdate(files);
		try {
			MerchantApi.getInstance().uploadFile(
					files.get(position).getFile(),
					new DetailUploadCallback(this, bottomRole, roleId, position));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			failListItem(files.get(position));
		}
	}

	/**
	 * Single-file flows mark the bean finished and post only that bean.
	 */
	void notifyFileDone(BeanUploadFile uploadFile) {
		uploadFile.setFinish(true);
		uploadFile.setStatus(2);
		sendFileUpdate(uploadFile);
	}

	final void notifyFileFailed(BeanUploadFile uploadFile) {
		uploadFile.setFinish(true);
		uploadFile.setStatus(-1);
		sendFileUpdate(uploadFile);
	}

	public void sendFileUpdate(BeanUploadFile obj) {
		Message msg = new Message();
		msg.what = MSG_FILE_UPDATED;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * List flows post the whole shared list, so the screen redraws every row rather than one bean.
	 */
	public void finishListItem(BeanUploadFile obj) {
		obj.setFinish(true);
		obj.setStatus(2);
		sendListUpdate(files);
	}

	final void failListItem(BeanUploadFile obj) {
		obj.setFinish(true);
		obj.setStatus(-1);
		sendListUpdate(files);
	}

	public void sendListUpdate(List<BeanUploadFile> obj) {
		Message msg = new Message();
		msg.what = MSG_LIST_UPDATED;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * The int is boxed into an Integer for msg.obj.
	 */
	public void sendAlbumId(int obj) {
		Message msg = new Message();
		msg.what = MSG_ALBUM_ID_READY;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

}
