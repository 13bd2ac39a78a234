package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.host.Host;
import com.branobex.childhood.player.PlayItem;
import com.branobex.childhood.player.PlayerManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.adapter.ViewListPagerAdapter;

/** The player screen, DetailPlayerActivity (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

	private static Host home() {
		return new Host().launch().tap("start_input_img").tap("iv_cancel");
	}

	/** Plays item n of Home's centre grid (0: album 101, 3: live channel 6001) and opens the player. */
	private static Host player(int n) {
		return home().item("home_center_gridview", n).tap("ll_common_playing_player");
	}

	private static PlayItem playing() {
		return PlayerManager.getInstance().getCurrentItem();
	}

	private static String text(Host host, String id) {
		return ((TextView) host.find(id, 0)).getText().toString();
	}

	private static String image(Host host, String id) {
		ImageView v = (ImageView) host.find(id, 0);
		return v.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
	}

	/** The rows of the list once n have come, or after 5 s. */
	private static int count(Host host, ListView list, int n) {
		for (int i = 0; i < 50 && list.getCount() < n; i++) {
			host.sleepMs(100);
		}
		return list.getCount();
	}

	private static int seconds(Host host) {
		String t = text(host, "play_time");
		return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3));
	}

	/** Pause, play and seek in a free album's episode played from its detail page, then next, previous. */
	@Test
	public void albumEpisodePausesSeeksAndSteps() {
		Host host = home().tap("gv_radio_img", 0).item("category_request_more_detail_list", 1)
				.tap("ll_common_tit_play_img");
		assertEquals("小狐狸睡前故事 第2集", text(host, "tv_program_namedd"));
		host.tap("player_btn_pause");
		assertEquals(8, PlayerManager.getInstance().getStatus());
		host.tap("player_btn_play");
		assertEquals(3, PlayerManager.getInstance().getStatus());
		host.find("player_btn_pause", 0);
		host.swipe("seekbardd", "right").sleepMs(1100); // to 90 % of 30 s; the position comes each second
		assertTrue(text(host, "play_time"), seconds(host) >= 27);

		host.tap("play_btn_next");
		assertTrue(playing().url.endsWith("/10103.wav"));
		assertEquals("小狐狸睡前故事 第3集", text(host, "tv_program_namedd"));
		host.sleepMs(2100).tap("play_btn_front"); // the buttons take one tap in 2 s
		assertTrue(playing().url.endsWith("/10102.wav"));
		assertEquals("小狐狸睡前故事 第2集", text(host, "tv_program_namedd"));
		host.network("none").swipe("seekbardd", "right"); // offline an episode does not seek
		assertEquals("当前网络已断开或网络状况不好", ShadowToast.getTextOfLatestToast());
	}

	/** The favourite icon follows the server, so an item favourited earlier can be unfavourited. */
	@Test
	public void favouriteAndUnfavouriteReachTheServer() {
		Host host = player(0);
		assertEquals("player_fav", image(host, "player_fav_img"));
		host.tap("ll_fav_btn");
		assertEquals("player_cancle_fav", image(host, "player_fav_img"));
		host.back().tap("ll_common_playing_player");
		assertEquals("player_cancle_fav", image(host, "player_fav_img"));
		host.tap("ll_fav_btn");
		assertEquals("player_fav", image(host, "player_fav_img"));
		host.back().tap("ll_common_playing_player");
		assertEquals("player_fav", image(host, "player_fav_img"));
	}

	/** The programme list loads ten at a time on scroll, says when it ends, and a tap plays a row. */
	@Test
	public void programmeListPagesOnScrollAndPlaysATappedRow() {
		Host host = player(0).tap("ll_program_btn");
		ListView list = (ListView) host.find("program_list", 0);
		assertEquals(10, count(host, list, 10));
		assertEquals(20, count(host.swipe("program_list", "up"), list, 20));
		assertEquals(25, count(host.swipe("program_list", "up"), list, 25));
		host.swipe("program_list", "up");
		assertEquals("到底了~~", ShadowToast.getTextOfLatestToast());

		host.item("program_list", 24);
		assertTrue(playing().url.endsWith("/10125.wav"));
		assertEquals("晚安，森林", text(host, "tv_program_namedd"));
	}

	/** The download button hands the episode to the download manager once. */
	@Test
	public void downloadButtonStartsATask() {
		Host host = player(0).tap("ll_down_btn").tap("ll_down_btn");
		assertEquals("player_down_btn_nor", image(host, "player_down_img"));
		List<?> tasks = ((CnrfmApplication) RuntimeEnvironment.getApplication()).getDownloader()
				.queryTasks(null, null, null);
		assertEquals(1, tasks.size());
		assertEquals("10101", ((DownloadTask) tasks.get(0)).getUniqueId());
	}

	/** A live channel shows three days with the programme on air marked; yesterday's replays. */
	@Test
	public void liveScheduleMarksTheProgrammeOnAirAndReplaysYesterday() {
		Host host = player(3).tap("ll_program_btn");
		ViewPager pager = (ViewPager) host.find("program_viewpager", 0);
		List<?> days = ((ViewListPagerAdapter) pager.getAdapter()).views;
		assertEquals(1, pager.getCurrentItem());
		ListView today = ((android.view.View) days.get(1)).findViewById(R.id.yesterday_list);
		int marked = 0;
		for (int i = 0; i < today.getChildCount(); i++) {
			TextView time = today.getChildAt(i).findViewById(R.id.play_time);
			if (time.getCurrentTextColor() == today.getResources().getColor(R.color.common_red_bg)) {
				assertEquals(playing().currentPlayTime, time.getText().toString());
				marked++;
			}
		}
		assertEquals(1, marked);

		host.tap("play_card_yesterday");
		assertEquals(0, pager.getCurrentItem());
		ListView yesterday = ((android.view.View) days.get(0)).findViewById(R.id.yesterday_list);
		yesterday.performItemClick(yesterday.getChildAt(1), 1, 1);
		host.settle();
		assertEquals("http://api.audio.example/media/replay/600101.wav", playing().url);
		assertEquals(3, PlayerManager.getInstance().getStatus());
	}

	/** A downloaded episode plays from its file (type 100), and the player seeks in it offline. */
	@Test
	public void downloadedFilePlaysLocallyAndSeeks() {
		Host host = player(0).tap("ll_down_btn").back();
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "10101.wav");
		for (int i = 0; i < 100 && !file.exists(); i++) {
			host.sleepMs(100);
		}
		host.start("DownloadActivity", Collections.<String, String>emptyMap()).tap("download_txt_all")
				.item("downloaded_list", 0).tap("ll_common_tit_play_img");
		assertEquals(100, playing().getType());
		assertEquals(file.getPath(), playing().url);
		assertEquals("小狐狸睡前故事 第1集", text(host, "tv_program_namedd"));
		assertFalse(host.find("ll_fav_btn", 0).isClickable());
		host.network("none").swipe("seekbardd", "right").sleepMs(1100); // offline too
		assertTrue(text(host, "play_time"), seconds(host) >= 27);
	}
}
