/*
 * Starts the live radio, provincial list, hit-show detail and hit-show ranking screens with
 * Host.start, then checks their rows, what a tap plays and the play icons. Icons are compared by
 * the drawable resource id read from the Robolectric shadow, so playing_img or no_play_img tells
 * whether the player is running. The hit-show detail is scrolled to its end repeatedly to check
 * paging on one tab while the other keeps its first page.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.branobex.childhood.R;
import com.branobex.childhood.host.Host;
import com.branobex.childhood.player.PlayerUtils;
import com.privilin.app.entity.CategoryInfo;

/** Live radio by area, the provincial lists, the hit-show detail and the hit-show ranking (issue 14). */
@RunWith(RobolectricTestRunner.class)
public class LiveAndHitShowTest {

	private static String text(Host host, String id) {
		return ((TextView) host.find(id, 0)).getText().toString();
	}

	private static int icon(Host host, String id) {
		return shadowOf(((ImageView) host.find(id, 0)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void liveRadioByAreaPlaysAChannelOfThePickedAreaAndTheIconFollowsThePlayer() throws Exception {
		CategoryInfo info = new CategoryInfo();
		for (String[] f : new String[][] { { "catID", "1" }, { "name", "少儿广播" } }) {
			java.lang.reflect.Field field = CategoryInfo.class.getDeclaredField(f[0]);
			field.setAccessible(true);
			field.set(info, f[1]); // as a reply would; CategoryInfo has no setters
		}
		// Starts the live screen with the filled CategoryInfo as its info extra.
		Host host = new Host().start("CategoryCommLiveActivity", Map.of("info", info));
		String screen = host.describe();
		assertTrue(screen, screen.contains("live_item_name: 西岭省") && screen.contains("channel_name: 东湖少儿广播"));
		// Picking area row 1 replaces the channel list with that area's channels.
		host.item("city_list", 1);
		assertEquals("西岭童声电台", text(host, "channel_name"));
		host.item("category_live_channel_list", 0);
		// Once a channel plays, the title's play icon turns to playing_img.
		assertEquals(R.drawable.playing_img, icon(host, "common_tit_play_img"));
		host.tap("ll_common_tit_play_img");
		assertEquals("西岭童声电台", text(host, "scroll_title_name"));
		// Pausing in the player and coming back sets the icon back to no_play_img.
		host.tap("player_btn_pause").back();
		assertEquals(R.drawable.no_play_img, icon(host, "common_tit_play_img"));
	}

	@Test
	public void provincialListsShowOneListPerAreaAndARowPlaysInThePlayer() {
		Host host = new Host().start("CategoryCommLiveProvinceActivity", Map.of());
		String screen = host.describe();
		// Comparing positions in the description checks that each area heading comes before its
		// own channels.
		assertTrue(screen, screen.indexOf("东湖省") < screen.indexOf("live_item_name: 东湖故事台")
				&& screen.indexOf("live_item_name: 东湖故事台") < screen.indexOf("西岭省")
				&& screen.contains("live_item_name: 西岭童声电台"));
		host.tap("live_item_name", 2);
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
		assertEquals("西岭童声电台", text(host, "scroll_title_name"));
	}

	@Test
	public void hitShowDetailPagesTwentyAtATimePerTabAndOpensSettingsAndPlayer() {
		Host host = new Host().start("HitShowDetailActivity",
				Map.of("detail_url", "http://api.service.example/hitshow/detail?id=3"));
		String screen = host.describe();
		assertTrue(screen, screen.contains("hitshow_detail_name: 星星国历险记 第1集")
				&& screen.contains("hitshow_detail_name: 星星国历险记 第12集"));
		host.tap("hitshow_result_latest");
		// Tapping the latest tab moves the pager to page 1.
		assertEquals(1, ((ViewPager) host.find("hitshow_result_viewpager", 0)).getCurrentItem());
		// the latest list (the page shown) scrolled to its end again and again: pages 2 and 3 come, then no more
		host.swipe("hitshow_result_list", "up").waitMs(1000).swipe("hitshow_result_list", "up").waitMs(1000)
				.swipe("hitshow_result_list", "up").waitMs(1000).swipe("hitshow_result_list", "up").waitMs(1000)
				.swipe("hitshow_result_list", "up").waitMs(1000);
		// The latest list grows to 55 rows in pages of 20, 20 and 15, while the other tab's list
		// keeps its first 20.
		assertEquals(55, ((android.widget.ListView) host.find("hitshow_result_list", 0)).getAdapter().getCount());
		assertEquals(20, ((android.widget.ListView) host.find("hitshow_result_list", 1)).getAdapter().getCount());
		host.tap("tit_set");
		assertEquals("MineSettingActivity", host.top().getClass().getSimpleName());
		host.back().tap("common_playing_player");
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
	}

	@Test
	public void hitShowRankingPlaysATappedRowAndTheIconFollowsThePlayer() {
		Host host = new Host().start("HitShowRankActivity", Map.<String, Serializable>of("detail_url",
				"http://api.service.example/hitshow/rank?id=1", "title", "睡前听"));
		// The ranking opens with 30 rows.
		assertTrue(host.describe().contains("[hitshow_rank_list] 30 items"));
		host.item("hitshow_rank_list", 1);
		// Row 1 starts the item with id 10102, and the title's player icon shows it as playing.
		assertEquals(10102, PlayerUtils.getCurrentInfo().getId());
		assertEquals(R.drawable.playing_img, icon(host, "tit_detail_player"));
	}
}
