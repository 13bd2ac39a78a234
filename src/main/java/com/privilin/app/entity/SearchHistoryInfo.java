package com.privilin.app.entity;

/**
 * One saved search word; time is the save time in milliseconds, as text.
 */
public class SearchHistoryInfo {
	private String name;
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
