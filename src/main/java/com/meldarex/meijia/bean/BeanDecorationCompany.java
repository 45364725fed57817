/*
 * Carries a company record as a serializable bean with plain getters, setters and a line-per-field
 * toString. Strings default to "" (security_deposit to "0"), id and team_count to 0, and the logo
 * and license_images references to null. Setters neither validate nor copy what they receive.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

public class BeanDecorationCompany implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 33346923868594013L;

	private Integer id = 0;

	private BeanUserFile logo = null;

	private String full_name = "";

	private String short_name = "";

	private String address = "";

	private String tel = "";

	/**
	 * security_deposit is a string starting at "0", so arithmetic needs a parse first; a fresh
	 * instance parses to zero.
	 */
	private String security_deposit = "0";

	private String decoration_secured = "";

	private String introduction = "";

	/**
	 * license_images starts as null rather than empty, and getLicense_images returns the stored
	 * reference itself. Callers must null-check before iterating, and edits to the returned list
	 * change this object.
	 */
	private List<BeanUserFile> license_images = null;

	private Integer team_count = 0;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanUserFile getLogo() {
		return logo;
	}

	public void setLogo(BeanUserFile logo) {
		this.logo = logo;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getShort_name() {
		return short_name;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getSecurity_deposit() {
		return security_deposit;
	}

	public void setSecurity_deposit(String security_deposit) {
		this.security_deposit = security_deposit;
	}

	public String getDecoration_secured() {
		return decoration_secured;
	}

	public void setDecoration_secured(String decoration_secured) {
		this.decoration_secured = decoration_secured;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public List<BeanUserFile> getLicense_images() {
		return license_images;
	}

	public void setLicense_images(List<BeanUserFile> license_images) {
		this.license_images = license_images;
	}

	public Integer getTeam_count() {
		return team_count;
	}

	public void setTeam_count(Integer team_count) {
		this.team_count = team_count;
	}

	@Override
	public String toString() {
		// A set license_images list prints through List.toString as a bracketed, comma-separated
		// run of element strings. An unset list prints as "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanDecorationCompany [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("logo=" + logo + "\n");
		buffer.append("full_name=" + full_name + "\n");
		buffer.append("short_name=" + short_name + "\n");
		buffer.append("address=" + address + "\n");
		buffer.append("tel=" + tel + "\n");
		buffer.append("security_deposit=" + security_deposit + "\n");
		buffer.append("decoration_secured=" + decoration_secured + "\n");
		buffer.append("introduction=" + introduction + "\n");
		buffer.append("license_images=" + license_images + "\n");
		buffer.append("team_count=" + team_count + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
