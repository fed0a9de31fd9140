/*
 * Runs the app's launch screen. It settles privacy consent, starts app services, fetches the
 * start-ad list and start configuration together, may download a skin package, and then shows one
 * start ad before opening MainTabActivity or routing the launch URI. Control runs init →
 * initAppServices → initStartData → onStartDataReceived → handleStartAds → showRandomAd → showAd,
 * and downloadSkin can sit between the fetch and onStartDataReceived. Two timers share the screen:
 * adCountDown labels the skip button and ends the ad, while skipCountDown opens the main tab
 * unless media loading cancels it first. canJump, playerState and stopped tie the lifecycle
 * callbacks to this flow.
 */
package com.pelmevex.app204634.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app204634.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app204634.entity.StartMultiEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.NetworkInit;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.AppCountDownTimer;
import com.pelmevex.app204634.wedgit.LightningConstraintLayout;
import com.pelmevex.app204634.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app204634.wedgit.dialog.PrivacyPolicyDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.powerfusearch.PowerfulSearchUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.home.Dispatch;
import com.pelmevex.app204634.entity.InitStartEntity;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.cloudad.AdContentEntity;
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.retrofit.rx.BaseRxSubscriber;
import com.cyrofen.base.retrofit.rx.IoScheduler;
import com.cyrofen.base.retrofit.rx.MainScheduler;
import com.pelmevex.app204634.util.CloudAdUtils;
import app.download.DownloadManager;
import com.pelmevex.app204634.util.FontUtils;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.base.wedgit.expression.ExpressionProvider;
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.RootChecker;
import com.miterix.utilslibrary.StringUtils;

import com.bumptech.glide.request.target.Target;

import app.download.DownloadListener;
import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.common.AppConfig;

import com.pelmevex.app204634.util.DateUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.pelmevex.app204634.util.pos.JsonUtils;

import app.api.HomeApi;

import me.jessyan.autosize.internal.CancelAdapt;

import com.miterix.retrofitutils.RetrofitUtils;

import io.reactivex.Flowable;


import com.cyrofen.base.util.AliyunPlayerManager;

import retrofit2.Call;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import app.setting.AppSettings;

import com.cyrofen.base.gdt.GDTSplashADListener;

import com.cyrofen.base.util.ChatInitializer;
import com.cyrofen.base.util.PushInitializer;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Implements CancelAdapt so the AutoSize library leaves this screen's dimensions unadapted, in
 * step with setUseAutoSize(false) in setAppTheme.
 */
public class StartActivity extends BaseActivity implements CancelAdapt {

    public static final String TAG = "StartActivity";
    /**
     * Declared as WeakActivityHandler but holds a StartTimeoutHandler; AdCountDownTimer.onFinish
     * posts message 1 to it when the ad time runs out.
     */
    @SuppressLint("HandlerLeak")
    public WeakActivityHandler handler = new StartTimeoutHandler(this, this);
    /**
     * Two-step jump guard shared by onPause, onResume and tryJumpToMain. onPause clears it, and
     * the first onResume or tryJumpToMain call only sets it. A jump therefore happens only when it
     * is already true, meaning the screen is resumed.
     */
    public boolean canJump = false;

    public AliyunRenderView videoView;
    public FrameLayout adContainer;
    public ImageView logoImage;
    public ImageView startImage;
    public ImageView cloudAdImage;
    public CheckBox voiceCheckBox;
    public Button passButton;
    public TextView adTagText;
    public RelativeLayout logoLayout;
    public AdCountDownTimer adCountDown;
    /**
     * Length of the ad countdown in milliseconds, passed to AdCountDownTimer. showAd sets it from
     * the ad (3000 when the ad gives 0), and the no-ad branch of showRandomAd resets it to 1000.
     */
    public int adDuration = 1000;
    /**
     * Read from the UPDATE_CONFIG extra. When true, onStartDataReceived skips ads and
     * jumpToMainTab restarts the main tab with FLAG_ACTIVITY_CLEAR_TOP and a "restart" extra.
     */
    public boolean updateConfig = false;
    public Intent startIntent;
    public PrivacyPolicyDialog privacyDialog;
    /**
     * True from the first showing of the privacy dialog until initAfterPrivacy runs. While it is
     * set, onResume re-shows a hidden privacy dialog and does not restart app services.
     */
    public boolean privacyDialogShowing = false;
    public PrivacyDialog guideDialog;

    public TextView watchAdText;
    public LightningConstraintLayout watchAdLayout;
    public static final String UPDATE_CONFIG = "update_config";
    /**
     * Longest button tip kept as is; a longer tip is cut to this many characters and given "...".
     */
    public static final int MAX_BUTTON_TIP_LENGTH = 12;
    /**
     * Set in onStop and never cleared, so each later onResume (once consent exists) reruns
     * initAppServices and the whole start-data flow.
     */
    public boolean stopped = false;
    /**
     * From the "again_open_ad" extra; jumpToMainTab uses it to decide whether a new
     * MainTabActivity is needed.
     */
    public boolean againOpenAd = false;
    public boolean accountRemoved;
    // 播放器状态，-2 表示尚无状态回调
    public int playerState = -2;
    /**
     * Watchdog started for an ad's media; when it finishes it opens the main tab. Loading the
     * image, failing to load it, or the player reaching state 2 cancels it first.
     */
    public SkipCountDownTimer skipCountDown;

    /**
     * Cloud ad built in the type-510 callback of handleStartAds; showRandomAd uses it only when no
     * own ad was chosen and its ad id is non-zero.
     */
    public QfAdEntity fallbackAd;
    /**
     * Set from a type-501 item and cleared by the cloud-ad loadEmpty callback; showRandomAd uses
     * it only after own and cloud ads.
     */
    public GdtAdEntity gdtAd;
    /**
     * Own ad picked at random by showRandomAd. Only this ad gets bindAdClick, and that click
     * handler reads it.
     */
    public QfAdEntity currentAd;

    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    /**
     * Sticky immersive variant of the full-screen flags, so bars shown by a swipe hide again on
     * their own.
     */
    public void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A stored "is_grey" value of 1 turns the whole window to greyscale before any view is
        // built.
        int colorGray = MMKV.defaultMMKV().getInt("is_grey", 0);
        if (colorGray == 1) {
            ColorUtils.applyGrey(getWindow().getDecorView());
        }

        // When the app is already running and the launcher fires MAIN/LAUNCHER again, this screen
        // finishes at once, so the existing task comes forward without a second splash.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Views are bound before any branch, because the lifecycle callbacks and the ad code read
        // videoView and the other fields.
        initViews();
        if (getIntent() != null) {
            againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            accountRemoved = getIntent().getBooleanExtra("account_removed", false);
            updateConfig = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }
        // In base-function mode the splash is skipped entirely: no privacy dialog, services or
        // ads.
        if (AppConfig.useBaseFunctionMode) {
            Intent intent = new Intent(mContext, BaseFunctionActivity.class);
            startActivity(intent);
            finish();
        } else if (!AppSettings.initialized) {
            privacyDialog = new PrivacyPolicyDialog(mContext);
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Consent is detected by AppSettings.initialized after the dialog closes. If
                    // it is set, initialisation continues. Otherwise a guide dialog offers the
                    // base-function settings screen (cancel) or reopens the privacy dialog (ok),
                    // so the user loops until they agree or leave.
                    if (AppSettings.initialized) {
                        initAfterPrivacy();
                    } else {
                        guideDialog = new PrivacyDialog(mContext);
                        guideDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guideDialog.dismiss();
                                Intent intent = new Intent(mContext, BaseFunctionSettingActivity.class);
                                startActivity(intent);
                            }
                        });
                        guideDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guideDialog.dismiss();
                                privacyDialog.showPrivacyDialog();
                            }
                        });
                        guideDialog.showPermissionDialog();
                    }
                }
            });
            privacyDialog.showPrivacyDialog();
            privacyDialogShowing = true;
        } else {
            // Consent already given: the agree flag is stored again and services start right away.
            SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);

            AppSettings.initialized = true;
            initAppServices();
        }

        // The root warning toast appears once per install; "is_root_hint" stops it on later
        // launches.
        if (RootChecker.isDeviceRooted()) {
            boolean isRootHint = MMKV.defaultMMKV().getBoolean("is_root_hint", false);
            if (!isRootHint) {
                Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
                MMKV.defaultMMKV().putBoolean("is_root_hint", true);
            }
        }
    }

    /**
     * Runs once consent is given. lateInit on the application must come before the services that
     * initAppServices starts, and clearing privacyDialogShowing lets onResume restart services
     * later.
     */
    public final void initAfterPrivacy() {
        ((MyApplication) getApplication()).lateInit();
        privacyDialogShowing = false;
        initAppServices();
    }

    public final void closeSplash() {
        finish();
    }

    /**
     * Error exit of the start fetch: no ad is shown, and the screen goes straight to the main tab
     * or deep link.
     */
    public final void jumpToMainOnError() {
        jumpToMainTab();
    }

    /**
     * Downloads the skin package to SkinApkManager's path. Both outcomes restore the network
     * timeout and continue with onStartDataReceived(startDataJson), so a failed skin never blocks
     * the launch.
     */
    public final void downloadSkin(final Dispatch dispatch, final String startDataJson) {
        String apkUrl = dispatch.getUrl();

        // The network timeout is raised to 6 for this download only; each callback that ends it
        // sets the default back.
        NetworkInit.setTimeout(6);
        DownloadManager.INSTANCE.download(apkUrl,
                SkinApkManager.getApkPath(mContext), new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFailure(String reason) {
                        // On failure the partial package is deleted, so the next launch does not
                        // load a broken file.
                        NetworkInit.setDefaultTimeout();
                        SkinApkManager.deleteApk(mContext);
                        onStartDataReceived(startDataJson);
                    }

                    @Override
                    public void onSuccess(String path) {
                        // On success the dispatch time is stored as skin_time, which
                        // isSkinUpdateNeeded compares against, and the downloaded resources are
                        // loaded.
                        NetworkInit.setDefaultTimeout();
                        try {
                            // Parsed as a long; a time that cannot be parsed throws here, is
                            // caught, and leaves skin_time unchanged. The start flow still
                            // continues below.
                            SpUtils.getInstance().putLong("skin_time", Long.parseLong(dispatch.getTime()));
                            ResourcesHelper.loadResource(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onStartDataReceived(startDataJson);
                    }
                });
    }

    /**
     * Loads base settings, then applies their search mode to the search feature; the check runs
     * whether the load succeeded or not.
     */
    public final void initPowerfulSearch() {
        AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean success) {
                PowerfulSearchUtils.INSTANCE.checkPowerfulSearchState(
                        AppSettings.getInstance().getSearchMode()
                );
            }
        });
    }

    /**
     * Turns on encryption and uncaught-exception capture for the analytics SDK before any start
     * requests run.
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        SpUtils.getInstance().getBoolean("open_umeng_push", true);
    }

    /**
     * Can run more than once: from init, from initAfterPrivacy, and from onResume after the screen
     * was stopped.
     */
    public final void initAppServices() {
        initUmengNotificaiton();
        initStartData();
    }

    /**
     * Fetches share words in the background and keeps them only when the list is non-empty; an
     * empty reply or a failure leaves the stored words as they were.
     */
    public final void fetchStartConfig() {
        RetrofitUtils.getInstance().createApi(HomeApi.class).getShareWords().enqueue(new QfCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuc(BaseEntity<List<String>> entity) {
                if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                    MyApplication.setShareWords(entity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<String>> entity, int type) {

            }

            @Override
            public void onFail(Call<BaseEntity<List<String>>> call, Throwable throwable, int type) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Starts the cloud-ad handler, share words, chat, push and expressions, then fetches start
     * data. Only the zipped ad and start-config response moves the screen on.
     */
    public final void initStartData() {
        CloudAdUtils.INSTANCE.initHandler();
        fetchStartConfig();
        ChatInitializer.INSTANCE.initialize(mContext);
        PushInitializer.INSTANCE.initialize(mContext);
        ExpressionProvider.getInstance().init();

        // The ad list and start config are requested in parallel and paired into one
        // StartMultiEntity. Each request turns its own error into an empty result, so one failing
        // call still lets the pair be emitted.
        Flowable<StartMultiEntity> multiFlowable = Flowable.zip(
                RetrofitUtils.getInstance().createRxApi(HomeApi.class).getInitStartAd()
                        .compose(IoScheduler.get()).compose(MainScheduler.get())
                        .onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
                            @Override
                            public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                                // A failed ad request becomes an empty list; cacheStartAdList then
                                // clears the cached "start_ad".
                                return new ArrayList<>();
                            }
                        }),
                RetrofitUtils.getInstance().createRxApi(HomeApi.class).getInitStart()
                        .compose(IoScheduler.get()).compose(MainScheduler.get())
                        .onErrorReturn(new Function<Throwable, InitStartEntity>() {
                            @Override
                            public InitStartEntity apply(Throwable throwable) throws Exception {
                                // A failed config request becomes a NullInitStartEntity, so
                                // onSuccess still reaches its dispatch lookup.
                                return new InitStartEntity.NullInitStartEntity();
                            }
                        }),
                new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
                    @Override
                    public StartMultiEntity apply(List<ModuleItemEntity> entities, InitStartEntity initStartEntity) throws Exception {
                        return new StartMultiEntity(entities, initStartEntity);
                    }
                }
        );

        // Marks the config as already fetched and stamps the time just before the request is
        // subscribed.
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        // The 3-second timeout limits how long the splash waits for both responses; without it a
        // hung request would hold the launch screen.
        multiFlowable.timeout(3L, TimeUnit.SECONDS).subscribe(new BaseRxSubscriber<StartMultiEntity>() {
            @Override
            public void onSuccess(StartMultiEntity entity) {
                LogUtils.debug("multiFlowable-->onSuccess");
                // The ad list is cached and serialised before the skin check, because downloadSkin
                // takes the JSON along and hands it on after its download.
                cacheStartAdList(entity.getAdListEntity());
                String data = JSON.toJSONString(entity.getAdListEntity());
                Dispatch dispatch = entity.getInitStartEntity().getDispatch();
                if (dispatch != null) {
                    // A dispatch time of "0" removes any downloaded skin and reloads resources,
                    // falling back to the built-in look.
                    if ("0".equals(dispatch.getTime())) {
                        SkinApkManager.deleteApk(mContext);
                        ResourcesHelper.loadResource(mContext);
                    } else if (isSkinUpdateNeeded(dispatch)) {
                        downloadSkin(dispatch, data);
                        return;
                    }
                }
                onStartDataReceived(data);
            }

            @Override
            public void onFail(Throwable e, int type) {
                LogUtils.debug("multiFlowable-->onFail:" + e.getCause());
                // A failed or timed-out start fetch goes straight to the main tab without ads.
                jumpToMainOnError();
            }

            @Override
            public void onOtherRet(BaseEntity entity, int type) {
                jumpToMainOnError();
            }

            @Override
            public void onAfter() {
            }
        });
        // Cached .mp4 files older than two days are removed on a separate thread, so the splash is
        // not delayed.
        deleteOldVideos(2);

        initPowerfulSearch();
    }

    /**
     * Applies the server font-size flag only if the user never picked a size. Flags 0 to 3 map to
     * 1.0, 1.08, 1.16 and 1.24; any other value falls to the default 1.0.
     */
    public final void applyFontScale() {
        if (!SpUtils.getInstance().getBoolean("isUserEditFont", false)) {
            int font_size_flag = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            switch (font_size_flag) {
                case 0:
                default:
                    FontUtils.setFontScale(1.0f);
                    break;
                case 1:
                    FontUtils.setFontScale(1.08f);
                    break;
                case 2:
                    FontUtils.setFontScale(1.16f);
                    break;
                case 3:
                    FontUtils.setFontScale(1.24f);
                    break;
            }
        }
    }

    /**
     * Deletes files whose name contains ".mp4" in the video cache when their age in days is above
     * days. Age is (now − lastModified) / 86,400,000 ms; a file touched 3 days ago gives
     * 259,200,000 / 86,400,000 = 3.0, which is above 2, so it is deleted.
     */
    public final void deleteOldVideos(final float days) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File videoCache = new File(AppConfig.VIDEO_CACHE_DIR);
                if (videoCache.exists()) {
                    long currentTime = System.currentTimeMillis();
                    File[] files = videoCache.listFiles();
                    for (File file : files) {
                        if (file.getName().contains(".mp4")) {
                            long duration = currentTime - file.lastModified();
                            float dayCount = 1.0f * duration / (3600 * 24 * 1000);
                            if (dayCount > days) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sorts the cached ad list by type: 500 are own ads kept when valid, 501 is the GDT config,
     * and 510 asks the cloud service for an ad. showRandomAd then runs either here or, when a 510
     * request is in flight, from that request's callback.
     */
    public final void handleStartAds(String data) {
        List<ModuleItemEntity> entityList = null;
        if (!TextUtils.isEmpty(data)) {
            entityList = JSON.parseArray(data, ModuleItemEntity.class);
        }
        final List<QfAdEntity> startAdList = new ArrayList<>();
        boolean showingRrsultSmartAd = false;
        if (entityList != null && !entityList.isEmpty()) {
            for (ModuleItemEntity entity : entityList) {
                switch (entity.getType()) {
                    case 500:
                        QfAdEntity qfAdEntity = JsonUtils.getInfoFlowEntity(entity.getData(), QfAdEntity.class);
                        // An own ad counts only inside its start/expire period and with a first
                        // attachment that has a non-empty URL; showAd and loadAdImage read
                        // attachment 0 with no further check.
                        if (qfAdEntity != null &&
                                DateUtil.isWithinPeriod(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at()) &&
                                qfAdEntity.getAttach() != null &&
                                qfAdEntity.getAttach().size() > 0 &&
                                qfAdEntity.getAttach().get(0) != null &&
                                !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                            startAdList.add(qfAdEntity);
                        }
                        break;
                    case 501:
                        // A later 501 item replaces an earlier one; only the last one is kept.
                        gdtAd = JsonUtils.getInfoFlowEntity(entity.getData(), GdtAdEntity.class);
                        break;
                    case 510:
                        final SmartCloudAdEntity smartAd = JsonUtils.getInfoFlowEntity(entity.getData(), SmartCloudAdEntity.class);
                        // A position type of 0 means no cloud request. Otherwise the flag below
                        // stops the direct showRandomAd call.
                        if (smartAd != null && smartAd.getPosition_type() != 0) {
                            // 回调中会展示广告，这里不再直接展示
                            showingRrsultSmartAd = true;
                            CloudAdUtils.INSTANCE.getAdContent(smartAd.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void update(AdContentEntity adContent) {
                                    // Content with an image show type of 0 builds no fallback, but
                                    // each callback path still calls showRandomAd, so the splash
                                    // always moves on.
                                    if (adContent != null && adContent.getImg_show_type() != 0) {
                                        fallbackAd = CloudAdUtils.INSTANCE.getQfAdEntity(smartAd, adContent);
                                        if (fallbackAd != null) {
                                            fallbackAd.setAdContentType(1);
                                        }
                                    }
                                    showRandomAd(startAdList);
                                }

                                @Override
                                public void loadEmpty() {
                                    // An empty cloud reply also clears the GDT config, so
                                    // showRandomAd ends in the logo-only branch when no own ad
                                    // exists.
                                    gdtAd = null;
                                    showRandomAd(startAdList);
                                }

                                @Override
                                public void loadFail() {
                                    showRandomAd(startAdList);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // With no ad items at all the logo area is shown, and showRandomAd below takes its
            // no-ad branch.
            logoLayout.setVisibility(View.VISIBLE);
        }

        if (!showingRrsultSmartAd) {
            showRandomAd(startAdList);
        }
    }

    /**
     * Stores the raw item list as JSON under "start_ad" only if it holds at least one valid own ad
     * or a GDT item with both ids. Otherwise, and for a null or empty list, an empty string is
     * stored.
     */
    public final void cacheStartAdList(@Nullable List<ModuleItemEntity> dataList) {
        if (dataList != null && dataList.size() > 0) {
            boolean hasQfAd = false;
            boolean hasGdtAd = false;
            for (ModuleItemEntity entity : dataList) {
                switch (entity.getType()) {
                    case 500:
                        QfAdEntity qfAdEntity = JsonUtils.getInfoFlowEntity(entity.getData(), QfAdEntity.class);
                        if (qfAdEntity != null &&
                                DateUtil.isWithinPeriod(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at()) &&
                                qfAdEntity.getAttach() != null &&
                                qfAdEntity.getAttach().size() > 0 &&
                                qfAdEntity.getAttach().get(0) != null &&
                                !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                            hasQfAd = true;
                        }
                        break;
                    case 501:
                        GdtAdEntity gdtAdEntity = JsonUtils.getInfoFlowEntity(entity.getData(), GdtAdEntity.class);
                        if (gdtAdEntity != null &&
                                !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id()) &&
                                !TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id())) {
                            hasGdtAd = true;
                        }
                        break;
                    default:
                        break;
                }
            }
            if (hasQfAd || hasGdtAd) {
                String json = JSON.toJSONString(dataList);
                SpUtils.getInstance().putString("start_ad", json);
            } else {
                SpUtils.getInstance().putString("start_ad", "");
            }
        } else {
            SpUtils.getInstance().putString("start_ad", "");
        }
    }

    /**
     * Returns true only when the remote dispatch time is newer than the stored skin_time and a
     * package URL is present. For example, remote 5 against local 3 with a URL gives true, and
     * remote 3 against local 3 gives false. Local defaults to 0, so the first valid dispatch
     * always counts as newer.
     */
    public final boolean isSkinUpdateNeeded(Dispatch dispatch) {
        String backgroundTime = dispatch.getTime();
        if (!TextUtils.isEmpty(backgroundTime)) {
            // 当框架皮肤更新时需要重新刷新皮肤加载
            long remoteSkinTime = Long.parseLong(backgroundTime);
            long localSkinTime = SpUtils.getInstance().getLong("skin_time", 0L);
            LogUtils.debug("remoteSkinTime--->" + remoteSkinTime + "  localSkinTime--->" + localSkinTime);
            if (remoteSkinTime > localSkinTime) {
                String apkUrl = dispatch.getUrl();
                LogUtils.debug("apkUrl--->" + apkUrl);
                if (!TextUtils.isEmpty(apkUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Single exit of the splash. It stops the skip watchdog, opens either the launch URI route or
     * MainTabActivity, and always finishes this activity.
     */
    public final void jumpToMainTab() {
        if (skipCountDown != null) {
            skipCountDown.cancel();
        }
        // A launch URI whose host is anything but "startapp" is routed as an in-app URL instead of
        // opening the main tab.
        if (getIntent() != null
                && getIntent().getData() != null
                && getIntent().getData().getHost() != null
                && !"startapp".equals(getIntent().getData().getHost())) {
            JumpUtils.routeUrlInternal(mContext, getIntent().getData().toString(), false, null, true);
        } else {
            Intent loadedIntent = new Intent(StartActivity.this, MainTabActivity.class);
            // A pending push message is handed to the main tab once and cleared, so it cannot be
            // delivered twice.
            String pushMsg = SpUtils.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(pushMsg)) {
                loadedIntent.putExtra("pushMsg", pushMsg);
                SpUtils.getInstance().putString("pushMsg", null);
            }
            if (updateConfig) {
                loadedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loadedIntent.putExtra("restart", true);
                startActivity(loadedIntent);
            } else if (!againOpenAd && !ActivityUtils.isActivityExist(MainTabActivity.class)) {
                loadedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loadedIntent.putExtra("account_removed", accountRemoved);
                startActivity(loadedIntent);
            } else {
                // Reached when againOpenAd is true or the main tab exists. It starts the main tab
                // unless both hold: when the ad was reopened over a live main tab, finishing alone
                // returns the user there.
                if (!ActivityUtils.isActivityExist(MainTabActivity.class) || !againOpenAd) {
                    startActivity(loadedIntent);
                }
            }
        }
        closeSplash();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (AppConfig.useBaseFunctionMode) {
                Intent intentJump = new Intent(mContext, BaseFunctionActivity.class);
                startActivity(intentJump);
                finish();
            } else {
                // Replacing the intent makes later getIntent() reads, such as the URI check in
                // jumpToMainTab, see the new launch data.
                setIntent(intent);
                if (intent != null) {
                    accountRemoved = intent.getBooleanExtra("account_removed", false);
                } else {
                    // Only for a null intent is the ad countdown restarted with the current
                    // adDuration, replacing any running timer.
                    if (adCountDown != null) {
                        adCountDown.cancel();
                        adCountDown = null;
                    }
                    adCountDown = new AdCountDownTimer(adDuration, 1000);
                    adCountDown.start();
                }
            }
        } catch (Exception e) {
            closeSplash();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debugTagged("onPause", "removeQfAdapterWithDivider runnable");
        canJump = false;
        if (videoView.getVisibility() == View.VISIBLE && playerState == 3) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The privacy dialog can be hidden while the screen is in the background; it is shown
        // again until consent is given.
        if (privacyDialogShowing && privacyDialog != null && !privacyDialog.isShowing()) {
            privacyDialog.showPrivacyDialog();
        }
        // After a stop with consent in place, services and the start fetch run again, since onStop
        // cancelled the ad countdown that would have moved the screen on.
        if (stopped && !privacyDialogShowing && AppSettings.initialized) {
            initAppServices();
        }
        // The first resume only arms canJump. A later resume with canJump already set, after
        // tryJumpToMain armed it during a pause, performs the deferred jump.
        if (canJump) {
            tryJumpToMain();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    /**
     * Called by the GDT splash callbacks. It jumps when the screen is resumed; otherwise it sets
     * canJump so the next onResume jumps.
     */
    public final void tryJumpToMain() {
        if (canJump) {
            jumpToMainTab();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (videoView.getVisibility() == View.VISIBLE && playerState != 3) {
            AliyunPlayerManager.INSTANCE.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        if (videoView.getVisibility() == View.VISIBLE && playerState != -2) {
            AliyunPlayerManager.INSTANCE.pause();
        }

        if (adCountDown != null) {
            adCountDown.cancel();
            adCountDown = null;
        }

        // A push message left unused while stopping is discarded.
        SpUtils.getInstance().putString("pushMsg", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (privacyDialog != null) {
            // Dismiss listeners are removed before dismissing, so closing dialogs on destroy does
            // not run the consent or guide logic on a dead activity.
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
        }
        if (guideDialog != null) {
            guideDialog.setOnDismissListener(null);
            guideDialog.dismiss();
        }
        if (adCountDown != null) {
            adCountDown.cancel();
            adCountDown = null;
        }
        if (watchAdLayout != null) {
            watchAdLayout.stop();
        }
    }

    /**
     * Guide pages show once, and only when the config lists normal start-guide images;
     * "has_show_guide" is set by onStartDataReceived.
     */
    public final boolean shouldShowGuide() {
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal().length == 0) {
            return false;
        }
        return !SpUtils.getInstance().getBoolean("has_show_guide", false);
    }

    public final void initViews() {
        // Screen width is measured and stored only while none is stored yet.
        if (AppConfig.getStoredScreenWidth() <= 0) {
            AppConfig.setStoredScreenWidth(DensityUtil.getScreenWidth(this));
        }
        setContentView(R.layout.activity_start);

        passButton = findViewById(R.id.btn_pass);
        voiceCheckBox = findViewById(R.id.cb_voice);
        logoImage = findViewById(R.id.img_logo);
        startImage = findViewById(R.id.img_start);
        adTagText = findViewById(R.id.tv_ad_tag);
        videoView = findViewById(R.id.videoView);
        adContainer = findViewById(R.id.fl_layout);
        cloudAdImage = findViewById(R.id.sdv_cloud_ad);
        watchAdText = findViewById(R.id.tv_watch_ad);
        watchAdLayout = findViewById(R.id.rl_watch_ad);
        watchAdLayout.setAutoRun(true);
        logoLayout = findViewById(R.id.rl_logo);
        applyFontScale();
    }

    /**
     * The skip button cancels the ad countdown and jumps, ignoring rapid repeat taps. The method
     * then restarts the countdown from adDuration, so it must run after adDuration is set for the
     * current ad.
     */
    public final void bindSkipButton() {
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (adCountDown != null) {
                    adCountDown.cancel();
                    adCountDown = null;
                }
                jumpToMainTab();
            }
        });

        // Any running countdown is cancelled first, so only one timer posts to the handler.
        if (adCountDown != null) {
            adCountDown.cancel();
            adCountDown = null;
        }
        adCountDown = new AdCountDownTimer(adDuration, 1000);
        adCountDown.start();
    }

    /**
     * Ad click handler, always reading currentAd. Both timers are cancelled so neither jumps to
     * the main tab while the ad target is opening.
     */
    public final void bindAdClick(View destView) {
        destView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    if (!StringUtils.isEmpty("" + currentAd.getDirect())) {
                        if (adCountDown != null) {
                            adCountDown.cancel();
                            adCountDown = null;
                        }
                        if (skipCountDown != null) {
                            skipCountDown.cancel();
                            skipCountDown = null;
                        }

                        // 启动页广告点击统计
                        UmengAnalyticsUtils.umengAdvertClick(mContext, currentAd.getAd_type(), "1", String.valueOf(currentAd.getAd_id()));
                        UmengAnalyticsUtils.umengAdClick(currentAd.getAd_id(), "1", currentAd.getName());
                        // Normally the ad target opens and the splash finishes. When
                        // account_removed was passed, the click goes to the main tab instead, so
                        // that flag still reaches it.
                        if (!accountRemoved) {
                            PageNavigator.openUrlOrMiniProgram(StartActivity.this, currentAd.getDirect(), null);
                            finish();
                        } else {
                            jumpToMainTab();
                        }
                    }
                }
            }
        });
    }

    /**
     * Lays out and starts one ad: tag text, countdown length, button tip, skip button, then video
     * for attachment type 2, a plain image for own content (type 0), or the cloud image otherwise.
     * It ends by binding the click area and the skip countdown.
     */
    public final void showAd(final QfAdEntity qfAdEntity) {
        updateAdLayout(qfAdEntity.getFull_screen() == 1, qfAdEntity);

        if (qfAdEntity.getShow_ad() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        if (qfAdEntity.getAdContentType() == 1) {
            adTagText.setText(qfAdEntity.getTag_text());
        } else {
            adTagText.setText("广告");
        }

        // getTime() is used as milliseconds; 0 means the default of 3000, and 5000 would give a
        // five-second countdown.
        adDuration = qfAdEntity.getTime() == 0 ? 3000 : qfAdEntity.getTime();

        // A missing tip uses the default text. A 15-character tip becomes its first 12 characters
        // plus "...".
        String watchAdTip = StringUtils.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        if (watchAdTip.length() > MAX_BUTTON_TIP_LENGTH) {
            watchAdTip = watchAdTip.substring(0, MAX_BUTTON_TIP_LENGTH) + "...";
        }
        watchAdText.setText(watchAdTip);
        watchAdLayout.start();
        // Passed unchanged as the skip watchdog's duration; a value of 0 or less starts no
        // watchdog.
        int skipSeconds = qfAdEntity.getTime_skip();

        // A pass type of 0 shows the skip button; the image path sets this again once the image
        // loads.
        if (qfAdEntity.getShow_pass_type() == 0) {
            passButton.setVisibility(View.VISIBLE);
        } else {
            passButton.setVisibility(View.GONE);
        }

        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            startImage.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            voiceCheckBox.setVisibility(View.VISIBLE);
            // The player is set up only when it is not already in state 3, so a repeated call does
            // not restart a running video.
            if (videoView != null && playerState != 3) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());

                AliyunPlayerManager manager = AliyunPlayerManager.INSTANCE;
                manager.attachPlayer(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int i) {
                        // State 2 cancels the skip watchdog, so a video that gets that far is not
                        // cut off. Every state is stored in playerState for the lifecycle checks.
                        if (i == 2) {
                            if (skipCountDown != null) {
                                skipCountDown.cancel();
                                skipCountDown = null;
                            }
                        }
                        playerState = i;
                    }
                });
                manager.setSource(urlSource);
                // The checkbox means sound on: is_mute 1 mutes the video and leaves the box
                // unchecked, and is_mute 0 plays with sound and checks it.
                videoView.setMute(qfAdEntity.getIs_mute() == 1 ? true : false);
                voiceCheckBox.setChecked(qfAdEntity.getIs_mute() == 0 ? true : false);
                if (skipSeconds <= 0) {
                } else {
                    if (skipCountDown != null) {
                        skipCountDown.cancel();
                        skipCountDown = null;
                    }
                    skipCountDown = new SkipCountDownTimer(skipSeconds, 1000);
                    skipCountDown.start();
                }
                voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else if (qfAdEntity.getAdContentType() == 0) {
            startImage.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.GONE);

            loadAdImage(qfAdEntity, startImage, false, skipSeconds);
        } else {
            startImage.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            cloudAdImage.setVisibility(View.VISIBLE);

            // A click area of 1 makes the "watch ad" button the target; otherwise the image itself
            // is.
            View cloudAdTouchView = qfAdEntity.getStart_ad_click_area() == 1 ? watchAdLayout : cloudAdImage;
            cloudAdTouchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
            });

            loadAdImage(qfAdEntity, cloudAdImage, true, skipSeconds);
        }

        // Only the randomly chosen own ad gets the navigating click handler, on the watch button
        // for click area 1 and on the ad container otherwise.
        if (qfAdEntity == currentAd && qfAdEntity.getStart_ad_click_area() == 1) {
            bindAdClick(watchAdLayout);
        } else if (qfAdEntity == currentAd) {
            bindAdClick(adContainer);
        }
        bindSkipButton();
    }

    /**
     * Shows the watch-ad button only for click area 1 and places it by ad size. Full-screen ads
     * hide the logo and pin the button 150dp above the parent bottom. Other ads show the logo when
     * a logo URL is configured and place the button 55dp above the logo area.
     */
    public final void updateAdLayout(boolean isFullScreenAd, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            watchAdLayout.setVisibility(View.VISIBLE);
        } else {
            watchAdLayout.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams watchAdLayoutParam = (RelativeLayout.LayoutParams) watchAdLayout.getLayoutParams();
        if (isFullScreenAd) {
            logoLayout.setVisibility(View.GONE);
            watchAdLayoutParam.bottomMargin = DensityUtil.dp2px(mContext, 150);
            // The same LayoutParams object is reused, so the opposite rule must be removed or the
            // two positions would conflict.
            watchAdLayoutParam.removeRule(RelativeLayout.ABOVE);
            watchAdLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            String logoUrl = ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom();
            if (!StringUtils.isEmpty(logoUrl)) {
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
            watchAdLayoutParam.bottomMargin = DensityUtil.dp2px(mContext, 55);
            watchAdLayoutParam.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            watchAdLayoutParam.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        watchAdLayout.setLayoutParams(watchAdLayoutParam);
    }

    /**
     * Hides the video views and restarts the skip watchdog before loading the first attachment
     * into destView. needScaleImage is true only for cloud ads.
     */
    public final void loadAdImage(QfAdEntity qfAdEntity, ImageView destView, boolean needScaleImage, int skipSeconds) {
        voiceCheckBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (skipSeconds <= 0) {
        } else {
            if (skipCountDown != null) {
                skipCountDown.cancel();
                skipCountDown = null;
            }
            skipCountDown = new SkipCountDownTimer(skipSeconds, 1000);
            skipCountDown.start();
        }
        // The load is skipped when the activity is finishing or destroyed, because Glide rejects
        // requests bound to a destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Transparent placeholder and error colours keep the background visible. The listener
        // returns false, so Glide still shows the drawable or the error colour itself.
        Glide.with(destView)
                .load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl()))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .error(R.color.transparent)
                .placeholder(R.color.transparent)
                .dontTransform()
                .listener(new AdImageLoadListener(qfAdEntity, destView, needScaleImage))
                .into(destView);
    }

    /**
     * Picks what to show in priority order: a random own ad, then the cloud fallback, then a GDT
     * splash when enabled in resources, then the logo alone. With an empty list currentAd keeps
     * its earlier value, which is null on the first call.
     */
    public final void showRandomAd(final List<QfAdEntity> startAdList) {

        final Random mRandom = new Random();
        if (startAdList.size() > 0)
            currentAd = startAdList.get(mRandom.nextInt(startAdList.size()));
        if (currentAd != null) {
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            showAd(currentAd);
        } else if (fallbackAd != null && fallbackAd.getAd_id() != 0) {
            adContainer.setVisibility(View.INVISIBLE);
            cloudAdImage.setVisibility(View.VISIBLE);

            showAd(fallbackAd);
        } else if (gdtAd != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            updateAdLayout(gdtAd.getFull_screen() == 1, null);

            // The GDT timeout comes in seconds; 0 gives 3000 ms, and 5 gives 5000 ms.
            int gdtSplashTimeout = gdtAd.getTimeout() == 0 ? 3000 : gdtAd.getTimeout() * 1000;

            adTagText.setVisibility(View.GONE);
            // The container is cleared for the GDT view, and the skip button stays invisible until
            // the SDK's tick callback sets its text.
            adContainer.removeAllViews();
            passButton.setVisibility(View.INVISIBLE);
            GDTUtils.fetchSplashAD(StartActivity.this, adContainer, passButton,
                    gdtAd.getAndroid_media_id(), gdtAd.getAndroid_ad_id(), new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            // Both dismissal and no-ad go through tryJumpToMain, so a dismissal
                            // while paused waits for onResume.
                            tryJumpToMain();
                        }

                        @Override
                        public void onNoAD() {
                            tryJumpToMain();
                        }

                        @Override
                        public void onADPresent() {
                        }

                        @Override
                        public void onClick() {
                            UmengAnalyticsUtils.umengAdvertClick(mContext, gdtAd.getAd_type(), "1", gdtAd.getAndroid_ad_id());
                            UmengAnalyticsUtils.umengAdClick(gdtAd.getAndroid_ad_id(), "1", "");
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            // Seconds are rounded and kept at least 1: 2600 ms shows 3, and 400 ms
                            // rounds to 0 and is raised to 1.
                            int second = Math.max(1, Math.round(millisUntilFinished / 1000f));
                            // Site id 26 labels the button "关闭" (close) instead of "跳过" (skip),
                            // here and in AdCountDownTimer.
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                passButton.setText(String.format("关闭 %ds", second));
                            } else {
                                passButton.setText(String.format("跳过 %ds", second));
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    }, gdtSplashTimeout);
        } else {
            // No ad of any kind: only the logo shows, with a hidden skip button and a one-second
            // countdown before the handler message fires.
            logoLayout.setVisibility(View.VISIBLE);
            adTagText.setVisibility(View.GONE);
            adDuration = 1000;
            startImage.setVisibility(View.INVISIBLE);
            passButton.setVisibility(View.GONE);
            bindSkipButton();
        }
    }

    /**
     * First shows the one-time guide when it applies, then either restarts the main tab for a
     * config update or continues with the ad list JSON.
     */
    public final void onStartDataReceived(String data) {
        if (shouldShowGuide()) {
            SpUtils.getInstance().putBoolean("has_show_guide", true);
            Intent guideIntent = new Intent(StartActivity.this, GuideActivity.class);
            startActivity(guideIntent);
            finish();
        } else {
            if (updateConfig) {
                jumpToMainTab();
            } else {
                handleStartAds(data);
            }
        }
    }

    /**
     * Sets full width and a height matching the drawable's aspect ratio, based on the stored
     * screen width. For a 1080-px screen and a 750×1334 image: 1080 × (1334 / 750) ≈ 1920.96,
     * truncated to 1920.
     */
    public final void scaleImageToDrawable(ImageView destView, Drawable image) {
        if (image != null) {
            ViewGroup.LayoutParams imageParams = destView.getLayoutParams();
            imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageParams.height = (int) (AppConfig.SCREENWIDTH * ((float) image.getIntrinsicHeight() / image.getIntrinsicWidth()));
            destView.setLayoutParams(imageParams);
        }
    }

    /**
     * Handler that keeps only a weak reference to the activity; its own handleMessage does nothing
     * beyond the base call.
     */
    public class WeakActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public WeakActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * Ticks do nothing; its only effect is jumping to the main tab when it finishes uncancelled.
     */
    public class SkipCountDownTimer extends AppCountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            jumpToMainTab();
        }

    }

    /**
     * Counts down the ad time, showing the remaining seconds on the skip button, and posts handler
     * message 1 when it ends.
     */
    public class AdCountDownTimer extends AppCountDownTimer {
        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The final label drops the seconds count.
            if (getResources().getInteger(R.integer.site_id) == 26) {
                passButton.setText("关闭");
            } else {
                passButton.setText("跳过");
            }
            // Sends message 1 to the handler when the countdown ends; StartTimeoutHandler then
            // opens the main tab.
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Seconds round up, so 2500 ms gives 3 and the label shows "跳过 3s". The "关闭"
                // variant has no space before the number.
                int second = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    passButton.setText("关闭" + second + "s");
                } else {
                    passButton.setText("跳过 " + second + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Glide listener for an ad image that settles the skip watchdog, the skip button and
     * cloud-image scaling when the load ends.
     */
    public class AdImageLoadListener implements RequestListener<Drawable> {

        public QfAdEntity entity;
        public boolean scaleImage;
        public ImageView imageView;

        public AdImageLoadListener(QfAdEntity entity, ImageView imageView, boolean scaleImage) {
            this.entity = entity;
            this.scaleImage = scaleImage;
            this.imageView = imageView;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
            // A failed load also stops the watchdog; the ad countdown started by bindSkipButton
            // still ends the splash.
            if (skipCountDown != null) {
                skipCountDown.cancel();
                skipCountDown = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            if (skipCountDown != null) {
                skipCountDown.cancel();
                skipCountDown = null;
            }
            // Skip-button visibility is set again once the image is ready, following the ad's pass
            // type.
            if (entity.getShow_pass_type() == 0) {
                passButton.setVisibility(View.VISIBLE);
            } else {
                passButton.setVisibility(View.GONE);
            }
            if (scaleImage) {
                scaleImageToDrawable(imageView, resource);
            }
            // Returning false leaves Glide to set the drawable on the target itself.
            return false;
        }
    }
}
