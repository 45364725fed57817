package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order prepared for display by XBeanHelper.
 */
public class XBeanOrder implements Serializable {

	private static final long serialVersionUID = 4808276148456076123L;

	private String orderId = "";

	private String created_at = "";

	private String status = "";

	/**
	 * Defaults to 0 and is set separately from status; nothing here keeps the two consistent.
	 */
	private int statusImgId = 0;

	private String progress = "";

	private Integer buyerId = 0;

	private String buyerUrl = "";

	private String body_type = "";

	private String free_time = "";

	private String address = "";

	/**
	 * Area is kept as text, so no number or unit check happens here.
	 */
	private String acreage = "";

	/**
	 * budget_min, budget_max and the budget string are independent fields, so setting the bounds
	 * does not change budget. For example, setBudget_min(5) leaves getBudget() returning the empty
	 * string.
	 */
	private Integer budget_min = 0;

	private Integer budget_max = 0;

	private String budget = "";

	/**
	 * Null until set; getLogs returns the very list passed to setLogs, so edits made through
	 * either reference are seen by both.
	 */
	private List<BeanOrderLog> logs = null;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getStatusImgId() {
		return statusImgId;
	}

	public void setStatusImgId(int statusImgId) {
		this.statusImgId = statusImgId;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public Integer getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(Integer buyerId) {
		this.buyerId = buyerId;
	}

	public String getBuyerUrl() {
		return buyerUrl;
	}

	public void setBuyerUrl(String buyerUrl) {
		this.buyerUrl = buyerUrl;
	}

	public String getBody_type() {
		return body_type;
	}

	public void setBody_type(String body_type) {
		this.body_type = body_type;
	}

	public String getFree_time() {
		return free_time;
	}

	public void setFree_time(String free_time) {
		this.free_time = free_time;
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

	public String getBudget() {
		return budget;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}

	public List<BeanOrderLog> getLogs() {
		return logs;
	}

	public void setLogs(List<BeanOrderLog> logs) {
		this.logs = logs;
	}

	@Override
	public String toString() {
		// Prints one name=value line per field; logs is rendered by the list's own toString, or as
		// logs=null before a list is set.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanOrder [\n");
		buffer.append("orderId=" + orderId + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("status=" + status + "\n");
		buffer.append("statusImgId=" + statusImgId + "\n");
		buffer.append("progress=" + progress + "\n");
		buffer.append("buyerId=" + buyerId + "\n");
		buffer.append("buyerUrl=" + buyerUrl + "\n");
		buffer.append("body_type=" + body_type + "\n");
		buffer.append("free_time=" + free_time + "\n");
		buffer.append("address=" + address + "\n");
		buffer.append("acreage=" + acreage + "\n");
		buffer.append("budget_min=" + budget_min + "\n");
		buffer.append("budget_max=" + budget_max + "\n");
		buffer.append("budget=" + budget + "\n");
		buffer.append("logs=" + logs + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
