/*
 * Parcelable pair of category name and URL, so it can be passed between Android components.
 * writeToParcel writes the name and then the URL, and CREATOR reads them back in that same order
 * to rebuild an instance.
 */
package com.privilin.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排行榜封装类别是实体类
 * 
 * 
 */
public class RankingCatInfo implements Parcelable {
	String catName;
	String catUrl;

	public String getCatName() {
		return catName;
	}

	public String getCatUrl() {
		return catUrl;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public void setCatUrl(String catUrl) {
		this.catUrl = catUrl;
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public RankingCatInfo createFromParcel(Parcel in) {
			RankingCatInfo cInfo = new RankingCatInfo();
			// Reads must follow the write order in writeToParcel, name then URL; swapping either
			// side would exchange the two fields.
			cInfo.catName = in.readString();
			cInfo.catUrl = in.readString();
			return cInfo;
		}

		@Override
		public Object[] newArray(int size) {

			return null;
		}

	};

	/**
	 * 实现类的序列化
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(catName);
		out.writeString(catUrl);
	}

}
