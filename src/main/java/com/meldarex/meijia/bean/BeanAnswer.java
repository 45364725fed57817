/*
 * Holds one answer as plain fields behind getter and setter pairs, with a nested BeanQuestion and
 * two untyped Object fields. Fields start at 0, null or empty string, so a value never set reads
 * as those defaults. toString prints every field on its own line for logging.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanAnswer implements Serializable {
	/**
	 * 回答
	 */
	private static final long serialVersionUID = 5526695435093143633L;
	private Integer id = 0;
	private BeanQuestion question = null;
	// 回答人用户信息
	private Object user = null;
	// 回答人用户类型
	private String user_type = "";
	// 追问回答
	private Object reply = null;
	// 追问回答人类型
	private String reply_type = "";
	private String content = "";
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public BeanQuestion getQuestion() {
		return question;
	}

	public void setQuestion(BeanQuestion question) {
		this.question = question;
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
	
	public Object getReply() {
		return reply;
	}

	public void setReply(Object reply) {
		this.reply = reply;
	}
	
	public String getReply_type() {
		return reply_type;
	}

	public void setReply_type(String reply_type) {
		this.reply_type = reply_type;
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
		// id is printed without a label, and nested objects print through their own toString, so a
		// BeanQuestion expands inline.
		return new StringBuffer().append("BeanAnswer [\n").append(id + "\n")
				.append("question=" + question + "\n")
				.append("user=" + user + "\n")
				.append("user_type=" + user_type + "\n")
				.append("reply=" + reply + "\n")
				.append("reply_type=" + reply_type + "\n")
				.append("content=" + content + "\n")
				.append("created_at=" + created_at + "\n")
				.append("]\n").toString();
	}
}
