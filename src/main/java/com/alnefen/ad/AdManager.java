/*
 * Shows banner, interstitial and app-wall ads for one activity, configured from preferences. init
 * creates a single instance that reads the ad ids and the st_is_turn, st_is_bottom and st_is_vm
 * switches once. Later init calls return that same instance, even for another activity, until
 * clean drops it. When st_is_turn is false, banners and interstitials are skipped, but the app
 * wall is still shown. A banner goes either into its own window through WindowManager or into the
 * activity's content view, optionally with a close icon.
 */
package com.alnefen.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.ads.appwall.APPWall;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.alnefen.utils.PrefUtil;
import com.umeng.analytics.game.UMGameAgent;

import java.io.IOException;
import java.io.InputStream;

public class AdManager {
	/**
	 * This and the fields below are a snapshot taken at construction; values StService writes
	 * later don't reach an existing instance.
	 */
	private boolean isTurn;
	private Activity mActivity;
	private boolean isBottom;
	private boolean isVm;
	private String appId;
	private String bannerId;
	private String appWallId;
	private String interstitialId;
	/**
	 * Set only when the banner was placed in its own window; clean() uses it to remove that
	 * window.
	 */
	private BannerView wmBanner;

	private AdManager(Activity activity) {
		mActivity = activity;
		// Keys that were never stored fall back to bottom placement, a separate window, and ads
		// switched on.
		isBottom = PrefUtil.getBool("st_is_bottom", true);
		isVm = PrefUtil.getBool("st_is_vm", true);
		appId = PrefUtil.getString("st_appId", "");
		bannerId = PrefUtil.getString("st_banner_pos_id", "");
		appWallId = PrefUtil.getString("st_app_wall_pos_id", "");
		interstitialId = PrefUtil.getString("st_interteristal_pos_id", "");
		isTurn = PrefUtil.getBool("st_is_turn", true);
	}

	private static AdManager mAdManager = null;

	/**
	 * Once an instance exists, the activity argument is ignored, and the ads stay bound to the
	 * first activity.
	 */
	public static AdManager init(Activity activity) {
		if (mAdManager == null) {
			mAdManager = new AdManager(activity);
		}
		return mAdManager;
	}

	/**
	 * 全局显示横幅广告（顶部或底部）
	 */
	private void initBannerWindow(BannerView bv) {
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		WindowManager mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		// The banner goes into a separate window over this activity rather than the activity layout,
		// so it is not tied to this activity's content view.
		wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		if (isBottom) {
			wmParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
		} else {
			wmParams.gravity = Gravity.CENTER | Gravity.TOP;
		}
		wmParams.x = 0;
		wmParams.y = 0;
		// The window is a fixed 500 x 50 dp; at density 2.0 that is 1000 x 100 px.
		wmParams.width = dip2px(mActivity, 500);
		wmParams.height = dip2px(mActivity, 50);

		mWindowManager.addView(bv, wmParams);
		wmBanner = bv;
	}

	public int dip2px(Activity mActivity, float dpValue) {
		final float scale = mActivity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest instead of truncating: 50 dp at density
		// 1.33 gives 66.5 + 0.5 = 67.0, so 67 px rather than 66.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * hasClose matters only in the content-view path; with isVm the banner goes alone into its
	 * window, and the container and close icon are not used.
	 */
	public void initBannerAd(boolean hasClose) {
		if (isTurn) {
			final RelativeLayout relativeLayout = new RelativeLayout(mActivity);
			final ImageView mIvCancel = new ImageView(mActivity);
			mIvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UMGameAgent.onEvent(mActivity, "clickCancel");
					// Hides the whole container, banner included; the views stay attached.
					relativeLayout.setVisibility(View.GONE);
				}
			});
			InputStream cancel = null;
			try {
				cancel = mActivity.getAssets().open("st_cancel.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If the asset can't be opened, the icon is still added, just without a background
			// image.
			if (cancel != null) {
				mIvCancel.setBackgroundDrawable(Drawable.createFromStream(cancel, null));
				try {
					cancel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
					dip2px(mActivity, 20f), dip2px(mActivity, 20f)
			);
			cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			cancelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mIvCancel.setLayoutParams(cancelParams);
			mIvCancel.setId(2);

			final BannerView bv = new BannerView(mActivity, ADSize.BANNER, appId, bannerId);
			bv.setRefresh(10);
			bv.setADListener(new AbstractBannerADListener() {
				@Override
				public void onADReceiv() {
					Log.i("AD_DEMO", "ONBannerReceive");
				}

				@Override
				public void onNoAD(int arg0) {
					Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
				}
			});
			RelativeLayout.LayoutParams bvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bv.setLayoutParams(bvParams);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams rlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The FrameLayout gravity and the container's own rule both pick the same edge, so the
			// banner sits at the top or bottom of the content area.
			if (isBottom) {
				layoutParams.gravity = Gravity.BOTTOM;
				rlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			} else {
				rlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.gravity = Gravity.TOP;
			}
			relativeLayout.setLayoutParams(rlayoutParams);
			if (isVm) {
				// The banner is added directly, with no container, and wmBanner records it for
				// clean().
				initBannerWindow(bv);
			} else {
				relativeLayout.addView(bv);
				if (hasClose) {
					relativeLayout.addView(mIvCancel);
				}
				mActivity.addContentView(relativeLayout, layoutParams);
			}

			// Loading starts after the banner is attached in either path; the listener only logs
			// whether an ad arrived.
			bv.loadAD();
		}
	}

	/**
	 * A new InterstitialAD is created on each call; it shows itself as a popup once an ad arrives,
	 * and nothing is shown when none is available.
	 */
	public void showInterstitialAd() {
		if (isTurn) {
			final InterstitialAD iad = new InterstitialAD(mActivity, appId, interstitialId);
			iad.setADListener(new AbstractInterstitialADListener() {
				@Override
				public void onNoAD(int arg0) {
					Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + arg0);
				}

				@Override
				public void onADReceive() {
					iad.showAsPopupWindow();
				}
			});
			iad.loadAD();
		}
	}

	/**
	 * Removes the banner's window if still open and drops the single instance so the next init()
	 * reads preferences again and binds a new activity.
	 */
	public static void clean() {
		// getParent() is non-null only while the banner is still attached, so removeView is not
		// called on a view already removed.
		if (mAdManager != null && mAdManager.wmBanner != null && mAdManager.wmBanner.getParent() != null) {
			mAdManager.mActivity.getWindowManager().removeView(mAdManager.wmBanner);
		}
		mAdManager = null;
	}

	public void showAppwall() {
		// Unlike the banner and the interstitial, the app wall is not gated by isTurn.
		APPWall wall = new APPWall(mActivity, appId, appWallId);
		wall.setScreenOrientation(1);
		wall.doShowAppWall();
	}
}
