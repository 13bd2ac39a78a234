package com.privilin.app.entity;

import java.util.ArrayList;

/**
 * One section of the home page: indexType 1 is the centre grid, 2 a titled section. moreContent
 * is the address of its "more" page, "" when there is none.
 */
public class CategoryRadioInfo {
	private int indexType;
	private String title;
	private String moreContent;
	private ArrayList radioInfos;

	public int getIndexType() {
		return indexType;
	}

	public void setIndexType(int indexType) {
		this.indexType = indexType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMoreContent() {
		return moreContent;
	}

	public void setMoreContent(String moreContent) {
		this.moreContent = moreContent;
	}

	public ArrayList getRadioInfos() {
		return radioInfos;
	}

	public void setRadioInfos(ArrayList radioInfos) {
		this.radioInfos = radioInfos;
	}
}
