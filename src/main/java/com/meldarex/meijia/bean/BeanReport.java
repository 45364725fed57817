/*
 * Holds one report entry linking a buyer and a seller bean with free-text content, an ip string
 * and a created_at string. It is serializable, with plain accessors and a line-per-field toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanReport implements Serializable {

	private static final long serialVersionUID = -973897393305598121L;

	private Integer id = 0;

	private BeanBuyer buyer = null;

	private BeanSeller seller = null;

	private String content = "";

	/**
	 * ip is kept as an unparsed string defaulting to ""; no format is checked.
	 */
	private String ip = "";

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// A fresh report prints "buyer=null" and "seller=null", with empty values for content, ip
		// and created_at.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanReport [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("buyer=" + buyer + "\n");
		buffer.append("seller=" + seller + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("ip=" + ip + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
