/*
 * Drives the app in Robolectric through Host to play items, then checks the shared PlayerManager
 * singleton's status and current URL, the title icon's animation, toasts and the notification
 * PlayServer keeps in the foreground. Each test starts from home(), which launches the app and
 * dismisses two screens. The static flags DetailPlayerActivity.isLocked and isLooping are read as
 * shared state, and the looping test sets isLooping to false before each check so every check
 * starts from a known value.
 */
package com.branobex.childhood.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.R;
import com.branobex.childhood.fragment.DetailPlayerActivity;
import com.branobex.childhood.host.Host;
import com.privilin.app.entity.PlayUrlItem;
import com.privilin.app.entity.RadioInfo;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	/**
	 * Each Host call returns the Host, so launch and the two taps run in order on one instance.
	 */
	private static Host home() {
		return new Host().launch().tap("start_input_img").tap("iv_cancel");
	}

	private static String playing() {
		return PlayerManager.getInstance().getCurrentItem().url;
	}

	/** A tap on a view of the notification PlayServer keeps in the foreground. */
	private static void tapNotification(Host host, int id) {
		// The notification has no live views, so its RemoteViews are applied into a fresh
		// FrameLayout to get clickable copies; settle then runs the work the click posts.
		PlayServer server = (PlayServer) host.service(PlayServer.class);
		View views = shadowOf(server).getLastForegroundNotification().contentView.apply(server, new FrameLayout(server));
		views.findViewById(id).performClick();
		host.settle();
	}

	@Test
	public void freeAlbumEpisodePlaysAndCompletionMovesToTheNext() {
		Host host = home().tap("gv_radio_img", 0).item("category_request_more_detail_list", 0);
		assertEquals(3, PlayerManager.getInstance().getStatus());
		assertNotNull(host.find("ll_common_tit_play_img", 0).getAnimation());
		assertTrue(playing().endsWith("/10101.wav"));
		// Waiting one AUDIO_MS lets the first episode end, and completion moves playback from
		// 10101 to 10102.
		host.waitMs(Host.AUDIO_MS);
		assertEquals(3, PlayerManager.getInstance().getStatus());
		assertTrue(playing().endsWith("/10102.wav"));
	}

	private static int handlers() throws Exception {
		// The private handlers list is read by reflection to count the handlers registered with
		// PlayerManager.
		Field handlers = PlayerManager.class.getDeclaredField("handlers");
		handlers.setAccessible(true);
		return ((List<?>) handlers.get(PlayerManager.getInstance())).size();
	}

	/** Screens closed leave no handler with PlayerManager, so only the open one asks billing. */
	@Test
	public void closedScreensLeaveThePlayerAndALockAsksBillingOnce() throws Exception {
		Host host = home();
		// The baseline is taken after home(), so only the screens opened and closed afterwards are
		// compared against it.
		int handlers = handlers();
		host.tap("gv_radio_img", 0).back().tap("home_ll_more", 0).back().start("FavActivity", Map.of()).back()
				.start("DownloadActivity", Map.of()).back()
				.start("CommonHomeMoreAndFirCategoryActivity", Map.of("url", "http://api.kidsradio.example/category/page?id=1"))
				.back();
		assertEquals(handlers, handlers());
		host.tap("gv_radio_img", 0).back().tap("gv_radio_img", 1)
				.item("category_request_more_detail_list", 0).tap("ll_common_tit_play_img").back();
		int toasts = ShadowToast.shownToastCount();
		// The detail screen is already closed here, so exactly one new toast shows that only one
		// handler answered the locked item.
		tapNotification(host, R.id.noty_img_next);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(DetailPlayerActivity.isLocked);
		assertEquals(8, PlayerManager.getInstance().getStatus());
		assertTrue(playing().endsWith("/10401.wav"));
	}

	@Test
	public void theEndOfTheLastItemStopsThePlayer() {
		Host host = home().tap("gv_radio_img", 2).item("category_request_more_detail_list", 1);
		// From row 1, one wait of AUDIO_MS plus a second of margin reaches the third item; the
		// second wait ends it.
		host.waitMs(Host.AUDIO_MS + 1000);
		assertTrue(playing().endsWith("/10703.wav")); // the last of three
		host.waitMs(Host.AUDIO_MS + 1000);
		assertEquals("已经到最后一个", ShadowToast.getTextOfLatestToast());
		assertEquals(8, PlayerManager.getInstance().getStatus());
		assertNull(host.find("ll_common_tit_play_img", 0).getAnimation());
		host.tap("ll_common_tit_play_img").find("player_btn_play", 0);
	}

	/**
	 * Builds an item with one album entry per id, each URL ending in that id; item("5", 10101,
	 * 10101, 10102) gives entries for 10101.wav and 10102.wav.
	 */
	private static RadioInfo item(String type, int id, int... albumIds) {
		RadioInfo info = new RadioInfo();
		info.setType(type);
		info.setId(id);
		ArrayList<PlayUrlItem> album = new ArrayList<>();
		for (int albumId : albumIds) {
			PlayUrlItem entry = new PlayUrlItem();
			entry.setId(albumId);
			entry.setUrl("http://api.audio.example/media/" + albumId + ".wav");
			album.add(entry);
		}
		info.setAlbumUrlList(album);
		return info;
	}

	/** Looping turns on only for an item from outside the album playing. */
	@Test
	public void anItemOfTheAlbumPlayingLeavesLoopingOff() {
		Host host = home();
		PlayerUtils.play(item("5", 10101, 10101, 10102), host.top());
		DetailPlayerActivity.isLooping = false;
		// 10102 is in the album playing, so isLooping stays false; 10401 below is not, so it turns
		// true.
		PlayerUtils.play(item("4", 7, 10102), host.top());
		assertFalse(DetailPlayerActivity.isLooping);
		PlayerUtils.play(item("5", 10101, 10101, 10102), host.top());
		DetailPlayerActivity.isLooping = false;
		PlayerUtils.play(item("4", 7, 10401), host.top());
		assertTrue(DetailPlayerActivity.isLooping);
		// Reset because the static flag outlives this test.
		DetailPlayerActivity.isLooping = false;
	}

	@Test
	public void stopReportsPausedAndTheTitleIconStops() {
		Host host = home().item("home_center_gridview", 0);
		assertNotNull(host.find("common_playing_player", 0).getAnimation());
		// The broadcast names the app's package, which is what makes the player stop.
		host.top().sendBroadcast(new Intent("lenovo.intent.action.TASK_REMOVED_FROM_RECENT")
				.putExtra("package", "InternetRadio.all"));
		host.settle();
		assertEquals(8, PlayerManager.getInstance().getStatus());
		assertNull(host.find("common_playing_player", 0).getAnimation());
	}

	@Test
	public void progressOfATenSecondItemDoesNotEndIt() {
		Host host = home();
		// Every source reports a 10000 ms duration and a 200 ms preparation delay; sleepMs lets
		// real time pass for the player's timers.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 200));
		host.item("home_center_gridview", 0).sleepMs(2500);
		assertEquals(3, PlayerManager.getInstance().getStatus());
		assertFalse(DetailPlayerActivity.isLocked);
	}

	@Test
	public void onlyTheCurrentItemReportsProgress() {
		Host host = home();
		final int[] reports = { 0 };
		PlayerManager.getInstance().setUiHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reports[0]++;
			}
		}, false);
		for (int i = 0; i < 4; i++) {
			// i % 3 plays rows 0, 1, 2, 0, so four items start and each replaces the last.
			host.item("home_center_gridview", i % 3);
		}
		// The count restarts after the switching, so only messages during the 3 s sleep are
		// counted against the bound of 5.
		reports[0] = 0;
		host.sleepMs(3000);
		assertTrue("reports in 3 s: " + reports[0], reports[0] > 0 && reports[0] <= 5);
	}
}
