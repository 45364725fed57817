/*
 * Holds a question: the case it belongs to, an untyped author, text, an optional picture, a type,
 * an answer count and the answer list. toString prints the nested beans through their own
 * toString. The counter and the list are independent fields that the code never reconciles.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question on a case picture with its answers; user is typed by user_type.
 */
public class BeanQuestion implements Serializable {

	private static final long serialVersionUID = 4433223231155276732L;

	private Integer id = 0;

	/**
	 * The case is null by default and only holds a value once a setter fills it.
	 */
	private BeanDcase dcase = null;

	/**
	 * The author is declared as Object and is null by default. Cast it according to user_type
	 * after a null check.
	 */
	private Object user = null;

	private String user_type = "";

	private String content = "";

	/**
	 * The field and its accessors share the spelling pictrue. Renaming one without the others
	 * changes the property name that a bean mapper would look for.
	 */
	private BeanUserFile pictrue = null;

	private String type = "";

	/**
	 * The count is stored as given and is not tied to answers. For example, answer_count can read
	 * 5 while answers holds two items, or is null.
	 */
	private Integer answer_count = 0;

	/**
	 * The answer list is null by default, so check it before iterating.
	 */
	private List<BeanAnswer> answers = null;

	private String created_at = "";

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BeanDcase getDcase() {
		return dcase;
	}

	public void setDcase(BeanDcase dcase) {
		this.dcase = dcase;
	}

	public Object getUser() {
		return user;
	}

	public void setUser(Object user) {
		this.user = user;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public BeanUserFile getPictrue() {
		return pictrue;
	}

	public void setPictrue(BeanUserFile pictrue) {
		this.pictrue = pictrue;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getAnswer_count() {
		return answer_count;
	}

	public void setAnswer_count(Integer answer_count) {
		this.answer_count = answer_count;
	}

	public List<BeanAnswer> getAnswers() {
		return answers;
	}

	public void setAnswers(List<BeanAnswer> answers) {
		this.answers = answers;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public String toString() {
		// The output nests the toString of dcase, pictrue and every answer, so one question can
		// print many lines.
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeanQuestion [\n");
		buffer.append("id=" + id + "\n");
		buffer.append("dcase=" + dcase + "\n");
		buffer.append("user=" + user + "\n");
		buffer.append("user_type=" + user_type + "\n");
		buffer.append("content=" + content + "\n");
		buffer.append("pictrue=" + pictrue + "\n");
		buffer.append("type=" + type + "\n");
		buffer.append("answer_count=" + answer_count + "\n");
		buffer.append("answers=" + answers + "\n");
		buffer.append("created_at=" + created_at + "\n");
		buffer.append("]\n");
		return buffer.toString();
	}
}
