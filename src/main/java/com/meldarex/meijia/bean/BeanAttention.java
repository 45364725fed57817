/*
 * Links one buyer and one seller under an id and creation time. Fields start at 0, null or empty
 * string, so an unset value reads as those defaults.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanAttention implements Serializable {
	/**
	 * 关注
	 */
	private static final long serialVersionUID = -9096358697461305762L;
	private Integer id = 0;
	private BeanBuyer buyer = null;
	private BeanSeller seller = null;
	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanBuyer getBuyer() {
		return buyer;
	}

	public void setBuyer(BeanBuyer buyer) {
		this.buyer = buyer;
	}
	
	public BeanSeller getSeller() {
		return seller;
	}

	public void setSeller(BeanSeller seller) {
		this.seller = seller;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// buyer and seller print through their own toString, and print as "null" when unset.
		return new StringBuffer().append("BeanAttention [\n").append(id + "\n")
				.append("buyer=" + buyer + "\n")
				.append("seller=" + seller + "\n")
				.append("created_at=" + created_at + "\n").append("]\n")
				.toString();
	}
}
