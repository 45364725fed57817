/*
 * Holds a foreman record: id, real_name, mobile, created_at, the owning seller bean and an avatar
 * file. It is serializable, with pass-through accessors and a line-per-field toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanForeman implements Serializable {

	private static final long serialVersionUID = -4820916120321901811L;

	private Integer id = 0;

	private String real_name = "";

	private String mobile = "";

	private String created_at = "";

	/**
	 * Because the whole BeanSeller is embedded, serializing or printing a foreman also carries
	 * that seller's styles and cases lists.
	 */
	private BeanSeller seller = null;

	private BeanUserFile avatar = null;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public BeanSeller getSeller() {
		return seller;
	}

	public void setSeller(BeanSeller seller) {
		this.seller = seller;
	}

	public BeanUserFile getAvatar() {
		return avatar;
	}

	public void setAvatar(BeanUserFile avatar) {
		this.avatar = avatar;
	}

	@Override
	public String toString() {
		// A fresh foreman prints "seller=null" and "avatar=null", since both references start
		// unset.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanForeman [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("real_name=" + real_name + "\n");
		buffer.append("mobile=" + mobile + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("seller=" + seller + "\n");
		buffer.append("avatar=" + avatar + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
