/*
 * Walk-through that prints what the start produces instead of asserting it. It runs StService from
 * the intent the application recorded and waits up to ten seconds for the service to stop itself,
 * then prints st_pref in key order. It then stores ad ids, calls the AdManager banner,
 * interstitial and app-wall entries on a bare activity, and prints the resulting windows and
 * dialogs.
 */
package com.alnefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alnefen.ad.AdManager;
import com.alnefen.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Map;
import java.util.TreeMap;

/**
 * The start (see README): the host's part, then a game activity's. mvn test skips it by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws InterruptedException {
		// Sends Robolectric's log output, including StService and UMGameAgent lines, to the
		// console.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		StService service = Robolectric.buildService(StService.class, shadowOf(app).getNextStartedService())
				.create().startCommand(0, 1).get();
		long end = System.currentTimeMillis() + 10000;
		// Ends when the service stops itself or at the ten-second limit; the flag printed below
		// tells which.
		while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		System.out.println("StService stopped itself: " + shadowOf(service).isStoppedBySelf());
		// TreeMap sorts the keys, so the listing comes out in the same order on every run.
		for (Map.Entry<String, ?> entry : new TreeMap<>(app.getSharedPreferences("st_pref", 0).getAll()).entrySet()) {
			System.out.println(entry.getKey() + " = " + entry.getValue());
		}
		// What a game's activity does with the ad ids of its channel.
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The same keys and spellings that AdManagerTest stores.
		PrefUtil.putString("st_appId", "app");
		PrefUtil.putString("st_banner_pos_id", "banner");
		PrefUtil.putString("st_interteristal_pos_id", "interstitial");
		PrefUtil.putString("st_app_wall_pos_id", "wall");
		// true is the close-button flag that AdManagerTest checks.
		AdManager.init(activity).initBannerAd(true);
		AdManager.init(activity).showInterstitialAd();
		AdManager.init(activity).showAppwall();
		// Prints each window-manager view with its layout size in pixels. AdManagerTest shows that
		// the banner lands here unless st_is_vm and st_is_bottom are stored as false.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
			System.out.println("window: " + view.getClass().getSimpleName() + " " + view.getLayoutParams().width
					+ " x " + view.getLayoutParams().height + " px");
		}
		// Dialog titles are the ones the SDK stubs set.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
		}
	}
}
