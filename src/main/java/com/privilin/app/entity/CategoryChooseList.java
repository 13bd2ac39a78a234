/*
 * Plain holder for a choice name and a raw list, stored and returned by reference; unlike the
 * nearby holders, it is not Serializable.
 */
package com.privilin.app.entity;

import java.util.ArrayList;

public class CategoryChooseList {
	private String chooseName;
	ArrayList categoryList;

	public ArrayList getCategoryList() {
		return categoryList;
	}

	public String getChooseName() {
		return chooseName;
	}

	public void setCategoryList(ArrayList categoryList) {
		this.categoryList = categoryList;
	}

	public void setChooseName(String chooseName) {
		this.chooseName = chooseName;
	}
}
