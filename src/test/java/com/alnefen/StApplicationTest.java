/*
 * Robolectric test of the application's start: before the test body runs, onCreate has copied the
 * baidu channel's entry into st_pref and recorded a start of StService.
 */
package com.alnefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alnefen.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StApplicationTest {
	@Test
	public void startWritesOwnChannelAndStartsService() {
		Application app = RuntimeEnvironment.getApplication();
		// The manifest's channel is baidu; xiaomi's entry in st_data.json differs in every value.
		assertEquals("More games", PrefUtil.getString("st_link_text", ""));
		assertEquals("http://example.com/baidu", PrefUtil.getString("st_link_url", ""));
		// Each default differs from the expected value, so a key that was never written fails its
		// check.
		assertEquals(true, PrefUtil.getBool("st_link_show", false));
		assertEquals(true, PrefUtil.getBool("st_link_action", false));
		assertEquals(true, PrefUtil.getBool("st_is_splash", false));
		assertEquals(false, PrefUtil.getBool("st_is_turn", true));
		// Read straight from the file, since PrefUtil offers no long getter.
		assertEquals(30L, app.getSharedPreferences("st_pref", 0).getLong("st_delay_time", 0));
		// getNextStartedService returns the intent that startService recorded in onCreate.
		// Robolectric does not run the service by itself.
		assertEquals(StService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
