package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A private letter prepared for display: f_ fields are the sender, t_ fields the receiver.
 */
public class XBeanMessage implements Serializable {

	private static final long serialVersionUID = 7885377053959239599L;

	/**
	 * Boxed, unlike f_id and t_id, so only id can become null through its setter.
	 */
	private Integer id = 0;

	private String room = "";

	private String content = "";

	/**
	 * read_time is a separate string, and nothing here keeps it in step with is_read when either
	 * is set.
	 */
	private boolean is_read = false;

	private String read_time = "";

	private String created_at = "";

	private String from_type = "";

	/**
	 * Primitive ints, so the party ids can never be null. They default to 0, which cannot be told
	 * apart from a real id of 0.
	 */
	private int f_id = 0;

	private String f_name = "";

	private String f_avatar_url = "";

	private String to_type = "";

	private int t_id = 0;

	private String t_name = "";

	private String t_avatar_url = "";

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

	public boolean isIs_read() {
		return is_read;
	}

	public void setIs_read(boolean is_read) {
		this.is_read = is_read;
	}

	public String getRead_time() {
		return read_time;
	}

	public void setRead_time(String read_time) {
		this.read_time = read_time;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getFrom_type() {
		return from_type;
	}

	public void setFrom_type(String from_type) {
		this.from_type = from_type;
	}

	public int getF_id() {
		return f_id;
	}

	public void setF_id(int f_id) {
		this.f_id = f_id;
	}

	public String getF_name() {
		return f_name;
	}

	public void setF_name(String f_name) {
		this.f_name = f_name;
	}

	public String getF_avatar_url() {
		return f_avatar_url;
	}

	public void setF_avatar_url(String f_avatar_url) {
		this.f_avatar_url = f_avatar_url;
	}

	public String getTo_type() {
		return to_type;
	}

	public void setTo_type(String to_type) {
		this.to_type = to_type;
	}

	public int getT_id() {
		return t_id;
	}

	public void setT_id(int t_id) {
		this.t_id = t_id;
	}

	public String getT_name() {
		return t_name;
	}

	public void setT_name(String t_name) {
		this.t_name = t_name;
	}

	public String getT_avatar_url() {
		return t_avatar_url;
	}

	public void setT_avatar_url(String t_avatar_url) {
		this.t_avatar_url = t_avatar_url;
	}

	@Override
	public String toString() {
		// Prints every field on its own name=value line between XBeanMessage [ and ]. The content
		// string is copied as is, so a body containing newlines spreads over several lines of the
		// output.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanMessage [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("room=" + room + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("is_read=" + is_read + "\n");
		buffer.append("read_time=" + read_time + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("from_type=" + from_type + "\n");
		buffer.append("f_id=" + f_id + "\n");
		buffer.append("f_name=" + f_name + "\n");
		buffer.append("f_avatar_url=" + f_avatar_url + "\n");
		buffer.append("to_type=" + to_type + "\n");
		buffer.append("t_id=" + t_id + "\n");
		buffer.append("t_name=" + t_name + "\n");
		buffer.append("t_avatar_url=" + t_avatar_url + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
