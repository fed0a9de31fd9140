package com.pelmevex.app204634.activity.advertisement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.base.BaseActivity;
import com.miterix.utilslibrary.LogUtils;

import crypto.result.CryptoResult;

/**
 * Plays the reward video an H5 page asked for (extras sign_type, wap_tag, has_preload) and hands
 * the page the result. The reward-video SDK is not in this build: no video plays, and the page is
 * told it was not rewarded.
 */
public class RewardVideoActivity extends BaseActivity {

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        int signType = getIntent().getIntExtra("sign_type", 0);
        String wapTag = getIntent().getStringExtra("wap_tag");
        LogUtils.e("RewardVideoActivity", "no reward video for sign_type " + signType);
        MyApplication.getBus().post(new CryptoResult(0, null, wapTag));
        finish();
    }

    @Override
    protected void setAppTheme() {
    }
}
