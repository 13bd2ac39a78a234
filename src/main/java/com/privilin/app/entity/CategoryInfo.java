package com.privilin.app.entity;

import java.io.Serializable;

/**
 * One category, passed to the category screens as the Intent extra "info".
 */
public class CategoryInfo implements Serializable {
	private String id;
	private String catID;
	private String name;
	private String detailUrl;

	public String getId() {
		return id;
	}

	public String getCatID() {
		return catID;
	}

	public String getName() {
		return name;
	}

	public String getDetailUrl() {
		return detailUrl;
	}
}
