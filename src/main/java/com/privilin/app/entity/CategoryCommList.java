/*
 * Serializable holder for a category name and a raw list, read and written through getters and
 * setters.
 */
package com.privilin.app.entity;

import com.privilin.fm.adapter.LiveAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryCommList implements Serializable {
	private String categoryName;

	/**
	 * Package-private raw list, set through setCategoryList; callers fill the public LiveAdapter
	 * field directly, since it has no accessor.
	 */
	ArrayList categoryList;

	/**
	 * adapter
	 * 
	 */
	public LiveAdapter adapter;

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
