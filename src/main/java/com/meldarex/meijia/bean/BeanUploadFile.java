/*
 * Holds the state of one file being uploaded: the local File, the display title, content, image
 * URL and file name, a status code, a finish flag, and the values the server sends back once the
 * file is saved (file id, URL, storage, file name, seller, avatar URL, error message). Every field
 * is read and written through plain accessors, and toString is the only method that computes
 * anything.
 */
package com.meldarex.meijia.bean;

import java.io.File;

public class BeanUploadFile {
	/**
	 * Status codes for the status field: 0 not started, 1 in progress, 2 succeeded, -1 failed.
	 * setStatus does not check its argument, so any other int can still be stored.
	 */
	public static final int STATUS_UNDO = 0;
	public static final int STATUS_ING = 1;
	public static final int STATUS_SUCCESS = 2;
	public static final int STATUS_FAIL = -1;

	// 最后的一个
	public static final int TYPE_LASTONE = 2;
	// 图集里的
	public static final int TYPE_PHOTOALBUM = 1;
	// 最后的一个-存在
	public static final int TYPE_EXITS = 3;

	/**
	 * Meant to hold one of the TYPE_ constants (1, 2 or 3). It stays 0, which matches none of
	 * them, until setType is called.
	 */
	private int type;
	private String title;
	private String content;
	private int status = STATUS_UNDO;
	private String imgUrl;

	public String getNg_msg() {
		return ng_msg;
	}

	public void setNg_msg(String ng_msg) {
		this.ng_msg = ng_msg;
	}

	/**
	 * 修改记录
	 */
	private String re_avatar_url;
	private String role_type;
	private BeanSeller re_seller;
	private String ng_msg;
	
	
	public String getRole_type() {
		return role_type;
	}

	public void setRole_type(String role_type) {
		this.role_type = role_type;
	}
	/**
	 * 保存图集 返回的数据
	 */
	private int re_file_id;
	private String re_file_url;
	private BeanStorage re_storage =null;
	/**
	 * Starts as an empty string rather than null, unlike the other returned values.
	 */
	private String re_filename="";
	
	private File file;
	/**
	 * Kept apart from status: setting status to STATUS_SUCCESS does not change this flag, so the
	 * two are set separately.
	 */
	private boolean isFinish;

	/**
	 * 显示文件名称
	 */
	private String fileName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRe_avatar_url() {
		return re_avatar_url;
	}

	public void setRe_avatar_url(String re_avatar_url) {
		this.re_avatar_url = re_avatar_url;
	}

	public BeanSeller getRe_seller() {
		return re_seller;
	}

	public void setRe_seller(BeanSeller re_seller) {
		this.re_seller = re_seller;
	}

	public int getRe_file_id() {
		return re_file_id;
	}

	public void setRe_file_id(int re_file_id) {
		this.re_file_id = re_file_id;
	}

	public String getRe_file_url() {
		return re_file_url;
	}

	public void setRe_file_url(String re_file_url) {
		this.re_file_url = re_file_url;
	}

	public BeanStorage getRe_storage() {
		return re_storage;
	}

	public void setRe_storage(BeanStorage re_storage) {
		this.re_storage = re_storage;
	}

	public String getRe_filename() {
		return re_filename;
	}

	public void setRe_filename(String re_filename) {
		this.re_filename = re_filename;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public File getFile() {
		return file;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public void setFile(File file) {
		this.file = file;
	}

	@Override
	public String toString() {
		// Prints the local file's name and status code, e.g. "fileName:a.jpg ,status:2". With no
		// File set it prints the fixed text 无文件 and leaves out the status.
		return file != null ? "fileName:" + file.getName() + " ,status:"
				+ status : "无文件";
	}
}
