package com.privilin.app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branobex.childhood.host.Host;
import com.privilin.app.entity.RadioInfo;

/** Requests from the app through RequestSender, HttpTask and ResponseParser to their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

	private final List<ResponseParser> replies = new ArrayList<>();
	private final ResponseCallback callback = replies::add;

	/** Sends as MainFragmentActivity sends its activation (1007) or HomeFragment its banners (99). */
	private void send(String url, int type) {
		HashMap params = new HashMap();
		params.put("sn", "0");
		RequestSender.getInstance().sendPost(RuntimeEnvironment.getApplication(), url, callback, type, params);
	}

	private void activate(String url) {
		send(url, 1007);
	}

	private void await(Host host, int count) {
		for (int i = 0; i < 50 && replies.size() < count; i++) {
			host.waitMs(200);
		}
		host.settle();
	}

	@Test
	public void firstRequestsOfTheMainScreenReachTheirCallbacks() {
		Host host = new Host().launch().waitMs(3000);
		// upgrade (1013): VersionCheckCallback opened the update screen with the parsed version
		assertTrue(host.describe(), host.describe().contains("update_version: 升级到 1.1版本"));
		host.tap("iv_cancel");
		// found/top (99): the banner entities that HomeMessageHandler handed to the pager
		List<String> banners = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			banners.add(((RadioInfo) ((View) host.find("home_header_img", i).getParent()).getTag()).getName());
		}
		assertTrue(banners.toString(), banners.contains("小狐狸睡前故事") && banners.contains("星星国历险记"));
		// activate (1007), as MainFragmentActivity sends it: the reply text reaches the callback
		activate("http://api.radio.example/api/user/activate");
		await(host, 1);
		assertEquals(1, replies.size());
		assertEquals(1007, replies.get(0).type);
		assertTrue(replies.get(0).text, replies.get(0).text.contains("\"status\""));
	}

	@Test
	public void replyOtherThan200ReachesNoCallbackAndAReplyOfTheWrongShapeDecodesToNull() {
		Host host = new Host();
		activate("http://api.radio.example/api/user/no-such-path");
		send("http://api.radio.example/api/user/activate", 99);
		await(host, 2);
		host.waitMs(1000);
		assertEquals(1, replies.size());
		assertEquals(1, ((Map) replies.get(0).detailResultMap).size());
		assertNull(((Map) replies.get(0).detailResultMap).get(99));
	}

	/** A device without a mobile radio (a Wi-Fi tablet) follows its Wi-Fi and sends its requests. */
	@Test
	public void aDeviceWithoutMobileRadioFollowsWifiAndSends() {
		Host host = new Host().launch().waitMs(3000).tap("iv_cancel");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		host.settle();
		assertEquals("连接到wifi网络", ShadowToast.getTextOfLatestToast());
		activate("http://api.radio.example/api/user/activate");
		await(host, 1);
		assertEquals(1, replies.size());
	}

	/** Each request's worker thread ends once its reply is in. */
	@Test
	public void requestThreadsEndWithTheirRequests() throws Exception {
		Host host = new Host();
		long before = workers();
		for (int i = 0; i < 3; i++) {
			activate("http://api.radio.example/api/user/activate");
		}
		await(host, 3);
		Thread.sleep(500);
		assertEquals(3, replies.size());
		assertTrue(workers() + " > " + before, workers() <= before);
	}

	private static long workers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().matches(" #\\d+")).count();
	}

	@Test
	public void mobileDataSendsNothingUntilTheUserAgrees() {
		Host host = new Host().launch().waitMs(3000).tap("iv_cancel");
		host.network("mobile");
		// Robolectric hands the receiver the base context, not the activity, so the dialog is
		// read from the shadow rather than from the screen.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("当前WIFI网络不可用，是否切换到移动网络?", shadowOf(dialog).getMessage().toString());
		activate("http://api.radio.example/api/user/activate");
		host.waitMs(2000);
		assertEquals(0, replies.size());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals("连接到移动网络", ShadowToast.getTextOfLatestToast());
		activate("http://api.radio.example/api/user/activate");
		await(host, 1);
		assertEquals(1, replies.size());
		host.network("wifi").network("mobile"); // asked once only
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}
}
