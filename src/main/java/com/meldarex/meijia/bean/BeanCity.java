package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * City as the server returns it; a null id stands for the whole country.
 */
public class BeanCity implements Serializable {

	private static final long serialVersionUID = 6957613497730959056L;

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
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanCity [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("name=" + name + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
