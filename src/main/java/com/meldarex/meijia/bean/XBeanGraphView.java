package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * View counts of the last four days for the home chart.
 */
public class XBeanGraphView implements Serializable {

	private static final long serialVersionUID = 5180661685529482473L;

	private Integer one = 0;

	private Integer two = 0;

	private Integer three = 0;

	private Integer four = 0;

	public Integer getOne() {
		return one;
	}

	public void setOne(Integer one) {
		this.one = one;
	}

	public Integer getTwo() {
		return two;
	}

	public void setTwo(Integer two) {
		this.two = two;
	}

	public Integer getThree() {
		return three;
	}

	public void setThree(Integer three) {
		this.three = three;
	}

	public Integer getFour() {
		return four;
	}

	public void setFour(Integer four) {
		this.four = four;
	}

	@Override
	public String toString() {
		// A new instance prints XBeanGraphView [, then one=0, two=0, three=0 and four=0, then ],
		// each on its own line.
		StringBuffer buffer = new StringBuffer();
		buffer.append("XBeanGraphView [\n");
		buffer.append("one=" + one + "\n");
		buffer.append("two=" + two + "\n");
		buffer.append("three=" + three + "\n");
		buffer.append("four=" + four + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
