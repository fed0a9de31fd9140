/*
 * Shows one full-screen launch ad inside a linear layout and hands control back through a callback
 * when the ad ends, is skipped or is tapped. showAd parses a module item into an own ad, a
 * third-party splash config, or an asynchronous cloud-ad request, and then showRandomAd picks one
 * source in priority order. For own and cloud ads, setQfAd fills in the views and loads an image
 * or a video, and it starts two timers. The display countdown ends the ad after its duration. The
 * time-skip timer ends it early if the media has not loaded in time. Both timers, the skip button,
 * taps and the host activity's lifecycle events all end in jumpMainTab, so each path cancels the
 * other timer first.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.LightningConstraintLayout;
import com.pelmevex.app204634.wedgit.AppCountDownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.cloudad.AdContentEntity;
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.util.CloudAdUtils;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ResourceUtils;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.pelmevex.app204634.common.AppConfig;


import com.cyrofen.base.util.AliyunPlayerManager;

import com.pelmevex.app204634.util.DateUtil;

import com.pelmevex.app204634.util.pos.JsonUtils;

import com.cyrofen.base.gdt.GDTSplashADListener;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Registers itself as a lifecycle observer of the current activity, so it must be built while an
 * AppCompatActivity is in front. It stays registered until jumpMainTab removes it.
 */
public class FullAdWeight extends LinearLayout implements LifecycleObserver {

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Receives next() when the ad is over and gotoWebView() after a tap routes to the ad target.
     * The tap handler calls it without a null check.
     */
    CallBack callBack;

    /**
     * Third-party splash configuration, set only by a type-501 item. A cloud request that comes
     * back empty clears it again.
     */
    private GdtAdEntity gtdAdEntity;

    /**
     * Ad built from a cloud-ad response and marked with content type 1. It is shown only when no
     * own ad was chosen.
     */
    private QfAdEntity cloudAdEntity;

    /**
     * Own ad picked at random by showRandomAd. It takes priority over the cloud ad, both when
     * displaying and when handling taps.
     */
    private QfAdEntity qfAdEntity;

    private Button btn_pass;

    private RelativeLayout rlLogo;
    private CheckBox cb_voice;

    private ImageView img_logo;

    private ImageView img_start;

    private TextView tvAdTag;

    private TextView tvWatchAd;

    private LightningConstraintLayout lightningConstraintLayout;

    public Context mContext;

    public boolean canJump = false;


    /**
     * Load-timeout timer that is started only when time_skip is positive. It is cancelled once the
     * image callback fires or the video reports state 2. If it runs out first, the ad is closed.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;


    /**
     * Display duration in milliseconds for the countdown timer. setQfAd overwrites it with the
     * ad's time, or with 3000 when that time is 0.
     */
    private int show_time = 1000;

    private ImageView sdvCloudAd;

    private FrameLayout fl_layout;

    private AliyunRenderView videoView;

    /**
     * Button tips longer than this many characters are cut to this length and given an ellipsis.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    /**
     * Last player state reported by the state listener. It stays -2 until the player reports a
     * state, and onStop only releases the player once it has moved off -2.
     */
    private int mPlayerState = -2;
    /**
     * Keeps the image at full width and sets its height from the drawable's aspect ratio scaled to
     * the screen width. For example, a 1080x1920 drawable on a 720-wide screen gets a height of
     * 1920/1080*720 = 1280.
     */
    private void adjustSdv(ImageView imageView,Drawable drawable){
        if (drawable!=null){
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height= (int) ((float)drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth() * AppConfig.SCREENWIDTH);
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * Glide listener for the ad image. Either outcome cancels the load-timeout timer, because the
     * image has stopped loading.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private boolean isNeedAdjust;
        private ImageView sdv;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        /**
         * On failure only the timeout is cancelled, so the ad stays up until the countdown ends or
         * the user skips.
         */
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Returning false lets Glide go on with its own handling, so the transparent error
            // drawable is still applied.
            return false;
        }

        /**
         * On success it re-applies the skip button's visibility for this ad, and it resizes the
         * view only when the caller asked for it (the cloud-ad path).
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }

            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(VISIBLE);

            } else {

                btn_pass.setVisibility(GONE);
            }
            if (isNeedAdjust){
                adjustSdv(sdv,resource);
            }
            return false;

        }
    }


    /**
     * Positions the animated watch-ad strip. The strip is visible only when the ad's click area is
     * 1, and a null ad hides it. Full-screen (hot) ads hide the bottom logo and pin the strip
     * 150dp above the parent's bottom. Other ads place the strip 55dp above the logo, and the logo
     * shows only when the configured bottom-logo value is not empty.
     */
    private void displayBottomLogo(boolean isHot, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isHot) {
            rlLogo.setVisibility(GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            // Each branch removes the other branch's rule, so a layout reused across calls never
            // carries ABOVE and ALIGN_PARENT_BOTTOM at the same time.
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // The bottom logo is shown only when the configured bottom-logo setting is not empty.
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(VISIBLE);
            } else {
                rlLogo.setVisibility(GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * Finds the child views of the inflated layout. The activity cast requires the current
     * activity to be an AppCompatActivity, or a ClassCastException is thrown before anything is
     * inflated.
     */
    private void initView(Context context) {
        AppCompatActivity activity = (AppCompatActivity)ActivityUtils.getCurrentActivity() ;
        activity.getLifecycle().addObserver(this);
        this.mContext = context;
        // Inflating with this view as the root attaches the layout's children directly under this
        // layout.
        View view = View.inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);

    }

    /**
     * Main display countdown. It shows the remaining seconds on the skip button and closes the ad
     * when it finishes.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Set when onStop cancels a running countdown, so that onResume knows to start it again.
     */
    private boolean timerStoppedOnStop = false;


    /**
     * When the countdown finishes it resets the button label, drops its own reference and closes
     * the ad.
     */
    public class MyCountDownTimer extends AppCountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When site_id is 26, the label uses the close wording, and otherwise the skip wording.
         * The same choice is used on every tick.
         */
        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btn_pass.setText("关闭");
            } else {
                btn_pass.setText("跳过");
            }
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        /**
         * Rounds the remaining time up to whole seconds. For example, 2500 ms gives ceil(2.5) = 3,
         * so the button reads the skip label followed by " 3s". Any exception is only printed, so
         * a bad tick never stops the countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                int second = (int) (Math.ceil(Float.valueOf(millisUntilFinished) / 1000));
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btn_pass.setText("关闭" + second + "s");
                } else {
                    btn_pass.setText("跳过 " + second + "s");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * 广告倒计时
     */
    private void startTimer() {
        // The skip button cancels both timers before leaving, so neither can call jumpMainTab a
        // second time.
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in quick succession are ignored, which keeps a double tap from ending the
                // ad twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        // Any countdown already running is cancelled before a new one is made, so only one timer
        // keeps updating the button.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        // Each start counts down the full show_time in 1-second ticks. A restart from onResume
        // therefore begins again from the full duration, not from the time that was left.
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * Single exit point for every path. It notifies the callback if one is set, then stops
     * observing the current activity's lifecycle.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        AppCompatActivity activity = (AppCompatActivity)ActivityUtils.getCurrentActivity() ;
        activity.getLifecycle().removeObserver(this);
    }


    private void next() {
        jumpMainTab();
    }


    /**
     * Load-timeout timer whose ticks do nothing. Only its end matters: it closes the ad when the
     * media has not loaded before time_skip milliseconds have passed.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Cancels the display countdown first, so that timer cannot close the ad a second time.
         */
        @Override
        public void onFinish() {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Fills in the views for an own or cloud ad and picks the media path from the first
     * attachment. Type 2 plays a video and anything else loads an image. Every path ends in
     * startTimer, so the countdown and the skip handler are always set up. The ad needs at least
     * one attachment, because get(0) is called without a size check.
     */
    private void setQfAd(QfAdEntity qfAdEntity) {
        int isHot = qfAdEntity.getFull_screen();
        displayBottomLogo(isHot == 1, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(VISIBLE);

        } else {
            tvAdTag.setVisibility(GONE);
        }
        // Cloud ads (content type 1) show their own tag text, and all other ads show the fixed ad
        // label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // The ad's time is used as milliseconds for the countdown. For example, 5000 shows the ad
        // for five seconds, and 0 falls back to 3000.
        show_time = qfAdEntity.getTime() != 0 ? qfAdEntity.getTime() : 3000;
        String tip = StringUtils.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        // For example, a 15-character tip becomes its first 12 characters plus "...", which is 15
        // characters again.
        if (tip.length() > MAX_WATCH_AD_LENGTH) {
            tip = tip.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(tip);
        lightningConstraintLayout.startAnim();
        // time_skip is the media load timeout in milliseconds. A value of 0 or less starts no
        // timeout.
        int time_skip = qfAdEntity.getTime_skip();


        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(VISIBLE);

        } else {

            btn_pass.setVisibility(GONE);
        }
        if (((CommonAttachEntity) qfAdEntity.getAttach().get(0)).getType() == 2) {
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(VISIBLE);
            // 3: player already started
            if (videoView != null && mPlayerState != 3) {
                // The shared player manager is initialised on this render view with aspect-fit
                // scaling before the source is set. The state listener is attached first, so the
                // prepared state is not missed.
                UrlSource source = new UrlSource();
                source.setUri(((CommonAttachEntity) qfAdEntity.getAttach().get(0)).getUrl());
                AliyunPlayerManager aliyunPlayerManager = AliyunPlayerManager.INSTANCE;
                aliyunPlayerManager.init(ActivityUtils.getCurrentActivity(),videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int i) {
                        // 2: prepared
                        if (i == 2) {
                            if (timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        // The state is stored after checking for 2, so onPause and onStop can act
                        // on the latest state.
                        mPlayerState = i;
                    }
                });
                aliyunPlayerManager.setSource(source);
                // Mute follows the ad's is_mute flag. The voice checkbox is the inverse, so
                // checked means sound is on, for example is_mute 0 gives an unmuted player and a
                // checked box.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0 ? true : false);

                // The timeout is started only after the source is set. It is cancelled as soon as
                // the player reports state 2.
                if (time_skip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
                    timeSkipCountDownTimer.start();
                }

                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

        } else {
            // Content type 0 (own ad) loads into the start image without resizing. Cloud ads use
            // their own image view, are scaled to the screen width, and send a cloud click event
            // on tap.
            if (qfAdEntity.getAdContentType() == 0) {
                img_start.setVisibility(VISIBLE);
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(GONE);
                setSdvAttribute(qfAdEntity, img_start, false, time_skip);
            } else {
                img_start.setVisibility(GONE);
                fl_layout.setVisibility(GONE);
                sdvCloudAd.setVisibility(VISIBLE);

                (qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);

                    }
                });
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
            }

        }
        // The ad tap target is the watch-ad strip when the click area is 1, and the whole media
        // frame otherwise.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }
        startTimer();
    }


    /**
     * Hides the video controls, starts the load timeout when time_skip is positive, and then loads
     * the first attachment URL into the given view. The view stays transparent while the image
     * loads or after it fails, and it cross-fades in over 300 ms.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int time_skip) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();

        }
        // Concatenating with an empty string turns a null URL into the text "null", so Uri.parse
        // never gets null.
        RequestBuilder<Drawable> requestBuilder = Glide.with(sdv).load(Uri.parse("" + ((CommonAttachEntity) qfAdEntity.getAttach().get(0)).getUrl()));
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(300))
                .error(R.color.transparent)
                .placeholder(R.color.transparent)
                .dontTransform()
                .listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                .into(sdv);
    }


    /**
     * Tap handler that uses the own ad if one was chosen and the cloud ad otherwise. It cancels
     * both timers, logs the click twice for analytics, routes to the ad's direct target, and then
     * tells the callback to open a web view before closing the ad.
     */
    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ad fields are null on the third-party path, so this handler expects an own
                // or cloud ad to be present.
                QfAdEntity qfAdEntity = FullAdWeight.this.qfAdEntity != null ? FullAdWeight.this.qfAdEntity : cloudAdEntity;
                if (ClickUtil.isFastClick() || StringUtils.isEmpty(qfAdEntity.getDirect() + "")) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                JumpUtils.routeUrlWithLogin(mContext, qfAdEntity.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();

            }
        });
    }

    /**
     * Called when the observed activity is destroyed. It stops both timers and the strip
     * animation, so no callbacks reach views that are already gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopAnim();
        }
    }



    /**
     * Releases the shared player once it has reported any state. A running countdown is stopped
     * and flagged so that onResume can start it again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

        if (videoView.getVisibility() == VISIBLE) {
            if (mPlayerState != -2) {
                AliyunPlayerManager.INSTANCE.release();
            }
        }

        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
            timerStoppedOnStop = true;
        }
    }

    /**
     * Pauses playback only in state 3, which the player-state comment above marks as already
     * started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE) {
            if (mPlayerState == 3) {
                videoView.pause();
            }
        }
    }

    /**
     * Restarts the countdown only if onStop stopped one. A full countdown starts again, and the
     * skip button's handler is re-attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (timerStoppedOnStop) {
            timerStoppedOnStop = false;
            startTimer();
        }
    }

    /**
     * Host hooks. next() is called once the ad is over, and gotoWebView() is called just before
     * next() when a tap routes to the ad target.
     */
    public interface CallBack {
        void next();
        void gotoWebView();
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Chooses what to show, in priority order. First comes a random own ad from the list, then a
     * cloud ad with a non-zero id, and then the third-party splash, which is used only when its
     * config exists and the open_gdt flag is on. With none of these, nothing is shown and no
     * callback fires. For example, one valid own ad beats any cloud ad.
     */
    private void showRandomAd(List<QfAdEntity> qfAdEntities) {
        Random random = new Random();
        if (qfAdEntities.size() > 0) {
            qfAdEntity = qfAdEntities.get(random.nextInt(qfAdEntities.size()));
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else {
            // An ad id of 0 counts as no cloud ad.
            if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
                fl_layout.setVisibility(INVISIBLE);
                sdvCloudAd.setVisibility(VISIBLE);
                setQfAd(cloudAdEntity);
            } else {

                if (gtdAdEntity != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
                    fl_layout.setVisibility(VISIBLE);
                    sdvCloudAd.setVisibility(INVISIBLE);
                    boolean isHot = gtdAdEntity.getFull_screen() == 1;
                    displayBottomLogo(isHot,null);
                    // This local value shadows the field. The timeout is given in seconds and
                    // turned into milliseconds, for example 5 gives 5000, and 0 gives 3000.
                    int show_time = gtdAdEntity.getTimeout() != 0 ? (gtdAdEntity.getTimeout() * 1000) : 3000;
                    tvAdTag.setVisibility(GONE);
                    // The frame is emptied before the splash SDK draws into it. The skip button is
                    // passed to the SDK and stays invisible until the SDK drives it.
                    fl_layout.removeAllViews();
                    btn_pass.setVisibility(INVISIBLE);
                    GDTUtils.fetchSplashAD(ActivityUtils.getCurrentActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new GDTSplashADListener() {
                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onADTick(long l) {
                            // Rounds the SDK's remaining milliseconds to the nearest second, and
                            // never shows less than 1. For example, 2400 gives 2 and 300 gives 1.
                            int count = Math.max(1, Math.round(l / 1000f));
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                btn_pass.setText(String.format("关闭 %ds", count));
                            } else {
                                btn_pass.setText(String.format("跳过 %ds", count));
                            }
                        }

                        @Override
                        public void onADDismissed() {
                            // Both dismissal and a no-ad result end the ad through the same exit
                            // path.
                            next();
                        }

                        @Override
                        public void onClick() {
                            UmengAnalyticsUtils.umengAdvertClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                            UmengAnalyticsUtils.umengAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onNoAD() {
                            next();
                        }
                    }, show_time);
                }
            }
        }
    }

    /**
     * Parses a module item by type. Type 500 is an own ad, kept only while it is inside its start
     * and expiry period and when its first attachment has a non-empty URL. Type 501 stores
     * third-party splash config. Type 510 asks for a cloud ad asynchronously. Other types fall
     * through with an empty list.
     */
    public void showAd(ModuleItemEntity moduleItemEntity) {
        List<QfAdEntity> qfAdEntities = new ArrayList<>();
        boolean isSmartAd = false;
        switch (moduleItemEntity.getType()) {
            case 500:
                QfAdEntity qfAdEntity = JsonUtils.getInfoFlowEntity(moduleItemEntity.getData(), QfAdEntity.class);
                if (qfAdEntity != null && DateUtil.isInPeriod(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())) {
                    if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0
                            && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                        qfAdEntities.add(qfAdEntity);
                    }
                }
                break;
            case 501:
                gtdAdEntity = JsonUtils.getInfoFlowEntity(moduleItemEntity.getData(), GdtAdEntity.class);
                break;
            case 510:
                final SmartCloudAdEntity smartCloudAdEntity = JsonUtils.getInfoFlowEntity(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                // Smart ads show nothing yet. showRandomAd runs from the cloud callbacks instead,
                // after cloudAdEntity has been filled or left empty.
                isSmartAd = true;
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    // Requests content for the item's position type, with 1 as the second
                    // argument. It is skipped when the position type is 0.
                    CloudAdUtils.INSTANCE.getAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                        @Override
                        public void update(@Nullable AdContentEntity adContentEntity) {
                            // A response with image show type 0 leaves cloudAdEntity unset, so
                            // showRandomAd falls through to the next source.
                            if (adContentEntity != null && adContentEntity.getImg_show_type()!=0) {
                                cloudAdEntity = CloudAdUtils.INSTANCE.getQfAdEntity(smartCloudAdEntity, adContentEntity);
                                if (cloudAdEntity!=null){
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(qfAdEntities);
                        }

                        @Override
                        public void loadEmpty() {
                            // An empty cloud result clears the third-party config, so nothing is
                            // shown unless an own ad was already chosen.
                            gtdAdEntity = null;
                            showRandomAd(qfAdEntities);
                        }

                        @Override
                        public void loadFail() {
                            showRandomAd(qfAdEntities);
                        }
                    });
                }
                break;
        }
        // All types except 510 show at once, because their data was parsed synchronously above.
        if (!isSmartAd) {
            showRandomAd(qfAdEntities);
        }
    }
}
