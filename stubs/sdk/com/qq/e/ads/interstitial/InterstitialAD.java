// Stand-in for the ad SDK's interstitial: a solid placeholder dialog, onNoAD for a missing id.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class InterstitialAD {
	private final Activity activity;
	private final String appId;
	private final String posId;
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (appId.isEmpty() || posId.isEmpty()) {
			listener.onNoAD(1);
		} else {
			listener.onADReceive();
		}
	}

	public void showAsPopupWindow() {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("InterstitialAD");
		View view = new View(activity);
		view.setBackgroundColor(Color.GREEN);
		view.setMinimumHeight(300);
		dialog.setContentView(view);
		dialog.show();
	}
}
