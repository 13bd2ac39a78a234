/*
 * Serializable holder for a named category, its raw item list and an int type, exposed through
 * getters and setters that store values as given.
 */
package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryInfoList implements Serializable {
	private String categoryName;
	/**
	 * Integer type tag behind getCategoryType; it stays 0 until setCategoryType is called.
	 */
	private int type;
	ArrayList categoryList;
	
	public ArrayList getCategoryList() {
		return categoryList;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public int getCategoryType() {
		return type;
	}
	public void setCategoryList(ArrayList categoryList) {
		this.categoryList = categoryList;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setCategoryType(int type) {
		this.type = type;
	}
}
