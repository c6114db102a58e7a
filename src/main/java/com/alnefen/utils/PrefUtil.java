/*
 * Typed static access to the private st_pref SharedPreferences file of the app instance, fetched
 * anew on each call through StApplication.getInstance, so nothing here works before onCreate sets
 * it. Each put opens its own editor and uses apply, so a later read sees the value in memory at
 * once while the disk write may lag.
 */
package com.alnefen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnefen.StApplication;

public class PrefUtil {
	private static SharedPreferences getPref() {
		return StApplication.getInstance().getSharedPreferences("st_pref", Context.MODE_PRIVATE);
	}

	public static void putBool(String key, boolean value) {
		getPref().edit().putBoolean(key, value).apply();
	}

	public static void putLong(String key, long value) {
		getPref().edit().putLong(key, value).apply();
	}

	public static void putString(String key, String value) {
		getPref().edit().putString(key, value).apply();
	}

	public static boolean getBool(String key, boolean defValue) {
		return getPref().getBoolean(key, defValue);
	}

	public static String getString(String key, String defValue) {
		return getPref().getString(key, defValue);
	}
}
