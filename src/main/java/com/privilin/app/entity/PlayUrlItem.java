package com.privilin.app.entity;

import java.io.Serializable;

/**
 * One playable address of a program. Serializable because it sits in RadioInfo lists that travel
 * in Intents.
 */
public class PlayUrlItem implements Serializable {
	private int id;
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
