/*
 * Holds a buyer's construction order: free time, city, address, area, budget range and deposit.
 * Unlike the other beans its id is a String, starting empty. toString prints each field on its own
 * line, with the id unlabeled.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanConstructionOrder implements Serializable {
	/**
	 * 买家施工单
	 */
	private static final long serialVersionUID = 1899748845629432642L;
	private String id = "";
	private String free_time = "";
	private BeanCity city = null;
	private String address = "";
	/**
	 * Area is text starting at "0", so numeric use needs parsing, and parsing throws on text that
	 * is not a number.
	 */
	private String acreage = "0";
	/**
	 * Nothing here keeps budget_min at or below budget_max; both start at 0 and are set
	 * independently.
	 */
	private Integer budget_min = 0;
	private Integer budget_max = 0;
	//保证金
	private String security_deposit = "";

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
	
	public String getSecurity_deposit() {
		return security_deposit;
	}

	public void setSecurity_deposit(String security_deposit) {
		this.security_deposit = security_deposit;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("BeanConstructionOrder [\n").append(id + "\n")
				.append("free_time=" + free_time + "\n")
				.append("city=" + city + "\n")
				.append("address=" + address + "\n")
				.append("acreage=" + acreage + "\n")
				.append("budget_min=" + budget_min + "\n")
				.append("budget_max=" + budget_max + "\n")
				.append("security_deposit=" + security_deposit + "\n")
				.append("]\n")
				.toString();
	}
}
