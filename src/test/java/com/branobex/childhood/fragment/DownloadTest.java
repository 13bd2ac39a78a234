/*
 * Starts downloads from the player screen and through RadioActions.downloadProgram, then compares
 * the files written under the app's external download folder byte for byte with a separate fetch
 * of the same url. A system property sets the delay between served chunks. It is slow before each
 * test so progress can be seen and paused, fast once a test needs the file finished, and cleared
 * afterwards. Other tests cover pausing and resuming into the .tmp file, a restart that pauses an
 * unfinished download, a local HttpServer that sends a length or none, and a DAO cursor kept open
 * across a lookup.
 */
package com.branobex.childhood.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.branobex.childhood.host.Host;
import com.branobex.childhood.player.PlayItem;
import com.branobex.childhood.player.PlayerManager;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.RadioActions;
import com.privilin.download.DownloadDao;
import com.privilin.download.DownloadTask;

/** Downloads from the player screen, the downloads page, and the pause at start (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/** The stub server sends episodes slowly enough to be watched midway, then fast once seen. */
	@Before
	public void slowEpisodes() {
		// One second per chunk keeps a download running long enough for the checks made midway.
		System.setProperty("stub.audioChunkMs", "1000");
	}

	@After
	public void usualEpisodes() {
		// Cleared so the property does not carry over to later tests in the same JVM.
		System.clearProperty("stub.audioChunkMs");
	}

	private static void fastEpisodes() {
		System.setProperty("stub.audioChunkMs", "20");
	}

	private static Host home() {
		return new Host().launch().tap("start_input_img").tap("iv_cancel");
	}

	/** Plays centre-grid album n from Home, taps download on the player screen and comes back. */
	private static Host downloadFromPlayer(Host host, int album) {
		// Opens the centre-grid album, goes through the playing bar to the player, taps download
		// there and goes back one screen.
		return host.item("home_center_gridview", album).tap("ll_common_playing_player").tap("ll_down_btn").back();
	}

	private static File file(String name) {
		// Finished files and their .tmp partial files are looked for in the download folder of the
		// app's external files directory.
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), name);
	}

	/** The episode as the server sends it, fetched beside the app's own download. */
	private static CompletableFuture<byte[]> served(int programId) {
		// Runs on another thread so this read and the app's download proceed together. A failed
		// read fails the future with an IllegalStateException, which get() rethrows wrapped in an
		// ExecutionException.
		return CompletableFuture.supplyAsync(() -> {
			try (InputStream in = new URL("http://api.audio.example/media/" + programId + ".wav").openStream()) {
				return in.readAllBytes();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	private static File await(Host host, File f) {
		// Waits up to 120 steps of 100 ms, twelve seconds in all, for the finished file to appear.
		for (int i = 0; i < 120 && !f.exists(); i++) {
			host.sleepMs(100);
		}
		assertTrue(f + " not downloaded", f.exists());
		return f;
	}

	private static String percent(Host host) {
		return ((TextView) host.find("download_percent_txt", 0)).getText().toString();
	}

	@Test
	public void twoDownloadsFinishThenOnePlaysFromDiskAndOneIsDeleted() throws Exception {
		Host host = downloadFromPlayer(downloadFromPlayer(home(), 0), 1);
		// Both reference copies are requested while the chunks are still slow, beside the app's
		// own downloads.
		CompletableFuture<byte[]> fox = served(10101), song = served(10201);
		host.tap("ll_category").tap("rl_download").tap("download_txt_program");
		String screen = host.describe();
		// Both rows and a percent sign must be shown while the downloads are still in progress.
		assertTrue(screen, screen.contains("[download_list] 2 items") && screen.contains("小狐狸睡前故事 第1集")
				&& screen.contains("森林音乐会儿歌 第1集") && screen.contains("%"));
		// Switched to fast so the rest arrives and await can succeed.
		fastEpisodes();
		assertArrayEquals(fox.get(), Files.readAllBytes(await(host, file("10101.wav")).toPath()));
		assertArrayEquals(song.get(), Files.readAllBytes(await(host, file("10201.wav")).toPath()));

		host.tap("download_txt_all");
		List<?> done = ((DownloadActivity) host.top()).downloadView.downloadedPage.downloads;
		assertEquals(2, done.size());
		// The order of the finished list is not assumed: fox0 is the index of the fox episode, and
		// 1 - fox0 is the index of the other.
		int fox0 = "小狐狸睡前故事 第1集".equals(((DownloadTask) done.get(0)).getEpisode()) ? 0 : 1;
		host.item("downloaded_list", fox0);
		PlayItem playing = PlayerManager.getInstance().getCurrentItem();
		// Playing a finished row hands the player the local file path rather than a server url.
		assertEquals(file("10101.wav").getPath(), playing.url);
		assertEquals(100, playing.getType());

		// android:button1 is the dialog's positive button, so the delete is confirmed.
		host.tap("downloaded_item_del", 1 - fox0).tap("android:button1");
		assertFalse(file("10201.wav").exists());
		host.back().tap("rl_download");
		screen = host.describe();
		assertTrue(screen, screen.contains("[downloaded_list] 1 items") && !screen.contains("森林音乐会儿歌 第1集"));
	}

	@Test
	public void pausedDownloadStaysAndResumesIntoTheSameFile() throws Exception {
		Host host = downloadFromPlayer(home(), 0);
		CompletableFuture<byte[]> fox = served(10101);
		host.tap("ll_category").tap("rl_download").tap("download_txt_program").tap("downld_control");
		String paused = percent(host.sleepMs(1500)); // the chunk being read when paused still lands
		host.sleepMs(1500);
		// An unchanged percent after another 1.5 s shows that the pause holds.
		assertEquals(paused, percent(host));
		host.find("img_downld_start", 0);
		// The partial data stays under the .tmp name, and there is no finished file yet.
		assertTrue(file("10101.wav.tmp").exists() && !file("10101.wav").exists());

		fastEpisodes();
		host.tap("downld_control");
		// After resuming, the file must equal the served bytes exactly, so the part already kept
		// may be neither lost nor repeated.
		assertArrayEquals(fox.get(), Files.readAllBytes(await(host, file("10101.wav")).toPath()));
	}

	/**
	 * A server that ignores Range over a partial file, and one that sends no length: both files
	 * still end whole.
	 */
	@Test
	public void serversWithoutRangesOrLengthsStillGiveWholeFiles() throws Exception {
		// 300000 bytes from the fixed seed 7 give the same body on every run.
		byte[] body = new byte[300000];
		new java.util.Random(7).nextBytes(body);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Paths under /sized send the length; any other path sends 0, which HttpServer treats
			// as a chunked reply with no length.
			ex.sendResponseHeaders(200, ex.getRequestURI().getPath().startsWith("/sized") ? body.length : 0);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Lets requests to the local server bypass any proxy configured for the JVM.
		System.setProperty("http.nonProxyHosts", "127.0.0.1");
		try {
			Host host = home();
			// A 1000-byte partial file exists for 8001 before its download starts, while the
			// server answers every request with 200 and the whole body.
			Files.write(file("8001.wav.tmp").toPath(), new byte[1000]); // left by an earlier try
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			for (String url : new String[] { base + "/sized/8001.wav", base + "/chunked/8002.wav" }) {
				RadioInfo episode = new RadioInfo();
				// The program id is the four digits before ".wav": for ".../sized/8001.wav", the
				// span from length-8 to length-4 is "8001".
				episode.setProgramId(Integer.parseInt(url.substring(url.length() - 8, url.length() - 4)));
				episode.setDownloadUrl(url);
				RadioActions.downloadProgram(episode, host.top());
			}
			assertArrayEquals(body, Files.readAllBytes(await(host, file("8001.wav")).toPath()));
			assertArrayEquals(body, Files.readAllBytes(await(host, file("8002.wav")).toPath()));
		} finally {
			System.setProperty("http.nonProxyHosts", "");
			server.stop(0);
		}
	}

	/** A cursor handed out by the download table stays readable after another lookup. */
	@Test
	public void aCursorOfTheDownloadTableOutlivesALookup() {
		downloadFromPlayer(home(), 0);
		DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
		// The cursor is opened first, a lookup runs through the same DAO, and only then is the
		// cursor read.
		try (Cursor rows = dao.query(null, null, null, null)) {
			assertFalse(dao.isAbsent("10101"));
			assertTrue(rows.moveToFirst());
			assertEquals("10101", rows.getString(rows.getColumnIndex("uniquely_id")));
		}
	}

	@Test
	public void startingTheAppAgainPausesAnUnfinishedDownload() {
		downloadFromPlayer(home(), 0);
		// The first Host leaves the download of 10101 unfinished; building a new Host and going
		// home stands for starting the app again.
		Host again = home().tap("ll_category").tap("rl_download").tap("download_txt_program");
		String paused = percent(again.sleepMs(1500));
		again.find("img_downld_start", 0);
		again.sleepMs(1500);
		// The percent stays the same over 1.5 s and no finished file appears, so the download was
		// paused at start.
		assertEquals(paused, percent(again));
		assertFalse(file("10101.wav").exists());
	}
}
