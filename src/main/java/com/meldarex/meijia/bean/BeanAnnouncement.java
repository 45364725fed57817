/*
 * Holds one announcement's fields as plain get/set pairs and writes them out one per line in
 * toString. It has no logic of its own.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * An announcement of /announcement/list; url opens its full text.
 */
public class BeanAnnouncement implements Serializable {

	/**
	 * Keeping this value fixed lets previously serialized instances still load while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 5415822197708637537L;

	/**
	 * The fields start at 0 or the empty string, so a new object's getters return non-null values
	 * until a setter is given null.
	 */
	private Integer id = 0;

	private String title = "";

	private String content = "";

	private String url = "";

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The header line, one line per field and the closing bracket each end in a newline.
		// content is printed in full.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanAnnouncement [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("title=" + title + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("url=" + url + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
