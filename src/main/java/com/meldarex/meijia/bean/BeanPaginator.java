/*
 * Wraps one page of results. The items sit in an untyped list, and the page, limit and total
 * numbers sit beside it as separate fields. The class never checks the numbers against the list.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of items; data_type names the bean of each item, e.g. "Seller".
 */
public class BeanPaginator implements Serializable {

	private static final long serialVersionUID = 273954813995827322L;

	/**
	 * The list is null until set, so test it before iterating. Its elements are Object and must be
	 * cast to the type that data_type names.
	 */
	private List<Object> data = null;

	private String data_type = "";

	/**
	 * These three counters default to 0 and are stored exactly as given. Nothing here derives one
	 * from another or from the size of data.
	 */
	private Integer page = 0;

	private Integer limit = 0;

	private Integer total = 0;

	public List<Object> getData() {
		return data;
	}

	public void setData(List<Object> data) {
		this.data = data;
	}

	public String getData_type() {
		return data_type;
	}

	public void setData_type(String data_type) {
		this.data_type = data_type;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanPaginator [\n");
		// The list's own toString prints each item inline through the item's toString.
		buffer.append("data=" + data + "\n");
		buffer.append("data_type=" + data_type + "\n");
		buffer.append("page=" + page + "\n");
		buffer.append("limit=" + limit + "\n");
		buffer.append("total=" + total + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
