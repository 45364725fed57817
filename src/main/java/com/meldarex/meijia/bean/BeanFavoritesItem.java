/*
 * Ties one entry to a BeanFavorites parent. The entry itself sits in an untyped Object field next
 * to a string item_type, plus an id and a created_at string.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanFavoritesItem implements Serializable {

	private static final long serialVersionUID = 6129827699529528578L;

	private Integer id = 0;

	private BeanFavorites favorites = null;

	/**
	 * item is typed Object, so callers must cast it; item_type is stored separately and never
	 * compared with item's runtime class. Serialization succeeds only if the stored object is
	 * itself Serializable, otherwise writeObject throws NotSerializableException.
	 */
	private Object item = null;

	private String item_type = "";

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanFavorites getFavorites() {
		return favorites;
	}

	public void setFavorites(BeanFavorites favorites) {
		this.favorites = favorites;
	}

	public Object getItem() {
		return item;
	}

	public void setItem(Object item) {
		this.item = item;
	}

	public String getItem_type() {
		return item_type;
	}

	public void setItem_type(String item_type) {
		this.item_type = item_type;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The item line uses whatever toString the stored object's class provides.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanFavoritesItem [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("favorites=" + favorites + "\n");
		buffer.append("item=" + item + "\n");
		buffer.append("item_type=" + item_type + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
