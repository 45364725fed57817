/*
 * Carries one recommended app as plain get/set pairs, with a toString that prints each field on
 * its own line.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A recommended app with its icon.
 */
public class BeanAppRecommendation implements Serializable {

	private static final long serialVersionUID = 5702074080658598081L;

	private Integer id = 0;

	private String name = "";

	/**
	 * Unlike the other fields, icon starts null, so code that reads getIcon() must check for null
	 * before it uses the file.
	 */
	private BeanUserFile icon = null;

	private String url = "";

	private String introduction = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BeanUserFile getIcon() {
		return icon;
	}

	public void setIcon(BeanUserFile icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanAppRecommendation [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("name=" + name + "\n");
		// icon is printed through its own toString, or as "null" when it is unset.
		buffer.append("icon=" + icon + "\n");
		buffer.append("url=" + url + "\n");
		buffer.append("introduction=" + introduction + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
