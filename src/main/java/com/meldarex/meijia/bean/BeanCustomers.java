/*
 * Pairs one buyer with a record id and creation time. Defaults of 0, null and empty string stand
 * for unset values, and toString expands the nested buyer.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanCustomers implements Serializable {
	/**
	 * 客户
	 */
	private static final long serialVersionUID = 5204124494506264305L;
	private Integer id = 0;
	private BeanBuyer buyer = null;
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * null until set, so callers must check it before reading buyer fields.
	 */
	public BeanBuyer getBuyer() {
		return buyer;
	}

	public void setBuyer(BeanBuyer buyer) {
		this.buyer = buyer;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("BeanCustomers [\n").append(id + "\n")
				.append("buyer=" + buyer + "\n")
				.append("created_at=" + created_at + "\n").append("]\n")
				.toString();
	}
}
