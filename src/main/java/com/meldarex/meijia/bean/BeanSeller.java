/*
 * Holds a seller record as a serializable bean. It covers contact and location strings, counters,
 * an untyped role with a role_type tag, verify text, style and case lists, an attentioned flag,
 * and acreage and price strings. Other beans in this package (album, foreman, order, report) embed
 * it whole, so its fields travel with them through serialization and toString. Setters store
 * values as given with no checks.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

public class BeanSeller implements Serializable {

	private static final long serialVersionUID = 1931820947687544730L;

	private Integer id = 0;

	private String mobile = "";

	private BeanCity city = null;

	private Integer score = 0;

	private Integer case_count = 0;
	
	private Integer fans_count = 0;

	/**
	 * role is an untyped Object paired with the separate role_type string. Callers cast it by
	 * hand, and it must be Serializable for the seller to serialize.
	 */
	private Object role = null;

	private String role_type = "";

	private String verify = "";

	/**
	 * Coordinates default to "0" here, so Double.parseDouble on an unset value gives 0.0, whereas
	 * the "" defaults in BeanDcaseAlbum throw NumberFormatException.
	 */
	private String longitude = "0";

	private String latitude = "0";

	private List<BeanStyle> styles = null;

	/**
	 * styles and cases start as null rather than empty, and their getters return the stored list
	 * reference.
	 */
	private List<BeanDcase> cases = null;

	private String created_at = "";

	/**
	 * attentioned is a Boolean wrapper defaulting to false. After setAttentioned(null), a test
	 * like if (seller.getAttentioned()) throws NullPointerException on unboxing.
	 */
	private Boolean attentioned = false;
	
	private String acreage = "";
	
	/**
	 * acreage and price default to "" here, not "0" as in BeanOrder and BeanDesigner, so parsing
	 * an unset price fails.
	 */
	private String price = "";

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

	public BeanCity getCity() {
		return city;
	}

	public void setCity(BeanCity city) {
		this.city = city;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public Integer getCase_count() {
		return case_count;
	}

	public void setCase_count(Integer case_count) {
		this.case_count = case_count;
	}

	public Integer getFans_count() {
		return fans_count;
	}

	public void setFans_count(Integer fans_count) {
		this.fans_count = fans_count;
	}

	public Object getRole() {
		return role;
	}

	public void setRole(Object role) {
		this.role = role;
	}

	public String getRole_type() {
		return role_type;
	}

	public void setRole_type(String role_type) {
		this.role_type = role_type;
	}

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public List<BeanStyle> getStyles() {
		return styles;
	}

	public void setStyles(List<BeanStyle> styles) {
		this.styles = styles;
	}

	public List<BeanDcase> getCases() {
		return cases;
	}

	public void setCases(List<BeanDcase> cases) {
		this.cases = cases;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public Boolean getAttentioned() {
		return attentioned;
	}

	public void setAttentioned(Boolean attentioned) {
		this.attentioned = attentioned;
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

	@Override
	public String toString() {
		// The styles and cases lines expand every element through its toString, so a seller with
		// many cases produces a long string.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanSeller [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("mobile=" + mobile + "\n");
		buffer.append("city=" + city + "\n");
		buffer.append("score=" + score + "\n");
		buffer.append("case_count=" + case_count + "\n");
		buffer.append("fans_count=" + fans_count + "\n");
		buffer.append("role=" + role + "\n");
		buffer.append("role_type=" + role_type + "\n");
		buffer.append("verify=" + verify + "\n");
		buffer.append("longitude=" + longitude + "\n");
		buffer.append("latitude=" + latitude + "\n");
		buffer.append("styles=" + styles + "\n");
		buffer.append("cases=" + cases + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("attentioned=" + attentioned + "\n");
		buffer.append("acreage=" + acreage + "\n");
		buffer.append("price=" + price + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
