package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A system message prepared for display.
 */
public class XBeanMessageGeneral implements Serializable {

	private static final long serialVersionUID = 4575826280104860159L;

	private Integer id = 0;

	private String type = "";

	private boolean read = false;

	/**
	 * Any value can be stored here, and getUser returns it as Object, so reading fields from it
	 * needs a cast to the stored type. Null by default.
	 */
	private Object user = null;

	private String user_type = "";

	private String body_type = "";

	private String title = "";

	private String content = "";

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public Object getUser() {
		return user;
	}

	public void setUser(Object user) {
		this.user = user;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getBody_type() {
		return body_type;
	}

	public void setBody_type(String body_type) {
		this.body_type = body_type;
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
		// The user line uses the stored object's own toString, or prints null when no user was
		// set. Empty strings show as nothing after the equals sign.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanMessageGeneral [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("type=" + type + "\n");
		buffer.append("read=" + read + "\n");
		buffer.append("user=" + user + "\n");
		buffer.append("user_type=" + user_type + "\n");
		buffer.append("body_type=" + body_type + "\n");
		buffer.append("title=" + title + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
