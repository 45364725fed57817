/*
 * Flattens an answer into plain fields for display: its text, time, optional picture, author
 * fields and optional reply-target fields. The havaReply flag records whether the reply-target
 * fields carry data. The class never enforces that link; it only stores what the caller sets.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * An answer prepared for display: u_ fields are its author, r_ fields the user it replies to.
 */
public class XBeanAnswer implements Serializable {

	private static final long serialVersionUID = 6234990117373677627L;

	private Integer id = 0;

	private String content = "";

	private String created_at = "";

	/**
	 * The attached picture is null by default, so a missing picture has to be handled before
	 * reading its url.
	 */
	private BeanUserFile pic = null;

	/**
	 * The author's type is stored as a string beside the u_ fields. Nothing here checks it against
	 * them.
	 */
	private String user_type = "";

	/**
	 * The author id defaults to 0, and its name and avatar url default to empty strings, so an
	 * unfilled author shows as blank rather than null.
	 */
	private Integer u_id = 0;

	private String u_name = "";

	private String u_avatar_url = "";

	/**
	 * This defaults to false. When it stays false, reply_type and the r_ fields keep their
	 * defaults of "", 0 and "".
	 */
	private boolean havaReply = false;

	/**
	 * The reply target's type is kept as a string, like user_type, and is not validated.
	 */
	private String reply_type = "";

	private Integer r_id = 0;

	private String r_name = "";

	private String r_avatar_url = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public BeanUserFile getPic() {
		return pic;
	}

	public void setPic(BeanUserFile pic) {
		this.pic = pic;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public Integer getU_id() {
		return u_id;
	}

	public void setU_id(Integer u_id) {
		this.u_id = u_id;
	}

	public String getU_name() {
		return u_name;
	}

	public void setU_name(String u_name) {
		this.u_name = u_name;
	}

	public String getU_avatar_url() {
		return u_avatar_url;
	}

	public void setU_avatar_url(String u_avatar_url) {
		this.u_avatar_url = u_avatar_url;
	}

	public boolean isHavaReply() {
		return havaReply;
	}

	public void setHavaReply(boolean havaReply) {
		this.havaReply = havaReply;
	}

	public String getReply_type() {
		return reply_type;
	}

	public void setReply_type(String reply_type) {
		this.reply_type = reply_type;
	}

	public Integer getR_id() {
		return r_id;
	}

	public void setR_id(Integer r_id) {
		this.r_id = r_id;
	}

	public String getR_name() {
		return r_name;
	}

	public void setR_name(String r_name) {
		this.r_name = r_name;
	}

	public String getR_avatar_url() {
		return r_avatar_url;
	}

	public void setR_avatar_url(String r_avatar_url) {
		this.r_avatar_url = r_avatar_url;
	}

	@Override
	public String toString() {
		// Prints all thirteen fields. The picture prints through BeanUserFile's toString, or as
		// "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanAnswer [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("pic=" + pic + "\n");
		buffer.append("user_type=" + user_type + "\n");
		buffer.append("u_id=" + u_id + "\n");
		buffer.append("u_name=" + u_name + "\n");
		buffer.append("u_avatar_url=" + u_avatar_url + "\n");
		buffer.append("havaReply=" + havaReply + "\n");
		buffer.append("reply_type=" + reply_type + "\n");
		buffer.append("r_id=" + r_id + "\n");
		buffer.append("r_name=" + r_name + "\n");
		buffer.append("r_avatar_url=" + r_avatar_url + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
