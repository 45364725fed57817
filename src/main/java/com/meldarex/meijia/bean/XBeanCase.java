/*
 * Flattens a case picture into plain fields for display: text, counters, liked and favorited
 * flags, album id and name, an optional album object, avatar fields and time. Each field has a
 * getter and setter, and toString lists them. The flat album fields and the album object are
 * independent, so the caller must keep them consistent.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A case picture prepared for display, with its album.
 */
public class XBeanCase implements Serializable {

	private static final long serialVersionUID = 176927124001370095L;

	private Integer id = 0;

	private String title = "";

	private String content = "";

	/**
	 * The three counters are boxed Integers defaulting to 0 and are stored exactly as set.
	 */
	private Integer question_count = 0;

	private Integer like_count = 0;

	private Integer favorites_count = 0;

	/**
	 * Both flags are boxed Booleans that default to false. Passing null to a setter makes the
	 * getter return null.
	 */
	private Boolean liked = false;

	private Boolean favorited = false;

	/**
	 * The album id and name are copies held beside caseAlbum. Changing the album object does not
	 * update them.
	 */
	private Integer album_id = 0;

	private String album_name = "";

	/**
	 * The album object is null by default, so a null check is needed before use.
	 */
	private BeanDcaseAlbum caseAlbum = null;

	/**
	 * The field and its accessors use the spelling avator_id, which differs from avatar_url and
	 * avatar_filename. Any code that matches names must use that spelling.
	 */
	private Integer avator_id = 0;

	private String avatar_url = "";

	private String avatar_filename = "";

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

	/**
	 * The getter returns a boxed Boolean. Using it directly in an if condition unboxes the value
	 * and throws a NullPointerException if it was set to null.
	 */
	public Boolean isLiked() {
		return liked;
	}

	public void setLiked(Boolean liked) {
		this.liked = liked;
	}

	public Boolean isFavorited() {
		return favorited;
	}

	public void setFavorited(Boolean favorited) {
		this.favorited = favorited;
	}

	public Integer getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(Integer album_id) {
		this.album_id = album_id;
	}

	public String getAlbum_name() {
		return album_name;
	}

	public void setAlbum_name(String album_name) {
		this.album_name = album_name;
	}

	public BeanDcaseAlbum getCaseAlbum() {
		return caseAlbum;
	}

	public void setCaseAlbum(BeanDcaseAlbum caseAlbum) {
		this.caseAlbum = caseAlbum;
	}

	public Integer getAvator_id() {
		return avator_id;
	}

	public void setAvator_id(Integer avator_id) {
		this.avator_id = avator_id;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public String getAvatar_filename() {
		return avatar_filename;
	}

	public void setAvatar_filename(String avatar_filename) {
		this.avatar_filename = avatar_filename;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints every field. caseAlbum is nested through its own toString, or printed as "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanCase [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("title=" + title + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("question_count=" + question_count + "\n");
		buffer.append("like_count=" + like_count + "\n");
		buffer.append("favorites_count=" + favorites_count + "\n");
		buffer.append("liked=" + liked + "\n");
		buffer.append("favorited=" + favorited + "\n");
		buffer.append("album_id=" + album_id + "\n");
		buffer.append("album_name=" + album_name + "\n");
		buffer.append("caseAlbum=" + caseAlbum + "\n");
		buffer.append("avator_id=" + avator_id + "\n");
		buffer.append("avatar_url=" + avatar_url + "\n");
		buffer.append("avatar_filename=" + avatar_filename + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
