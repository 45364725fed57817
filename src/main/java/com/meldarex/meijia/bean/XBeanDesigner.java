/*
 * Holds one designer's profile, contact, location, company and case-album data as plain fields
 * with a getter and setter each, and prints them all through toString for logging. Most fields
 * start at 0, false or the empty string rather than null, so a new instance reads as empty.
 * list_img is the exception and stays null until set. The setters store whatever they are given,
 * null included, with no checks or copying.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A designer seller prepared for display.
 */
public class XBeanDesigner implements Serializable {

	/**
	 * Fixed serialization id; changing it, or changing field types incompatibly, stops instances
	 * serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 8619017067353547766L;

	/**
	 * The Integer fields start at 0, but their setters accept null, after which the getter returns
	 * null and unboxing it into an int throws NullPointerException.
	 */
	private Integer id = 0;

	private String mobile = "";

	private Integer score = 0;

	private Integer case_count = 0;

	private Integer fans_count = 0;

	/**
	 * A boxed Boolean, unlike verify, so isAttentioned returns null after setAttentioned(null),
	 * and testing that result directly in an if then throws NullPointerException.
	 */
	private Boolean attentioned = false;

	private boolean verify = false;

	private String city = "";

	private Integer cityId = 0;

	/**
	 * 0 is both the default and a valid coordinate, so latitude and longitude alone do not show
	 * whether a position was ever set.
	 */
	private float latitude = 0;

	private float longitude = 0;

	private String realname = "";

	private Integer avatar_id = 0;

	private String avatar_url = "";

	private String avatar_filename = "";

	private Integer experience = 0;

	private String introdution = "";

	private float price = 0;

	private Integer company_id = 0;

	private String company_name = "";

	private String company_tel = "";

	/**
	 * Null until set; getList_img returns the same list object given to setList_img, so changes
	 * made through either reference show in both.
	 */
	private List<XBeanCaseAlbum> list_img = null;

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

	public Boolean isAttentioned() {
		return attentioned;
	}

	public void setAttentioned(Boolean attentioned) {
		this.attentioned = attentioned;
	}

	public boolean getVerify() {
		return verify;
	}

	public void setVerify(boolean verify) {
		this.verify = verify;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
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

	public Integer getExperience() {
		return experience;
	}

	public void setExperience(Integer experience) {
		this.experience = experience;
	}

	public String getIntrodution() {
		return introdution;
	}

	public void setIntrodution(String introdution) {
		this.introdution = introdution;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public Integer getCompany_id() {
		return company_id;
	}

	public void setCompany_id(Integer company_id) {
		this.company_id = company_id;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_tel() {
		return company_tel;
	}

	public void setCompany_tel(String company_tel) {
		this.company_tel = company_tel;
	}

	public List<XBeanCaseAlbum> getList_img() {
		return list_img;
	}

	public void setList_img(List<XBeanCaseAlbum> list_img) {
		this.list_img = list_img;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Builds one name=value line per field between a header line and a closing bracket, each
		// ending in a newline. Concatenation prints null fields as null and floats in forms such
		// as 0.0, so a new instance starts XBeanDesigner [ then id=0 and mobile= with nothing
		// after the equals sign.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanDesigner [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("mobile=" + mobile + "\n");
		buffer.append("score=" + score + "\n");
		buffer.append("case_count=" + case_count + "\n");
		buffer.append("fans_count=" + fans_count + "\n");
		buffer.append("attentioned=" + attentioned + "\n");
		buffer.append("verify=" + verify + "\n");
		buffer.append("city=" + city + "\n");
		buffer.append("cityId=" + cityId + "\n");
		buffer.append("latitude=" + latitude + "\n");
		buffer.append("longitude=" + longitude + "\n");
		buffer.append("realname=" + realname + "\n");
		buffer.append("avatar_id=" + avatar_id + "\n");
		buffer.append("avatar_url=" + avatar_url + "\n");
		buffer.append("avatar_filename=" + avatar_filename + "\n");
		buffer.append("experience=" + experience + "\n");
		buffer.append("introdution=" + introdution + "\n");
		buffer.append("price=" + price + "\n");
		buffer.append("company_id=" + company_id + "\n");
		buffer.append("company_name=" + company_name + "\n");
		buffer.append("company_tel=" + company_tel + "\n");
		// The list is rendered by its own toString, which in turn calls each album's toString.
		buffer.append("list_img=" + list_img + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
