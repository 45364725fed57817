/*
 * Flattens a decoration company's seller data into plain fields for display. It covers seller and
 * city ids, counters, verification text, float coordinates, a follow flag, names, contact and
 * deposit text, an introduction, a logo url, a list of license images and a time. Each field has a
 * getter and setter, and toString lists them.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A decoration company seller prepared for display.
 */
public class XBeanCompany implements Serializable {

	private static final long serialVersionUID = 601148384151906869L;

	/**
	 * The key is called sellerId rather than id. It defaults to 0 like the other boxed ids.
	 */
	private Integer sellerId = 0;

	private String mobile = "";

	/**
	 * The city id and city name are stored separately. Neither is looked up from the other here.
	 */
	private Integer cityID = 0;

	private String cityName = "";

	/**
	 * The score and both counters are boxed Integers defaulting to 0. This class places no range
	 * on them.
	 */
	private Integer score = 0;

	private Integer case_count = 0;

	private Integer fans_count = 0;

	/**
	 * The verification state is kept as free text, and nothing here interprets it.
	 */
	private String verify = "";

	/**
	 * The coordinates are primitive floats defaulting to 0, so an unset location reads as 0.0, 0.0
	 * and cannot be told apart from a real point there.
	 */
	private float longitude = 0;

	private float latitude = 0;

	/**
	 * The follow flag is a boxed Boolean that defaults to false. Its is-getter returns null if
	 * null was set.
	 */
	private Boolean attentioned = false;

	/**
	 * The full name and short name are independent, and nothing here falls back from one to the
	 * other.
	 */
	private String full_name = "";

	private String short_name = "";

	private String address = "";

	private String tel = "";

	/**
	 * The deposit is kept as a string. Any arithmetic on it needs parsing first.
	 */
	private String security_deposit = "";

	private String introduction = "";

	/**
	 * The logo is held as a url string only, with no file id.
	 */
	private String logoUrl = "";

	/**
	 * The list of license images is null until set. Check it before iterating or counting.
	 */
	private List<BeanUserFile> license_images = null;

	private String created_at = "";

	public Integer getSellerId() {
		return sellerId;
	}

	public void setSellerId(Integer sellerId) {
		this.sellerId = sellerId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getCityID() {
		return cityID;
	}

	public void setCityID(Integer cityID) {
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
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

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public Boolean isAttentioned() {
		return attentioned;
	}

	public void setAttentioned(Boolean attentioned) {
		this.attentioned = attentioned;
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

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public List<BeanUserFile> getLicense_images() {
		return license_images;
	}

	public void setLicense_images(List<BeanUserFile> license_images) {
		this.license_images = license_images;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The floats print in Java's decimal form, for example 0.0. The license list prints each
		// BeanUserFile inline.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanCompany [\n");
		buffer.append("sellerId=" + sellerId + "\n");
		buffer.append("mobile=" + mobile + "\n");
		buffer.append("cityID=" + cityID + "\n");
		buffer.append("cityName=" + cityName + "\n");
		buffer.append("score=" + score + "\n");
		buffer.append("case_count=" + case_count + "\n");
		buffer.append("fans_count=" + fans_count + "\n");
		buffer.append("verify=" + verify + "\n");
		buffer.append("longitude=" + longitude + "\n");
		buffer.append("latitude=" + latitude + "\n");
		buffer.append("attentioned=" + attentioned + "\n");
		buffer.append("full_name=" + full_name + "\n");
		buffer.append("short_name=" + short_name + "\n");
		buffer.append("address=" + address + "\n");
		buffer.append("tel=" + tel + "\n");
		buffer.append("security_deposit=" + security_deposit + "\n");
		buffer.append("introduction=" + introduction + "\n");
		buffer.append("logoUrl=" + logoUrl + "\n");
		buffer.append("license_images=" + license_images + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
