/*
 * Static helpers over the Context's package information: package name, version code as text, a
 * string meta-data value from the manifest, and info-level logging.
 */
package com.alnefen.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class GlobalUtils {
	public static String getPkName(Context context) {
		return context.getPackageName();
	}

	public static String getVersionCode(Context context) {
		try {
			// The integer versionCode becomes decimal text, so 3 gives "3", the version parameter
			// that StServiceTest expects.
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getAppMetaData(Context context, String name) {
		try {
			// Bundle.getString gives null both for an absent key and for a value that is not a
			// string, such as numeric meta-data.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void setLog(String tag, String text) {
		Log.i(tag, text);
	}
}
