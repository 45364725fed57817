/*
 * Holds one favorites folder as plain get/set pairs: id, name, the count of items inside it, and
 * the creation time.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * A buyer's favorites folder.
 */
public class BeanFavorites implements Serializable {

	private static final long serialVersionUID = 3804454685211742106L;

	private Integer id = 0;

	private String name = "";

	/**
	 * item_count is stored as given and never recomputed here. Adding items elsewhere does not
	 * update it unless the setter is called.
	 */
	private Integer item_count = 0;

	private String created_at = "";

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

	public Integer getItem_count() {
		return item_count;
	}

	public void setItem_count(Integer item_count) {
		this.item_count = item_count;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// Prints every field on its own line for logging.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanFavorites [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("name=" + name + "\n");
		buffer.append("item_count=" + item_count + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
