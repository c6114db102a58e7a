// Stand-in for the ad SDK's app wall: shows a dialog with a solid placeholder.
package com.qq.e.ads.appwall;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class APPWall {
	private final Activity activity;

	public APPWall(Activity activity, String appId, String posId) {
		this.activity = activity;
	}

	public void setScreenOrientation(int orientation) {
	}

	public void doShowAppWall() {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("APPWall");
		View view = new View(activity);
		view.setBackgroundColor(Color.MAGENTA);
		view.setMinimumHeight(600);
		dialog.setContentView(view);
		dialog.show();
	}
}
