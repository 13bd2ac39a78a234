/*
 * Drives VideoActivity and ShowFromWXActivity through Host. The video tests start the player with
 * a TvInfo extra, give its SurfaceViews their surfaces and wait for the stream. They then check
 * the time labels, seeking, the cycle of aspect-ratio buttons, orientation and full screen,
 * surface sizing, the volume and brightness drags, and the controls that hide on their own. The
 * message tests put a title, a text and optional PNG bytes in the intent and read the dialog that
 * is shown.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.branobex.childhood.R;
import com.branobex.childhood.host.Host;
import com.privilin.app.entity.TvInfo;

/** The video player and the message from WeChat (issue 15). */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	/** The player started with a TvInfo, its surface made and the stream prepared and playing. */
	private static Host playing() {
		TvInfo tv = new TvInfo();
		tv.setCurrentplay("少儿动画");
		// Robolectric makes no surfaces, so Host.surfaces delivers surfaceCreated and
		// surfaceChanged; the 1.5 s wait on the device clock lets the player prepare and start.
		return new Host().start("VideoActivity", Map.of("tvInfo", tv)).surfaces().waitMs(1500);
	}

	private static String text(Host host, String id) {
		return ((TextView) host.find(id, 0)).getText().toString();
	}

	@Test
	public void videoPlaysShowingLengthAndPositionAndSeeks() {
		Host host = playing();
		String screen = host.describe();
		assertTrue(screen, screen.contains("tv_name: 少儿动画") && !screen.contains("加载中"));
		// Host's media info gives every source Host.AUDIO_MS, 30000 ms, shown here as 00:30.
		assertEquals("00:30", text(host, "player_text_length"));
		assertEquals("00:01", text(host, "player_text_position"));
		// Touching the middle of the seek bar seeks to half of 30 s, and one second later the
		// label reads 00:15 or 00:16.
		host.touch("player_seekbar_progress", 0, "down", .5f, .5f).touch("player_seekbar_progress", 0, "up", .5f, .5f)
				.waitMs(1000);
		assertTrue(text(host, "player_text_position"), text(host, "player_text_position").matches("00:1[56]"));
	}

	@Test
	public void aspectButtonsTurnThroughTheRatiosAndFullScreenToggles() {
		Host host = playing();
		// Starting with btn_aspect_ratio_4 shown, each tap swaps the shown button for the next one
		// in this cycle of three, ending back at the first.
		String[] shown = { "btn_aspect_ratio_16", "btn_aspect_ratio_4_3_full", "btn_aspect_ratio_4" };
		String tapped = "btn_aspect_ratio_4";
		for (String next : shown) {
			host.tap(tapped);
			// describe prints the bracketed id name of each text-less image or clickable view, so
			// this checks which button is shown.
			assertTrue(next, host.describe().contains("[" + next + "]") && !host.describe().contains("[" + tapped + "]"));
			tapped = next;
		}
		host.tap("player_button_switch_aspect_ratio");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.top().getRequestedOrientation());
		assertFalse(host.describe().contains("tv_name"));
		host.tap("player_button_switch_aspect_ratio");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
		assertTrue((host.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(host.describe().contains("tv_name: 少儿动画"));
	}

	@Test
	public void theReportedVideoSizeGivesTheSurfaceAPositiveSizeInEachAspect() {
		Host host = playing();
		VideoActivity video = (VideoActivity) host.top();
		// Reports a 320x240 video directly, as the media player's size callback would.
		video.onVideoSizeChanged(video.mMediaPlayer, 320, 240);
		host.settle();
		// The surface is checked in three states: as started, after tapping 4 and after tapping
		// 16; null ends the loop without another tap.
		for (String button : new String[] { "btn_aspect_ratio_4", "btn_aspect_ratio_16", null }) {
			View def = video.findViewById(R.id.player_surface_def);
			View surface = def.getVisibility() == View.VISIBLE ? def : video.findViewById(R.id.player_surface_vlc);
			ViewGroup.LayoutParams size = surface.getLayoutParams();
			assertTrue(size.width + "x" + size.height, size.width > 0 && size.height > 0);
			if (button != null) {
				host.tap(button);
			}
		}
	}

	@Test
	public void dragsAndBarsSetVolumeAndBrightnessAndATapTogglesTheControls() {
		Host host = playing();
		AudioManager audio = (AudioManager) host.top().getSystemService(android.content.Context.AUDIO_SERVICE);
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Dragging upward on the right side, at 80 % of the width, raises the music stream volume.
		host.touch("player_surface_vlc", 0, "down", .8f, .8f).touch("player_surface_vlc", 0, "move", .8f, .5f);
		assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before);
		// The bottom end of the volume bar, touched before the surface drag is lifted, sets the
		// volume to 0.
		host.touch("controller_volume", 0, "down", .5f, 1f).touch("controller_volume", 0, "up", .5f, 1f);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The finger is lifted, then put down on the left side, at 20 % of the width, for the
		// brightness drag.
		host.touch("player_surface_vlc", 0, "up", .8f, .5f).touch("player_surface_vlc", 0, "down", .2f, .8f)
				.touch("player_surface_vlc", 0, "move", .2f, .5f);
		host.touch("controller_brightness", 0, "down", .5f, .5f).touch("controller_brightness", 0, "up", .5f, .5f);
		assertEquals(.5f, host.top().getWindow().getAttributes().screenBrightness, .02f);
		// After the last touch, 5 s without input hides the controls; each tap on the surface then
		// toggles them.
		host.touch("player_surface_vlc", 0, "up", .2f, .5f).waitMs(5000);
		assertFalse(host.describe().contains("player_text_position"));
		host.tap("player_surface_vlc");
		assertTrue(host.describe().contains("player_text_position"));
		host.tap("player_surface_vlc");
		assertFalse(host.describe().contains("player_text_position"));
	}

	/** The bitmap shown in the message dialog, or null. */
	private static Bitmap shownImage(View v) {
		// Depth-first: the first shown ImageView holding a bitmap is returned, and null when there
		// is none.
		if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
			return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Bitmap b = shownImage(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	@Test
	public void messageFromWeChatShowsTitleTextAndImage() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 120x90 PNG is passed as bytes, so a shown bitmap 120 wide shows the data extra was
		// decoded.
		Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Host host = new Host().start("ShowFromWXActivity",
				Map.of("title", "来自微信", "msg", "一条消息", "data", png.toByteArray()));
		String screen = host.describe();
		assertTrue(screen, screen.contains("android:alertTitle: 来自微信") && screen.contains("android:message: 一条消息"));
		Bitmap image = shownImage(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertNotNull(image);
		assertEquals(120, image.getWidth());
	}

	@Test
	public void messageFromWeChatWithoutDataShowsNoImage() {
		Host host = new Host().start("ShowFromWXActivity", Map.of("title", "来自微信", "msg", "一条消息"));
		assertTrue(host.describe().contains("android:message: 一条消息"));
		assertNull(shownImage(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}
}
