/*
 * Serializable holder pairing a category name with a raw, untyped list; the setters store the
 * values as given and the getters return the same references.
 */
package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumList implements Serializable{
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
