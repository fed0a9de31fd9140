/*
 * Drives one reward-video round trip over the app bus. init reads the request, starts loading the
 * video when the page has not done so, and registers for sticky events. The load event then
 * triggers the show, and the state event ends the screen. The wapTag field is the only state: both
 * handlers compare it to the event's tag, so events for other requests are ignored and left for
 * their own receiver.
 */
package com.pelmevex.app204634.activity.advertisement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyrofen.base.gdt.GDTAdProviderManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.event.reward.InspireVideoStateEvent;
import com.pelmevex.app204634.event.reward.PreloadSuccessEvent;
import com.pelmevex.app204634.util.CloudAdUtils;

import crypto.result.CryptoResult;

/**
 * Plays the reward video an H5 page asked for (extras sign_type, wap_tag, has_preload) and hands
 * the page the result. The video is the one CloudAdUtils preloads for the tag (loaded here when the
 * page did not preload it); the result is CloudAdUtils' state of that video, with its nonce.
 */
public class RewardVideoActivity extends BaseActivity {
    public String wapTag;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        int signType = getIntent().getIntExtra("sign_type", 0);
        wapTag = getIntent().getStringExtra("wap_tag");
        // A missing has_preload extra counts as false, so the video is then loaded here.
        if (!getIntent().getBooleanExtra("has_preload", false)) {
            CloudAdUtils.INSTANCE.preLoadInspireVideo(mContext, signType, wapTag);
        }
        // Registered last and as sticky, so a load event posted before this point, such as one
        // from a preload the page started, is still delivered.
        MyApplication.getBus().registerSticky(this);
    }

    public void onEventMainThread(PreloadSuccessEvent event) {
        if (wapTag != null && wapTag.equals(event.getTag())) {
            // Removed before showing, so the same loaded video is not delivered again to a later
            // instance that registers sticky.
            MyApplication.getBus().removeStickyEvent(event);
            GDTAdProviderManager.getProvider().showRewardVideoAD(event.getInspreVideo(), this);
        }
    }

    public void onEventMainThread(InspireVideoStateEvent event) {
        if (wapTag != null && wapTag.equals(event.getMTag())) {
            MyApplication.getBus().removeStickyEvent(event);
            // The result goes back on the bus under wapTag and the screen closes. With a null
            // wapTag neither handler matches and the screen stays open.
            MyApplication.getBus().post(new CryptoResult(event.getResult(), event.getNonce(), wapTag));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone.
        MyApplication.getBus().unregister(this);
    }

    @Override
    protected void setAppTheme() {
    }
}
