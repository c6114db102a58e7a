/*
 * Application entry point that, at process start, keeps a static reference to itself, copies the
 * settings entry for this build's UMENG_CHANNEL from the bundled st_data.json asset into the
 * st_pref preferences, and then starts StService.
 */
package com.alnefen;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.alnefen.model.DataM;
import com.alnefen.utils.GlobalUtils;
import com.alnefen.utils.PrefUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class StApplication extends Application {
	private static StApplication mInstance;

	public static StApplication getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before initData, because every PrefUtil call reaches SharedPreferences through
		// getInstance.
		mInstance = this;
		initData();
		startService(new Intent(this, StService.class));
	}

	/**
	 * Writes the entry of this app's UMENG_CHANNEL from the st_data.json asset into the st_
	 * preferences.
	 */
	private void initData() {
		String channel = GlobalUtils.getAppMetaData(this, "UMENG_CHANNEL");
		try (InputStreamReader reader = new InputStreamReader(getAssets().open("st_data.json"), "UTF-8")) {
			List<DataM> dataList = new Gson().fromJson(reader, new DataListToken(this).getType());
			for (DataM dataM : dataList) {
				// A null channel matches no entry. The loop never stops early, so a later entry
				// with the same name overwrites an earlier one. No match writes nothing and keeps
				// the old values.
				if (dataM.getName().equals(channel)) {
					PrefUtil.putBool("st_link_show", dataM.getLinkShow());
					PrefUtil.putString("st_link_text", dataM.getLinkText());
					PrefUtil.putString("st_link_url", dataM.getLinkUrl());
					PrefUtil.putBool("st_link_action", dataM.getLinkAction());
					PrefUtil.putBool("st_is_splash", dataM.getIsSplash());
					PrefUtil.putBool("st_is_turn", dataM.getIsTurn());
					PrefUtil.putLong("st_delay_time", dataM.getDelayTime());
				}
			}
		} catch (IOException e) {
			// A missing or unreadable asset only prints the trace; st_pref keeps whatever it held.
			e.printStackTrace();
		}
	}
}
