/*
 * Carries every field any screen needs for one item as a flat mutable bean: each getter returns
 * its field as stored and each setter replaces it, with no checks or copies, so a returned list is
 * the same object the item holds. Unset strings and lists stay null, ints stay 0 and booleans
 * false, so readers such as the favourites play listener test playUrlList for null and emptiness
 * before using it.
 */
package com.privilin.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One content item: album, program, live channel or banner. Serializable because it travels in
 * Intent extras ("raidoinfo", "checkFav").
 */
public class RadioInfo implements Serializable {
	/**
	 * Numeric id; 0 until set, since an int field has no null state.
	 */
	private int id;
	// "4" album, "5" album program or download, "6" live channel, "10" stream in currentPlay
	private String type;
	/**
	 * Shown as the row title by the ranking adapter, passed to TextView.setText as it is.
	 */
	private String name;
	private String recommed;
	private String introduction;
	private String imgUrl;
	private String albumDetailImgUrl;
	private String albumListUrl;
	private String albumIntroductionUrl;
	private String radioBillUrl;
	/**
	 * Both URL lists hold PlayUrlItem, which is Serializable, so the whole item can still be
	 * written into an Intent extra; any field added here must also be of a serializable type or
	 * writing the item fails.
	 */
	private ArrayList<PlayUrlItem> albumUrlList;
	/**
	 * The list the favourites play listener checks: when it is null or empty, a click on the item
	 * plays nothing.
	 */
	private ArrayList<PlayUrlItem> playUrlList;
	private String currentPlay;
	private String currentPlayTime;
	private String downloadUrl;
	private int programId;
	/**
	 * Kept as text, not a number, because the ranking adapter hands it straight to
	 * TextView.setText as the play count.
	 */
	private String playCount;
	private String playLength;
	/**
	 * Both flags here default to false when the item is built without setting them.
	 */
	private boolean collect;
	private boolean is_payorder;
	private String price_index_id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRecommed() {
		return recommed;
	}

	public void setRecommed(String recommed) {
		this.recommed = recommed;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getAlbumDetailImgUrl() {
		return albumDetailImgUrl;
	}

	public void setAlbumDetailImgUrl(String albumDetailImgUrl) {
		this.albumDetailImgUrl = albumDetailImgUrl;
	}

	public String getAlbumListUrl() {
		return albumListUrl;
	}

	public void setAlbumListUrl(String albumListUrl) {
		this.albumListUrl = albumListUrl;
	}

	public String getAlbumIntroductionUrl() {
		return albumIntroductionUrl;
	}

	public void setAlbumIntroductionUrl(String albumIntroductionUrl) {
		this.albumIntroductionUrl = albumIntroductionUrl;
	}

	public String getRadioBillUrl() {
		return radioBillUrl;
	}

	public void setRadioBillUrl(String radioBillUrl) {
		this.radioBillUrl = radioBillUrl;
	}

	public ArrayList<PlayUrlItem> getAlbumUrlList() {
		return albumUrlList;
	}

	public void setAlbumUrlList(ArrayList<PlayUrlItem> albumUrlList) {
		this.albumUrlList = albumUrlList;
	}

	public ArrayList<PlayUrlItem> getPlayUrlList() {
		return playUrlList;
	}

	public void setPlayUrlList(ArrayList<PlayUrlItem> playUrlList) {
		this.playUrlList = playUrlList;
	}

	public String getCurrentPlay() {
		return currentPlay;
	}

	public void setCurrentPlay(String currentPlay) {
		this.currentPlay = currentPlay;
	}

	public String getCurrentPlayTime() {
		return currentPlayTime;
	}

	public void setCurrentPlayTime(String currentPlayTime) {
		this.currentPlayTime = currentPlayTime;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getProgramId() {
		return programId;
	}

	public void setProgramId(int programId) {
		this.programId = programId;
	}

	public String getPlayCount() {
		return playCount;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public String getPlayLength() {
		return playLength;
	}

	public void setPlayLength(String playLength) {
		this.playLength = playLength;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	/**
	 * The getter name follows the boolean bean rule literally, which gives the doubled "is"
	 * prefix.
	 */
	public boolean isIs_payorder() {
		return is_payorder;
	}

	public void setIs_payorder(boolean is_payorder) {
		this.is_payorder = is_payorder;
	}

	public String getPrice_index_id() {
		return price_index_id;
	}

	public void setPrice_index_id(String price_index_id) {
		this.price_index_id = price_index_id;
	}
}
