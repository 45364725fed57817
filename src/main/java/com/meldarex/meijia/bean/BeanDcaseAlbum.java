/*
 * Holds one album record as a serializable set of fields with pass-through getters and setters and
 * a multi-line toString. Every field starts at a non-null default (0, "" or "0") except the
 * seller, cover and city beans, which start as null. Setters store exactly what they receive
 * without checks, so any field, including the Integer counters, can later hold null. Printing an
 * album also prints the nested seller, cover and city through their own toString, so a single log
 * line can grow large.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanDcaseAlbum implements Serializable {

	/**
	 * Fixed serial version; changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1164020316265941575L;

	private Integer id = 0;

	private BeanSeller seller = null;

	private BeanDcase cover = null;

	private String name = "";

	private Integer like_count = 0;

	private Integer favorites_count = 0;

	/**
	 * The city bean and city_id are separate fields, so setting one leaves the other untouched, at
	 * null or 0 on a fresh instance.
	 */
	private BeanCity city = null;
	
	private String community = "";
	
	private String space = "";
	
	private String room = "";
	
	/**
	 * style_id and the style string are likewise stored independently of each other.
	 */
	private Integer style_id = 0;
	
	private String type = "";
	
	private String acreage = "";
	
	/**
	 * Numeric-looking values are kept as strings with different defaults. Double.parseDouble on a
	 * fresh price ("0") gives 0.0, but on a fresh acreage ("") it throws NumberFormatException.
	 */
	private String price = "0";
	
	private Integer dcase_count = 0;
	
	private Integer questions_count = 0;
	
	private Integer city_id = 0;
	
	/**
	 * latitude and longitude default to "", unlike the "0" used in BeanSeller, so parsing an unset
	 * coordinate here throws NumberFormatException instead of yielding 0.0.
	 */
	private String latitude = "";
	
	private String longitude = "";
	
	private String introduction = "";
	
	private String style = "";

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanSeller getSeller() {
		return seller;
	}

	public void setSeller(BeanSeller seller) {
		this.seller = seller;
	}

	public BeanDcase getCover() {
		return cover;
	}

	public void setCover(BeanDcase cover) {
		this.cover = cover;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public BeanCity getCity() {
		return city;
	}

	public void setCity(BeanCity city) {
		this.city = city;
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

	public String getAcreage() {
		return acreage;
	}

	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public Integer getDcase_count() {
		return dcase_count;
	}

	public void setDcase_count(Integer dcase_count) {
		this.dcase_count = dcase_count;
	}

	public Integer getQuestions_count() {
		return questions_count;
	}

	public void setQuestions_count(Integer questions_count) {
		this.questions_count = questions_count;
	}

	public Integer getCity_id() {
		return city_id;
	}

	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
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

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Emits a header line, then one "name=value" line per field in declaration order, then
		// "]". String concatenation turns unset references into "null", so a fresh album prints
		// "seller=null", "cover=null" and "like_count=0".
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanDcaseAlbum [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("seller=" + seller + "\n");
		buffer.append("cover=" + cover + "\n");
		buffer.append("name=" + name + "\n");
		buffer.append("like_count=" + like_count + "\n");
		buffer.append("favorites_count=" + favorites_count + "\n");
		buffer.append("city=" + city + "\n");
		buffer.append("community=" + community + "\n");
		buffer.append("space=" + space + "\n");
		buffer.append("room=" + room + "\n");
		buffer.append("style_id=" + style_id + "\n");
		buffer.append("type=" + type + "\n");
		buffer.append("acreage=" + acreage + "\n");
		buffer.append("price=" + price + "\n");
		buffer.append("dcase_count=" + dcase_count + "\n");
		buffer.append("questions_count=" + questions_count + "\n");
		buffer.append("city_id=" + city_id + "\n");
		buffer.append("latitude=" + latitude + "\n");
		buffer.append("longitude=" + longitude + "\n");
		buffer.append("introduction=" + introduction + "\n");
		buffer.append("style=" + style + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
