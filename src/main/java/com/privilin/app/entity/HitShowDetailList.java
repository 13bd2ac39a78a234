package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Same shape as CategoryRequestMoreList: a string type kept in h_type, an int count and an untyped
 * list.
 */
public class HitShowDetailList implements Serializable{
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

	private String h_type;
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
