package com.privilin.app.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryCityListInfo implements Serializable {
	private String name;
	private String tUrl;
	private boolean isFocus;
	/**
	 * This public field is the same list reached through getSubCityList and setSubCityList. The
	 * setter stores the given reference as is.
	 */
	public List childModels;

	/**
	 * @return the isFocus
	 */
	public boolean getCurStatus() {
		return isFocus;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the childModels
	 */
	public List getSubCityList() {
		return childModels;
	}
	
	/**
	 * @return the tUrl
	 */
	public String getURL() {
		return tUrl;
	}
	/**
	 * @param isFocus
	 *            the isFocus to set
	 */
	public void setCurStatus(boolean isFocus) {
		this.isFocus = isFocus;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param childModels
	 *            the childModels to set
	 */
	public void setSubCityList(List childModels) {
		this.childModels = childModels;
	}
	
	/**
	 * @param tUrl
	 *            the tUrl to set
	 */
	public void setURL(String tUrl) {
		this.tUrl = tUrl;
	}
}
