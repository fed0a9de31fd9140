/*
 * Runs once base settings have been received and supplies an access token for a single page
 * request. A stored token whose expiry is still in the future is reused directly. Otherwise a new
 * token is requested and TokenCallback handles the answer.
 */
package com.pelmevex.app204634.fragment;

import com.pelmevex.app204634.apiservice.BaiduFlowApi;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.Date;

/**
 * Retrieve AccessToken
 */
class TokenFetcher implements BaseSettingObserver {

    final BaiduNewsInfoFlowFragment fragment;
    final int page;

    public TokenFetcher(BaiduNewsInfoFlowFragment fragment, int page) {

        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        // Removes itself first so each fetcher acts at most once; it runs whether or not succeed
        // is true.
        BaseSettingUtils.getInstance().removeListener(this);

        // Stored expiry is in seconds and is scaled to milliseconds, for example 5 becomes 5000. A
        // missing expiry reads as 0, which forces a new token.
        long expired = SpUtils.getInstance().getLong("expire", 0L) * 1000L;
        if (expired > new Date().getTime()) {
            String accessToken = SpUtils.getInstance().getString("token", "");
            fragment.requestInfoFlow(page,accessToken);

        } else {
            RetrofitUtils.getInstance().create(BaiduFlowApi.class).getAccessToken().enqueue(new TokenCallback(this));
        }
    }
}
