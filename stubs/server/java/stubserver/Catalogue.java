package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stub server's catalogue, read once from the data file (catalogue.json): albums with their
 * episodes, live channels with a day schedule, the lists that group them, and the app versions.
 * It holds data only; the replies are computed in {@link Replies}.
 */
final class Catalogue {

	static final class Episode {
		int id;
		int number;
		String title;
		int seconds;
		Album album;
	}

	static final class Album {
		int id;
		String name;
		String introduction;
		String category;
		/** "0" for a free album, otherwise the price id handed to billing. */
		String price;
		long plays;
		/** Date the album was added, yyyy-MM-dd. */
		String added;
		final List<Episode> episodes = new ArrayList<>();

		boolean isPaid() {
			return !"0".equals(price);
		}

		int seconds() {
			int sum = 0;
			for (Episode e : episodes) {
				sum += e.seconds;
			}
			return sum;
		}
	}

	static final class Slot {
		int index;
		String start;
		String end;
		String name;
	}

	static final class Channel {
		int id;
		String name;
		String introduction;
		String area;
		String catId;
		long plays;
		final List<Slot> schedule = new ArrayList<>();
	}

	static final class Category {
		String id;
		String name;
	}

	/** A titled list of albums (home sections, hit-show categories). */
	static final class AlbumGroup {
		String id;
		String name;
		int htType;
		final List<Album> albums = new ArrayList<>();
	}

	static final class Ranking {
		String id;
		String name;
		String sort;
	}

	static final class Version {
		String packageName;
		long version;
		String versionName;
		String apk;
		String forceUpgrade;
		String optimization;
	}

	final Map<String, String> urls = new LinkedHashMap<>();
	int sampleRate;
	int liveSeconds;
	int replaySeconds;
	final Map<Integer, Album> albums = new LinkedHashMap<>();
	final Map<Integer, Episode> episodes = new LinkedHashMap<>();
	final Map<Integer, Channel> channels = new LinkedHashMap<>();
	final Map<Integer, Album> banners = new LinkedHashMap<>();
	final List<Album> gridAlbums = new ArrayList<>();
	final List<Channel> gridChannels = new ArrayList<>();
	final List<String> homeSections = new ArrayList<>();
	final Map<String, AlbumGroup> moreLists = new LinkedHashMap<>();
	final Map<String, Category> categories = new LinkedHashMap<>();
	final Map<Integer, AlbumGroup> hotCategories = new LinkedHashMap<>();
	final Map<String, Ranking> rankings = new LinkedHashMap<>();
	final List<String> hotWords = new ArrayList<>();
	final Map<String, String> liveCategories = new LinkedHashMap<>();
	final Map<String, Version> versions = new LinkedHashMap<>();

	/** Reads the file named by the system property stub.catalogue, else stubs/server/catalogue.json. */
	static Catalogue load() {
		String name = System.getProperty("stub.catalogue");
		Path path;
		if (name != null && !name.isEmpty()) {
			path = Paths.get(name);
		} else {
			path = Paths.get("stubs/server/catalogue.json");
			if (!Files.exists(path)) {
				path = Paths.get("catalogue.json");
			}
		}
		try {
			return new Catalogue(new JSONObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException("cannot read the catalogue " + path.toAbsolutePath(), e);
		} catch (JSONException e) {
			throw new IllegalStateException("bad catalogue " + path.toAbsolutePath() + ": " + e.getMessage(), e);
		}
	}

	private Catalogue(JSONObject root) throws JSONException {
		JSONObject u = root.getJSONObject("urls");
		for (java.util.Iterator<String> it = u.keys(); it.hasNext();) {
			String key = it.next();
			urls.put(key, u.getString(key));
		}
		JSONObject media = root.getJSONObject("media");
		sampleRate = media.getInt("sampleRate");
		liveSeconds = media.getInt("liveSeconds");
		replaySeconds = media.getInt("replaySeconds");

		JSONArray a = root.getJSONArray("albums");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Album album = new Album();
			album.id = o.getInt("id");
			album.name = o.getString("name");
			album.introduction = o.getString("introduction");
			album.category = o.getString("category");
			album.price = o.getString("price");
			album.plays = o.getLong("plays");
			album.added = o.getString("added");
			JSONArray eps = o.getJSONArray("episodes");
			for (int j = 0; j < eps.length(); j++) {
				JSONObject e = eps.getJSONObject(j);
				Episode ep = new Episode();
				ep.number = j + 1;
				ep.id = album.id * 100 + ep.number;
				ep.title = e.getString("title");
				ep.seconds = e.getInt("seconds");
				ep.album = album;
				album.episodes.add(ep);
				episodes.put(ep.id, ep);
			}
			albums.put(album.id, album);
		}

		JSONArray c = root.getJSONArray("channels");
		for (int i = 0; i < c.length(); i++) {
			JSONObject o = c.getJSONObject(i);
			Channel ch = new Channel();
			ch.id = o.getInt("id");
			ch.name = o.getString("name");
			ch.introduction = o.getString("introduction");
			ch.area = o.getString("area");
			ch.catId = o.getString("catID");
			ch.plays = o.getLong("plays");
			JSONArray s = o.getJSONArray("schedule");
			for (int j = 0; j < s.length(); j++) {
				JSONObject so = s.getJSONObject(j);
				Slot slot = new Slot();
				slot.index = j;
				slot.start = so.getString("start");
				slot.end = so.getString("end");
				slot.name = so.getString("name");
				ch.schedule.add(slot);
			}
			channels.put(ch.id, ch);
		}

		JSONArray b = root.getJSONArray("banners");
		for (int i = 0; i < b.length(); i++) {
			JSONObject o = b.getJSONObject(i);
			banners.put(o.getInt("id"), album(o.getInt("album")));
		}

		JSONObject home = root.getJSONObject("home");
		JSONObject grid = home.getJSONObject("grid");
		JSONArray ga = grid.getJSONArray("albums");
		for (int i = 0; i < ga.length(); i++) {
			gridAlbums.add(album(ga.getInt(i)));
		}
		JSONArray gc = grid.getJSONArray("channels");
		for (int i = 0; i < gc.length(); i++) {
			gridChannels.add(channel(gc.getInt(i)));
		}
		JSONArray hs = home.getJSONArray("sections");
		for (int i = 0; i < hs.length(); i++) {
			homeSections.add(hs.getString(i));
		}

		JSONArray m = root.getJSONArray("moreLists");
		for (int i = 0; i < m.length(); i++) {
			JSONObject o = m.getJSONObject(i);
			AlbumGroup g = group(o.getString("id"), o.getString("title"), o.getJSONArray("albums"));
			moreLists.put(g.id, g);
		}
		for (String id : homeSections) {
			if (!moreLists.containsKey(id)) {
				throw new JSONException("home section " + id + " is not in moreLists");
			}
		}

		JSONArray cats = root.getJSONArray("categories");
		for (int i = 0; i < cats.length(); i++) {
			JSONObject o = cats.getJSONObject(i);
			Category cat = new Category();
			cat.id = o.getString("id");
			cat.name = o.getString("name");
			categories.put(cat.id, cat);
		}

		JSONArray hot = root.getJSONArray("hotCategories");
		for (int i = 0; i < hot.length(); i++) {
			JSONObject o = hot.getJSONObject(i);
			AlbumGroup g = group(String.valueOf(o.getInt("id")), o.getString("name"), o.getJSONArray("albums"));
			g.htType = o.getInt("htType");
			hotCategories.put(o.getInt("id"), g);
		}

		JSONArray r = root.getJSONArray("rankings");
		for (int i = 0; i < r.length(); i++) {
			JSONObject o = r.getJSONObject(i);
			Ranking rk = new Ranking();
			rk.id = o.getString("id");
			rk.name = o.getString("catName");
			rk.sort = o.getString("sort");
			rankings.put(rk.id, rk);
		}

		JSONArray w = root.getJSONArray("hotWords");
		for (int i = 0; i < w.length(); i++) {
			hotWords.add(w.getString(i));
		}

		JSONArray lc = root.getJSONArray("liveCategories");
		for (int i = 0; i < lc.length(); i++) {
			JSONObject o = lc.getJSONObject(i);
			liveCategories.put(o.getString("catID"), o.getString("name"));
		}

		JSONArray v = root.getJSONArray("versions");
		for (int i = 0; i < v.length(); i++) {
			JSONObject o = v.getJSONObject(i);
			Version ver = new Version();
			ver.packageName = o.getString("packageName");
			ver.version = o.getLong("version");
			ver.versionName = o.getString("versionName");
			ver.apk = o.getString("apk");
			ver.forceUpgrade = o.getString("is_forceupgrade");
			ver.optimization = o.getString("optimization");
			versions.put(ver.packageName, ver);
		}
	}

	private AlbumGroup group(String id, String name, JSONArray ids) throws JSONException {
		AlbumGroup g = new AlbumGroup();
		g.id = id;
		g.name = name;
		for (int i = 0; i < ids.length(); i++) {
			g.albums.add(album(ids.getInt(i)));
		}
		return g;
	}

	private Album album(int id) throws JSONException {
		Album album = albums.get(id);
		if (album == null) {
			throw new JSONException("no album " + id);
		}
		return album;
	}

	private Channel channel(int id) throws JSONException {
		Channel ch = channels.get(id);
		if (ch == null) {
			throw new JSONException("no channel " + id);
		}
		return ch;
	}

	/** The URL of the given kind with {id} filled in. */
	String url(String kind, Object id) {
		String template = urls.get(kind);
		if (template == null) {
			throw new IllegalStateException("no URL template " + kind + " in the catalogue");
		}
		return template.replace("{id}", String.valueOf(id));
	}

	List<Album> albumsOfCategory(String categoryId) {
		List<Album> list = new ArrayList<>();
		for (Album album : albums.values()) {
			if (album.category.equals(categoryId)) {
				list.add(album);
			}
		}
		return list;
	}
}
