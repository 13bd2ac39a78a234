package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryLiveListInfo implements Serializable {
	private String name;
	/**
	 * This public field is the same list as getSubCityList and setSubCityList use. The setter
	 * keeps the given reference.
	 */
	public ArrayList childModels;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the childModels
	 */
	public ArrayList getSubCityList() {
		return childModels;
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
	public void setSubCityList(ArrayList childModels) {
		this.childModels = childModels;
	}
}
