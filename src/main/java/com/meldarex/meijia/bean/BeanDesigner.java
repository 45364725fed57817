/*
 * Stores the fields of a designer record as a serializable bean: an id, a nested company bean, an
 * avatar file, realname, experience, a string price, an introduction and a list of license image
 * files. Getters and setters pass values through unchanged. toString prints every field on its own
 * line, expanding the nested company through its own toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

public class BeanDesigner implements Serializable {

	private static final long serialVersionUID = -7877130715132930711L;

	private Integer id = 0;

	/**
	 * Holding a whole BeanDecorationCompany rather than its id means that serializing or printing
	 * a designer also serializes or prints that company, including its license image list.
	 */
	private BeanDecorationCompany decorationCompany = null;

	private BeanUserFile avatar = null;

	private String realname = "";

	/**
	 * experience is an Integer, so a value set to null throws NullPointerException when unboxed in
	 * int arithmetic.
	 */
	private Integer experience = 0;

	private String price = "0";

	private String introduction = "";

	/**
	 * This list starts as null and is returned by reference, just as in BeanDecorationCompany.
	 */
	private List<BeanUserFile> license_images = null;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanDecorationCompany getDecorationCompany() {
		return decorationCompany;
	}

	public void setDecorationCompany(BeanDecorationCompany decorationCompany) {
		this.decorationCompany = decorationCompany;
	}

	public BeanUserFile getAvatar() {
		return avatar;
	}

	public void setAvatar(BeanUserFile avatar) {
		this.avatar = avatar;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public Integer getExperience() {
		return experience;
	}

	public void setExperience(Integer experience) {
		this.experience = experience;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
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

	@Override
	public String toString() {
		// Builds the same header, field and "]" layout as the other beans; a fresh designer prints
		// "decorationCompany=null" and "experience=0".
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanDesigner [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("decorationCompany=" + decorationCompany + "\n");
		buffer.append("avatar=" + avatar + "\n");
		buffer.append("realname=" + realname + "\n");
		buffer.append("experience=" + experience + "\n");
		buffer.append("price=" + price + "\n");
		buffer.append("introduction=" + introduction + "\n");
		buffer.append("license_images=" + license_images + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
