package com.privilin.app.entity;

import java.io.Serializable;

public class CategorySubCityModelInfo implements Serializable {
	private String channelName;
	/**
	 * Read and written through getChannelUrl and setChannelUrl.
	 */
	private String url;

	/**
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}

		/**
	 * @return the url
	 */
	public String getChannelUrl() {
		return url;
	}
	/**
	 * @param channelName
	 *            the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
/**
	 * @param url
	 *            the url to set
	 */
	public void setChannelUrl(String url) {
		this.url = url;
	}

	
}
