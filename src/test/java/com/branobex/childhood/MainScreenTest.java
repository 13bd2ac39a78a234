/*
 * Robolectric tests of the main screen against the stub server, each reaching the home tab through
 * Host before checking the banners, the centre grid, navigation, the network toast or the
 * back-to-exit rule. The helpers read the banner pager and its lit dot, wait on the real clock for
 * the banner's timer and fake a tap. They also look for the guide overlay among the window roots
 * and catch System.exit with a temporary SecurityManager. The banner list is padded at both ends,
 * so pages 1 to 3 hold the real banners and page i lights dot i-1.
 */
package com.branobex.childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.host.Host;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.RadioActions;
import com.privilin.download.DownloadTask;
import com.privilin.fm.adapter.HomeBannerAdapter;
import com.privilin.fm.database.LookHistory;
import com.privilin.fm.widget.GuideLayout;

/** The main screen, its home tab and the banner's web page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private Host host;

	/** From the launcher to the home tab; the update the stub offers at each start is put off. */
	private void home() {
		host = new Host().launch().waitMs(3000).tap("iv_cancel");
	}

	private ViewPager pager() {
		return (ViewPager) host.find("home_header_pager", 0);
	}

	/**
	 * Gives the index of the one dot drawn from the selected-point resource, or -1 if none is lit;
	 * two lit dots fail the test.
	 */
	private int litDot() {
		LinearLayout dots = (LinearLayout) host.find("dot_linearlayout", 0);
		int lit = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable())
					.getCreatedFromResId() == R.drawable.advertis_tit_point_sl) {
				assertEquals("one dot lit", -1, lit);
				lit = i;
			}
		}
		return lit;
	}

	/** Waits on the wall clock, where the banner's timer runs, until the pager leaves page from. */
	private int nextPage(int from) throws InterruptedException {
		// Sleeps in real time, then idles the main looper so work the timer posted runs; after
		// eight seconds it returns whatever page is current.
		long end = System.currentTimeMillis() + 8000;
		while (pager().getCurrentItem() == from && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return pager().getCurrentItem();
	}

	/** A finger's short tap in the middle of the banner. */
	private void tapBanner() {
		View pager = pager();
		long t = SystemClock.uptimeMillis();
		// Down and up 80 ms apart at the same point (160, 80), with no move between, so the pager
		// sees a tap and not a swipe.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 80, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 160, 80, 0));
		host.settle();
	}

	private boolean guideShown() {
		WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
		// The guide is added as its own window root, so it is found among the roots and not in the
		// activity's views.
		for (String name : wm.getViewRootNames()) {
			if (wm.getRootView(name) instanceof GuideLayout) {
				return true;
			}
		}
		return false;
	}

	/** BACK, telling whether the app then ended its process (System.exit, caught here). */
	private boolean backExits() {
		// The device's manager is kept so it can be put back in finally.
		SecurityManager device = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other permission check passes, so only exit is refused.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Turns System.exit into an exception that unwinds out of host.back.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			host.back();
		} catch (SecurityException e) {
			return true; // the process is gone: nothing more runs, onDestroy included
		} finally {
			System.setSecurityManager(device);
		}
		host.settle();
		return false;
	}

	@Test
	public void homeTabListsTheBannersAndSections() {
		home();
		HomeBannerAdapter banners = (HomeBannerAdapter) pager().getAdapter();
		int[] ids = { 103, 101, 104, 103, 101 }; // the stub's three, padded with the last and the first
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], ((RadioInfo) banners.items.get(i)).getId());
		}
		// Page 0 is the padding copy, so the lit dot is the current page minus one.
		assertEquals(pager().getCurrentItem() - 1, litDot());
		String screen = host.describe();
		assertTrue(screen, screen.contains("[home_center_gridview] 4 items"));
		assertTrue(screen, screen.contains("home_center_name: 东湖少儿广播"));
		assertTrue(screen, screen.contains("home_category_title: 精选故事"));
		assertTrue(screen, screen.contains("gv_radio_des: 星星国历险记"));
		assertTrue(screen, screen.contains("home_category_title: 快乐学知识"));
	}

	@Test
	public void bannerMovesByItselfEveryThreeSeconds() throws Exception {
		// the banners come before the update screen pauses the home tab; its return restarts them
		host = new Host().launch().tap("start_input_img").tap("iv_cancel");
		// The first wait catches the first move; the second is timed from then.
		int first = nextPage(pager().getCurrentItem());
		long from = System.currentTimeMillis();
		int second = nextPage(first);
		long took = System.currentTimeMillis() - from;
		// Pages cycle 1, 2, 3, 1: first % 3 + 1 turns 3 into 1 and 2 into 3.
		assertEquals(first % 3 + 1, second);
		assertEquals(second - 1, litDot());
		// Allows between 2 and 4.5 seconds around the three-second period, for polling and looper
		// delay.
		assertTrue("took " + took, took > 2000 && took < 4500);
	}

	@Test
	public void bannerWrapsAtBothEnds() throws Exception {
		home();
		// Swipes right, up to three times, until the first real banner, page 1, is current.
		for (int i = 0; i < 3 && pager().getCurrentItem() != 1; i++) {
			host.swipe("home_header_pager", "right");
		}
		host.swipe("home_header_pager", "right");
		assertEquals(3, pager().getCurrentItem()); // before the first banner comes the last
		// Page 3 is the third banner, so the third dot, index 2, is lit.
		assertEquals(2, litDot());
		assertEquals(1, nextPage(3)); // after the last, the first
		assertEquals(0, litDot());
	}

	@Test
	public void centreGridTapPlaysAndFliesTheGuide() {
		home();
		GridView grid = (GridView) host.find("home_center_gridview", 0);
		// Clicks the first grid item, position 0 with id 0.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(guideShown());
		host.settle();
		assertFalse(guideShown()); // gone once its flight to the player icon ends
		Cursor history = host.top().getContentResolver().query(LookHistory.CONTENT_URI, null, "id=?",
				new String[] { "101" }, null);
		// Exactly one LookHistory row with id 101 records the play.
		assertEquals(1, history.getCount());
		history.close();
	}

	@Test
	public void sectionItemOpensTheAlbum() {
		home();
		// Taps the second gv_radio_img; its album must arrive under the extra key "raidoinfo" with
		// id 104.
		host.tap("gv_radio_img", 1);
		Activity top = host.top();
		assertEquals("CategoryRequestMoreDetailActivity", top.getClass().getSimpleName());
		assertEquals(104, ((RadioInfo) top.getIntent().getSerializableExtra("raidoinfo")).getId());
	}

	@Test
	public void sectionMoreOpensTheCategoryList() {
		home();
		host.tap("home_ll_more", 0);
		Activity top = host.top();
		assertEquals("CategoryRequestMoreActivity", top.getClass().getSimpleName());
		assertEquals("http://api.kidsradio.example/more/list?id=stories", top.getIntent().getStringExtra("url"));
	}

	@Test
	public void bannerOpensTheWebPageWhoseButtonsWork() {
		home();
		// Up to three taps, stopping as soon as a WebActivity is on top.
		for (int i = 0; i < 3 && !(host.top() instanceof WebActivity); i++) {
			// The display ends the slide the timer began; a finger put down in one only stops it.
			host.frames(300);
			tapBanner();
		}
		assertTrue(host.top() instanceof WebActivity);
		host.tap("ll_common_tit_play_img");
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
		// Back from the player to the web page, where the title bar's back button returns to the
		// main screen.
		host.back().tap("ll_common_tit_back_img");
		assertTrue(host.top() instanceof MainFragmentActivity);
	}

	@Test
	public void tapOnASlidingBannerOnlyCatchesIt() {
		home();
		host.swipe("home_header_pager", "left"); // no frame drawn yet: the pager is still sliding
		int page = pager().getCurrentItem();
		tapBanner();
		assertTrue(host.top() instanceof MainFragmentActivity);
		// The tap leaves the page where it was and opens no activity.
		assertEquals(page, pager().getCurrentItem());
	}

	@Test
	public void titleBarOpensSettingsAndPlayer() {
		home();
		host.tap("ll_tit_set");
		assertEquals("MineSettingActivity", host.top().getClass().getSimpleName());
		host.back().tap("common_playing_player");
		assertEquals("DetailPlayerActivity", host.top().getClass().getSimpleName());
	}

	@Test
	public void aClosedMainScreenListensToTheNetworkNoMore() {
		home();
		host.top().finish();
		host.settle();
		// No receiver still registered with the application may be a NetworkChangeReceiver once
		// the main screen has finished.
		for (var registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			String receiver = registered.getBroadcastReceiver().getClass().getSimpleName();
			assertFalse(receiver, receiver.equals("NetworkChangeReceiver"));
		}
	}

	@Test
	public void offlineShowsTheToast() {
		home();
		// A device without network still reports both kinds, as disconnected (Host.network("none")
		// drops them).
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		// The connectivity broadcast is what the main screen's receiver reacts to; settle lets it
		// run and show the toast.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		host.settle();
		assertEquals("当前网络中断，请检测网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceExitsAfterPausingDownloads() throws Exception {
		home();
		for (int id = 10101; id <= 10105; id++) { // one downloads, the others wait their turn
			RadioInfo episode = new RadioInfo();
			episode.setProgramId(id);
			episode.setDownloadUrl("http://api.audio.example/media/" + id + ".wav");
			RadioActions.downloadProgram(episode, host.top());
		}
		// The first BACK only warns with a toast; the second, soon after, ends the process.
		assertFalse(backExits());
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertTrue(backExits());
		Thread.sleep(300); // the running download stops after its chunk
		int paused = 0;
		// Each task must be paused or complete, and at least one must have been paused rather than
		// finished.
		for (Object task : ((CnrfmApplication) CnrfmApplication.getAppContext()).getDownloader()
				.queryTasks(null, null, null)) {
			String status = ((DownloadTask) task).getStatus();
			assertTrue(status, status.equals("status_pause") || status.equals("status_complete"));
			paused += status.equals("status_pause") ? 1 : 0;
		}
		assertTrue(paused > 0);
	}

	@Test
	public void backAfterTwoSecondsOnlyWarnsAgain() {
		home();
		assertFalse(backExits());
		int toasts = ShadowToast.shownToastCount();
		// Waiting 2100 ms, past two seconds, makes the next BACK count as a first press again.
		host.waitMs(2100);
		assertFalse(backExits());
		// Exactly one more toast, the same warning, and no exit.
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
	}
}
