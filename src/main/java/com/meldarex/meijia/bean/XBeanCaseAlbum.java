/*
 * Flattens a case album into plain fields for display. It covers names and text, a picture url and
 * filename, like and favorite counts and flags, and room details with style name and id. It also
 * holds type, price, area, a case count, coordinates, an introduction, an optional seller and a
 * time. Each field has a getter and setter, and toString lists them. No field is derived from
 * another.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A case album (or one case picture of a designer) prepared for display.
 */
public class XBeanCaseAlbum implements Serializable {

	private static final long serialVersionUID = 2151098395921282992L;

	private Integer id = 0;

	/**
	 * Both name and title exist as separate fields, and nothing here copies one into the other.
	 */
	private String name = "";

	private String title = "";

	private String content = "";

	/**
	 * The picture is held as a flat url and filename pair, not as a BeanUserFile.
	 */
	private String url = "";

	private String filename = "";

	/**
	 * The counters are boxed Integers defaulting to 0. The flags below are boxed Booleans
	 * defaulting to false, and their is-getters return null if null was set.
	 */
	private Integer like_count = 0;

	private Integer favorites_count = 0;

	private Boolean liked = false;

	private Boolean favorited = false;

	/**
	 * The community, space and room fields are free-text strings that default to empty strings.
	 */
	private String community = "";

	private String space = "";

	private String room = "";

	/**
	 * The style name and style id are stored separately, so updating one does not change the
	 * other.
	 */
	private String style = "";

	private Integer style_id = 0;

	private String type = "";

	/**
	 * Price and area are kept as strings. Any sum or comparison must parse them first, and an
	 * empty default string will fail a numeric parse.
	 */
	private String price = "";

	private String acreage = "";

	/**
	 * The number of cases is stored as given and is not computed from any list in this class.
	 */
	private Integer dcase_count = 0;

	/**
	 * These coordinates are strings that default to empty strings, unlike XBeanCompany, which uses
	 * float fields for the same values. Parse them before use, and treat an empty value as
	 * missing.
	 */
	private String latitude = "";

	private String longitude = "";

	private String introduction = "";

	/**
	 * The seller is null unless set, so check it before reading any seller field.
	 */
	private BeanSeller seller = null;

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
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

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getSpace() {
		return space;
	}

	public void setSpace(String space) {
		this.space = space;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public Integer getStyle_id() {
		return style_id;
	}

	public void setStyle_id(Integer style_id) {
		this.style_id = style_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAcreage() {
		return acreage;
	}

	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}

	public Integer getDcase_count() {
		return dcase_count;
	}

	public void setDcase_count(Integer dcase_count) {
		this.dcase_count = dcase_count;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public BeanSeller getSeller() {
		return seller;
	}

	public void setSeller(BeanSeller seller) {
		this.seller = seller;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints all twenty-four fields. The seller is nested through its own toString, or printed
		// as "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanCaseAlbum [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("name=" + name + "\n");
		buffer.append("title=" + title + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("url=" + url + "\n");
		buffer.append("filename=" + filename + "\n");
		buffer.append("like_count=" + like_count + "\n");
		buffer.append("favorites_count=" + favorites_count + "\n");
		buffer.append("liked=" + liked + "\n");
		buffer.append("favorited=" + favorited + "\n");
		buffer.append("community=" + community + "\n");
		buffer.append("space=" + space + "\n");
		buffer.append("room=" + room + "\n");
		buffer.append("style=" + style + "\n");
		buffer.append("style_id=" + style_id + "\n");
		buffer.append("type=" + type + "\n");
		buffer.append("price=" + price + "\n");
		buffer.append("acreage=" + acreage + "\n");
		buffer.append("dcase_count=" + dcase_count + "\n");
		buffer.append("latitude=" + latitude + "\n");
		buffer.append("longitude=" + longitude + "\n");
		buffer.append("introduction=" + introduction + "\n");
		buffer.append("seller=" + seller + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
