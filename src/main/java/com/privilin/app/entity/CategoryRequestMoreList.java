package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryRequestMoreList implements Serializable{
	/**
	 * @return the radioList
	 */
	public ArrayList getRadioList() {
		return RadioList;
	}

	/**
	 * @param radioList
	 *            the radioList to set
	 */
	public void setRadioList(ArrayList radioList) {
		RadioList = radioList;
	}

	/**
	 * Stored as h_type but read and written through getType and setType.
	 */
	private String h_type;
	/**
	 * count is an int here, while FavList and HomeMoreInfo keep their counts as strings.
	 */
	private int count;
	ArrayList RadioList;


	/**
	 * @return the type
	 */
	public String getType() {
		return h_type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.h_type = type;
	}
	
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
