/*
 * Robolectric tests, at hdpi density, of how AdManager places the banner and shows the
 * interstitial and app wall through the SDK stubs. setUp clears AdManager and stores the turn flag
 * and four ad ids. With these settings the banner becomes its own application window.
 * contentBanner stores st_is_vm and st_is_bottom as false, which puts it inside the activity's
 * content view at the top instead. With st_is_turn false, only the app wall shows.
 */
package com.alnefen.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alnefen.utils.PrefUtil;
import com.qq.e.ads.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AdManagerTest {
	/**
	 * JUnit makes a new test instance per method, so each test gets a fresh activity.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Before
	public void setUp() {
		// Clears state left by an earlier test, such as a banner window, before the settings are
		// stored.
		AdManager.clean();
		PrefUtil.putBool("st_is_turn", true);
		PrefUtil.putString("st_appId", "app");
		PrefUtil.putString("st_banner_pos_id", "banner");
		PrefUtil.putString("st_interteristal_pos_id", "interstitial");
		PrefUtil.putString("st_app_wall_pos_id", "wall");
	}

	/**
	 * The first BannerView among the window manager's views, or null when none was added.
	 */
	private View windowBanner() {
		return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().stream()
				.filter(view -> view instanceof BannerView).findFirst().orElse(null);
	}

	private ViewGroup contentBanner(boolean hasClose) {
		PrefUtil.putBool("st_is_vm", false);
		PrefUtil.putBool("st_is_bottom", false);
		AdManager.init(activity).initBannerAd(hasClose);
		// The bare activity sets no content view, so child 0 of android.R.id.content is the
		// banner's container.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void bannerWindowAtBottomOf500By50DpUntilClean() {
		AdManager.init(activity).initBannerAd(true);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowBanner().getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, params.type);
		// hdpi has density 1.5, so 500 by 50 dp becomes 750 by 75 px.
		assertEquals(750, params.width);
		assertEquals(75, params.height);
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, params.gravity);
		AdManager.clean();
		// clean must also remove the window that initBannerAd added.
		assertNull(windowBanner());
	}

	@Test
	public void bannerInLayoutAtTopWithCloseButton() {
		ViewGroup container = contentBanner(true);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		assertTrue(container.getChildAt(0) instanceof BannerView);
		// Id 2 is the close button inside the container. Clicking it hides the whole container and
		// sends a clickCancel event, which the analytics stub logs.
		container.findViewById(2).performClick();
		assertEquals(View.GONE, container.getVisibility());
		// get(0) works because Robolectric clears logs between tests and this test logs no earlier
		// event.
		assertEquals("onEvent: clickCancel", ShadowLog.getLogsForTag("UMGameAgent").get(0).msg);
	}

	@Test
	public void bannerInLayoutWithoutCloseButton() {
		// With the flag false, the container holds no view with id 2.
		assertNull(contentBanner(false).findViewById(2));
	}

	@Test
	public void interstitialAndAppWallShow() {
		AdManager.init(activity).showInterstitialAd();
		// The titles come from the SDK stubs' dialogs.
		assertEquals("InterstitialAD", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		AdManager.init(activity).showAppwall();
		assertEquals("APPWall", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void turnedOffShowsOnlyAppWall() {
		// Turning off must suppress the banner and the interstitial. getLatestDialog stays null
		// until the app wall shows, which shows even so.
		PrefUtil.putBool("st_is_turn", false);
		AdManager.init(activity).initBannerAd(true);
		AdManager.init(activity).showInterstitialAd();
		assertNull(windowBanner());
		assertNull(ShadowDialog.getLatestDialog());
		AdManager.init(activity).showAppwall();
		assertEquals("APPWall", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}
}
