/*
 * Row class mapped by the aframe database annotations to the table named company, with _id marked
 * as its key column and plain accessors for the company name, code, initial and common values.
 */
package com.meldarex.meijia.bean;

import org.kymjs.aframe.database.annotate.Id;
import org.kymjs.aframe.database.annotate.Table;

@Table(name = "company")
public class DbCity {
	// 自增加的ID
	@Id(column = "_id")
	private int _id;
	/**
	 * These fields carry no annotation, so how they map to columns is left to the library's
	 * defaults.
	 */
	private String company_name;
	private String company_code;
	private String initial;
	private String common;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public String getCommon() {
		return common;
	}

	public void setCommon(String common) {
		this.common = common;
	}
}
