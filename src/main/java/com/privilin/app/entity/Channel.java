package com.privilin.app.entity;

/**
 * Extends BaseInfo, so it is Serializable. All fields are package-private and reachable only
 * through the accessors outside the package.
 */
public class Channel extends BaseInfo {

	String pagetype;

	String url;

	String name;
	/**
	 * namesize is 0 until setNamesize is called.
	 */
	int namesize;

	/**
	 * @return the pagetype
	 */
	public String getPagetype() {
		return pagetype;
	}

	/**
	 * @param pagetype
	 *            the pagetype to set
	 */
	public void setPagetype(String pagetype) {
		this.pagetype = pagetype;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the namesize
	 */
	public int getNamesize() {
		return namesize;
	}

	/**
	 * @param namesize
	 *            the namesize to set
	 */
	public void setNamesize(int namesize) {
		this.namesize = namesize;
	}

}
