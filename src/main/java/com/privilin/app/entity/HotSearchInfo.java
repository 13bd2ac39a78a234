/*
 * Mutable holder for a single word; name stays null until set.
 */
package com.privilin.app.entity;

/**
 * One hot search word.
 */
public class HotSearchInfo {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
