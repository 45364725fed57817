/*
 * Holds one entry of an order's history: a status, some text and a creation time. Each field has a
 * getter and setter, and toString is for logging.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * One step in an order's history.
 */
public class BeanOrderLog implements Serializable {

	private static final long serialVersionUID = 2823609904829870866L;

	private Integer id = 0;

	/**
	 * The status is free text, so this class neither checks nor limits which values appear.
	 */
	private String status = "";

	private String content = "";

	/**
	 * The timestamp is kept as an unparsed string. Any sorting or date maths must parse it first.
	 */
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints one field per line, so a list of logs prints as a stacked block.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanOrderLog [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("status=" + status + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
