package com.privilin.app.entity;

/**
 * One entry of a CategoryChooseList; detailUrl is the address of its album list.
 */
public class CategoryChooseInfo {
	private String name;
	private String detailUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
}
