/*
 * Drives the hot tab, a category's album list with its two sort orders, and an album's detail
 * screen through Host. The tests check visible text, drawable resource ids and the file name of
 * PlayerManager's current item. Most tests reach the category list through category(), which taps
 * from the splash to the hot tab and opens one grid cell. Favourite and payment results are
 * checked again after going back and reopening, so the screens must reload them rather than keep
 * what they showed.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.R;
import com.branobex.childhood.host.Host;
import com.branobex.childhood.player.PlayerManager;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.AppConstants;

/**
 * Hot tab, category "more" list and album detail. The "more" list's pager adds its pages at index
 * 0, so the name-order rows come first on the screen (0..), then the hot-order rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/**
	 * Taps through the splash, iv_cancel and the hot tab, then opens grid cell hotItem, which
	 * leaves the category's "more" list on top.
	 */
	private static Host category(int hotItem) {
		return new Host().launch().tap("start_input_img").tap("iv_cancel").tap("ll_hotplay")
				.item("hitshow_grid_view", hotItem);
	}

	/**
	 * Gets the text of the n-th view with this id, where n counts matches in the order Host finds
	 * them; the class comment ties that order to the screen.
	 */
	private static String text(Host host, String id, int n) {
		return ((TextView) host.find(id, n)).getText().toString();
	}

	/**
	 * Gets the resource id that the n-th ImageView's drawable was created from, read through its
	 * Robolectric shadow, so icons compare directly with R.drawable values.
	 */
	private static int icon(Host host, String id, int n) {
		return shadowOf(((ImageView) host.find(id, n)).getDrawable()).getCreatedFromResId();
	}

	private static String playing() {
		return PlayerManager.getInstance().getCurrentItem().url.replaceAll(".*/", "");
	}

	@Test
	public void hotTabOpensTheListOfTheTappedCategory() {
		Host host = new Host().launch().tap("start_input_img").tap("iv_cancel").tap("ll_hotplay");
		assertEquals("长篇连播", text(host, "hitshow_grid_item_tv", 2));
		// The album-list url is read from the cell's tag before the tap, so it can be compared
		// with the url extra the new screen receives.
		String url = ((RadioInfo) host.find("hitshow_grid_item_iv", 2).getTag()).getAlbumListUrl();
		host.item("hitshow_grid_view", 2);
		assertTrue(host.top() instanceof CategoryRequestMoreActivity);
		assertEquals(url, host.top().getIntent().getStringExtra("url"));
		assertTrue(host.describe(), host.describe().contains("album_name: 星星国历险记"));
	}

	@Test
	public void categoryListHasHotAndNameOrderAndPlaysARow() {
		Host host = category(0);
		// Low indices fall in the name-order page and higher ones in the hot-order page, so the
		// same two albums appear in opposite order in the two lists.
		assertEquals("森林音乐会儿歌 小狐狸睡前故事 小狐狸睡前故事 森林音乐会儿歌", text(host, "album_name", 0) + " "
				+ text(host, "album_name", 1) + " " + text(host, "album_name", 3) + " " + text(host, "album_name", 4));
		host.tap("res_album_play_img", 4);
		assertEquals("10201.wav", playing());
		// The played row's name takes the common_red_bg colour, which marks it as the one playing.
		assertEquals(host.top().getResources().getColor(R.color.common_red_bg),
				((TextView) host.find("album_name", 4)).getCurrentTextColor());
		host.tap("category_request_more_oder_name");
		// After switching to name order, the screen description must show the program_red marker
		// and no index_red one.
		assertTrue(host.describe().contains("[program_red]") && !host.describe().contains("[index_red]"));
		host.tap("ll_common_tit_play_img");
		assertTrue(host.top() instanceof DetailPlayerActivity);
	}

	@Test
	public void categoryListShowsTenRowsAndTheNextPageAtTheEndInBothTabs() {
		Host host = category(2);
		// the hot-order list (shown first, list 1), then the name-order list (list 0)
		for (int n = 1; n >= 0; n--) {
			ListView list = (ListView) host.find("category_request_more_result_list", n);
			java.util.Set<Integer> counts = new java.util.LinkedHashSet<>();
			for (int i = 0; i < 4; i++) {
				counts.add(list.getCount());
				host.swipe("category_request_more_result_list", n, "up");
			}
			// The set keeps distinct counts in the order first seen. Four swipes give 10, 11, 11,
			// 11, which becomes [10, 11]: a first page of ten, then one more row, then no growth.
			assertEquals("[10, 11]", counts.toString());
			// Position 10 is the first row of the second page, and its id differs between the two
			// orders.
			assertEquals(n == 1 ? 116 : 111, ((RadioInfo) list.getItemAtPosition(10)).getId());
			// Switching to the name tab lets the next pass work on list 0.
			host.tap("category_request_more_oder_name");
		}
	}

	@Test
	public void albumFavouriteComesBackToBothTabsAndToTheServer() {
		Host host = category(0).tap("album_name", 3);
		assertEquals("小狐狸睡前故事", text(host, "detail_name", 0));
		host.tap("category_req_more_detail_fav");
		// The detail's favourite icon turns to common_fav at once, before leaving the screen.
		assertEquals(R.drawable.common_fav, icon(host, "category_req_more_detail_fav", 0));
		host.back();
		// Both rows showing this album, index 3 in the hot list and index 1 in the name list, must
		// show the favourite after going back.
		assertEquals(R.drawable.common_fav, icon(host, "res_album_fav_img", 3));
		assertEquals(R.drawable.common_fav, icon(host, "res_album_fav_img", 1));
		// a new list comes from the server with the favourite; unfavourite, back by the title
		host.back().item("hitshow_grid_view", 0);
		assertEquals(R.drawable.common_fav, icon(host, "res_album_fav_img", 3));
		host.tap("album_name", 3).tap("category_req_more_detail_fav");
		assertEquals(R.drawable.common_nor_fav, icon(host, "category_req_more_detail_fav", 0));
		// Leaving through the title's back image, not the system back, must refresh both rows too.
		host.tap("ll_common_tit_back_img");
		assertEquals(R.drawable.common_nor_fav, icon(host, "res_album_fav_img", 3));
		assertEquals(R.drawable.common_nor_fav, icon(host, "res_album_fav_img", 1));
	}

	@Test
	public void albumPlaysTheTappedEpisodeAndLoadsTenMoreAtTheEnd() {
		Host host = category(0).tap("album_name", 3);
		host.item("category_request_more_detail_list", 1);
		assertEquals("10102.wav", playing());
		assertEquals(host.top().getResources().getColor(R.color.common_red_bg),
				((TextView) host.find("program_name", 1)).getCurrentTextColor());
		java.util.Set<Integer> counts = new java.util.LinkedHashSet<>();
		// Twelve swipes to the end of the episode list give the distinct counts 10, 20 and 25:
		// pages of ten, then a last page of five, after which the count stays at 25.
		for (int i = 0; i < 12; i++) {
			counts.add(((ListView) host.find("category_request_more_detail_list", 0)).getCount());
			host.swipe("category_request_more_detail_list", "up");
		}
		assertEquals("[10, 20, 25]", counts.toString());
	}

	@Test
	public void paidAlbumAsksToPayAndStaysLocked() {
		Host host = category(2).tap("album_name", 4);
		assertEquals("星星国历险记", text(host, "detail_name", 0));
		// Plays episode 0 of the paid album, whose file name is checked next.
		host.item("category_request_more_detail_list", 0);
		assertEquals("10401.wav", playing());
		// the episode ends: the next one is locked, billing is asked and answers not paid
		host.waitMs(Host.AUDIO_MS + 1000);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(DetailPlayerActivity.isLocked);
		// Playback stays on 10401.wav, so a refused payment does not move on to the locked
		// episode.
		assertEquals("10401.wav", playing());
		// the order button asks too (1040 says the order is due), and the album stays unpaid
		ShadowToast.reset();
		host.tap("category_req_more_detail_order");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(AppConstants.isLoggedIn);
		host.back().tap("album_name", 4);
		// Reopening the album reloads its order info, which must still report no paid order.
		assertFalse(((CategoryRequestMoreDetailActivity) host.top()).orderInfo.isIs_payorder());
	}
}
