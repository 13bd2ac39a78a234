/*
 * Serializable data holder for one TV channel entry: its name, channel and image ids, stream,
 * playlist and image URLs, the names of the current and next programmes, a slogan with its play
 * time, a price and a favorite flag. It has no logic of its own, and each getter returns exactly
 * what its matching setter stored. Times and price stay as unparsed text.
 */
package com.privilin.app.entity;

import java.io.Serializable;

public class TvInfo implements Serializable{
	/**
	 * Boxed flag that starts false; setCollect can store null, and isCollect returns it unchanged,
	 * so a caller that unboxes it has to handle null.
	 */
	private Boolean isCollect = false;
	/**
	 * Kept as the text it was given; no time parsing or validation happens here.
	 */
	private String currentPlayTime;
	private String playUrl;
	private String currentplay; //当前正在播放节目名称
	private String nextPaly;    //下一个播放的节目名称
	private String rsloganPlayTime;//标语播放时间；
	private String rslogan;		   //当前播放标语
	/**
	 * Held as a String, so no numeric or currency handling happens in this class.
	 */
	private String price;
	private int gid; //频道ID
	private String rurl;
	/**
	 * Stored as a raw int; no value is checked or interpreted in this class.
	 */
	private int linkType;
	/**
	 * Plain text with no fixed set of values enforced here.
	 */
	private String processType;
	private int imgId; //图片ID
	private String smallImgUrl;
	private String  bigImgUrl; 
	private String playListUrl;
	private String willPlayListUrl;
	
	public String getBigImgUrl() {
		return bigImgUrl;
	}
	private String name;
	private String collectUrl;
	
	
	
	public String getPlayUrl() {
		return playUrl;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public String getCollectUrl() {
		return collectUrl;
	}
	public void setCollectUrl(String collectUrl) {
		this.collectUrl = collectUrl;
	}
	/**
	 * Returns the boxed Boolean itself, not a primitive, so a stored null comes back as null.
	 */
	public Boolean isCollect() {
		return isCollect;
	}
	public void setCollect(Boolean isCollect) {
		this.isCollect = isCollect;
		
	}
	public String getCurrentPlayTime() {
		return currentPlayTime;
	}
	public void setCurrentPlayTime(String currentPlayTime) {
		this.currentPlayTime = currentPlayTime;
	}
	public String getCurrentplay() {
		return currentplay;
	}
	public void setCurrentplay(String currentplay) {
		this.currentplay = currentplay;
	}
	public String getNextPaly() {
		return nextPaly;
	}
	public void setNextPaly(String nextPaly) {
		this.nextPaly = nextPaly;
	}
	public String getRsloganPlayTime() {
		return rsloganPlayTime;
	}
	public void setRsloganPlayTime(String rsloganPlayTime) {
		this.rsloganPlayTime = rsloganPlayTime;
	}
	public String getRslogan() {
		return rslogan;
	}
	public void setRslogan(String rslogan) {
		this.rslogan = rslogan;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getGid() {
		return gid;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}
	public String getRurl() {
		return rurl;
	}
	public void setRurl(String rurl) {
		this.rurl = rurl;
	}
	public int getLinkType() {
		return linkType;
	}
	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}
	public String getProcessType() {
		return processType;
	}
	public void setProcessType(String processType) {
		this.processType = processType;
	}
	
	public int getImgId() {
		return imgId;
	}
	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
	public String getSmallImgUrl() {
		return smallImgUrl;
	}
	public void setSmallImgUrl(String smallImgUrl) {
		this.smallImgUrl = smallImgUrl;
	}
	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}
	public String getPlayListUrl() {
		return playListUrl;
	}
	public void setPlayListUrl(String playListUrl) {
		this.playListUrl = playListUrl;
	}
	public String getWillPlayListUrl() {
		return willPlayListUrl;
	}
	public void setWillPlayListUrl(String willPlayListUrl) {
		this.willPlayListUrl = willPlayListUrl;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling as long as
	 * field changes stay compatible; changing it makes older serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 6847202627351023052L;
}
