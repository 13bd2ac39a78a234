/*
 * Non-serializable holder of a count kept as a String and a raw list, filled and read through
 * plain accessors.
 */
package com.privilin.app.entity;

import java.util.ArrayList;

public class HomeMoreInfo {
	
	private String count;
	
	private ArrayList RadioList;

	
	
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public ArrayList getRadioList() {
		return RadioList;
	}

	public void setRadioList(ArrayList radioList) {
		RadioList = radioList;
	}
	
	

}
