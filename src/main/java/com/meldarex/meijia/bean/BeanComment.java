/*
 * Holds one comment's id, text, score and creation time as plain get/set pairs, plus a
 * line-per-field toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A buyer's comment on a finished order.
 */
public class BeanComment implements Serializable {

	private static final long serialVersionUID = 8496651615442544615L;

	private Integer id = 0;

	private String content = "";

	/**
	 * score is an Integer that starts at 0, so a comment whose score was never set reads as 0
	 * rather than null.
	 */
	private Integer score = 0;

	private String created_at = "";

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

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Each field goes on its own line between a bracketed header and a closing bracket.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanComment [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("score=" + score + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
