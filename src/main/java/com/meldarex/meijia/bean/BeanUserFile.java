/*
 * Describes one uploaded file: its id, filename, load url, storage details and creation time. The
 * optional storage record is a nested BeanStorage object, and toString prints it inline.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * Uploaded file as the server returns it; url is the address to load it from.
 */
public class BeanUserFile implements Serializable {

	private static final long serialVersionUID = 2462820324915339773L;

	private Integer id = 0;

	private String filename = "";

	/**
	 * The url defaults to an empty string rather than null. Loading code should treat an empty
	 * string as having no address.
	 */
	private String url = "";

	/**
	 * The storage record is null unless set. Check it before reading its size or dimensions.
	 */
	private BeanStorage storage = null;

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public BeanStorage getStorage() {
		return storage;
	}

	public void setStorage(BeanStorage storage) {
		this.storage = storage;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// A null storage prints as "null". Otherwise the whole BeanStorage block is nested here.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanUserFile [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("filename=" + filename + "\n");
		buffer.append("url=" + url + "\n");
		buffer.append("storage=" + storage + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
