/*
 * Plain holder for a province's name, id and URL, all kept as Strings and accessed through simple
 * getters and setters.
 */
package com.privilin.app.entity;

public class Province {
	private String name;
	private String proId;
	private String proUrl;
	public String getName() {
		return name;
	}
	public String getProId() {
		return proId;
	}
	public String getProUrl() {
		return proUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProId(String proId) {
		this.proId = proId;
	}
	public void setProUrl(String proUrl) {
		this.proUrl = proUrl;
	}
}
