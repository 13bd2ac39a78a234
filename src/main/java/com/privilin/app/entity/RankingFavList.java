/*
 * Serializable holder for a category string and a raw list of favourite status entries; getCate
 * and setCate read and write the categ field.
 */
package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排行榜我的收藏实体类
 * 
 * 
 */
public class RankingFavList implements Serializable {
	ArrayList FavStatusList;
	private String categ;

	public String getCate() {
		return categ;
	}

	public ArrayList getFavStatusList() {
		return FavStatusList;
	}

	public void setCate(String categ) {
		this.categ = categ;
	}

	public void setFavStatusList(ArrayList FavStatusList) {
		this.FavStatusList = FavStatusList;
	}
}
