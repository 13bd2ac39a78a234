package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FavList implements Serializable{
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the totalPage
	 */
	public String getTotalPage() {
		return totalPage;
	}
	/**
	 * @param totalPage
	 *            the totalPage to set
	 */
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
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
	 * totalPage, status and totalcount are strings, so callers must parse them before doing
	 * arithmetic.
	 */
	private String totalPage;
	private String status;
	private String totalcount;
	ArrayList RadioList;

	/**
	 * @return the count
	 */
	public String getcount() {
		return totalcount;
	}
	public void setCount(String count) {
		this.totalcount = count;
	}
}
