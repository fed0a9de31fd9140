/*
 * Handles the access-token response for one TokenFetcher. On HTTP 200 it saves the token and its
 * expiry in shared preferences under "token" and "expire", then requests the fetcher's page with
 * that token. Any other answer, or a failed call, is reported like a feed failure: the failure
 * view for page 1, the load-more footer for later pages.
 */
package com.pelmevex.app204634.fragment;

import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.entity.baiduflow.AccessTokenModel;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the access token request
 */
class TokenCallback implements Callback<AccessTokenModel> {

    /**
     * Supplies the fragment to update and the page to request once a token arrives.
     */
    private final TokenFetcher fetcher;

    public TokenCallback(TokenFetcher tokenFetcher) {
        fetcher = tokenFetcher;
    }

    @Override
    public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
        if (response.code() == 200) {
            AccessTokenModel model = response.body();
            String token = model.getData().getToken();
            long expired = model.getData().getExpire();
            // Stored as received; TokenFetcher multiplies it by 1000 before comparing it with the
            // current time in milliseconds.
            SpUtils.getInstance().putLong("expire", expired);
            SpUtils.getInstance().putString("token", token);

            fetcher.fragment.requestInfoFlow(fetcher.page, token);

        } else if (fetcher.page == 1) {
            fetcher.fragment.loadingView.showFailed(0);
        } else {
            fetcher.fragment.pullRefreshRecycleView.loadMoreFailed();
        }
    }

    @Override
    public void onFailure(Call<AccessTokenModel> call, Throwable t) {

        // onFailure also dismisses the loading view and toasts the error message.
        fetcher.fragment.loadingView.dismissLoadingView();

        if (fetcher.page == 1) {
            fetcher.fragment.loadingView.showFailed(0);
        } else {
            fetcher.fragment.pullRefreshRecycleView.loadMoreFailed();
        }

        Toast.makeText(MyApplication.mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
