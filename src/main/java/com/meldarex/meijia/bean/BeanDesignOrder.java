/*
 * Holds the fields of a design order: a string id, free_time text, a city bean, an address, an
 * acreage string and a minimum and maximum budget. It implements Serializable and does nothing
 * beyond storing and printing these values.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanDesignOrder implements Serializable {

	private static final long serialVersionUID = -6495006638006517500L;

	/**
	 * Unlike most beans in this package, id is a String and defaults to "".
	 */
	private String id = "";

	private String free_time = "";

	private BeanCity city = null;

	private String address = "";

	private String acreage = "0";

	/**
	 * The two budget bounds both start at 0 and are set separately; callers that need budget_min ≤
	 * budget_max must enforce it themselves.
	 */
	private Integer budget_min = 0;

	private Integer budget_max = 0;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFree_time() {
		return free_time;
	}

	public void setFree_time(String free_time) {
		this.free_time = free_time;
	}

	public BeanCity getCity() {
		return city;
	}

	public void setCity(BeanCity city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAcreage() {
		return acreage;
	}

	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}

	public Integer getBudget_min() {
		return budget_min;
	}

	public void setBudget_min(Integer budget_min) {
		this.budget_min = budget_min;
	}

	public Integer getBudget_max() {
		return budget_max;
	}

	public void setBudget_max(Integer budget_max) {
		this.budget_max = budget_max;
	}

	@Override
	public String toString() {
		// For a fresh instance this yields "BeanDesignOrder
		// [\nid=\nfree_time=\ncity=null\naddress=\nacreage=0\nbudget_min=0\nbudget_max=0\n]\n".
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanDesignOrder [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("free_time=" + free_time + "\n");
		buffer.append("city=" + city + "\n");
		buffer.append("address=" + address + "\n");
		buffer.append("acreage=" + acreage + "\n");
		buffer.append("budget_min=" + budget_min + "\n");
		buffer.append("budget_max=" + budget_max + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
