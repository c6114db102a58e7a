/*
 * Lazily builds one Retrofit client for ApiHttpService, with RxJava call adaptation and Gson
 * parsing, and exposes it as the public apiHttpService field.
 */
package com.alnefen.net;

import com.alnefen.StApplication;
import com.alnefen.utils.GlobalUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
	private static HttpManager mHttpManager = null;
	public ApiHttpService apiHttpService;

	private HttpManager() {
		// The base URL is the ST_SERVER meta-data, so StApplication.onCreate must have run.
		// Retrofit rejects a base URL that does not end in a slash.
		apiHttpService = new Retrofit.Builder()
				.baseUrl(GlobalUtils.getAppMetaData(StApplication.getInstance(), "ST_SERVER"))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build()
				.create(ApiHttpService.class);
	}

	/**
	 * Synchronized so that concurrent first calls build only one client.
	 */
	public static synchronized HttpManager getInstance() {
		if (mHttpManager == null) {
			mHttpManager = new HttpManager();
		}
		return mHttpManager;
	}
}
