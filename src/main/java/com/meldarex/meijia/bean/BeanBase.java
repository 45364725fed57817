package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * The envelope of every server reply: status (200 when it went well), message, and data, which
 * JsonParser fills with one bean, a List of beans, or a plain value. T names what a caller expects
 * in data.
 */
public class BeanBase<T> implements Serializable {

	private static final long serialVersionUID = 4180953460671384017L;

	private Integer status = 0;

	private String message = "";

	private T data = null;

	/**
	 * The text shown for the client-side codes: -1 no connection, -2 a reply that can't be read.
	 */
	public static String getErrorMessage(int status) {
		switch (status) {
		case -1:
			return "网络连接失败，请检查网络设置";
		case -2:
			return "数据解析失败";
		case 401:
			return "请先登录";
		default:
			return "请求失败";
		}
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanBase [\n");
		buffer.append("status=" + status + "\n");
		buffer.append("message=" + message + "\n");
		buffer.append("data=" + data + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
