/*
 * Holds a style as an id and a name, with getters, setters and a logging toString. BeanStytle
 * extends it and reuses name as its title.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * Decoration style as /style/list returns it.
 */
public class BeanStyle implements Serializable {

	private static final long serialVersionUID = 615399865553150935L;

	/**
	 * The id defaults to 0, and the name defaults to an empty string.
	 */
	private Integer id = 0;

	private String name = "";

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

	@Override
	public String toString() {
		// Only id and name are printed, so subclass fields such as subTitle do not appear.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanStyle [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("name=" + name + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
