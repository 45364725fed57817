/*
 * Holds one buyer's profile: contact details, two counters, a nested avatar file and city, plus
 * address and distance as text. Defaults of 0, null and empty string stand for values never set.
 * toString prints each field on its own line, with nested beans expanded.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanBuyer implements Serializable {
	/**
	 * 买家
	 */
	private static final long serialVersionUID = -2481806103656728640L;
	private Integer id = 0;
	private String mobile = "";
	private String nickname = "";
	/**
	 * Counters are boxed Integer, so after a setter is given null the getter returns null, and
	 * unboxing that to int throws.
	 */
	private Integer attention_count = 0;
	private Integer favorites_count = 0;
	/**
	 * avatar and city stay null until set, so callers must check them before reading their fields.
	 */
	private BeanUserFile avatar = null;
	private BeanCity city = null;
	private String address = "";
	private String created_at = "";
	/**
	 * Kept as text, so any unit or formatting arrives with the value rather than being computed
	 * here.
	 */
	private String distance = "";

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

	public BeanUserFile getAvatar() {
		return avatar;
	}

	public void setAvatar(BeanUserFile avatar) {
		this.avatar = avatar;
	}

	public BeanCity getCity() {
		return city;
	}

	public void setCity(BeanCity city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("BeanBuyer [\n").append(id + "\n")
				.append("mobile=" + mobile + "\n")
				.append("nickname=" + nickname + "\n")
				.append("attention_count=" + attention_count + "\n")
				.append("favorites_count=" + favorites_count + "\n")
				.append("avatar=" + avatar + "\n")
				.append("city=" + city + "\n")
				.append("address=" + address + "\n")
				.append("created_at=" + created_at + "\n")
				.append("distance=" + distance + "\n")
				.append("]\n").toString();
	}
}
