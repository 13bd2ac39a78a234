/*
 * Sets up a device's favourites directly on the server with form POSTs, then checks the favourites
 * page, the list-form favourites screen and the history screen. Each result is checked both on
 * screen and on the server. Favourites are keyed by the serial number from IdentityUtils, so each
 * test first clears whatever is stored for that number. The lists show 20 rows and load more when
 * dragged to the end. A deletion is checked through its rows, its toast and the server's list.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.branobex.childhood.host.Host;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.database.LookHistory;

/** Favourites, their older list form, and the listening history (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	private static Host home() {
		return new Host().launch().tap("start_input_img").tap("iv_cancel");
	}

	/** A form POST to the stub server, as another device of the same sn would send it. */
	private static String post(String path, String form) throws Exception {
		// Every POST goes to the same server base, with the form sent as the body.
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.radio.example" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The favourites the server holds for this device. */
	private static JSONArray favourites(String sn) throws Exception {
		// Asks for page 0 with up to 1000 entries, enough to hold every favourite, and reads the
		// RadioList of the first object in the reply array.
		return new JSONArray(post("/favlist/getFavlist", "type=0&page=0&page_num=1000&sn=" + sn))
				.getJSONObject(0).getJSONArray("RadioList");
	}

	/** Leaves this device with the given episodes of album 101 as its only favourites. */
	private static String favouriteEpisodes(Host host, int count) throws Exception {
		String sn = IdentityUtils.getSerialNumber(host.top());
		// Cancels the first favourite and fetches again, so the loop ends only when the server
		// returns an empty list.
		for (JSONArray old = favourites(sn); old.length() > 0; old = favourites(sn)) {
			post("/favorite/cancel", "sn=" + sn + "&id=" + old.getJSONObject(0).getInt("id"));
		}
		for (int ep = 1; ep <= count; ep++) {
			// Episodes 1 to count are the ids 10101 upward, all sent with type_id 5.
			post("/favorite/collect", "sn=" + sn + "&type_id=5&value_id=" + (10100 + ep));
		}
		return sn;
	}

	/** Drags the list up until it has this many rows (a page more loads at its end). */
	private static ListView scrollTo(Host host, String id, int rows) {
		ListView list = (ListView) host.find(id, 0);
		// Drags at most ten times; the assert then fails if the list is still short.
		for (int i = 0; i < 10 && list.getCount() < rows; i++) {
			host.swipe(id, "up");
		}
		assertEquals(rows, list.getCount());
		return list;
	}

	private static String text(Host host, String id, int n) {
		return ((TextView) host.find(id, n)).getText().toString();
	}

	@Test
	public void favouritesPageOpenAnUnfavouritedOneLeavesAndADeleteToasts() throws Exception {
		Host host = home();
		String sn = favouriteEpisodes(host, 20);
		// Two albums are favourited from the home grid on top of the twenty episodes, making 22.
		host.tap("gv_radio_img", 0).tap("category_req_more_detail_fav").back();
		host.tap("gv_radio_img", 4).tap("category_req_more_detail_fav").back();
		host.tap("ll_category").tap("rl_fav");
		// The first page holds 20 of the 22 favourites.
		assertEquals(20, ((ListView) host.find("fav_album_listview", 0)).getCount());
		ListView list = scrollTo(host, "fav_album_listview", 22);
		// Drags back to the top so that index 0 is the first row.
		while (list.getFirstVisiblePosition() > 0) {
			host.swipe("fav_album_listview", "down");
		}
		assertEquals("恐龙小百科", text(host, "fav_album_item_name", 0));

		// Unfavouriting the top album from its detail removes its row on return, taking the count
		// from 22 to 21.
		host.item("fav_album_listview", 0).tap("category_req_more_detail_fav").back();
		assertEquals(21, list.getCount());
		assertEquals("小狐狸睡前故事", text(host, "fav_album_item_name", 0));

		// After the confirmed delete, 20 rows remain both on screen and on the server, all of type
		// 5, so the deleted row was the album and the episodes stay.
		host.tap("fav_album_item_del", 0).tap("android:button1");
		assertTrue(host.describe().contains("toast: 删除成功！"));
		assertEquals(20, list.getCount());
		JSONArray left = favourites(sn);
		assertEquals(20, left.length());
		for (int i = 0; i < left.length(); i++) {
			assertEquals("5", left.getJSONObject(i).getString("type"));
		}
	}

	@Test
	public void listFormPagesAndDeletes() throws Exception {
		Host host = home();
		String sn = favouriteEpisodes(host, 21);
		host.start("FavouritesActivity", Map.of());
		assertEquals(20, ((ListView) host.find("fav_result_list", 0)).getCount());
		// With 21 episodes, the list is a full first page plus one more row.
		scrollTo(host, "fav_result_list", 21);
		host.tap("fav_item_del", 0);
		assertTrue(host.describe().contains("toast: 删除成功！"));
		assertEquals(20, ((ListView) host.find("fav_result_list", 0)).getCount());
		assertEquals(20, favourites(sn).length());
	}

	@Test
	public void historyListsPlaysNewestFirstAndDeletesTheSelected() {
		// Plays three centre-grid albums in turn, so the history holds three entries and the last
		// played is listed first.
		Host host = home().item("home_center_gridview", 0).item("home_center_gridview", 1)
				.item("home_center_gridview", 2);
		host.start("LookHistoryActivity", Map.of());
		assertEquals("恐龙小百科", text(host, "his_radio_name", 0));
		assertEquals("森林音乐会儿歌", text(host, "his_radio_name", 1));
		assertEquals("小狐狸睡前故事", text(host, "his_radio_name", 2));
		// Selects the two newest entries and clears them, which must leave only the first album
		// played, both on screen and in the LookHistory provider.
		host.tap("his_bn_radio", 0).tap("his_bn_radio", 1).tap("his_btn_clear_sl");
		assertEquals(1, ((ListView) host.find("history_list", 0)).getCount());
		assertEquals("小狐狸睡前故事", text(host, "his_radio_name", 0));
		try (Cursor rows = host.top().getContentResolver().query(LookHistory.CONTENT_URI, null, null, null, null)) {
			assertEquals(1, rows.getCount());
		}
		host.tap("ll_history_back");
		assertEquals("MainFragmentActivity", host.top().getClass().getSimpleName());
	}
}
