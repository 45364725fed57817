/*
 * Holds one saved search keyword: an id, the tag text and a numeric type. It uses primitive ints,
 * so no field is ever a null number.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * One saved search keyword, stored through KJDB; type 0 is the inspiration search.
 */
public class DbSearch implements Serializable {

	private static final long serialVersionUID = 6934800113268674270L;

	/**
	 * The id is a primitive int, so an unset id reads as 0 instead of null.
	 */
	private int id = 0;

	private String tag = "";

	/**
	 * The type is a plain int with a default of 0, so rows saved without setting it fall into type
	 * 0.
	 */
	private int type = 0;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("DbSearch [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("tag=" + tag + "\n");
		buffer.append("type=" + type + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
