/*
 * Receives a request's result through onResult, decodes its text with ResponseDecoder, and then
 * passes itself to the caller's ResponseCallback. The type given at construction chooses the
 * decoder and the public field that receives the output, so a callback should read the field that
 * matches its type. Fields for other types keep their default values. Some types store a one-entry
 * HashMap keyed by the type in detailResultMap, categoryResultMap or resultMap instead of a direct
 * field. RequestSender creates a new parser for each request, so one parser holds the output of a
 * single response.
 */
package com.privilin.app.request;

import com.privilin.app.data.parse.ResponseDecoder;
import com.privilin.app.entity.CategoryRequestAlbumList;
import com.privilin.app.entity.CategoryRequestMoreList;
import com.privilin.app.entity.HitShowDetailList;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.entity.RankingFavList;
import com.privilin.app.entity.VersionInfo;
import com.privilin.app.task.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 返回结果解析工作 把返回的字符串转化成Object
 * 
 */
public class ResponseParser implements ResultListener {
	/**
	 * Called by onResult once parsing has finished.
	 */
	ResponseCallback callback;
	/**
	 * Copied unchanged from the requestType that RequestSender was given. It is the only input
	 * that picks a parsing branch.
	 */
	public int type;
	public VersionInfo versionInfo;
	public ArrayList channelContentList;
	public ArrayList albumSections;
	public ArrayList albumPrograms;
	public ArrayList historyProgramList;
	public RankingFavList rankingFavList;
	/**
	 * Types 85, 1020 and 1021 all fill this field, so a callback tells them apart only by type.
	 */
	public Object favoriteStatus;
	public ArrayList rankingList;
	public ArrayList secondRecordList;
	public ArrayList itemList;
	public ArrayList favLists;
	public ArrayList recordList;
	public String cancelStatus;

	/**
	 * Each of the three map fields holds a HashMap whose key is the autoboxed Integer type. A
	 * lookup with a Long or a String key finds nothing.
	 */
	public Object detailResultMap;
	public Object categoryResultMap;
	public Object resultMap;
	// type=1007时赋值
	public String text;
	public ArrayList homeMoreItems;
	public ArrayList radioInfos;
	public ArrayList homeMoreInfos;
	public String label;
	public ArrayList resultList;
	public HitShowDetailList hitShowDetail;
	public ArrayList liveCategoryList;
	public CategoryRequestMoreList categoryMoreList;
	public ArrayList items;
	/**
	 * Like orderStatus and orderCompleted, this stays false when the type did not match. A false
	 * value alone does not show that the check ran.
	 */
	public boolean collected;
	public CategoryRequestAlbumList albumList;
	public RadioInfo radioInfo;
	public boolean orderStatus;
	public boolean orderCompleted;

	/**
	 * The type fixed here decides how any content later passed to onResult is parsed.
	 */
	public ResponseParser(RequestSender sender, ResponseCallback callback, int type) {
		super();
		this.callback = callback;
		this.type = type;
	}

	/**
	 * 根据请求类型对返回结果进行分类解析
	 * 
	 * @param content
	 * @param needSave
	 */
	private void parseResponse(Object content, boolean needSave) {
		// Null content skips all parsing and leaves every field at its default. Any other object
		// is parsed through its toString text.
		if (content != null) {
			String jsonStr = content.toString();
			// No type appears in more than one branch, so the order of the tests does not change
			// the result. A type that matches no branch stores nothing, but the callback still
			// runs.
			if (type == 99) {
				// Each result map holds one entry keyed by the request type. Look it up with the
				// same number. Types 99 and 97 go to detailResultMap, 96 and 95 to
				// categoryResultMap, and the others to resultMap.
				HashMap resultByType = new HashMap();
				// Types 99 and 95 use the same decoder but are stored in different map fields.
				resultByType.put(99, ResponseDecoder.parseGenericList(jsonStr));
				detailResultMap = resultByType;
			} else if (type == 97) {
				HashMap resultByType = new HashMap();
				resultByType.put(97, ResponseDecoder.parseHomeSections(jsonStr));
				detailResultMap = resultByType;
			} else if (type == 1001) {
				channelContentList = ResponseDecoder.parseChannelContentList(jsonStr);
			} else if (type == 1013) {
				versionInfo = ResponseDecoder.parseVersionInfo(jsonStr);
			} else if (type == 1002) {
				HashMap resultByType = new HashMap();
				// Types 1002, 1010 and 87 decode identically into resultMap and differ only in the
				// key.
				resultByType.put(1002, ResponseDecoder.parseCategoryCommList(jsonStr));
				resultMap = resultByType;
			} else if (type == 1010) {
				HashMap resultByType = new HashMap();
				resultByType.put(1010, ResponseDecoder.parseCategoryCommList(jsonStr));
				resultMap = resultByType;
			} else if (type == 88) {
				HashMap resultByType = new HashMap();
				resultByType.put(88, ResponseDecoder.parseHomeMoreInfoList(jsonStr));
				resultMap = resultByType;
			} else if (type == 1003) {
				albumSections = ResponseDecoder.parseAlbumSections(jsonStr);
			} else if (type == 1004) {
				albumPrograms = ResponseDecoder.parseAlbumPrograms(jsonStr);
			} else if (type == 1005) {
				historyProgramList = ResponseDecoder.parseHistoryProgramList(jsonStr);
			} else if (type == 1019) {
				rankingFavList = ResponseDecoder.parseRankingFavList(jsonStr);
			} else if (type == 85 || type == 1020 || type == 1021) {
				// Each of the three types is decoded with parseFavoriteStatus.
				favoriteStatus = ResponseDecoder.parseFavoriteStatus(jsonStr);
			} else if (type == 1006) {
				// Decoded with the same parser as types 88, 94, 92, 82 and 76.
				rankingList = ResponseDecoder.parseHomeMoreInfoList(jsonStr);
			} else if (type == 1014) {
				// Types 1014 to 1017 all use parseFavLists, but each fills its own field.
				favLists = ResponseDecoder.parseFavLists(jsonStr);
			} else if (type == 1015) {
				itemList = ResponseDecoder.parseFavLists(jsonStr);
			} else if (type == 1016) {
				secondRecordList = ResponseDecoder.parseFavLists(jsonStr);
			} else if (type == 1017) {
				recordList = ResponseDecoder.parseFavLists(jsonStr);
			} else if (type == 1018) {
				cancelStatus = ResponseDecoder.parseStatus(jsonStr);
			} else if (type == 96) {
				HashMap resultByType = new HashMap();
				resultByType.put(96, ResponseDecoder.parseHotSearchList(jsonStr));
				categoryResultMap = resultByType;
			} else if (type == 95) {
				HashMap resultByType = new HashMap();
				resultByType.put(95, ResponseDecoder.parseGenericList(jsonStr));
				categoryResultMap = resultByType;
			} else if (type == 1008) {
				HashMap resultByType = new HashMap();
				resultByType.put(1008, ResponseDecoder.parseProvinceList(jsonStr));
				resultMap = resultByType;
			} else if (type == 91) {
				HashMap resultByType = new HashMap();
				resultByType.put(91, ResponseDecoder.parsePlayCardList(jsonStr));
				resultMap = resultByType;
			} else if (type == 90) {
				HashMap resultByType = new HashMap();
				resultByType.put(90, ResponseDecoder.parseAnchorList(jsonStr));
				resultMap = resultByType;
			} else if (type == 87) {
				HashMap resultByType = new HashMap();
				resultByType.put(87, ResponseDecoder.parseCategoryCommList(jsonStr));
				resultMap = resultByType;
			} else if (type == 89) {
				HashMap resultByType = new HashMap();
				resultByType.put(89, ResponseDecoder.parseCategoryChooseLists(jsonStr));
				resultMap = resultByType;
			} else if (type == 86) {
				HashMap resultByType = new HashMap();
				// Reuses the decoder of type 1019, but the output is placed in resultMap under key
				// 86 instead of rankingFavList.
				resultByType.put(86, ResponseDecoder.parseRankingFavList(jsonStr));
				resultMap = resultByType;
			} else if (type == 1007) {
				// Keeps the raw text for type 1007.
				this.text = jsonStr;
			} else if (type == 94) {
				homeMoreItems = ResponseDecoder.parseHomeMoreInfoList(jsonStr);
			} else if (type == 93) {
				radioInfos = ResponseDecoder.parseGenericList(jsonStr);
			} else if (type == 92) {
				homeMoreInfos = ResponseDecoder.parseHomeMoreInfoList(jsonStr);
			} else if (type == 1012) {
				label = ResponseDecoder.parseLabel(jsonStr);
			} else if (type == 1022) {
				resultList = ResponseDecoder.parseLiveBroadcastList(jsonStr);
			} else if (type == 1023) {
				hitShowDetail = ResponseDecoder.parseHitShowDetailList(jsonStr);
			} else if (type == 1025) {
				liveCategoryList = ResponseDecoder.parseCategoryLiveList(jsonStr);
			} else if (type == 1026) {
				// 该类型无需解析
			} else if (type == 84) {
				this.collected = ResponseDecoder.parseCollected(jsonStr);
			} else if (type == 83) {
				this.items = ResponseDecoder.parseHomeMoreAndCategoryList(jsonStr);
			} else if (type == 1027 || type == 1031) {
				// Types 1027 and 1031 share this field.
				this.categoryMoreList = ResponseDecoder.parseCategoryMoreList(jsonStr);
			} else if (type == 1028) {
				this.radioInfo = ResponseDecoder.parseRadioInfo(jsonStr);
			} else if (type == 1029 || type == 1030 || type == 1032) {
				// Types 1029, 1030 and 1032 share this field.
				this.albumList = ResponseDecoder.parseAlbumList(jsonStr);
			} else if (type == 82) {
				HashMap resultByType = new HashMap();
				resultByType.put(82, ResponseDecoder.parseHomeMoreInfoList(jsonStr));
				resultMap = resultByType;
			} else if (type == 76) {
				HashMap resultByType = new HashMap();
				resultByType.put(76, ResponseDecoder.parseHomeMoreInfoList(jsonStr));
				resultMap = resultByType;
			} else if (type == 79) {
				HashMap resultByType = new HashMap();
				// Same decoder as type 1028, but the output goes into resultMap under key 79
				// instead of radioInfo.
				resultByType.put(79, ResponseDecoder.parseRadioInfo(jsonStr));
				resultMap = resultByType;
			} else if (type == 78) {
				HashMap resultByType = new HashMap();
				resultByType.put(78, ResponseDecoder.parseNowPlaying(jsonStr));
				resultMap = resultByType;
			} else if (type == 77) {
				HashMap resultByType = new HashMap();
				resultByType.put(77, ResponseDecoder.parsePlayUrlItem(jsonStr));
				resultMap = resultByType;
			} else if (type == 1040) {
				// 购买状态验证
				orderStatus=ResponseDecoder.parseOrderResult(jsonStr);
				System.out.println("orderStatus="+orderStatus);
			} else if (type == 1041) {
				// 购买状态验证
				orderCompleted=ResponseDecoder.parseOrderResult(jsonStr);
				System.out.println("isorderCompoleted="+orderCompleted);
			} 
		}
	}

	@Override
	public void onResult(Object content, int code) {
		this.parseResponse(content, true);
		if (content != null) {
			callback.onResponse(this);
		}
	}

}
