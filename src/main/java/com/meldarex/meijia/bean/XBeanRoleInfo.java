/*
 * Holds the role data attached to a user: names, address, introduction, phone, experience, money
 * amounts kept as strings, and two image file objects for logo and avatar. XBeanLoginUserInfo
 * reads and writes these fields through its wrappers, choosing the logo and full or short name for
 * companies and the avatar and real name for everyone else.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class XBeanRoleInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/* 和用户相关的角色id */
	private Integer id = 0;
	/* 经验 */
	private Integer experience = 0;
	/* 全称 */
	private String full_name;
	/* 简称 */
	private String short_name;
	/* 地址 */
	private String address;
	/* 实名 */
	private String realname;
	/* 公司简介 */
	private String introduction;
	/* 电话 */
	private String tel;
	/* 保证金 */
	private String security_deposit = "0";
	/* 价格 */
	private String price = "0";
	/* 工作职位 */
	private String work_position;
	/* 是否担保 */
	private String decoration_secured = "No";
	/* 个人信息的URL */
	private BeanUserFile logo = null;
	/* 头像URL */
	private BeanUserFile avatar = null;
	/* 公司规模 */
	private Integer team_count = 0;

	/**
	 * Starts logo and avatar as empty file objects, so XBeanLoginUserInfo.setUserUrl has an object
	 * to write the URL into until a setter replaces or clears them.
	 */
	public XBeanRoleInfo() {
		super();
		logo = new BeanUserFile();
		avatar = new BeanUserFile();
	}

	public String getDecoration_secured() {
		return decoration_secured;
	}

	public void setDecoration_secured(String decoration_secured) {
		this.decoration_secured = decoration_secured;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public BeanUserFile getLogo() {
		return logo;
	}

	public void setLogo(BeanUserFile logo) {
		this.logo = logo;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public Integer getExperience() {
		// A null experience, e.g. after setExperience(null), reads as 0, so callers can unbox the
		// result.
		return experience == null ? 0 : experience;
	}

	public void setExperience(Integer experience) {
		this.experience = experience;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * Price is text that defaults to "0". XBeanLoginUserInfo.getOrderPrice parses it to a whole
	 * number and drops any decimal part.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getWork_position() {
		return work_position;
	}

	public void setWork_position(String work_position) {
		this.work_position = work_position;
	}

	public BeanUserFile getAvatar() {
		return avatar;
	}

	public void setAvatar(BeanUserFile avatar) {
		this.avatar = avatar;
	}

	public Integer getTeam_count() {
		return team_count;
	}

	public void setTeam_count(Integer team_count) {
		this.team_count = team_count;
	}

	@Override
	public String toString() {
		// Prints every field except team_count. Logo and avatar print through their own toString.
		return "XBeanRoleInfo [id=" + id + ", realname=" + realname
				+ ", experience=" + experience + ", full_name=" + full_name
				+ ", short_name=" + short_name + ", address=" + address
				+ ", introduction=" + introduction + ", tel=" + tel
				+ ", security_deposit=" + security_deposit + ", price=" + price
				+ ", work_position=" + work_position
				+ ", decoration_secured=" + decoration_secured + ", logo="
				+ logo + ", avatar=" + avatar + "]";
	}

}
