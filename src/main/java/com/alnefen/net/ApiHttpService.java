/*
 * Retrofit declaration of GET net_info: map entries become query parameters, and the parsed
 * NetInfo arrives through an RxJava Observable.
 */
package com.alnefen.net;

import com.alnefen.model.NetInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface ApiHttpService {
	@GET("net_info")
	Observable<NetInfo> getNetInfo(@QueryMap Map<String, String> params);
}
