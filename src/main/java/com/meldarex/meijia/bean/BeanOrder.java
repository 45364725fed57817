/*
 * Holds an order record: buyer and seller beans, string money and progress fields, a status
 * string, an untyped body with its body_type tag, lists of sellers and logs, an optional comment
 * and a creation time. Values pass straight through the getters and setters, and the bean computes
 * no totals or status changes itself. toString dumps every field, expanding nested beans and
 * lists.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

public class BeanOrder implements Serializable {

	private static final long serialVersionUID = 5945176995166297499L;

	private String id = "";

	private BeanBuyer buyer = null;

	private BeanSeller seller = null;

	/**
	 * price, paid and progress are strings defaulting to "0", so a fresh order parses to zero for
	 * each; compare them only after parsing.
	 */
	private String price = "0";

	private String paid = "0";

	private String status = "";

	private String progress = "0";

	/**
	 * body is an untyped Object described by the separate body_type string. Callers cast it
	 * themselves, and it must be Serializable for the order to serialize.
	 */
	private Object body = null;

	private String body_type = "";

	/**
	 * The list of sellers and the single seller field are independent; updating one does not touch
	 * the other.
	 */
	private List<BeanSeller> sellers = null;

	/**
	 * Both lists start as null. A for-each over new BeanOrder().getLogs() therefore throws
	 * NullPointerException unless logs were set first.
	 */
	private List<BeanOrderLog> logs = null;

	private BeanComment comment = null;

	private String created_at = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPaid() {
		return paid;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public Object getBody() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}

	public String getBody_type() {
		return body_type;
	}

	public void setBody_type(String body_type) {
		this.body_type = body_type;
	}

	public List<BeanSeller> getSellers() {
		return sellers;
	}

	public void setSellers(List<BeanSeller> sellers) {
		this.sellers = sellers;
	}

	public List<BeanOrderLog> getLogs() {
		return logs;
	}

	public void setLogs(List<BeanOrderLog> logs) {
		this.logs = logs;
	}

	public BeanComment getComment() {
		return comment;
	}

	public void setComment(BeanComment comment) {
		this.comment = comment;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The body line relies on the runtime object's own toString, and the sellers and logs
		// lines use List.toString or print "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanOrder [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("buyer=" + buyer + "\n");
		buffer.append("seller=" + seller + "\n");
		buffer.append("price=" + price + "\n");
		buffer.append("paid=" + paid + "\n");
		buffer.append("status=" + status + "\n");
		buffer.append("progress=" + progress + "\n");
		buffer.append("body=" + body + "\n");
		buffer.append("body_type=" + body_type + "\n");
		buffer.append("sellers=" + sellers + "\n");
		buffer.append("logs=" + logs + "\n");
		buffer.append("comment=" + comment + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
