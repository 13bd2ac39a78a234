package stubserver;

import java.text.Collator;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.Catalogue.Album;
import stubserver.Catalogue.AlbumGroup;
import stubserver.Catalogue.Category;
import stubserver.Catalogue.Channel;
import stubserver.Catalogue.Episode;
import stubserver.Catalogue.Ranking;
import stubserver.Catalogue.Slot;
import stubserver.Catalogue.Version;

/**
 * Computes every JSON reply from the catalogue, the request's parameters and the server's state:
 * the favourites of each sn and the albums each sn has ordered. Keys and shapes follow the app's
 * ResponseDecoder. A method returns null when the request names nothing in the catalogue; the
 * server then answers 404.
 */
final class Replies {
	private final Catalogue cat;
	/** Favourites per sn, as "type:id" in the order they were added. */
	private final Map<String, LinkedHashSet<String>> favourites = new HashMap<>();
	/** Orders, as "albumId:sn". */
	private final Set<String> orders = new HashSet<>();

	Replies(Catalogue cat) {
		this.cat = cat;
	}

	// ---- state

	private synchronized boolean isFavourite(String sn, String type, int id) {
		Set<String> set = favourites.get(sn);
		return set != null && set.contains(type + ":" + id);
	}

	private synchronized List<String> favouritesOf(String sn) {
		List<String> list = new ArrayList<>();
		Set<String> set = favourites.get(sn);
		if (set != null) {
			list.addAll(set);
		}
		Collections.reverse(list); // newest first
		return list;
	}

	private synchronized int favouriteCount(String type, int id) {
		int n = 0;
		for (Set<String> set : favourites.values()) {
			if (set.contains(type + ":" + id)) {
				n++;
			}
		}
		return n;
	}

	private synchronized boolean isOrdered(String sn, int albumId) {
		return orders.contains(albumId + ":" + sn);
	}

	/** favorite/collect: type_id and value_id name the item. */
	JSONObject collect(String sn, String type, String valueId) throws JSONException {
		boolean ok = exists(type, valueId);
		if (ok) {
			synchronized (this) {
				LinkedHashSet<String> set = favourites.computeIfAbsent(sn, k -> new LinkedHashSet<>());
				String key = type + ":" + Integer.parseInt(valueId);
				set.remove(key);
				set.add(key);
			}
		}
		return new JSONObject().put("status", ok ? "0" : "1");
	}

	/** favorite/cancel with type_id and value_id. */
	JSONObject cancel(String sn, String type, String valueId) throws JSONException {
		boolean removed = false;
		Integer id = toInt(valueId);
		if (type != null && id != null) {
			synchronized (this) {
				Set<String> set = favourites.get(sn);
				removed = set != null && set.remove(type + ":" + id);
			}
		}
		return new JSONObject().put("status", removed ? "0" : "1");
	}

	/** favorite/cancel with only id: every favourite of that id, whatever its type. */
	JSONObject cancelById(String sn, String valueId) throws JSONException {
		boolean removed = false;
		Integer id = toInt(valueId);
		if (id != null) {
			synchronized (this) {
				Set<String> set = favourites.get(sn);
				if (set != null) {
					removed = set.removeIf(key -> key.endsWith(":" + id));
				}
			}
		}
		return new JSONObject().put("status", removed ? "0" : "1");
	}

	/** isfav/getfavflag: ids is "id-type" (several joined by commas: true when all are favourites). */
	JSONObject isFav(String sn, String ids) throws JSONException {
		boolean all = ids != null && !ids.isEmpty();
		if (all) {
			for (String one : ids.split(",")) {
				int dash = one.lastIndexOf('-');
				Integer id = dash > 0 ? toInt(one.substring(0, dash)) : null;
				if (id == null || !isFavourite(sn, one.substring(dash + 1).trim(), id)) {
					all = false;
				}
			}
		}
		return new JSONObject().put("status", all);
	}

	/** recommend/orderbuy: records the order of album_id for sn. */
	JSONObject orderBuy(String sn, String albumId) throws JSONException {
		Integer id = toInt(albumId);
		boolean ok = id != null && cat.albums.containsKey(id);
		if (ok) {
			synchronized (this) {
				orders.add(id + ":" + sn);
			}
		}
		return new JSONObject().put("status", ok);
	}

	/**
	 * recommend/orderbinfo: true when album_id is a paid album that sn has still to order (the app
	 * forwards only true, and starts billing for the order on it).
	 */
	JSONObject orderInfo(String sn, String albumId) throws JSONException {
		Integer id = toInt(albumId);
		boolean due = id != null && cat.albums.containsKey(id) && cat.albums.get(id).isPaid() && !isOrdered(sn, id);
		return new JSONObject().put("status", due);
	}

	private boolean exists(String type, String valueId) {
		Integer id = toInt(valueId);
		if (type == null || id == null) {
			return false;
		}
		switch (type) {
		case "4":
			return cat.albums.containsKey(id);
		case "5":
			return cat.episodes.containsKey(id);
		case "6":
			return cat.channels.containsKey(id);
		default:
			return false;
		}
	}

	// ---- items (RadioInfo)

	private static JSONObject radioInfo(int id, String type, String name) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", id);
		o.put("type", type);
		o.put("name", name);
		o.put("recommed", name);
		o.put("introduction", "");
		o.put("imgUrl", "");
		o.put("albumDetailImgUrl", "");
		o.put("albumListUrl", "");
		o.put("albumIntroductionUrl", "");
		o.put("radioBillUrl", "");
		o.put("albumUrlList", new JSONArray());
		o.put("playUrlList", new JSONArray());
		o.put("currentPlay", "");
		o.put("currentPlayTime", "");
		o.put("downloadUrl", "");
		o.put("programId", 0);
		o.put("playCount", "0");
		o.put("playLength", "");
		o.put("collect", false);
		o.put("is_payorder", false);
		o.put("price_index_id", "0");
		return o;
	}

	private JSONArray playList(Album a) throws JSONException {
		JSONArray list = new JSONArray();
		for (Episode e : a.episodes) {
			list.put(new JSONObject().put("id", e.id).put("url", cat.url("audio", e.id)));
		}
		return list;
	}

	/** A paid album's files are handed out for download only to an sn that has ordered it. */
	private boolean downloadable(Album a, String sn) {
		return !a.isPaid() || isOrdered(sn, a.id);
	}

	JSONObject album(Album a, String sn) throws JSONException {
		JSONObject o = radioInfo(a.id, "4", a.name);
		Episode first = a.episodes.get(0);
		o.put("introduction", a.introduction);
		o.put("imgUrl", cat.url("albumImg", a.id));
		o.put("albumDetailImgUrl", cat.url("albumDetailImg", a.id));
		o.put("albumListUrl", cat.url("albumList", a.id));
		o.put("albumIntroductionUrl", cat.url("albumIntro", a.id));
		o.put("albumUrlList", playList(a));
		o.put("currentPlay", cat.url("programInfo", a.id));
		o.put("downloadUrl", downloadable(a, sn) ? cat.url("audio", first.id) : "");
		o.put("programId", first.id);
		o.put("playCount", String.valueOf(a.plays));
		o.put("playLength", length(a.seconds()));
		o.put("collect", isFavourite(sn, "4", a.id));
		o.put("is_payorder", a.isPaid() && isOrdered(sn, a.id));
		o.put("price_index_id", a.price);
		return o;
	}

	JSONObject program(Episode e, String sn) throws JSONException {
		Album a = e.album;
		JSONObject o = radioInfo(e.id, "5", a.name + " 第" + e.number + "集");
		o.put("recommed", e.title);
		o.put("introduction", "《" + a.name + "》第" + e.number + "集：" + e.title);
		o.put("imgUrl", cat.url("albumImg", a.id));
		o.put("albumDetailImgUrl", cat.url("albumDetailImg", a.id));
		o.put("albumListUrl", cat.url("albumList", a.id));
		o.put("albumIntroductionUrl", cat.url("albumIntro", a.id));
		o.put("albumUrlList", playList(a));
		o.put("currentPlay", cat.url("programInfo", a.id));
		o.put("downloadUrl", downloadable(a, sn) ? cat.url("audio", e.id) : "");
		o.put("programId", e.id);
		o.put("playCount", String.valueOf(plays(e)));
		o.put("playLength", length(e.seconds));
		o.put("collect", isFavourite(sn, "5", e.id));
		o.put("is_payorder", a.isPaid() && isOrdered(sn, a.id));
		o.put("price_index_id", a.price);
		return o;
	}

	JSONObject channel(Channel c, String sn) throws JSONException {
		JSONObject o = radioInfo(c.id, "6", c.name);
		o.put("introduction", c.introduction);
		o.put("imgUrl", cat.url("channelImg", c.id));
		o.put("albumDetailImgUrl", cat.url("channelImg", c.id));
		o.put("radioBillUrl", cat.url("bill", c.id));
		o.put("playUrlList", new JSONArray().put(new JSONObject().put("id", c.id).put("url", cat.url("live", c.id))));
		Slot onAir = onAir(c, LocalTime.now());
		if (onAir != null) {
			o.put("currentPlay", onAir.name);
			o.put("currentPlayTime", onAir.start + "-" + onAir.end);
		}
		o.put("playCount", String.valueOf(c.plays));
		o.put("collect", isFavourite(sn, "6", c.id));
		return o;
	}

	private static long plays(Episode e) {
		return e.album.plays / (e.number + 1);
	}

	private static LocalDate date(Episode e) {
		return LocalDate.parse(e.album.added).plusDays(e.number - 1);
	}

	private static String length(int seconds) {
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	private JSONArray albums(List<Album> list, String sn) throws JSONException {
		JSONArray array = new JSONArray();
		for (Album a : list) {
			array.put(album(a, sn));
		}
		return array;
	}

	private JSONArray programs(List<Episode> list, String sn) throws JSONException {
		JSONArray array = new JSONArray();
		for (Episode e : list) {
			array.put(program(e, sn));
		}
		return array;
	}

	// ---- orders of lists

	private static List<Album> byPlays(List<Album> list) {
		List<Album> sorted = new ArrayList<>(list);
		sorted.sort(Comparator.comparingLong((Album a) -> a.plays).reversed());
		return sorted;
	}

	private static List<Album> byName(List<Album> list) {
		Collator collator = Collator.getInstance(Locale.CHINA);
		List<Album> sorted = new ArrayList<>(list);
		sorted.sort((x, y) -> collator.compare(x.name, y.name));
		return sorted;
	}

	private static List<Album> byAdded(List<Album> list) {
		List<Album> sorted = new ArrayList<>(list);
		sorted.sort(Comparator.comparing((Album a) -> a.added).reversed());
		return sorted;
	}

	private List<Album> byFavourites(List<Album> list) {
		List<Album> sorted = byPlays(list);
		Map<Integer, Integer> counts = new HashMap<>();
		for (Album a : sorted) {
			counts.put(a.id, favouriteCount("4", a.id));
		}
		sorted.sort(Comparator.comparingInt((Album a) -> counts.get(a.id)).reversed());
		return sorted;
	}

	private static <T> List<T> slice(List<T> list, int offset, int count) {
		if (offset < 0) {
			offset = 0;
		}
		if (offset >= list.size()) {
			return new ArrayList<>();
		}
		int end = count <= 0 ? list.size() : Math.min(list.size(), offset + count);
		return new ArrayList<>(list.subList(offset, end));
	}

	// ---- fixed URLs

	/** found/top (99): the banners, each an album with its banner image. */
	JSONArray banners(String sn) throws JSONException {
		JSONArray array = new JSONArray();
		for (Map.Entry<Integer, Album> b : cat.banners.entrySet()) {
			JSONObject o = album(b.getValue(), sn);
			o.put("imgUrl", cat.url("bannerImg", b.getKey()));
			array.put(o);
		}
		return array;
	}

	/** recommend (97): the centre grid (with the live channels when is_live is 1), then the titled sections. */
	JSONArray home(boolean withLive, String sn) throws JSONException {
		JSONArray array = new JSONArray();
		JSONArray grid = albums(cat.gridAlbums, sn);
		if (withLive) {
			for (Channel c : cat.gridChannels) {
				grid.put(channel(c, sn));
			}
		}
		array.put(new JSONObject().put("indexType", 1).put("title", "").put("moreContent", "").put("radioInfos", grid));
		for (String id : cat.homeSections) {
			AlbumGroup g = cat.moreLists.get(id);
			array.put(new JSONObject().put("indexType", 2).put("title", g.name)
					.put("moreContent", cat.url("moreList", g.id)).put("radioInfos", albums(g.albums, sn)));
		}
		return array;
	}

	/** recommend/shotkey (96). */
	JSONArray hotWords() throws JSONException {
		JSONArray array = new JSONArray();
		for (String w : cat.hotWords) {
			array.put(new JSONObject().put("name", w));
		}
		return array;
	}

	/** search/index (95): albums whose name, introduction, category or episode titles hold the keyword. */
	JSONArray search(String keyword, String sn) throws JSONException {
		List<Album> hits = new ArrayList<>();
		String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
		if (!k.isEmpty()) {
			for (Album a : cat.albums.values()) {
				StringBuilder text = new StringBuilder(a.name).append('\n').append(a.introduction);
				Category c = cat.categories.get(a.category);
				if (c != null) {
					text.append('\n').append(c.name);
				}
				for (Episode e : a.episodes) {
					text.append('\n').append(e.title);
				}
				if (text.toString().toLowerCase(Locale.ROOT).contains(k)) {
					hits.add(a);
				}
			}
		}
		return albums(hits, sn);
	}

	/**
	 * recommend/upgrade (1013): the version of the package; version 0 for a package not in the catalogue.
	 * The system property stub.version, read at each request, overrides the catalogue's version number
	 * (e.g. 1, the app's own, for a run where no newer version is there).
	 */
	JSONObject version(String packageName) throws JSONException {
		Version v = packageName == null ? null : cat.versions.get(packageName);
		JSONObject o = new JSONObject();
		if (v == null) {
			return o.put("version", 0).put("versionName", "").put("downloadUrl", "").put("is_forceupgrade", "0")
					.put("optimization", "").put("packageName", packageName == null ? "" : packageName);
		}
		return o.put("version", Long.getLong("stub.version", v.version)).put("versionName", v.versionName).put("downloadUrl", cat.url("apk", v.apk))
				.put("is_forceupgrade", v.forceUpgrade).put("optimization", v.optimization).put("packageName", v.packageName);
	}

	/** The APK file name of a version, or null. */
	Version versionOfApk(String fileName) {
		for (Version v : cat.versions.values()) {
			if (v.apk.equals(fileName)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * favlist/getFavlist (1015/1016/1017): type "0" all favourites, "1" live channels, "2" albums
	 * and programs; newest first, page_num a page. oneBased: page 1 is the first page (the caller
	 * on api.audioapp.example counts so), else page 0 is.
	 */
	JSONArray favList(String sn, String type, int page, int pageNum, boolean oneBased) throws JSONException {
		List<JSONObject> items = new ArrayList<>();
		for (String key : favouritesOf(sn)) {
			String t = key.substring(0, key.indexOf(':'));
			boolean live = t.equals("6");
			if ("1".equals(type) && !live || "2".equals(type) && live) {
				continue;
			}
			JSONObject item = favouriteItem(t, Integer.parseInt(key.substring(key.indexOf(':') + 1)), sn);
			if (item != null) {
				items.add(item);
			}
		}
		if (pageNum <= 0) {
			pageNum = 20;
		}
		int totalPage = (items.size() + pageNum - 1) / pageNum;
		int index = oneBased ? page - 1 : page;
		JSONArray list = new JSONArray();
		for (JSONObject item : slice(items, index * pageNum, pageNum)) {
			list.put(item);
		}
		return new JSONArray().put(new JSONObject().put("totalPage", String.valueOf(totalPage)).put("status", "0")
				.put("totalcount", String.valueOf(items.size())).put("RadioList", list));
	}

	private JSONObject favouriteItem(String type, int id, String sn) throws JSONException {
		switch (type) {
		case "4":
			return cat.albums.containsKey(id) ? album(cat.albums.get(id), sn) : null;
		case "5":
			return cat.episodes.containsKey(id) ? program(cat.episodes.get(id), sn) : null;
		case "6":
			return cat.channels.containsKey(id) ? channel(cat.channels.get(id), sn) : null;
		default:
			return null;
		}
	}

	/** api/Client/category_shengshitai (1010): live channels grouped by area. */
	JSONArray liveByArea(String sn) throws JSONException {
		JSONArray array = new JSONArray();
		for (Map.Entry<String, List<Channel>> area : areas(null).entrySet()) {
			JSONArray list = new JSONArray();
			for (Channel c : area.getValue()) {
				list.put(channel(c, sn));
			}
			array.put(new JSONObject().put("categoryName", area.getKey()).put("categoryList", list));
		}
		return array;
	}

	/** liveArea (1025): the live channels of cat_id (all when it names no live category), grouped by area. */
	JSONArray liveArea(String sn, String catId) throws JSONException {
		JSONArray array = new JSONArray();
		String filter = catId != null && cat.liveCategories.containsKey(catId) ? catId : null;
		for (Map.Entry<String, List<Channel>> area : areas(filter).entrySet()) {
			JSONArray list = new JSONArray();
			for (Channel c : area.getValue()) {
				list.put(channel(c, sn));
			}
			array.put(new JSONObject().put("name", area.getKey()).put("childModels", list));
		}
		return array;
	}

	private Map<String, List<Channel>> areas(String catId) {
		Map<String, List<Channel>> areas = new java.util.LinkedHashMap<>();
		for (Channel c : cat.channels.values()) {
			if (catId == null || catId.equals(c.catId)) {
				areas.computeIfAbsent(c.area, k -> new ArrayList<>()).add(c);
			}
		}
		return areas;
	}

	/**
	 * recommend/classific (89): three choice lists of album categories, hot (most played), new
	 * (newest album) and all. The catalogue has one level of categories, so cat_id selects nothing.
	 */
	JSONArray classific() throws JSONException {
		List<Category> all = new ArrayList<>(cat.categories.values());
		Map<String, Long> plays = new HashMap<>();
		Map<String, String> newest = new HashMap<>();
		for (Category c : all) {
			long sum = 0;
			String added = "";
			for (Album a : cat.albumsOfCategory(c.id)) {
				sum += a.plays;
				if (a.added.compareTo(added) > 0) {
					added = a.added;
				}
			}
			plays.put(c.id, sum);
			newest.put(c.id, added);
		}
		List<Category> hot = new ArrayList<>(all);
		hot.sort(Comparator.comparingLong((Category c) -> plays.get(c.id)).reversed());
		List<Category> fresh = new ArrayList<>(all);
		fresh.sort(Comparator.comparing((Category c) -> newest.get(c.id)).reversed());
		return new JSONArray().put(chooseList("热门", slice(hot, 0, 3))).put(chooseList("最新", slice(fresh, 0, 3)))
				.put(chooseList("全部", all));
	}

	private JSONObject chooseList(String name, List<Category> list) throws JSONException {
		JSONArray array = new JSONArray();
		for (Category c : list) {
			array.put(new JSONObject().put("name", c.name).put("detailUrl", cat.url("categoryList", c.id)));
		}
		return new JSONObject().put("chooseName", name).put("categoryList", array);
	}

	/** recommend/hotcate (1022): the hit-show categories of ht_type (-1: all), at most page_num. */
	JSONArray hotCategories(int htType, int pageNum) throws JSONException {
		List<AlbumGroup> list = new ArrayList<>();
		for (AlbumGroup g : cat.hotCategories.values()) {
			if (htType < 0 || g.htType == htType) {
				list.add(g);
			}
		}
		JSONArray array = new JSONArray();
		for (AlbumGroup g : slice(list, 0, pageNum)) {
			JSONObject o = radioInfo(Integer.parseInt(g.id), "", g.name);
			o.put("introduction", g.albums.size() + "张专辑");
			o.put("imgUrl", cat.url("hotImg", g.id));
			o.put("albumDetailImgUrl", cat.url("hotImg", g.id));
			o.put("albumListUrl", cat.url("hotList", g.id));
			array.put(o);
		}
		return array;
	}

	// ---- URLs handed out in replies

	/**
	 * album/list: with "order" (1029/1030/1032) one page of programs as CategoryRequestAlbumList
	 * (page an item offset; order 1 newest first); with "page" only (82/76) a HomeMoreInfo array
	 * (page an item offset); with neither (1004, GET) all programs as a RadioInfo array.
	 */
	Object albumList(String albumId, Map<String, String> p, String sn) throws JSONException {
		Album a = albumOf(albumId);
		if (a == null) {
			return null;
		}
		List<Episode> eps = new ArrayList<>(a.episodes);
		int pageNum = intParam(p, "page_num", 0);
		int offset = intParam(p, "page", 0);
		if (p.containsKey("order")) {
			int order = intParam(p, "order", 0);
			if (order == 1) {
				Collections.reverse(eps);
			}
			return new JSONObject().put("order", order).put("count", eps.size())
					.put("RadioList", programs(slice(eps, offset, pageNum), sn));
		}
		if (p.containsKey("page")) {
			return new JSONArray().put(new JSONObject().put("count", eps.size())
					.put("RadioList", programs(slice(eps, offset, pageNum), sn)));
		}
		return programs(eps, sn);
	}

	/** album/intro (1028, 79): the album, with is_payorder for sn. */
	JSONObject albumIntro(String albumId, String sn) throws JSONException {
		Album a = albumOf(albumId);
		return a == null ? null : album(a, sn);
	}

	/** program/info (78): the program pro_id. */
	JSONObject programInfo(String programId, String sn) throws JSONException {
		Integer id = toInt(programId);
		Episode e = id == null ? null : cat.episodes.get(id);
		return e == null ? null : program(e, sn);
	}

	/** bill (91): the schedule of channel id on day -1, 0 or 1. */
	JSONArray bill(String channelId, String dayParam) throws JSONException {
		Integer id = toInt(channelId);
		Channel c = id == null ? null : cat.channels.get(id);
		if (c == null) {
			return null;
		}
		Integer d = toInt(dayParam);
		int day = d == null ? 0 : Math.max(-1, Math.min(1, d));
		LocalDate date = LocalDate.now().plusDays(day);
		int now = minutes(LocalTime.now().toString().substring(0, 5));
		JSONArray array = new JSONArray();
		for (Slot s : c.schedule) {
			int proId = c.id * 100 + (day + 1) * 10 + s.index;
			String state;
			if (day < 0 || day == 0 && minutes(s.end) <= now) {
				state = "0"; // over: can be replayed
			} else if (day == 0 && minutes(s.start) <= now) {
				state = "1"; // on air
			} else {
				state = "2"; // to come
			}
			JSONArray urls = new JSONArray();
			if (state.equals("0")) {
				urls.put(new JSONObject().put("id", proId).put("url", cat.url("replay", proId)));
			}
			array.put(new JSONObject().put("id", proId).put("channleId", String.valueOf(c.id)).put("name", s.name)
					.put("state", state).put("playUrlList", urls).put("playTimeStart", s.start)
					.put("playTimeEnd", s.end).put("htData", date.toString()));
		}
		return array;
	}

	/** replay (77): the address of a programme that is over; "" for one on air or to come. */
	JSONObject replay(Map<String, String> p) throws JSONException {
		Integer proId = toInt(p.get("pro_id"));
		Slot s = proId == null ? null : replaySlot(proId);
		if (s == null) {
			return null;
		}
		LocalDate date;
		try {
			date = p.get("ht_date") != null ? LocalDate.parse(p.get("ht_date"))
					: LocalDate.now().plusDays(proId % 100 / 10 - 1);
		} catch (java.time.format.DateTimeParseException e) {
			return null;
		}
		int now = minutes(LocalTime.now().toString().substring(0, 5));
		LocalDate today = LocalDate.now();
		boolean over = date.isBefore(today) || date.equals(today) && minutes(s.end) <= now;
		return new JSONObject().put("id", proId).put("url", over ? cat.url("replayAudio", proId) : "");
	}

	/** The schedule slot a programme id stands for, or null. */
	Slot replaySlot(int proId) {
		Channel c = cat.channels.get(proId / 100);
		int dayCode = proId % 100 / 10;
		int index = proId % 10;
		if (c == null || dayCode > 2 || index >= c.schedule.size()) {
			return null;
		}
		return c.schedule.get(index);
	}

	/**
	 * more/list: the albums of a list (id: a home section, cat: a category, hot: a hit-show
	 * category, rank: a ranking). With "is_type" (1027/1031) a CategoryRequestMoreList, "0" most
	 * played first, "1" by name, page an item offset; otherwise (88, 94, 1006) a HomeMoreInfo
	 * array, page a page index counted from 0 (no page: everything).
	 */
	Object moreList(Map<String, String> p, String sn) throws JSONException {
		List<Album> list = listOf(p);
		if (list == null) {
			return null;
		}
		int pageNum = intParam(p, "page_num", 0);
		int page = intParam(p, "page", 0);
		if (p.containsKey("is_type")) {
			String isType = p.get("is_type");
			List<Album> sorted = "1".equals(isType) ? byName(list) : byPlays(list);
			return new JSONObject().put("h_type", isType).put("count", sorted.size())
					.put("RadioList", albums(slice(sorted, page, pageNum), sn));
		}
		return new JSONArray().put(new JSONObject().put("count", list.size())
				.put("RadioList", albums(slice(list, page * pageNum, pageNum), sn)));
	}

	private List<Album> listOf(Map<String, String> p) {
		if (p.get("id") != null) {
			AlbumGroup g = cat.moreLists.get(p.get("id"));
			return g == null ? null : g.albums;
		}
		if (p.get("cat") != null) {
			return cat.categories.containsKey(p.get("cat")) ? cat.albumsOfCategory(p.get("cat")) : null;
		}
		if (p.get("hot") != null) {
			Integer id = toInt(p.get("hot"));
			AlbumGroup g = id == null ? null : cat.hotCategories.get(id);
			return g == null ? null : g.albums;
		}
		if (p.get("rank") != null) {
			Ranking r = cat.rankings.get(p.get("rank"));
			if (r == null) {
				return null;
			}
			List<Album> all = new ArrayList<>(cat.albums.values());
			switch (r.sort) {
			case "added":
				return byAdded(all);
			case "favourites":
				return byFavourites(all);
			default:
				return byPlays(all);
			}
		}
		return null;
	}

	/**
	 * category/page (83): entry 0 the category's banner (its three most played albums), then a
	 * "hot" and a "newest" section, each with the category's list as its "more" URL.
	 */
	JSONArray categoryPage(String categoryId, String sn) throws JSONException {
		Category c = categoryId == null ? null : cat.categories.get(categoryId);
		if (c == null) {
			return null;
		}
		List<Album> list = cat.albumsOfCategory(c.id);
		String more = cat.url("categoryList", c.id);
		return new JSONArray()
				.put(new JSONObject().put("cateType", c.name).put("titleName", "").put("moreUrl", "")
						.put("radioInfos", albums(slice(byPlays(list), 0, 3), sn)))
				.put(new JSONObject().put("cateType", c.name).put("titleName", "热门" + c.name).put("moreUrl", more)
						.put("radioInfos", albums(byPlays(list), sn)))
				.put(new JSONObject().put("cateType", c.name).put("titleName", "最新上架").put("moreUrl", more)
						.put("radioInfos", albums(byAdded(list), sn)));
	}

	/** category/index (1003): [0] the gallery (three most played), [1] the whole list of the category. */
	JSONArray categoryIndex(String categoryId, String sn) throws JSONException {
		Category c = categoryId == null ? null : cat.categories.get(categoryId);
		if (c == null) {
			return null;
		}
		List<Album> list = cat.albumsOfCategory(c.id);
		return new JSONArray()
				.put(new JSONObject().put("categoryName", c.name + "精选").put("categoryList", albums(slice(byPlays(list), 0, 3), sn)))
				.put(new JSONObject().put("categoryName", c.name).put("categoryList", albums(list, sn)));
	}

	/**
	 * hitshow/detail and hitshow/rank (1023): the programs of a hit-show category's albums, h_type
	 * "0" all in album order, "1" latest first. oneBased: hitshow/detail counts pages from 1
	 * (HitShowLayout), hitshow/rank from 0 (HitShowRankActivity).
	 */
	JSONObject hitShow(String hotId, Map<String, String> p, String sn, boolean oneBased) throws JSONException {
		Integer id = toInt(hotId);
		AlbumGroup g = id == null ? null : cat.hotCategories.get(id);
		if (g == null) {
			return null;
		}
		List<Episode> eps = new ArrayList<>();
		for (Album a : g.albums) {
			eps.addAll(a.episodes);
		}
		String hType = p.get("h_type") == null ? "0" : p.get("h_type");
		if ("1".equals(hType)) {
			eps.sort(Comparator.comparing(Replies::date).thenComparingInt(e -> e.id).reversed());
		}
		int pageNum = intParam(p, "page_num", 20);
		int page = intParam(p, "page", oneBased ? 1 : 0);
		int index = oneBased ? page - 1 : page;
		return new JSONObject().put("h_type", hType).put("count", eps.size())
				.put("RadioList", programs(slice(eps, index * pageNum, pageNum), sn));
	}

	// ---- helpers

	private Album albumOf(String albumId) {
		Integer id = toInt(albumId);
		return id == null ? null : cat.albums.get(id);
	}

	private static Slot onAir(Channel c, LocalTime time) {
		int now = minutes(time.toString().substring(0, 5));
		for (Slot s : c.schedule) {
			if (minutes(s.start) <= now && now < minutes(s.end)) {
				return s;
			}
		}
		return null;
	}

	/** "HH:mm" in minutes; "24:00" is 1440. */
	private static int minutes(String hhmm) {
		return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
	}

	static Integer toInt(String s) {
		if (s == null) {
			return null;
		}
		try {
			return Integer.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static int intParam(Map<String, String> p, String key, int def) {
		Integer v = toInt(p.get(key));
		return v == null ? def : v;
	}
}
