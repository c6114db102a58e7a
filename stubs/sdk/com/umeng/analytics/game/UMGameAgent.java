// Stand-in for the analytics SDK: an event is logged under the tag UMGameAgent.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	public static void onEvent(Context context, String event) {
		Log.i("UMGameAgent", "onEvent: " + event);
	}
}
