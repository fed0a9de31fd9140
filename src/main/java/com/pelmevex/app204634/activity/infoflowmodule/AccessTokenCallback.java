/*
 * Handles the reply to a token request started by BaseSettingListener. On HTTP 200 it saves the
 * token and its expiry in shared preferences, then asks the listener's adapter to load the first
 * page of feed items with that token. Any other status, or a failed call, removes the adapter from
 * its delegate adapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import com.pelmevex.app204634.entity.baiduflow.AccessTokenModel;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessTokenCallback implements Callback<AccessTokenModel> {

	public final BaseSettingListener listener;

	public AccessTokenCallback(BaseSettingListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
		int code = response.code();
		if (code == 200) {
			AccessTokenModel tokenModel = response.body();
			String access_token = tokenModel.getData().getToken();
			long expire = tokenModel.getData().getExpire();
			// BaseSettingListener reads "expire" back and multiplies it by 1000 before comparing
			// it with the clock, so it is stored in seconds as received.
			SpUtils.getInstance().putLong("expire", expire);
			SpUtils.getInstance().putString("token", access_token);

			listener.adapter.requestFlowData(1, access_token, listener.feedNum, listener.position);

		} else {
			listener.adapter.delegateAdapter.removeQfAdapter(listener.adapter);
		}
	}

	@Override
	public void onFailure(Call<AccessTokenModel> call, Throwable t) {
		listener.adapter.delegateAdapter.removeQfAdapter(listener.adapter);
	}


}
