/*
 * Holds the stored blob behind a file: id, hash, size in an unstated unit, pixel dimensions and
 * creation time. Each has a getter and setter, and toString is for logging.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * Stored data behind a user file; width and height are 0 for non-images.
 */
public class BeanStorage implements Serializable {

	private static final long serialVersionUID = 1794131260574498153L;

	private Integer id = 0;

	/**
	 * The hash is kept as an opaque string. This class never computes or checks it.
	 */
	private String hash = "";

	/**
	 * The size is a boxed Integer that defaults to 0, so it cannot exceed Integer.MAX_VALUE in
	 * whatever unit the source uses.
	 */
	private Integer size = 0;

	/**
	 * Width and height are independent fields. Code that computes an aspect ratio from them must
	 * guard against a height of 0, or it divides by zero.
	 */
	private Integer width = 0;

	private Integer height = 0;

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints one field per line, and it is embedded in BeanUserFile's toString.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanStorage [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("hash=" + hash + "\n");
		buffer.append("size=" + size + "\n");
		buffer.append("width=" + width + "\n");
		buffer.append("height=" + height + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
