/*
 * Serializable holder for a category name and a raw list; the setters assign directly, with no
 * copying or validation.
 */
package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryList implements Serializable{
	private String categoryName;
	ArrayList categoryList;
	public ArrayList getCategoryList() {
		return categoryList;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryList(ArrayList categoryList) {
		this.categoryList = categoryList;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
