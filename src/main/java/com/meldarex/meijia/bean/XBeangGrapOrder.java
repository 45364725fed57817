package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * An order assigned to the merchant, waiting to be grabbed.
 */
public class XBeangGrapOrder implements Serializable {

	private static final long serialVersionUID = 7363802008639617424L;

	private Integer id = 0;

	/**
	 * Null until setOrder is called, so getOrder can return null and toString prints order=null;
	 * once set, the nested order's own toString fills that line.
	 */
	private BeanOrder order = null;

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanOrder getOrder() {
		return order;
	}

	public void setOrder(BeanOrder order) {
		this.order = order;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeangGrapOrder [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("order=" + order + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
