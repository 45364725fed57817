/*
 * Holds the title, content and creation time of a general message, with one getter and setter per
 * field. toString prints them for logging.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * Body of a general (system) message.
 */
public class BeanMessageGeneral implements Serializable {

	private static final long serialVersionUID = 201672068089358985L;

	/**
	 * The boxed id defaults to 0, so reading it before any set does not throw on unboxing.
	 */
	private Integer id = 0;

	private String title = "";

	private String content = "";

	/**
	 * The timestamp is kept as the raw string received and is never parsed here.
	 */
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints one field per line, bracketed by the class name.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanMessageGeneral [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("title=" + title + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
