/*
 * Each public method turns one reply body into entity objects with org.json, reading every field
 * through the opt getters, so a missing key gives an empty string, 0, false or null instead of an
 * error. Nested program and address arrays all go through the shared helpers toRadioInfos,
 * toRadioInfo, toPlayUrlItems and toPlayUrlItem, so a change there alters every reply that holds
 * programs. Several methods only delegate to parseGenericList, parseStatus or parseRadioInfo,
 * sharing their format. No method keeps state between calls.
 */
package com.privilin.app.data.parse;

import com.privilin.app.entity.AlbumList;
import com.privilin.app.entity.CategoryChooseInfo;
import com.privilin.app.entity.CategoryChooseList;
import com.privilin.app.entity.CategoryCommList;
import com.privilin.app.entity.CategoryLiveListInfo;
import com.privilin.app.entity.CategoryRadioInfo;
import com.privilin.app.entity.CategoryRequestAlbumList;
import com.privilin.app.entity.CategoryRequestMoreList;
import com.privilin.app.entity.CommonHomeMoreAndCategoryInfo;
import com.privilin.app.entity.FavList;
import com.privilin.app.entity.HitShowDetailList;
import com.privilin.app.entity.HomeMoreInfo;
import com.privilin.app.entity.HotSearchInfo;
import com.privilin.app.entity.PlayCardInfo;
import com.privilin.app.entity.PlayUrlItem;
import com.privilin.app.entity.Province;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.entity.RankingFavList;
import com.privilin.app.entity.VersionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 把服务器返回的JSON转化成实体
 * 
 * A list reply is a JSON array of objects, a single item or holder is a JSON object; the keys are
 * the entity field names. A short reply is an object with one key, "status" (or "label"). A body
 * that does not decode gives null, or false for the yes/no replies, as if no reply had come.
 */
public class ResponseDecoder {

	/** RadioInfo array: banners (99), search results (95), 93. */
	public static ArrayList parseGenericList(String json) {
		// A body that is not an array, or any element that is not an object, throws here and the
		// whole list is dropped, not only the bad entry.
		try {
			return toRadioInfos(new JSONArray(json));
		} catch (JSONException e) {
			// null rather than an empty list, so callers can tell a failed reply from "[]", which
			// gives a list of size 0.
			return null;
		}
	}

	/** CategoryRadioInfo array: home page sections (97). */
	public static ArrayList parseHomeSections(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				CategoryRadioInfo info = new CategoryRadioInfo();
				// A missing or non-numeric indexType becomes 0.
				info.setIndexType(o.optInt("indexType"));
				info.setTitle(o.optString("title"));
				info.setMoreContent(o.optString("moreContent"));
				// A section without radioInfos gets a null list, not an empty one.
				info.setRadioInfos(toRadioInfos(o.optJSONArray("radioInfos")));
				list.add(info);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** RadioInfo array (1001). */
	public static ArrayList parseChannelContentList(String json) {
		// Same format as parseGenericList, so a change to that method changes this reply too.
		return parseGenericList(json);
	}

	/** VersionInfo object (1013). */
	public static VersionInfo parseVersionInfo(String json) {
		try {
			JSONObject o = new JSONObject(json);
			VersionInfo info = new VersionInfo();
			// A missing or non-numeric version gives 0; a numeric string such as "12" is coerced
			// to 12.
			info.setVersion(o.optLong("version"));
			info.setVersionName(o.optString("versionName"));
			info.setDownloadUrl(o.optString("downloadUrl"));
			// is_forceupgrade stays text here; it is not turned into a boolean.
			info.setIs_forceupgrade(o.optString("is_forceupgrade"));
			info.setOptimization(o.optString("optimization"));
			info.setPackageName(o.optString("packageName"));
			return info;
		} catch (JSONException e) {
			return null;
		}
	}

	/** CategoryCommList array: live stations by group (1010, 1002, 87). */
	public static ArrayList parseCategoryCommList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				CategoryCommList item = new CategoryCommList();
				item.setCategoryName(o.optString("categoryName"));
				// Each group's stations come from "categoryList" and go through the same RadioInfo
				// mapping as every other program list.
				item.setCategoryList(toRadioInfos(o.optJSONArray("categoryList")));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** HomeMoreInfo array; the handlers read the first entry (88, 1006, 94, 82, 76, 92). */
	public static ArrayList parseHomeMoreInfoList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				HomeMoreInfo item = new HomeMoreInfo();
				// count stays a string here, while parseHitShowDetailList and parseAlbumList read
				// their count as an int.
				item.setCount(o.optString("count"));
				// The key is "RadioList" with a capital R; JSON keys are case-sensitive, so
				// "radioList" would leave the list null.
				item.setRadioList(toRadioInfos(o.optJSONArray("RadioList")));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** AlbumList array: [0] gallery, [1] list (1003). */
	public static ArrayList parseAlbumSections(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				AlbumList item = new AlbumList();
				item.setCategoryName(o.optString("categoryName"));
				item.setCategoryList(toRadioInfos(o.optJSONArray("categoryList")));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** RadioInfo array: programs of an album (1004). */
	public static ArrayList parseAlbumPrograms(String json) {
		return parseGenericList(json);
	}

	/** RadioInfo array (1005). */
	public static ArrayList parseHistoryProgramList(String json) {
		return parseGenericList(json);
	}

	/** RankingFavList object (1019, 86). */
	public static RankingFavList parseRankingFavList(String json) {
		try {
			JSONObject o = new JSONObject(json);
			RankingFavList list = new RankingFavList();
			// The JSON key "categ" feeds setCate, so the key and the setter name differ and each
			// must be kept as it is.
			list.setCate(o.optString("categ"));
			list.setFavStatusList(toRadioInfos(o.optJSONArray("FavStatusList")));
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Status of a collect or cancel (85, 1020, 1021). */
	public static Object parseFavoriteStatus(String json) {
		// Returns the same String that parseStatus gives, typed as Object.
		return parseStatus(json);
	}

	/** FavList array: favourites pages (1015, 1016, 1017, 1014). */
	public static ArrayList parseFavLists(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				FavList item = new FavList();
				item.setTotalPage(o.optString("totalPage"));
				item.setStatus(o.optString("status"));
				// The key "totalcount", all lower case, feeds setCount.
				item.setCount(o.optString("totalcount"));
				item.setRadioList(toRadioInfos(o.optJSONArray("RadioList")));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Status of a favourite delete, "0" when it worked (1018). */
	public static String parseStatus(String json) {
		try {
			// optString turns a numeric status into text, so 0 and "0" both come back as "0"; a
			// missing key gives an empty string, which differs from the null of an undecodable
			// body.
			return new JSONObject(json).optString("status");
		} catch (JSONException e) {
			return null;
		}
	}

	/** HotSearchInfo array: hot search words (96). */
	public static ArrayList parseHotSearchList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				HotSearchInfo item = new HotSearchInfo();
				// Only name is read; any other key of an entry is ignored.
				item.setName(array.getJSONObject(i).optString("name"));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Province array (1008). */
	public static ArrayList parseProvinceList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Province item = new Province();
				item.setName(o.optString("name"));
				item.setProId(o.optString("proId"));
				item.setProUrl(o.optString("proUrl"));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** PlayCardInfo array: the programme guide of a live channel (91). */
	public static ArrayList parsePlayCardList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				PlayCardInfo item = new PlayCardInfo();
				// id is read as an int while channleId is read as a string.
				item.setId(o.optInt("id"));
				item.setChannleId(o.optString("channleId"));
				item.setName(o.optString("name"));
				item.setState(o.optString("state"));
				// playUrlList goes through toPlayUrlItems, so each address keeps only its id and
				// url.
				item.setPlayUrlList(toPlayUrlItems(o.optJSONArray("playUrlList")));
				item.setPlayTimeStart(o.optString("playTimeStart"));
				item.setPlayTimeEnd(o.optString("playTimeEnd"));
				item.setHtData(o.optString("htData"));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** RadioInfo array (90). */
	public static ArrayList parseAnchorList(String json) {
		return parseGenericList(json);
	}

	/** CategoryChooseList array: [0] hot, [1] new, [2] all (89). */
	public static ArrayList parseCategoryChooseLists(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				CategoryChooseList item = new CategoryChooseList();
				item.setChooseName(o.optString("chooseName"));
				JSONArray choices = o.optJSONArray("categoryList");
				// Without a categoryList, setCategoryList is not called and the item keeps
				// whatever list CategoryChooseList starts with.
				if (choices != null) {
					ArrayList infos = new ArrayList();
					for (int j = 0; j < choices.length(); j++) {
						// A choice that is not an object throws and drops the whole reply, outer
						// lists included.
						JSONObject c = choices.getJSONObject(j);
						CategoryChooseInfo info = new CategoryChooseInfo();
						info.setName(c.optString("name"));
						info.setDetailUrl(c.optString("detailUrl"));
						infos.add(info);
					}
					item.setCategoryList(infos);
				}
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Label text (1012). */
	public static String parseLabel(String json) {
		try {
			// A numeric label comes back as its text, and a missing label as an empty string.
			return new JSONObject(json).optString("label");
		} catch (JSONException e) {
			return null;
		}
	}

	/** RadioInfo array: hit show categories (1022). */
	public static ArrayList parseLiveBroadcastList(String json) {
		return parseGenericList(json);
	}

	/** HitShowDetailList object (1023). */
	public static HitShowDetailList parseHitShowDetailList(String json) {
		try {
			JSONObject o = new JSONObject(json);
			HitShowDetailList list = new HitShowDetailList();
			// The key is "h_type" while the setter is setType.
			list.setType(o.optString("h_type"));
			// count is an int: a numeric string such as "25" is coerced to 25, and a missing or
			// non-numeric value gives 0.
			list.setCount(o.optInt("count"));
			list.setRadioList(toRadioInfos(o.optJSONArray("RadioList")));
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** CategoryLiveListInfo array: live channels by area (1025). */
	public static ArrayList parseCategoryLiveList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				CategoryLiveListInfo item = new CategoryLiveListInfo();
				item.setName(o.optString("name"));
				// The cities of an area come from "childModels" and are mapped as RadioInfo.
				item.setSubCityList(toRadioInfos(o.optJSONArray("childModels")));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** true when the item is already a favourite (84). */
	public static boolean parseCollected(String json) {
		try {
			// optBoolean accepts true or the string "true" in any case; a missing key, false or
			// any other value gives false, the same as an undecodable body, so a failed reply
			// reads as not collected.
			return new JSONObject(json).optBoolean("status");
		} catch (JSONException e) {
			return false;
		}
	}

	/** CommonHomeMoreAndCategoryInfo array: [0] banner, then titled sections (83). */
	public static ArrayList parseHomeMoreAndCategoryList(String json) {
		try {
			JSONArray array = new JSONArray(json);
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				CommonHomeMoreAndCategoryInfo item = new CommonHomeMoreAndCategoryInfo();
				item.setCateType(o.optString("cateType"));
				item.setTitleName(o.optString("titleName"));
				item.setMoreUrl(o.optString("moreUrl"));
				item.setRadioInfos(toRadioInfos(o.optJSONArray("radioInfos")));
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** CategoryRequestMoreList object: one page of a "more" list (1027, 1031). */
	public static CategoryRequestMoreList parseCategoryMoreList(String json) {
		try {
			JSONObject o = new JSONObject(json);
			CategoryRequestMoreList list = new CategoryRequestMoreList();
			// Same layout as parseHitShowDetailList: "h_type" feeds setType and count is an int.
			list.setType(o.optString("h_type"));
			list.setCount(o.optInt("count"));
			list.setRadioList(toRadioInfos(o.optJSONArray("RadioList")));
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** RadioInfo object: album introduction (1028, 79). */
	public static RadioInfo parseRadioInfo(String json) {
		try {
			// A body that is an array rather than an object throws and gives null.
			return toRadioInfo(new JSONObject(json));
		} catch (JSONException e) {
			return null;
		}
	}

	/** CategoryRequestAlbumList object: one page of an album's programs (1029, 1030, 1032). */
	public static CategoryRequestAlbumList parseAlbumList(String json) {
		try {
			JSONObject o = new JSONObject(json);
			CategoryRequestAlbumList list = new CategoryRequestAlbumList();
			// A missing order gives 0, as does a missing count.
			list.setOrder(o.optInt("order"));
			list.setCount(o.optInt("count"));
			list.setRadioList(toRadioInfos(o.optJSONArray("RadioList")));
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** RadioInfo object: the program now playing (78). */
	public static RadioInfo parseNowPlaying(String json) {
		// Same format as the album introduction, since both go through parseRadioInfo.
		return parseRadioInfo(json);
	}

	/** PlayUrlItem object: the address of a past live program (77). */
	public static PlayUrlItem parsePlayUrlItem(String json) {
		try {
			return toPlayUrlItem(new JSONObject(json));
		} catch (JSONException e) {
			return null;
		}
	}

	/** true when the album is paid for (1040) or the order went through (1041). */
	public static boolean parseOrderResult(String json) {
		try {
			// Any value other than true or "true" gives false, so a malformed reply counts as not
			// paid and not ordered.
			return new JSONObject(json).optBoolean("status");
		} catch (JSONException e) {
			return false;
		}
	}

	/**
	 * null in gives null out, and an empty array gives an empty list; entries keep the array's
	 * order.
	 */
	private static ArrayList toRadioInfos(JSONArray array) throws JSONException {
		if (array == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			list.add(toRadioInfo(array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * Every key is optional: each missing string field becomes "", each missing number 0, each
	 * missing flag false, and each missing address array null.
	 */
	private static RadioInfo toRadioInfo(JSONObject o) throws JSONException {
		RadioInfo info = new RadioInfo();
		// id and programId are ints, so a non-numeric id in the reply becomes 0 instead of failing
		// the parse.
		info.setId(o.optInt("id"));
		info.setType(o.optString("type"));
		info.setName(o.optString("name"));
		info.setRecommed(o.optString("recommed"));
		info.setIntroduction(o.optString("introduction"));
		info.setImgUrl(o.optString("imgUrl"));
		info.setAlbumDetailImgUrl(o.optString("albumDetailImgUrl"));
		info.setAlbumListUrl(o.optString("albumListUrl"));
		info.setAlbumIntroductionUrl(o.optString("albumIntroductionUrl"));
		info.setRadioBillUrl(o.optString("radioBillUrl"));
		// albumUrlList and playUrlList both map to PlayUrlItem lists, and either may be null when
		// its key is absent.
		info.setAlbumUrlList(toPlayUrlItems(o.optJSONArray("albumUrlList")));
		info.setPlayUrlList(toPlayUrlItems(o.optJSONArray("playUrlList")));
		info.setCurrentPlay(o.optString("currentPlay"));
		info.setCurrentPlayTime(o.optString("currentPlayTime"));
		info.setDownloadUrl(o.optString("downloadUrl"));
		info.setProgramId(o.optInt("programId"));
		info.setPlayCount(o.optString("playCount"));
		info.setPlayLength(o.optString("playLength"));
		// collect and is_payorder are false when missing.
		info.setCollect(o.optBoolean("collect"));
		info.setIs_payorder(o.optBoolean("is_payorder"));
		info.setPrice_index_id(o.optString("price_index_id"));
		return info;
	}

	/**
	 * Same rules as toRadioInfos: null for a missing array, and a throw for an element that is not
	 * an object.
	 */
	private static ArrayList<PlayUrlItem> toPlayUrlItems(JSONArray array) throws JSONException {
		if (array == null) {
			return null;
		}
		ArrayList<PlayUrlItem> list = new ArrayList<PlayUrlItem>();
		for (int i = 0; i < array.length(); i++) {
			list.add(toPlayUrlItem(array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * Does not throw: a missing id gives 0 and a missing url gives "", so an empty entry still
	 * yields an item with an empty url.
	 */
	private static PlayUrlItem toPlayUrlItem(JSONObject o) {
		PlayUrlItem item = new PlayUrlItem();
		item.setId(o.optInt("id"));
		item.setUrl(o.optString("url"));
		return item;
	}
}
