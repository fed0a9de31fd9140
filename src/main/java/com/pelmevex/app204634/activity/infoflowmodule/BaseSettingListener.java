/*
 * Waits for base settings, then starts the feed load for one adapter. It first unregisters itself.
 * If the cached token's expiry is still in the future, it reuses that token; otherwise it requests
 * a new one, and AccessTokenCallback continues the load. Both paths carry the adapter, feed count
 * and position through to requestFlowData.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import com.pelmevex.app204634.entity.baiduflow.AccessTokenModel;

import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.apiservice.BaiduFlowApi;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.util.BaseSettingUtils;

import java.util.Date;

import retrofit2.Call;

public class BaseSettingListener implements BaseSettingObserver {

	public final InfoFlowBaiduInfoAdapter adapter;
	public final int feedNum;
	public final int position;


	public BaseSettingListener(InfoFlowBaiduInfoAdapter adapter, int feedNum, int position) {
		this.adapter = adapter;
		this.feedNum = feedNum;
		this.position = position;
	}

	@Override
	public void onBaseSettingReceived(boolean success) {
		// Removed first so each listener reacts to one notification only; the success flag is not
		// consulted.
		BaseSettingUtils.getInstance().removeCallback(this);
		// the stored expiry is in seconds
		long expire = SpUtils.getInstance().getLong("expire", 0L) * 1000;
		long currentTime = new Date().getTime();

		// When no expiry has been saved, the default 0 gives 0 ms, which is never later than now,
		// so a fresh token is fetched.
		if(expire > currentTime){
			String tokenValue = SpUtils.getInstance().getString("token", "");
			adapter.requestFlowData(1, tokenValue, feedNum, position);
		}else {
			Call<AccessTokenModel> call = RetrofitUtils.getInstance().create(BaiduFlowApi.class).getAccessToken();
			call.enqueue(new AccessTokenCallback(this));

		}
	}
}
