/*
 * Records a click_count and click_date for one BeanDcaseAlbum, plus an id and created_at. It is
 * serializable, with pass-through accessors and a line-per-field toString.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;

public class BeanStatisticsDcaseLog implements Serializable {

	private static final long serialVersionUID = 748257931597949788L;

	private Integer id = 0;

	private BeanDcaseAlbum dcase_album = null;

	/**
	 * click_count starts at 0 and click_date is a free-form string; the bean only stores them and
	 * never increments or aggregates anything.
	 */
	private Integer click_count = 0;

	private String click_date = "";

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanDcaseAlbum getDcase_album() {
		return dcase_album;
	}

	public void setDcase_album(BeanDcaseAlbum dcase_album) {
		this.dcase_album = dcase_album;
	}

	public Integer getClick_count() {
		return click_count;
	}

	public void setClick_count(Integer click_count) {
		this.click_count = click_count;
	}

	public String getClick_date() {
		return click_date;
	}

	public void setClick_date(String click_date) {
		this.click_date = click_date;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The dcase_album line expands the full album, which in turn prints its seller, cover and
		// city, so one log entry can span many lines.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanStatisticsDcaseLog [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("dcase_album=" + dcase_album + "\n");
		buffer.append("click_count=" + click_count + "\n");
		buffer.append("click_date=" + click_date + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
