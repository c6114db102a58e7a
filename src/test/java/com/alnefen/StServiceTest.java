/*
 * Robolectric tests of StService against a MockWebServer on the port of the manifest's ST_SERVER
 * URL. Each test queues one response, starts the service and waits until it logs onCompleted or an
 * onError message. Error code 0 must copy the popup and outer_ad fields into st_pref and make the
 * service stop itself. Any other code must leave st_pref unchanged, and so must an HTTP failure,
 * which must also keep the service running.
 */
package com.alnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.alnefen.utils.GlobalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StServiceTest {
	private final MockWebServer server = new MockWebServer();
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("st_pref", 0);

	@Before
	public void setUp() throws IOException {
		server.start(InetAddress.getByName("127.0.0.1"),
				HttpUrl.get(GlobalUtils.getAppMetaData(RuntimeEnvironment.getApplication(), "ST_SERVER")).port());
	}

	@After
	public void tearDown() throws IOException {
		server.shutdown();
	}

	/**
	 * Starts the service from the intent the application recorded at start-up. It then idles the
	 * main looper every 10 ms, so tasks posted there run, until StService's log shows the observer
	 * finished or ten seconds pass.
	 */
	private StService run(MockResponse response) throws InterruptedException {
		server.enqueue(response);
		StService service = Robolectric.buildService(StService.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
		// Reaching the time limit does not fail the test by itself; the assertions afterwards
		// decide.
		long end = System.currentTimeMillis() + 10000;
		while (ShadowLog.getLogsForTag("StService").stream()
				.noneMatch(item -> item.msg.equals("onCompleted") || item.msg.startsWith("onError"))
				&& System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return service;
	}

	@Test
	public void errorCodeZeroWritesPopupAndOuterAdThenStops() throws InterruptedException {
		StService service = run(new MockResponse().setBody("{\"error_code\":0,\"data\":{\"popup\":{\"available\":false,"
				+ "\"delay\":5,\"is_redirect\":false,\"redirect_url\":\"http://example.com/r\",\"content\":\"Hi\"},"
				+ "\"outer_ad\":{\"is_turn\":true}}}"));
		// Both false popup flags must land in st_link_show and st_link_action. delay 5, content
		// and redirect_url fill the delay, text and URL keys, and outer_ad's is_turn fills
		// st_is_turn.
		assertFalse(prefs.getBoolean("st_link_show", true));
		assertFalse(prefs.getBoolean("st_link_action", true));
		assertEquals(5L, prefs.getLong("st_delay_time", 0));
		assertEquals("Hi", prefs.getString("st_link_text", ""));
		assertEquals("http://example.com/r", prefs.getString("st_link_url", ""));
		assertTrue(prefs.getBoolean("st_is_turn", false));
		// The one request the service sent must carry the package name, the version code and the
		// baidu channel.
		HttpUrl url = server.takeRequest().getRequestUrl();
		assertEquals("com.alnefen", url.queryParameter("package"));
		assertEquals("3", url.queryParameter("version"));
		assertEquals("baidu", url.queryParameter("channel_id"));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void otherErrorCodeWritesNothing() throws InterruptedException {
		// Snapshot of st_pref, which already holds what the application copied at start. Equality
		// afterwards means nothing was added, changed or removed.
		HashMap<String, ?> before = new HashMap<>(prefs.getAll());
		// Code 2 with a valid outer_ad must still be ignored.
		run(new MockResponse().setBody("{\"error_code\":2,\"data\":{\"outer_ad\":{\"is_turn\":true}}}"));
		assertEquals(before, prefs.getAll());
	}

	@Test
	public void failedRequestWritesNothingAndKeepsRunning() throws InterruptedException {
		HashMap<String, ?> before = new HashMap<>(prefs.getAll());
		// Retrofit's RxJava adapter turns a 500 into onError, so run returns once that is logged.
		StService service = run(new MockResponse().setResponseCode(500));
		assertEquals(before, prefs.getAll());
		assertFalse(shadowOf(service).isStoppedBySelf());
	}
}
