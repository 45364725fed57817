package com.meldarex.meijia.bean;

/**
 * A choice in a pick list (e.g. the album type "家装"/"工装"): a BeanStyle whose name is shown as
 * the title, with a subtitle and a selected flag.
 */
public class BeanStytle extends BeanStyle {

	private static final long serialVersionUID = -2718120957361029174L;

	private String subTitle = "";

	private boolean select = false;

	public BeanStytle() {
	}

	public BeanStytle(String title, String subTitle, boolean select, int id) {
		setName(title);
		setId(id);
		this.subTitle = subTitle;
		this.select = select;
	}

	public String getTitle() {
		return getName();
	}

	public void setTitle(String title) {
		setName(title);
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
