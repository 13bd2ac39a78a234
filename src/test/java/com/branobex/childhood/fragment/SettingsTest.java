/*
 * Checks the settings tab through Host: the sleep timer that stops playback, the operator switch
 * that blocks playing on mobile data, the update check and the update download, the rows that open
 * other screens, and feedback. Timer tests use Host.waitMs, which advances the main looper's clock
 * in 100 ms steps, so minutes of device time pass in a few real seconds. The shared preferences
 * named setting and network are read back to check what each action stored.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.R;
import com.branobex.childhood.host.Host;
import com.branobex.childhood.player.PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static Host home() {
		return new Host().launch().tap("start_input_img").tap("iv_cancel");
	}

	private static boolean playing(Host host) {
		ImageView icon = (ImageView) host.find("common_playing_player", 0);
		// Playing requires both a player manager status of 3 and the playing_img icon, so a
		// stopped player with a stale icon fails, and so does the reverse.
		return PlayerManager.getInstance().getStatus() == 3
				&& shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.playing_img;
	}

	private static String top(Host host) {
		return host.top().getClass().getSimpleName();
	}

	@Test
	public void fifteenMinuteTimerStopsPlayback() {
		Host host = home();
		// A programme longer than the timer.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20 * 60000, 200));
		host.item("home_center_gridview", 0).tap("ll_category").tap("time1");
		// This is 897 s of device time, three seconds before the 900 s timer, so playback must
		// still be running.
		host.waitMs(15 * 60000 - 3000);
		assertTrue(playing(host));
		host.waitMs(10000);
		assertEquals("定时关闭时间快到了！", ShadowToast.getTextOfLatestToast());
		assertFalse(playing(host));
		// The stored timer is reset to 0; the default of -1 makes a missing key fail.
		assertEquals(0, host.top().getSharedPreferences("setting", Context.MODE_PRIVATE).getLong("time", -1));
	}

	@Test
	public void aSecondStartOfARunningTimerDoesNotSpeedItUp() {
		Host host = home();
		Context app = host.top().getApplicationContext();
		host.top().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putLong("time", 60000).commit();
		// Host.drain takes the started service from the shadow application and runs its
		// startCommand, as the system would.
		app.startService(new Intent(app, TimerService.class));
		host.waitMs(10000);
		app.startService(new Intent(app, TimerService.class)); // counts the minute again
		host.waitMs(45000);
		// This is 55 s after the first start and 45 s after the second, and there is no toast yet,
		// so the second start did not shorten the minute.
		assertFalse("定时关闭时间快到了！".equals(ShadowToast.getTextOfLatestToast()));
		host.waitMs(20000);
		// This is 75 s in, past the 70 s at which a minute counted from the second start ends.
		assertEquals("定时关闭时间快到了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void operatorSwitchKeepsMobileDataFromPlaying() {
		Host host = home().tap("ll_category").swipe("operator_img", "right");
		// Each getBoolean default here and below is the opposite of the expected value, so an
		// unset key fails.
		assertTrue(host.top().getSharedPreferences("network", Context.MODE_PRIVATE).getBoolean("operatorChange", false));
		host.network("mobile").tap("ll_home").item("home_center_gridview", 0);
		assertFalse(playing(host));
		host.tap("ll_tit_set").swipe("operator_img", "left").back().item("home_center_gridview", 0);
		assertFalse(host.top().getSharedPreferences("network", Context.MODE_PRIVATE).getBoolean("operatorChange", true));
		assertTrue(playing(host));
	}

	@Test
	public void updateCheckOpensThePromptOnlyForANewerVersion() {
		Host host = home().tap("ll_category").tap("rl_update");
		assertEquals("UpdateActivity", top(host));
		assertTrue(host.describe().contains("update_version: 升级到 1.1版本"));
		host.tap("iv_cancel");
		// With this property set to 1, the update check no longer finds a newer version.
		System.setProperty("stub.version", "1");
		try {
			host.tap("rl_update");
			assertEquals("MainFragmentActivity", top(host));
			assertEquals("已经是最新版本!", ShadowToast.getTextOfLatestToast());
		} finally {
			// Host starts the API server once per JVM and later tests share it, so the property
			// must not outlive this test.
			System.clearProperty("stub.version");
		}
	}

	@Test
	public void updateDownloadsWithProgressThenAsksToInstall() throws Exception {
		Host host = new Host().launch().tap("start_input_img");
		UpdateActivity update = (UpdateActivity) host.top();
		IntentFilter install = new IntentFilter("android.intent.action.VIEW");
		install.addDataType("application/vnd.android.package-archive");
		// A non-blocking monitor for the installer's VIEW intent. Host.drain drops implicit
		// intents, so only this monitor's hit count shows that the install was requested.
		Instrumentation.ActivityMonitor installer = ShadowInstrumentation.getInstrumentation().addMonitor(install,
				null, false);
		host.tap("iv_update");
		assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
		File apk = new File(Environment.getExternalStorageDirectory() + update.downloadDirectory, "childhood-1.1.apk");
		assertTrue(apk.length() > 0);
		// The progress counted while downloading must equal both the bytes written to the file and
		// the total.
		assertEquals(apk.length(), update.downloadProgress);
		assertEquals(update.downloadTotal, update.downloadProgress);
		assertEquals(1, installer.getHits());
		assertFalse(UpdateActivity.isDownloading);
	}

	@Test
	public void settingRowsOpenTheirScreensAndAboutShowsTheVersion() {
		Host host = home().tap("ll_category").tap("rl_fav");
		assertEquals("FavActivity", top(host));
		host.back().tap("rl_download");
		assertEquals("DownloadActivity", top(host));
		host.back().tap("rl_about");
		assertTrue(host.describe().contains("version: 亲子乐园：1.0"));
		host.back().tap("rl_feedback");
		assertEquals("FeedbackActivity", top(host));
	}

	@Test
	public void feedbackAsksForTextAndOtherwiseSendsNothing() {
		Host host = home().tap("ll_tit_set").tap("rl_feedback").tap("feedback_submit");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		host.type("content_input", "希望多一些故事").tap("feedback_submit");
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals("FeedbackActivity", top(host));
		// Host.describe marks every window other than the activity's own with this text, so its
		// absence shows that no dialog opened.
		assertFalse(host.describe().contains("-- window"));
	}
}
