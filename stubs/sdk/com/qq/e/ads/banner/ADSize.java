// Stand-in for the ad SDK's banner size; only the member that AdManager uses.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
