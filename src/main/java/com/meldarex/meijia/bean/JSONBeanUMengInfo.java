/*
 * Holds the target id and target type of a chat partner, with getters, setters and a logging
 * toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * Chat partner of the open private-letter screen, kept by MyApp for push messages.
 */
public class JSONBeanUMengInfo implements Serializable {

	private static final long serialVersionUID = 1944331949849089328L;

	/**
	 * The id is kept as a string, not a number, and both fields default to an empty string rather
	 * than null.
	 */
	private String to_id = "";

	private String to_type = "";

	public String getTo_id() {
		return to_id;
	}

	public void setTo_id(String to_id) {
		this.to_id = to_id;
	}

	public String getTo_type() {
		return to_type;
	}

	public void setTo_type(String to_type) {
		this.to_type = to_type;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("JSONBeanUMengInfo [\n");
		// Only the two target fields are printed, each on its own line.
		buffer.append("to_id=" + to_id + "\n");
		buffer.append("to_type=" + to_type + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
