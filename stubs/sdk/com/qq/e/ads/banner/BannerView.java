// Stand-in for the ad SDK's banner: a received ad is a solid blue placeholder, 50 dp high.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
	private final String appId;
	private final String posId;
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		this.appId = appId;
		this.posId = posId;
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	/** Answers at once: onNoAD when the app id or position id is empty, else the placeholder. */
	public void loadAD() {
		if (appId.isEmpty() || posId.isEmpty()) {
			listener.onNoAD(1);
			return;
		}
		setBackgroundColor(Color.BLUE);
		setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
		listener.onADReceiv();
	}
}
