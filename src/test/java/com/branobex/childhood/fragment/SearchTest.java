/*
 * Drives the search tab and its results screen through Host as a user would, by typing and
 * tapping, and reads back Host.describe text, toasts and list row counts. Each test starts from
 * searchTab(), which launches the app, dismisses the update prompt and opens the tab. The tests
 * check what each kind of search saves to history, that history lists the newest word first, that
 * blank words are refused, that a repeated word is stored once, and that clearing history asks for
 * confirmation first.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.R;
import com.branobex.childhood.host.Host;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static Host searchTab() {
		// start_input_img on the launch screen brings up UpdateActivity (SettingsTest shows it on
		// top there), and iv_cancel closes it, leaving the main screen whose ll_search tab is
		// tapped.
		return new Host().launch().tap("start_input_img").tap("iv_cancel").tap("ll_search");
	}

	private static int rows(Host host, String list) {
		// The adapter's count, so rows that are not laid out on screen are counted too.
		return ((AdapterView<?>) host.find(list, 0)).getCount();
	}

	private static String top(Host host) {
		return host.top().getClass().getSimpleName();
	}

	@Test
	public void typedWordsFindAlbumsOrNoneAndAreRemembered() {
		Host host = searchTab().type("search_input", "恐龙").tap("search_button");
		assertEquals("SearchResultActivity", top(host));
		assertTrue(host.describe(), host.describe().contains("search_album_name: 恐龙小百科"));
		// searched again from the results screen: one word finds none, one finds an album, an
		// empty box asks for a word
		host.type("search_text", "火箭").tap("ll_search_btn");
		assertTrue(host.describe(), host.describe().contains("search_no_album_data: 没有找到相关专辑"));
		host.type("search_text", "儿歌").tap("ll_search_btn");
		assertTrue(host.describe(), host.describe().contains("search_album_name: 森林音乐会儿歌"));
		host.type("search_text", " ").tap("ll_search_btn");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		host.tap("ll_search_result_back");
		String tab = host.describe();
		// History lists the newest word first: 儿歌 was searched last and 恐龙 first.
		assertTrue(tab, tab.indexOf("item_history_name: 儿歌") < tab.indexOf("item_history_name: 火箭")
				&& tab.indexOf("item_history_name: 火箭") < tab.indexOf("item_history_name: 恐龙"));
	}

	@Test
	public void emptySearchBoxOnlyAsksForAWord() {
		Host host = searchTab().type("search_input", "  ").tap("search_button");
		assertEquals("MainFragmentActivity", top(host));
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		// No history rows shows that the blank word was not saved.
		assertEquals(0, rows(host, "gv_history"));
	}

	@Test
	public void hotWordSearchesItselfAndIsSaved() {
		Host host = searchTab();
		assertEquals(6, rows(host, "gv_hot"));
		host.item("gv_hot", 0);
		assertEquals("故事", ((android.widget.TextView) host.find("search_text", 0)).getText().toString());
		assertEquals(2, rows(host, "search_result_album_list"));
		host.back();
		assertTrue(host.describe().contains("item_history_name: 故事"));
		host.item("gv_history", 0);
		assertEquals("SearchResultActivity", top(host));
	}

	@Test
	public void clearingHistoryAsksFirstThenSaysThereIsNone() {
		Host host = searchTab().item("gv_hot", 1).back().tap("search_ll_clear");
		assertTrue(host.describe().contains("确定要删除历史记录吗?"));
		// android:button2 is the dialog's negative button, so the one entry stays; button1 below
		// confirms the deletion.
		host.tap("android:button2");
		assertEquals(1, rows(host, "gv_history"));
		host.tap("search_ll_clear").tap("android:button1");
		assertEquals(0, rows(host, "gv_history"));
		// With the history empty, the tap shows a toast instead of the dialog.
		host.tap("search_ll_clear");
		assertEquals("当前没有历史记录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultOpensAlbumDetailAndItsFavouriteComesBack() {
		Host host = searchTab().item("gv_hot", 1).item("search_result_album_list", 0);
		assertEquals("CategoryRequestMoreDetailActivity", top(host));
		assertTrue(host.describe().contains("detail_name: 恐龙小百科"));
		host.tap("category_req_more_detail_fav").back();
		ImageView fav = (ImageView) host.find("search_res_album_fav_img", 0);
		// The results screen shows the favourite set on the detail page once it is back on top.
		assertEquals(R.drawable.common_fav, shadowOf(fav.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aWordSearchedTwiceIsStoredOnce() {
		// The third hot word is expected to be the same word as the one typed next, so one row
		// means a repeated search is not stored twice.
		Host host = searchTab().item("gv_hot", 2).back().type("search_input", "儿歌").tap("search_button").back();
		assertEquals(1, rows(host, "gv_history"));
	}
}
