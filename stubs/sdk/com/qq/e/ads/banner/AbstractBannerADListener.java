// Stand-in for the ad SDK's banner listener; only the callbacks that AdManager uses.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
	public abstract void onADReceiv();

	public abstract void onNoAD(int code);
}
