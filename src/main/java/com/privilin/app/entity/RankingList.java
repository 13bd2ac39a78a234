package com.privilin.app.entity;

import android.widget.ListView;

import com.privilin.fm.adapter.RankingListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable ranking entry with an id, a name, a URL for more items and an untyped list.
 */
public class RankingList implements Serializable {

	public String getMoreUrl() {
		return moreUrl;
	}

	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}

	private String moreUrl;
	private String id;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	private String name;
	ArrayList RadioList;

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
	 * @return the radioList
	 */

	public ArrayList getRadioList() {
		return RadioList;
	}

	/**
	 * @param radioList
	 *            the radioList to set
	 */
	public void setRadioList(ArrayList radioList) {
		RadioList = radioList;
	}

	/**
	 * The listView and rankAdapter fields are not transient, so serialization includes them
	 * whenever they are set.
	 */
	public ListView listView;
	/**
	 * Adapter
	 * 
	 */
	public RankingListAdapter rankAdapter;
}
