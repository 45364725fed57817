/*
 * A plain serializable holder for a version check result: a numeric version_code plus a name, a
 * download url and a description.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * The latest app version, as /app/latest answers it.
 */
public class BeanAppUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only version_code has a default, 0. version_name, url and description stay null until they
	 * are set, so readers must check them.
	 */
	private Integer version_code = 0;

	private String version_name;

	private String url;

	private String description;

	public Integer getVersion_code() {
		return version_code;
	}

	public void setVersion_code(Integer version_code) {
		this.version_code = version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
