/*
 * Holds one case: its album, picture, three counters, title, content, the liked and favorited
 * flags and creation time. Defaults of 0, false, null and empty string stand for values never set.
 * toString prints each field on its own line, expanding nested album and picture through their own
 * toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanDcase implements Serializable {
	/**
	 * 案例
	 */
	private static final long serialVersionUID = -8649878169759729243L;
	private Integer id = 0;
	/**
	 * case_album and picture stay null until set, so callers must check them before reading their
	 * fields.
	 */
	private BeanDcaseAlbum case_album = null;
	private BeanUserFile picture = null;
	/**
	 * Counters are boxed Integer, so after a setter is given null the getter returns null, and
	 * unboxing that to int throws.
	 */
	private Integer question_count = 0;
	private Integer like_count = 0;
	private Integer favorites_count = 0;
	private String title = "";
	private String content = "";
	/**
	 * Flags are boxed Boolean starting at false; after a setter is given null the getter returns
	 * null, which throws when used directly in a condition.
	 */
	private Boolean liked = false;
	private Boolean favorited = false;
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public BeanDcaseAlbum getCase_album() {
		return case_album;
	}

	public void setCase_album(BeanDcaseAlbum case_album) {
		this.case_album = case_album;
	}

	public BeanUserFile getPicture() {
		return picture;
	}

	public void setPicture(BeanUserFile picture) {
		this.picture = picture;
	}

	public Integer getQuestion_count() {
		return question_count;
	}

	public void setQuestion_count(Integer question_count) {
		this.question_count = question_count;
	}

	public Integer getLike_count() {
		return like_count;
	}

	public void setLike_count(Integer like_count) {
		this.like_count = like_count;
	}

	public Integer getFavorites_count() {
		return favorites_count;
	}

	public void setFavorites_count(Integer favorites_count) {
		this.favorites_count = favorites_count;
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

	public Boolean getLiked() {
		return liked;
	}

	public void setLiked(Boolean liked) {
		this.liked = liked;
	}

	public Boolean getFavorited() {
		return favorited;
	}

	public void setFavorited(Boolean favorited) {
		this.favorited = favorited;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The id is printed without a label, and null nested objects print as "null".
		return new StringBuffer().append("BeanDcase [\n").append(id + "\n")
				.append("case_album=" + case_album + "\n")
				.append("picture=" + picture + "\n")
				.append("question_count=" + question_count + "\n")
				.append("like_count=" + like_count + "\n")
				.append("favorites_count=" + favorites_count + "\n")
				.append("title=" + title + "\n")
				.append("content=" + content + "\n")
				.append("liked=" + liked + "\n")
				.append("favorited=" + favorited + "\n")
				.append("created_at=" + created_at + "\n")
				.append("]\n").toString();
	}
}
