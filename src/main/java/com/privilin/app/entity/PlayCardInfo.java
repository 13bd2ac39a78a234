/*
 * Holds one program entry: an int id, a channel id, a name, a state, a raw list of play URLs,
 * start and end times, and one more String field. Every accessor reads or writes a single field
 * directly, so the list a caller passes in is the one later returned.
 */
package com.privilin.app.entity;

import java.util.ArrayList;

public class PlayCardInfo {
	// program id
	private int id;

	/**
	 * Channel id is held as a String, unlike the int program id.
	 */
	private String channleId;

	// program name
	private String name;

	// state
	private String state;

	// program url
	private ArrayList playUrlList;

	// program start time
	private String playTimeStart;

	// program end time
	private String playTimeEnd;

	private String htData;

	public String getChannleId() {
		return channleId;
	}

	public String getHtData() {
		return htData;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPlayTimeEnd() {
		return playTimeEnd;
	}

	public String getPlayTimeStart() {
		return playTimeStart;
	}

	public ArrayList getPlayUrlList() {
		return playUrlList;
	}

	public String getState() {
		return state;
	}

	public void setChannleId(String channleId) {
		this.channleId = channleId;
	}

	public void setHtData(String htData) {
		this.htData = htData;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlayTimeEnd(String playTimeEnd) {
		this.playTimeEnd = playTimeEnd;
	}

	/**
	 * Start and end times stay Strings exactly as given; nothing here parses them or checks that
	 * the start comes before the end.
	 */
	public void setPlayTimeStart(String playTimeStart) {
		this.playTimeStart = playTimeStart;
	}

	public void setPlayUrlList(ArrayList playUrlList) {
		this.playUrlList = playUrlList;
	}

	public void setState(String state) {
		this.state = state;
	}

}
