package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryRequestAlbumList implements Serializable{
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
	 * order and count are 0 until their setters are called.
	 */
	private int order;
	private int count;
	ArrayList RadioList;


	/**
	 * @return the order
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * @param order
	 *            the order to set
	 */
	public void setOrder(int order) {
		this.order = order;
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
	/**
	 * RadioList is printed through ArrayList's toString, so each element shows through its own
	 * toString.
	 */
	@Override
	public String toString() {
		return "CategoryRequestAlbumList [order=" + order + ", count=" + count
				+ ", RadioList=" + RadioList + "]";
	}
}
