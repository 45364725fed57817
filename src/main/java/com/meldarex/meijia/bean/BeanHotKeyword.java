/*
 * Holds one hot keyword's id and name as plain get/set pairs, with a line-per-field toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A hot search keyword; its id is the cursor for the next batch.
 */
public class BeanHotKeyword implements Serializable {

	private static final long serialVersionUID = 6812728422803169880L;

	/**
	 * id starts at 0, so an unset keyword gives cursor 0.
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
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanHotKeyword [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("name=" + name + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
