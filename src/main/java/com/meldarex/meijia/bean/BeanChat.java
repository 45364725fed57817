/*
 * Holds one private letter as get/set pairs. ChatListCallback casts a reply's data to a list of
 * these and hands it to XBeanHelper.getChatList, which builds the messages the chat screen shows.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A private letter; from and to are typed by from_type and to_type ("Buyer" or "Seller").
 */
public class BeanChat implements Serializable {

	private static final long serialVersionUID = 8701162368041582668L;

	private Integer id = 0;

	private String room = "";

	private String content = "";

	/**
	 * read is kept as a String, not a boolean, so its value is whatever text was stored.
	 */
	private String read = "";

	/**
	 * from and to are typed Object and start null. A reader gets back whatever was stored and must
	 * cast it itself, using from_type or to_type to pick the type.
	 */
	private Object from = null;

	private String from_type = "";

	private Object to = null;

	private String to_type = "";

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRead() {
		return read;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public Object getFrom() {
		return from;
	}

	public void setFrom(Object from) {
		this.from = from;
	}

	public String getFrom_type() {
		return from_type;
	}

	public void setFrom_type(String from_type) {
		this.from_type = from_type;
	}

	public Object getTo() {
		return to;
	}

	public void setTo(Object to) {
		this.to = to;
	}

	public String getTo_type() {
		return to_type;
	}

	public void setTo_type(String to_type) {
		this.to_type = to_type;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanChat [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("room=" + room + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("read=" + read + "\n");
		// from and to print through their own toString, or as "null" when unset.
		buffer.append("from=" + from + "\n");
		buffer.append("from_type=" + from_type + "\n");
		buffer.append("to=" + to + "\n");
		buffer.append("to_type=" + to_type + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
