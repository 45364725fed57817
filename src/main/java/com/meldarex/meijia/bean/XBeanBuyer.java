/*
 * Flattens a buyer into plain fields for display. The avatar is stored as separate id, url and
 * filename fields, and the city as a separate id and name. Each field has a getter and setter, and
 * toString lists them for logging.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A buyer prepared for display.
 */
public class XBeanBuyer implements Serializable {

	private static final long serialVersionUID = 3607408150880148732L;

	private Integer id = 0;

	/**
	 * Every String field defaults to an empty string, so a field never filled reads as blank
	 * rather than null.
	 */
	private String mobile = "";

	private String nickname = "";

	/**
	 * Both counters are boxed Integers defaulting to 0. The code stores them as given and never
	 * derives them.
	 */
	private Integer attention_count = 0;

	private Integer favorites_count = 0;

	private String address = "";

	/**
	 * The distance is already text, so any number and unit have to be formatted before it is set
	 * here.
	 */
	private String distance = "";

	/**
	 * The avatar id, url and filename are independent fields. Setting one does not update the
	 * others.
	 */
	private Integer avatar_id = 0;

	private String avatar_url = "";

	private String avatar_filename = "";

	/**
	 * The city id and the city name are stored separately and are not kept in step by this class.
	 */
	private Integer cityId = 0;

	private String city = "";

	/**
	 * The timestamp is kept as an unparsed string.
	 */
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getAttention_count() {
		return attention_count;
	}

	public void setAttention_count(Integer attention_count) {
		this.attention_count = attention_count;
	}

	public Integer getFavorites_count() {
		return favorites_count;
	}

	public void setFavorites_count(Integer favorites_count) {
		this.favorites_count = favorites_count;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Integer getAvatar_id() {
		return avatar_id;
	}

	public void setAvatar_id(Integer avatar_id) {
		this.avatar_id = avatar_id;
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

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints every field on its own line, including mobile and address.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanBuyer [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("mobile=" + mobile + "\n");
		buffer.append("nickname=" + nickname + "\n");
		buffer.append("attention_count=" + attention_count + "\n");
		buffer.append("favorites_count=" + favorites_count + "\n");
		buffer.append("address=" + address + "\n");
		buffer.append("distance=" + distance + "\n");
		buffer.append("avatar_id=" + avatar_id + "\n");
		buffer.append("avatar_url=" + avatar_url + "\n");
		buffer.append("avatar_filename=" + avatar_filename + "\n");
		buffer.append("cityId=" + cityId + "\n");
		buffer.append("city=" + city + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
