// Stand-in for the ad SDK's banner: a solid blue placeholder, onNoAD for a missing id.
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
