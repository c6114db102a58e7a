/*
 * Fetches remote settings on each start command and copies them into preferences that AdManager
 * later reads. The request carries the package name, the version code and the UMENG_CHANNEL
 * meta-data value. It runs on an IO thread, and its reply is handled on the main thread. Only a
 * reply with error code 0 writes preferences: popup fields under the st_link_* keys and
 * st_delay_time, and the outer-ad switch under st_is_turn. The service stops itself when the
 * request completes; on error it only logs and does not call stopSelf.
 */
package com.alnefen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alnefen.model.NetInfo;
import com.alnefen.model.OuterAd;
import com.alnefen.model.Popup;
import com.alnefen.net.HttpManager;
import com.alnefen.utils.GlobalUtils;
import com.alnefen.utils.PrefUtil;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StService extends Service {
	private static final String TAG = "StService";
	/**
	 * Set in onCreate so that getDatas has a Context; the system calls onCreate before any
	 * onStartCommand.
	 */
	private StService mService;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, never bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mService = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start command sends a new request, so repeated starts can overlap, and the first
		// one to complete stops the whole service.
		getDatas();
		return super.onStartCommand(intent, flags, startId);
	}

	private void getDatas() {
		HashMap<String, String> params = new HashMap<>();
		params.put("package", GlobalUtils.getPkName(mService));
		params.put("version", GlobalUtils.getVersionCode(mService));
		params.put("channel_id", GlobalUtils.getAppMetaData(mService, "UMENG_CHANNEL"));
		HttpManager.getInstance().apiHttpService
				.getNetInfo(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<NetInfo>() {
					@Override
					public void onCompleted() {
						Log.e(TAG, "onCompleted");
						stopSelf();
					}

					@Override
					public void onError(Throwable e) {
						Log.e(TAG, "onError" + e);
					}

					@Override
					public void onNext(NetInfo netInfo) {
						// Error code 0 marks success; any other code leaves the previously stored
						// preferences as they were.
						if (netInfo.getErrorCode() ==0){
							GlobalUtils.setLog(TAG, "onNext: 参数 ："+netInfo.toString());
							Popup popup = netInfo.getData().getPopup();
							// Each section is optional in the reply, and a missing one keeps its
							// older stored values.
							if (popup != null){
								PrefUtil.putBool("st_link_show",popup.getAvailable());
								PrefUtil.putBool("st_link_action",popup.getIsRedirect());
								PrefUtil.putLong("st_delay_time",popup.getDelay());
								PrefUtil.putString("st_link_text",popup.getContent());
								PrefUtil.putString("st_link_url",popup.getRedirectUrl());
							}
							OuterAd outerAd = netInfo.getData().getOuterAd();
							if (outerAd != null){
								// AdManager reads st_is_turn only in its constructor, so a new
								// value takes effect only after AdManager.clean() and the next
								// init().
								PrefUtil.putBool("st_is_turn",outerAd.getIsTurn());
							}
						}else {
							GlobalUtils.setLog(TAG, "onNext: 参数不正确 ："+netInfo.getErrorCode());
						}
					}
				});
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
