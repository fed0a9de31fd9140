/*
 * Wraps the ad SDK behind the IGDTViewProvider interface. Each loader method builds an SDK ad
 * object for a placement id and attaches an SDK listener that forwards selected events to the
 * app's own listener types. It then starts loading, and some kinds show the ad as soon as it
 * arrives. Splash, reward, banner and interstitial objects are kept in fields that their own
 * callbacks read back, and the native unified ad is kept in `ad` so that videoAdResume,
 * videoAdPause and videoAdDestory act on it. Whenever DownloadConfirmHelper.USE_CUSTOM_DIALOG is
 * set, each loaded ad gets the shared custom download confirm listener.
 */
package com.cyrofen.gdtlib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrofen.base.gdt.GDTAdListener;
import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;
import com.cyrofen.base.gdt.GDTNativeExpressListener;
import com.cyrofen.base.gdt.GDTRewardListener;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.gdt.IGDTViewProvider;
import com.cyrofen.gdtlib.util.DownloadConfirmHelper;
import com.pelmevex.app204634.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GDTViewProvider implements IGDTViewProvider {
    public static final String TAG = "GDTViewProvider";
    /**
     * Number of ads asked for in each native express and native unified request. Only the first
     * item of the returned list is ever used.
     */
    public static final int AD_COUNT = 1;
    /**
     * Returned unchanged by checkValidity. Nothing in this class assigns it, so it stays 0.
     */
    private int validity = 0;

    /**
     * Holds the splash ad from the latest fetch. Its onADLoaded callback reads this field rather
     * than a captured reference, so it acts on whichever splash ad was created last.
     */
    private SplashAD splashAD;
    /**
     * Latest reward ad. Its callbacks read this field, so they act on whichever reward ad was
     * created most recently.
     */
    private RewardVideoAD adReward;
    /**
     * Its onADReceive callback reads this field to attach the download confirm listener.
     */
    private UnifiedBannerView bw;// 横幅广告条
    private UnifiedInterstitialAD iad;// 插屏广告

    /**
     * Created lazily on the first express request with full width and automatic height, then
     * reused by every later request.
     */
    private ADSize nativeExpressAdSize;
    /**
     * The native unified ad loaded most recently. It is null before any load succeeds and after
     * videoAdDestory.
     */
    private NativeUnifiedADData ad = null;

    @Override
    public void initWith(Context context, String appId) {
        GDTAdSdk.init(context, appId);
    }

    @Override
    public void setChannel(int channel) {
        GlobalSetting.setChannel(channel);
    }


    @Override
    public void addBanner(Activity activity, final ViewGroup container, int layoutId, String appId, final String posId, final int id, final GDTAdListener gdtAdListener) {
        bw = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.i("AD_DEMO", String.format("Banner onNoAD，eCode = %d, eMsg = %s", adError.getErrorCode(),
                        adError.getErrorMsg()));
                // Clearing the container on no-fill leaves no blank banner view on screen.
                container.removeAllViews();
            }

            @Override
            public void onADReceive() {
                LogUtils.i("AD_DEMO", "ONBannerReceive");
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    bw.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                // The container is emptied before the listener is told, so onClose sees an empty
                // container.
                container.removeAllViews();
                gdtAdListener.onClose();
            }

            @Override
            public void onADClicked() {
                gdtAdListener.onClick();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // Old children are only removed here, not destroyed. Releasing an earlier banner is left
        // to destoryBanner.
        container.removeAllViews();
        container.addView(bw);
        // Loading starts only after the view is attached, so the banner can report into a
        // container that already holds it.
        bw.loadAD();
    }

    @Override
    public void destoryBanner(View view) {
        if (view instanceof UnifiedBannerView){
            UnifiedBannerView unifiedBannerView = (UnifiedBannerView) view;
            unifiedBannerView.destroy();
        }
    }


    @Override
    public void getNativeExpressADView(Context context, String posId, GDTNativeExpressListener gdtNativeExpressListener) {
        if (nativeExpressAdSize == null) nativeExpressAdSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, nativeExpressAdSize, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e("GDTDEBUG", "onNoAD");
                gdtNativeExpressListener.onADLoadError(new Error(adError.getErrorMsg()));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e("GDTDEBUG", "onADLoaded");
                // A null or empty result list reaches neither the success nor the error callback
                // of the app listener.
                if (list != null && list.size() > 0) {
                    NativeExpressADView nativeExpressADView = list.get(0);
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                    // Rendering finishes later, through onRenderSuccess or onRenderFail. onADLoad
                    // below therefore receives a view that may not be rendered yet.
                    nativeExpressADView.render();
                    Log.e("GDTDEBUG", nativeExpressADView.getId() + "");
                    gdtNativeExpressListener.onADLoad(nativeExpressADView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.e("GDTDEBUG", "onRenderFail");
                gdtNativeExpressListener.onADLoadError(new Error("RenderFail"));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e("GDTDEBUG", "onRenderSuccess");
                gdtNativeExpressListener.onRenderSuccess(nativeExpressADView);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e("GDTDEBUG", "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e("GDTDEBUG", "onADClicked");
                gdtNativeExpressListener.onClick();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e("GDTDEBUG", "onADClosed");
                // The listener runs before destroy, so it must not keep using the view after
                // onClose returns.
                gdtNativeExpressListener.onClose();
                nativeExpressADView.destroy();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e("GDTDEBUG", "onADLeftApplication");
            }
        });
        // Express video autoplays only on Wi-Fi and starts muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(AD_COUNT);
    }

    @Override
    public boolean isNativeExpressADView(ViewGroup viewGroup) {
        if (viewGroup instanceof NativeExpressADView) {
            return true;
        }
        return false;
    }

    @Override
    public void destroyNativeExpressADView(ViewGroup viewGroup) {
        if (viewGroup instanceof NativeExpressADView) {
            NativeExpressADView nativeExpressADView = (NativeExpressADView) viewGroup;
            nativeExpressADView.destroy();
        }
    }

    @Override
    public void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, final GDTSplashADListener adListener, int fetchDelay) {
        splashAD = new SplashAD(activity, posId, new SplashADListener() {

            @Override
            public void onADDismissed() {
                adListener.onADDismissed();
            }

            @Override
            public void onNoAD(AdError error) {
                adListener.onNoAD();
            }

            @Override
            public void onADPresent() {
                adListener.onADPresent();
            }

            @Override
            public void onADClicked() {
                adListener.onClick();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // millisUntilFinished is passed through unchanged, so the app can draw its own
                // countdown from it.
                adListener.onADTick(millisUntilFinished);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
            }
        }, fetchDelay);

        // Loads and displays in one call. The ad view is placed into container by the SDK.
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void showInterstitialAD(Activity activity, int layoutId, String appId, String posId, final GDTAdListener listener) {
        // The listener refers to its own instance through holder, so a later interstitial does
        // not change which ad this callback shows.
        final UnifiedInterstitialAD[] holder = new UnifiedInterstitialAD[1];
        iad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    holder[0].setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // Showing right on receive means no separate show call exists for interstitials.
                holder[0].show();
            }

            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // The field is cleared on close only if it still holds this instance.
                if (iad == holder[0]) {
                    iad = null;
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
            }
        });
        // holder is filled after the constructor returns and before loadAD. Callbacks triggered by
        // loading therefore find it set.
        holder[0] = iad;
        iad.loadAD();
    }

    @Override
    public Object loadRewardVideoAD(Context context, Activity activity, String posId, final GDTRewardListener listener, final boolean isNeedPlay, boolean volumeOn) {
        adReward = new RewardVideoAD(context, posId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    adReward.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // The listener gets the ad object as soon as its data loads, before the video is
                // cached.
                listener.onADLoad(adReward);
            }

            @Override
            public void onVideoCached() {
                listener.onVideoCached(adReward);
                // Autoplay needs the video cached, the activity still alive and isNeedPlay set. If
                // isNeedPlay is false, nothing plays until the caller calls showRewardVideoAD.
                if (adReward != null && activity != null && !activity.isDestroyed() && isNeedPlay) {
                    adReward.showAD();
                } else {
                    LogUtils.e(getClass().getSimpleName(), "无效广告");
                }
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                listener.onReward();
            }

            @Override
            public void onADClick() {
                listener.onClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                if (error != null) {
                    // Code and message are joined with no separator. For example, code 100 with
                    // message "x" gives the error text "100x".
                    listener.onError(new Error(error.getErrorCode() + error.getErrorMsg()));
                    LogUtils.e(TAG, error.getErrorCode() + ":" + error.getErrorMsg());
                } else {
                    // A null error still produces an error callback, so the app is always told of
                    // a failure.
                    listener.onError(new Error("未知错误"));
                }

            }

        }, volumeOn);
        adReward.loadAD();
        return adReward;
    }

    @Override
    public void showRewardVideoAD(Object ad, Activity activity) {
        if (ad instanceof RewardVideoAD) {
            RewardVideoAD rewardVideoAD = (RewardVideoAD) ad;
            if (!activity.isDestroyed()) {
                rewardVideoAD.showAD();
            }
        }
    }

    @Override
    public int checkValidity(Object ad, long currentTime) {
        return validity;
    }

    /**
     * 广点通短视频预加载广告
     */
    @Override
    public void loadNativeADUnifiedVideoAd(Context context, String posId, FrameLayout nativeAdItemContainer, GDTNativeADUnifiedListener listener) {
        // Loads one native unified video ad. On success it stores the first item in `ad`, calls
        // loadSucess, and builds its view inside nativeAdItemContainer. On no-fill only loadFail
        // is called, with the error code and message going to the log.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (null != list && list.size() > 0) {
                    // loadSucess fires before the ad view is inflated and bound into the
                    // container.
                    listener.loadSucess();
                    // Replaces any earlier ad in the field without destroying it.
                    ad = list.get(0);
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        ad.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                    initNativeADUnifiedAd(context, list.get(0), nativeAdItemContainer, listener);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.loadFail();
                LogUtils.e("===", adError.getErrorCode() + "---" + adError.getErrorMsg());
            }
        });
        nativeUnifiedAD.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
        // Together with the next line, this limits requests to videos lasting 6 to 59 seconds.
        nativeUnifiedAD.setMinVideoDuration(6);
        nativeUnifiedAD.setMaxVideoDuration(59);
        nativeUnifiedAD.loadData(AD_COUNT);

    }

    @Override
    public void videoAdResume() {
        // Does nothing until a native unified ad has loaded.
        if (ad != null)
            ad.resume();
    }

    @Override
    public void videoAdPause() {
        if (ad != null)
            ad.pauseVideo();
    }

    @Override
    public void videoAdDestory() {
        if (ad != null) {
            ad.destroy();
            // Clearing the field makes later resume and pause calls do nothing, and lets a second
            // destroy call skip safely.
            ad = null;
        }
    }



    /**
     * ---------------------------------gdt  广点通  工具方法--------------------------------------
     */
    private void initNativeADUnifiedAd(Context context, NativeUnifiedADData ad, FrameLayout nativeAdItemContainer, GDTNativeADUnifiedListener listener) {
        // Inflating with a null root means the layout's own root layout params are dropped.
        // addView then gives it the container's default params.
        ViewGroup nativeAdLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.native_video_ad_unified, null, false);
        nativeAdItemContainer.addView(nativeAdLayout);

        ad.setVideoMute(false);

        renderAdUi(context, ad, nativeAdLayout);

        initListener(nativeAdLayout, listener);
    }

    /**
     * Binds the ad only when its pattern is NATIVE_VIDEO, filling the title and attaching the
     * media view. For any other pattern nothing is bound, and the inflated views keep their layout
     * defaults.
     */
    private void renderAdUi(Context context, NativeUnifiedADData ad, ViewGroup nativeAdLayout) {
        // getViewById returns null when the layout has no children, and these casts pass that null
        // on.
        NativeAdContainer nativeAdContainer = (NativeAdContainer) getViewById(R.id.native_ad_container, nativeAdLayout);

        MediaView mediaView = (MediaView) getViewById(R.id.gdt_media_view, nativeAdLayout);
        TextView mTitleTextView = (TextView) getViewById(R.id.gdt_title_tv, nativeAdLayout);
        int patternType = ad.getAdPatternType();
        List<View> clickableViews = new ArrayList<View>();
        if (patternType == AdPatternType.NATIVE_VIDEO) {

            mediaView.setVisibility(View.VISIBLE);

            // A missing title is shown as empty text.
            mTitleTextView.setText(StringUtils.isEmpty(ad.getTitle()) ? "" : ad.getTitle());

            // The media view is the only view registered as clickable for the ad.
            clickableViews.add(mediaView);

            ad.bindAdToView(context, nativeAdContainer, null, null, clickableViews);
            // The media listener only logs playback events. None of them reach the app listener.
            ad.bindMediaView(mediaView, getVideoOption(), new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");

                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG, "onVideoReady");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d(TAG, "onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }
            });
        }

    }

    /**
     * Wires the close view so that a tap calls the listener's onClose. The ad layout itself is not
     * removed or destroyed here.
     */
    private void initListener(ViewGroup nativeAdLayout, GDTNativeADUnifiedListener listener) {
        View view = getViewById(R.id.gdt_close_tv, nativeAdLayout);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
    }

    /**
     * Returns null for id 0, for a null layout, or for a layout with no children. Otherwise it
     * returns findViewById, which can also be null when the id is absent.
     */
    private View getViewById(int id, ViewGroup nativeAdLayout) {

        if (id == 0 || null == nativeAdLayout || 0 == nativeAdLayout.getChildCount()) {
            return null;
        }

        return nativeAdLayout.findViewById(id);
    }

    /**
     * Autoplay is always on and starts muted, while the detail page plays with sound. The cover
     * image and progress bar are shown, and user playback controls are turned off.
     */
    private VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        return builder.build();
    }

}
