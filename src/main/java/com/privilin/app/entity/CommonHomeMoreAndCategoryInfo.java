package com.privilin.app.entity;

import java.util.ArrayList;

/**
 * One section of a "more" or category page. moreUrl is "" when the section has no "more" link.
 */
public class CommonHomeMoreAndCategoryInfo {
	private String cateType;
	private String titleName;
	private String moreUrl;
	private ArrayList radioInfos;

	public String getCateType() {
		return cateType;
	}

	public void setCateType(String cateType) {
		this.cateType = cateType;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getMoreUrl() {
		return moreUrl;
	}

	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}

	public ArrayList getRadioInfos() {
		return radioInfos;
	}

	public void setRadioInfos(ArrayList radioInfos) {
		this.radioInfos = radioInfos;
	}
}
