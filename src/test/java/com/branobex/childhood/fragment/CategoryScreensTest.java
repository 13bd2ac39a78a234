/*
 * Opens the category, album, ranking and home "more" screens directly with Host.start and given
 * extras, then checks their text, their pagers and what each tap opens. CategoryInfo is filled by
 * reflection because it offers no setters. Two checks post hand-made messages to a screen's own
 * Handler to show that short replies leave the lists filled. The banner test polls in 100 ms steps
 * to see the automatic turn, then holds a finger on the pager to see the turning stop.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.branobex.childhood.host.Host;
import com.privilin.app.entity.AlbumList;
import com.privilin.app.entity.CategoryInfo;
import com.privilin.app.entity.RankingCatInfo;
import com.privilin.app.entity.RadioInfo;

/** The category page, the albums of a category, the rankings and the home "more" list (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
	/**
	 * This is the url extra of the category page; the title and section names asserted below come
	 * from its reply.
	 */
	private static final String CATEGORY_PAGE = "http://api.kidsradio.example/category/page?id=1";

	private static String text(Host host, String id) {
		return ((TextView) host.find(id, 0)).getText().toString();
	}

	/**
	 * Starts CommonHomeMoreAndFirCategoryActivity with the url extra only.
	 */
	private static Host categoryPage() {
		return new Host().start("CommonHomeMoreAndFirCategoryActivity", Map.of("url", CATEGORY_PAGE));
	}

	@Test
	public void categoryPageShowsBannerAndSectionsThatOpenAlbumsAndMore() {
		Host host = categoryPage();
		String screen = host.describe();
		assertTrue(screen, screen.contains("common_title_name: 故事") && screen.contains("热门故事")
				&& screen.contains("最新上架"));
		// Index 1 of home_ll_more belongs to the second section, so the list it opens carries that
		// section's title.
		host.tap("home_ll_more", 1);
		assertEquals("CategoryRequestMoreActivity", host.top().getClass().getSimpleName());
		assertEquals("最新上架", text(host, "common_title_name"));
		host.back().tap("gv_radio_img", 1);
		assertEquals("星星国历险记", text(host, "detail_name"));
		host.back();
		// The album on the banner is read from the adapter at the current page, so the detail
		// opened by the tap can be matched by name.
		ViewPager banner = (ViewPager) host.find("common_more_viewpager", 0);
		RadioInfo shown = (RadioInfo) ((com.privilin.fm.adapter.HomeHeaderAdapter) banner.getAdapter()).items
				.get(banner.getCurrentItem());
		// A down and an up at the same centre point act as a tap on the pager.
		host.touch("common_more_viewpager", 0, "down", .5f, .5f).touch("common_more_viewpager", 0, "up", .5f, .5f);
		assertEquals(shown.getName(), text(host, "detail_name"));
		host.back().back();
	}

	@Test
	public void bannerTurnsEveryFiveSecondsButNotUnderAFinger() {
		Host host = categoryPage();
		ViewPager banner = (ViewPager) host.find("common_more_viewpager", 0);
		int first = banner.getCurrentItem();
		// Polls at most 60 times every 100 ms, six seconds in all, which is longer than one
		// five-second turn.
		for (int i = 0; i < 60 && banner.getCurrentItem() == first; i++) {
			host.sleepMs(100);
		}
		assertNotEquals(first, banner.getCurrentItem());
		// A down followed by two leftward moves, from 0.5 to 0.2 of the width, with no up, leaves
		// a finger on the pager.
		host.touch("common_more_viewpager", 0, "down", .5f, .5f).touch("common_more_viewpager", 0, "move", .35f, .5f)
				.touch("common_more_viewpager", 0, "move", .2f, .5f);
		int held = banner.getCurrentItem();
		// 5.5 s is longer than one turn period, so an unchanged page shows that the timer holds
		// while the pager is touched.
		host.sleepMs(5500);
		assertEquals(held, banner.getCurrentItem());
		// The up releases the finger before the screen is left.
		host.touch("common_more_viewpager", 0, "up", .2f, .5f).back();
	}

	/** The albums of category 1 (CategoryInfo has no setters: its fields are set as a reply would). */
	private static Host albums() throws Exception {
		CategoryInfo info = new CategoryInfo();
		for (String[] f : new String[][] { { "id", "1" }, { "catID", "1" }, { "name", "故事" },
				{ "detailUrl", "http://api.fm-service.example/category/index?id=1" } }) {
			java.lang.reflect.Field field = CategoryInfo.class.getDeclaredField(f[0]);
			field.setAccessible(true);
			field.set(info, f[1]);
		}
		// AlbumActivity receives the filled CategoryInfo as its info extra.
		return new Host().start("AlbumActivity", Map.of("info", info));
	}

	@Test
	public void albumsOfACategoryShowGalleryAndListAndAPickReloadsTheList() throws Exception {
		Host host = albums();
		String screen = host.describe();
		assertTrue(screen, screen.contains("album_text_title: 星星国历险记")
				&& screen.contains("album_item_name: 小狐狸睡前故事"));
		// Opens the category picker on its "new" tab, which must list three choices.
		host.tap("ablum_category").tap("album_update_new");
		assertTrue(host.describe().contains("[album_choose_new] 3 items"));
		// Picking hot choice 1 reloads the album list and closes the picker, so album_choose_hot
		// is gone from the description.
		host.tap("album_hot_play").item("album_choose_hot", 1);
		screen = host.describe();
		assertTrue(screen, screen.contains("album_item_name: 森林音乐会儿歌") && !screen.contains("album_choose_hot"));
	}

	/** Replies shorter than usual: albums with the gallery entry only, a home list with no section. */
	@Test
	public void shortRepliesKeepTheScreensUp() throws Exception {
		Host host = albums();
		RadioInfo album = new RadioInfo();
		album.setName("月亮船摇篮曲");
		AlbumList gallery = new AlbumList();
		gallery.setCategoryList(new ArrayList<>(List.of(album)));
		((AlbumActivity) host.top()).handler.obtainMessage(1003, new ArrayList<>(List.of(gallery))).sendToTarget();
		// settle lets the posted message run before the screen is checked.
		host.settle();
		// The list keeps its earlier row, because the short reply brings a gallery entry only.
		assertTrue(host.describe().contains("album_item_name: 小狐狸睡前故事"));
		host.start("HomeBottomMoreActivity", Map.<String, Serializable>of("title", "精选故事",
				"more_url", "http://api.kidsradio.example/more/list?id=stories"));
		// HomeBottomMoreActivity's handler field is private, so it is reached through reflection.
		Field handler = HomeBottomMoreActivity.class.getDeclaredField("handler");
		handler.setAccessible(true);
		((Handler) handler.get(host.top())).obtainMessage(94, new ArrayList<>()).sendToTarget();
		host.settle();
		assertTrue(host.describe().contains("[more_listview] 4 items"));
	}

	@Test
	public void albumDetailPagesShowTheEpisodesAndTheIntroduction() throws Exception {
		// Opens album row 2, whose episode list shows 12 rows.
		Host host = albums().item("album_listview", 2);
		assertTrue(host.describe().contains("[list_album_item] 12 items"));
		host.tap("album_cat_new");
		// album_cat_new moves the pager to page 1, where the introduction text is.
		assertEquals(1, ((ViewPager) host.find("viewpager", 0)).getCurrentItem());
		assertTrue(text(host, "introduction_content").startsWith("一颗流星请小女孩帮忙"));
		// Back on the hot tab, episode 0 opens the player.
		host.tap("album_cat_hot").item("list_album_item", 0);
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
	}

	@Test
	public void rankingsShowTheNamedRankingAndAPickLoadsAnother() {
		ArrayList<RankingCatInfo> rankings = new ArrayList<>();
		for (String r : new String[] { "热播榜:plays", "新品榜:new", "收藏榜:fav" }) {
			RankingCatInfo cat = new RankingCatInfo();
			// Each entry is split at the colon into the shown name and the key that ends the
			// ranking url.
			cat.setCatName(r.split(":")[0]);
			cat.setCatUrl("http://api.radio.example/more/list?rank=" + r.split(":")[1]);
			rankings.add(cat);
		}
		// The name extra selects which ranking is shown first; here that is the first entry.
		Host host = new Host().start("AllRankingActivity", Map.of("info", rankings, "name", "热播榜"));
		assertEquals("小狐狸睡前故事", text(host, "allrank_more_item_name"));
		// Picking entry 1 in the ranking picker retitles the screen and loads that ranking's list.
		host.tap("ranking_title").item("ranking_category", 1);
		assertEquals("新品榜", text(host, "ranking_title"));
		assertEquals("月亮船摇篮曲", text(host, "allrank_more_item_name"));
		host.item("list_all_ranking", 0);
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
	}

	@Test
	public void homeMoreListShowsTheSectionAndARowOpensThePlayer() {
		Host host = new Host().start("HomeBottomMoreActivity", Map.<String, Serializable>of("title", "精选故事",
				"more_url", "http://api.kidsradio.example/more/list?id=stories"));
		String screen = host.describe();
		assertTrue(screen, screen.contains("title_name: 精选故事") && screen.contains("[more_listview] 4 items"));
		host.item("more_listview", 0);
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
	}
}
