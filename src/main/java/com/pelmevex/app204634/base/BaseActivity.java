/*
 * An abstract base activity that gives subclasses shared setup: skin-aware inflation, theme and
 * status-bar styling, a loading view, debug view and night-mode mask layered over the content,
 * swipe-back and toolbar helpers, and fragment loading. onCreate runs setAppTheme, then
 * super.onCreate, then init, then addExtraView, while setContentView(int) creates the extra views
 * that addExtraView attaches. Foreground state is kept in isActive and isBackgrounded: onStop
 * clears isActive when the app leaves the foreground, and the next onResume sets isBackgrounded so
 * the clipboard is checked for a share word until onPause. onResume can also start a global ad
 * request, guarded by a running flag in MyApplication and a date stored in preferences. The
 * fetched ads are ranked and shown as a dialog or an interstitial.
 */
package com.pelmevex.app204634.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import app.setting.AppSettings;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.GuideActivity;
import com.pelmevex.app204634.activity.StartActivity;
import com.pelmevex.app204634.activity.live.StartLiveActivity;
import com.pelmevex.app204634.apiservice.HomeService;
import com.pelmevex.app204634.apiservice.OtherService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.easemob.model.EaseNotifier;
import com.pelmevex.app204634.entity.CheckShareWordEntity;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.cloudad.AdContentEntity;
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.service.PublishUploadFloatViewManager;
import com.pelmevex.app204634.util.AutoSizeHelper;
import com.pelmevex.app204634.util.CloudAdUtils;
import com.pelmevex.app204634.util.FontUtils;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.util.RetHandler;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.UmengInitUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.util.live.StartLiveUtil;
import com.pelmevex.app204634.util.pos.JsonUtils;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.CheckShareWordDialog;
import com.pelmevex.app204634.wedgit.CustomGlobalDialog;
import com.pelmevex.app204634.wedgit.DebugView;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.SwitichLayout.SwichLayoutInterFace;
import com.pelmevex.app204634.wedgit.SwitichLayout.SwitchLayout;
import com.pelmevex.app204634.wedgit.slideback.SwipePanel;
import com.hulab.debugkit.DebugFunction;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.SkinFactory;
import com.samluys.statusbar.StatusBarUtils;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.ClipBoardUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import retrofit2.Call;

public abstract class BaseActivity extends AppCompatActivity implements SwichLayoutInterFace, PageLoadingViewListener {
    /**
     * mContext and context both refer to this activity. onCreate assigns mContext the same value
     * again, and the callbacks, toasts and dialogs below use mContext as their Context.
     */
    public Context mContext = this;
    public Context context = this;
    /**
     * Created by initExtraViews only while the loading-view flag is on, then layered over the
     * content by addExtraView. loadingView is set to the same object for subclasses that use the
     * other name.
     */
    protected LoadingView mLoadingView;
    protected LoadingView loadingView;
    private DebugView debugView;
    protected MyApplication myApplication;
    protected int primary, secondary;
    private boolean mIsStatusBarDark = true;//默认白底黑字
    private boolean mIsTransparencyBar = true;//默认全屏
    /**
     * Read in initExtraViews, so setIsShowLoadingView(false) must be called before
     * setContentView(int) to keep the loading view from being created.
     */
    private boolean mIsAddLoadingView = true;//是否添加加载页面
    private boolean isGotoMain = false;//返回回到主页面
    private boolean mIsUseAutoSize = true;//默认使用autosize
    /**
     * Cleared in onStop when isAppOnForeground reports false, and set again in the next onResume.
     * That onResume branch is the only place isBackgrounded becomes true.
     */
    public boolean isActive = true;//当前app是否处于前台
    /**
     * True only from an onResume that follows a trip to the background until the next onPause.
     * checkClip acts only inside this window.
     */
    protected boolean isBackgrounded = false;//是不是从后台驻留回到前台
    private FrameLayout dayView;//白天模式动画
    private FrameLayout nightView;//夜间模式动画
    /**
     * Full-screen overlay added last to android.R.id.content, so it draws above the other extra
     * views. Its colour is set by setNightFrame and by the two animators. It stays null in
     * StartActivity and GuideActivity.
     */
    protected View nightFrameLayout;//夜间模式遮罩
    //通用广告数据
    QfAdEntity qfAdEntity = null;
    /**
     * Together with qfAdEntity and cloudAdEntity, this holds the last accepted ad of each kind.
     * setGlobalAd and its cloud callback fill these fields, and setAdContent reads them. They are
     * not reset before a new fetch.
     */
    GdtAdEntity gdtEntity = null;
    QfAdEntity cloudAdEntity = null;

    /**
     * Order matters here. The skin factory is installed before super.onCreate because a
     * LayoutInflater accepts a factory only once, and AppCompat would otherwise install its own.
     * setAppTheme also runs before super so the theme applies to every view created later. The
     * status-bar flags are read before init, so a subclass must change them before calling
     * super.onCreate. Extra views are added only after init, which is where the subclass normally
     * calls setContentView.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        layoutInflater.setFactory2(new SkinFactory(this));
        setAppTheme();
        super.onCreate(savedInstanceState);
        FontUtils.setScaleFont(getResources());
        if (mIsTransparencyBar) {
            StatusBarUtils.transparencyBar(this);
            if (mIsStatusBarDark) {
                //白底黑字
                StatusBarUtils.StatusBarIconDark(this);
            } else {
                //黑底白字
                StatusBarUtils.StatusBarIconLight(this);
            }
        }
        myApplication = (MyApplication) this.getApplicationContext();
        mContext = this;
        init(savedInstanceState);
        // The push agent is told about app start only once AppSettings.initialized is true. Before
        // that the call is skipped for this activity.
        if (AppSettings.initialized) {
            PushAgent.getInstance(mContext).onAppStart();

        }
        addExtraView();
        // Reports a page visit with the current user id and the pagettitle value from a
        // view-intent URI, or an empty title if there is none. onDestroy sends the same report
        // again.
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), "", getValueFromScheme("pagettitle"), "", "0");    //页面浏览量统计
    }


    /**
     * Called inside onCreate after super.onCreate and the status-bar setup, and before
     * addExtraView. Subclasses set their layout here so the extra views exist when addExtraView
     * runs.
     */
    protected abstract void init(@Nullable Bundle savedInstanceState);

    /**
     * Runs before super.onCreate, so implementations can call setTheme, for example through
     * setActivityTheme, before any view is inflated.
     */
    protected abstract void setAppTheme();

    /**
     * Only this layout-id overload runs initExtraViews. Content set through the other
     * setContentView overloads gets no loading view, debug view or night mask from here.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initExtraViews();
    }

    /**
     * Creates each extra view once and leaves it detached; addExtraView attaches them. Every
     * creation is guarded by a null check, so repeated setContentView calls reuse the same
     * instances.
     */
    public void initExtraViews() {
        // 初始化loadingView
        if (mLoadingView == null && mIsAddLoadingView) mLoadingView = new LoadingView(mContext);
        loadingView = mLoadingView;
        if(DebugView.shouldOpenDebug() && debugView == null && !(this instanceof StartActivity)) {
            debugView = new DebugView(this);
        }
        //添加夜模式遮罩层
        if (!(this instanceof StartActivity) && !(this instanceof GuideActivity) && nightFrameLayout == null) {
            nightFrameLayout = new View(this);
        }
    }

    /**
     * Attaches the loading view, the debug view and the night mask in that order, so the mask ends
     * up on top. Each view is removed before it is added again. This avoids the exception Android
     * throws when adding a view that already has a parent, and moves the view back to the top on
     * repeated calls. Returns without doing anything if the content frame is not found.
     */
    protected void addExtraView() {
        FrameLayout androidContent = findViewById(android.R.id.content);
        if (androidContent == null) return;
        if (mLoadingView != null) {
            androidContent.removeView(mLoadingView);
            androidContent.addView(mLoadingView);
        }
        if(debugView != null) {
            androidContent.removeView(debugView);
            androidContent.addView(debugView);
        }
        if (nightFrameLayout != null) {
            setNightFrame();
            androidContent.removeView(nightFrameLayout);
            // 设置为全屏遮罩
            androidContent.addView(nightFrameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Called for every view the inflater creates. The AutoSize conversion is re-applied only
        // when the current density still equals the initial density AutoSize recorded, meaning the
        // display metrics hold the unconverted value. Once converted the two differ and the block
        // is skipped. Font scaling is applied to the inflating context's resources each time.
        if (mIsUseAutoSize) {
            //兼容系统改变尺寸
            float mInitDensity = AutoSizeConfig.getInstance().getInitDensity();
            if (getResources().getDisplayMetrics().density == mInitDensity) {
                AutoSizeHelper.resetScreenSize(this);
                AutoSize.autoConvertDensityOfGlobal(this);
            }
        }
        FontUtils.setScaleFont(context.getResources());
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Has an effect only when called before setContentView(int), because initExtraViews reads the
     * flag there.
     */
    public void setIsShowLoadingView(boolean mIsAddLoadingView) {
        this.mIsAddLoadingView = mIsAddLoadingView;
    }

    /**
     * 添加调试工具功能项
     * @param function
     */
    public void addDebugFunction(DebugFunction function) {
        // Does nothing unless the debug view was created. That requires
        // DebugView.shouldOpenDebug() to be true, the activity not to be StartActivity, and
        // setContentView(int) to have run.
        if(debugView != null) {
            debugView.getDebugTool().addFunction(function);
        }
    }

    /**
     * 显示夜间模式遮罩
     */
    protected void setNightFrame() {
        // Reads the isShowNight preference on every call, so calling this after the preference
        // changes updates the mask. The mask uses black20 when the preference is true and
        // transparent otherwise. nightFrameLayout must be non-null.
        boolean isDark = SpUtils.getInstance().getBoolean("isShowNight", false);
        if (isDark) {
            nightFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black20));
        } else {
            nightFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }

    /**
     * 白天晚上过渡动画
     */
    protected void showDayAnimator() {
        // Creates the day image view on first use and adds it above the current content. Later
        // calls reuse the same view.
        if (dayView == null) {
            dayView = new FrameLayout(this);
            dayView.setBackgroundResource(R.mipmap.bg_style_day);
            FrameLayout androidContent = findViewById(android.R.id.content);
            androidContent.addView(dayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dayView.setVisibility(View.VISIBLE);
        // Timeline: from 0 to 1000 ms the day image fades in while the mask fades from alpha 1 to
        // 0. From 1000 to 2000 ms the day image fades out. At 2000 ms it is hidden and the mask
        // colour becomes transparent, with its alpha left at 0. This needs nightFrameLayout to
        // exist.
        ValueAnimator dayAlpha = ObjectAnimator.ofFloat(dayView, "alpha", 0f, 1f);
        dayAlpha.setDuration(1000);
        dayAlpha.start();

        //遮罩层逐渐消失
        ValueAnimator nightAlpha = ObjectAnimator.ofFloat(nightFrameLayout, "alpha", 1f, 0f);
        nightAlpha.setDuration(1000);
        nightAlpha.start();
        // Set to black20 so the mask visibly fades out from dark, whatever colour it had before.
        nightFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black20));


        dayAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ValueAnimator dayAlpha = ObjectAnimator.ofFloat(dayView, "alpha", 1f, 0f);
                dayAlpha.setDuration(1000);
                dayAlpha.start();
                dayAlpha.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            // Any exception from these end-of-animation view updates is printed
                            // and swallowed.
                            dayView.setVisibility(View.GONE);
                            nightFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 夜间模式开关动画
     */
    protected void showNightAnimator() {
        // Creates the night image view on first use and adds it above the current content. Later
        // calls reuse the same view.
        if (nightView == null) {
            nightView = new FrameLayout(this);
            nightView.setBackgroundResource(R.mipmap.bg_style_night);
            FrameLayout androidContent = findViewById(android.R.id.content);
            androidContent.addView(nightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        nightView.setVisibility(View.VISIBLE);
        // Timeline: from 0 to 1000 ms the night image fades in. At 1000 ms the mask is set to
        // black20 and fades from alpha 0 to 1 while the night image fades out. At 2000 ms the
        // night image is hidden and the mask stays dark. This needs nightFrameLayout to exist.
        ValueAnimator nightAlpha = ObjectAnimator.ofFloat(nightView, "alpha", 0f, 1f);
        nightAlpha.setDuration(1000);
        nightAlpha.start();
        nightAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    ValueAnimator nightAlpha = ObjectAnimator.ofFloat(nightView, "alpha", 1f, 0f);
                    nightAlpha.setDuration(1000);
                    nightAlpha.start();
                    nightAlpha.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            nightView.setVisibility(View.GONE);
                        }
                    });
                    //遮罩层逐渐显示
                    ValueAnimator nightMaskAlpha = ObjectAnimator.ofFloat(nightFrameLayout, "alpha", 0f, 1f);
                    nightMaskAlpha.setDuration(1000);
                    nightMaskAlpha.start();
                    nightFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black20));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }



    /**
     * 通用title处理
     *
     * @param textView
     */
    public void setUniversalTitle(TextView textView) {
        // Prefers pagettitle over title from the view-intent URI. When both are empty, or the text
        // view is null, nothing is changed.
        if (textView != null) {
            try {
                if (!TextUtils.isEmpty(getValueFromScheme("pagettitle"))) {
                    textView.setText(getValueFromScheme("pagettitle"));
                    return;
                }
                if (!TextUtils.isEmpty(getValueFromScheme("title"))) {
                    textView.setText(getValueFromScheme("title"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a query parameter only for ACTION_VIEW intents that carry a data URI. For example, a
     * URI with the query title=News yields "News" for the key title. Any other intent, a missing
     * or empty parameter, or an exception gives an empty string, never null.
     */
    public String getValueFromScheme(String key) {
        try {
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())) {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String value = uri.getQueryParameter(key);
                        if (!TextUtils.isEmpty(value)) {
                            return value;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void setEnterSwichLayout() {


    }

    @Override
    public void setExitSwichLayout() {

        // Exceptions thrown by the layout-switch helper are printed and swallowed, so leaving the
        // screen goes on even if the transition fails.
        try {
            SwitchLayout.getSlideFromLeft(this, true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls finish directly instead of the default back handling. Fragment back-stack entries are
     * therefore not popped by the back key.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // overridePendingTransition is called right after super.finish, which is the point where
        // Android applies it. The slide-out-top animation is used only when the launching intent
        // set the boolean extra "animate" to true.
        super.finish();
        if(getIntent().getBooleanExtra("animate",false))
        {
            overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the upload float view while this activity is visible. onStop detaches it, which
        // keeps the two calls paired.
        PublishUploadFloatViewManager.getInstance().attach(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the badge counter and sets the badge to the total unread message count each time
        // any screen resumes.
        UmengInitUtils.num = 0;
        UmengInitUtils.setHuaweiBadgeNum(mContext, EaseNotifier.getUnreadMsgCountTotal());
        // 程序从后台唤醒
        if (!isActive) {
            isActive = true;
            isBackgrounded = true;//确保只有在这里是true
            LogUtils.i("BaseActivity", "程序从后台唤醒,处于前台了");
        }

        // 检测剪贴板
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                try {
                    checkClip();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        //通用广告显示
        if (shouldShowGlobalAd()) {
            // The application-wide running flag stops a second resumed activity from starting
            // another request. It is cleared again in setGlobalAd's onAfter. The request itself
            // starts 1500 ms after resume.
            if (!MyApplication.isGlobalAdRunning()) {
                MyApplication.setmGlobalAdRunning(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setGlobalAd();
                    }
                }, 1500);

            }
        }
        //兼容别的地方发布，查询是否有数据，并清空
        if (!(ApplicationUtils.getTopActivity() instanceof StartLiveActivity)) {
            StartLiveUtil.INSTANCE.clearLiveNotify(mContext);
        }
    }

    //检测剪贴板是否包含有效的口令
    private boolean checkClip() {
        // The checks run in order: skip the start and guide screens, act only on a return from
        // background, then require a non-empty cached word list and a non-empty clip. The first
        // cached word found in the clip sends it to checkShareWord. If none matches, the localized
        // clip_verify format filled with the app name is tried. Returns true only when a check
        // request was made, and onResume ignores the result.
        if (this instanceof StartActivity || this instanceof GuideActivity)
            return false;
        if (!isBackgrounded) {
            return false;
        }
        if (MyApplication.getShareWords().isEmpty()) {       //当缓存的为空的时候
            return false;
        }
        String clip = ClipBoardUtils.getContentFromClip(this);
        if (StringUtils.isEmpty(clip)) {
            return false;
        }

        for (String shareWordStr : MyApplication.getShareWords()) {
            if (clip.contains(shareWordStr)) {
                checkShareWord(clip);
                return true;
            }
        }
        LogUtils.e("checkClip", "BaseSettingUtils中的口令为空，使用本地口令验证");
        if (clip.contains(String.format(getString(R.string.clip_verify), getResources().getString(R.string.app_name)))) {
            checkShareWord(clip);
            return true;
        }
        LogUtils.e("checkClip", "口令和本地口令不匹配\n复制的口令=》" + clip + "\n本地的验证口令=》" + String.format(getString(R.string.clip_verify), getResources().getString(R.string.app_name)));

        return false;
    }

    /*
     * 校验口令信息并弹框展示
     * @param clip
     */
    private void checkShareWord(String clip) {
        // The clipboard is cleared before the request is sent, so the same text does not trigger
        // another check on the next return from background, whatever the request's outcome.
        ClipBoardUtils.clearClip(this);//清空剪贴板
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).checkShareWord(clip).enqueue(new QfCallback<BaseEntity<CheckShareWordEntity.DataBean>>() {

            @Override
            public void onSuc(BaseEntity<CheckShareWordEntity.DataBean> entity) {
                // The dialog appears only when the response carries data. Other return codes and
                // failures are ignored.
                if (entity.getData() != null) {
                    new CheckShareWordDialog(mContext).showInfo(entity);
                }
            }



            @Override
            public void onOtherRet(BaseEntity<CheckShareWordEntity.DataBean> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<CheckShareWordEntity.DataBean>> call, Throwable t, int ret) {

            }
            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the isBackgrounded window that onResume opened.
        isBackgrounded = false;//退到后台
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The app counts as backgrounded only when no process of this package has foreground
        // importance. Stopping one activity while another screen of the app is shown leaves
        // isActive true.
        if (!isAppOnForeground()) {
            isActive = false;
            LogUtils.i("BaseActivity", "程序进入后台");
        }

        PublishUploadFloatViewManager.getInstance().detach(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the layout-switch reference and, once AppSettings is initialized, the share API
        // for this activity. It then clears animations on any day or night image that is still
        // visible, and finally reports the page visit again.
        SwitchLayout.releaseRef();
        if (AppSettings.initialized) {
            UMShareAPI.get(this).release();
        }
        super.onDestroy();
        if (dayView != null && dayView.getVisibility() == View.VISIBLE) {
            dayView.clearAnimation();
        }
        if (nightView != null && nightView.getVisibility() == View.VISIBLE) {
            nightView.clearAnimation();
        }
        SystemUtils.fixFocusedViewLeak(ApplicationUtils.getApp());
        SystemUtils.fixLeak(ApplicationUtils.getApp());
        ApplicationUtils.killActivity(this);
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), "", getValueFromScheme("pagettitle"), "", "0");    //页面浏览量统计
    }

    protected void backToMain() {
        finishAndGoToMain();
    }

    protected void finishAndGoToMain() {
        // When ApplicationUtils tracks only one activity (size 1), MainTabActivity is started in a
        // new task before finishing, so the app is left with a screen. With two or more activities
        // it only finishes.
        if (ApplicationUtils.getActivitySize() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void setActivityTheme() {
        // Only the stored theme value 0, which is also the default when nothing is stored, is
        // handled: it sets AppTheme and primary. Any other value leaves both the theme and primary
        // unchanged.
        if (SpUtils.getInstance().getInt("shared_key_nowtheme", 0) == 0) {
            setTheme(R.style.AppTheme);
            primary = ContextCompat.getColor(this, R.color.color_traneeeeee);
        }
    }

    public void setSlidrCanBackIsGoMain(final boolean isGoMain, int color) {
        // The listener reads the isGotoMain field at swipe time, so the most recent call decides
        // between finishAndGoToMain and onBackPressed.
        isGotoMain = isGoMain;
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel side, int maxSloppy) {
                side.close(true);
                if (isGotoMain) {
                    finishAndGoToMain();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    public void setSlidrCanBack() {
        setSlideBack();
    }

    /**
     * 返回侧滑
     */
    public void setSlideBack() {
        // Wraps the content frame in a SwipePanel with 10 dp gesture edges on both sides, each
        // showing the back icon. A full swipe from either edge closes the panel and goes back
        // through onBackPressed.
        SwipePanel mSwiperRightPanel = new SwipePanel(this);
        mSwiperRightPanel.setLeftEdgeSize(DeviceUtils.dp2px(this, 10));
        mSwiperRightPanel.setLeftDrawable(R.mipmap.base_back);
        mSwiperRightPanel.setRightEdgeSize(DeviceUtils.dp2px(this, 10));
        mSwiperRightPanel.setRightDrawable(R.mipmap.base_back);
        mSwiperRightPanel.wrapView(findViewById(android.R.id.content));
        mSwiperRightPanel.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel side, int maxSloppy) {
                side.close(true);
                onBackPressed();
            }
        });
    }


    /**
     * 返回侧滑
     */
    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        // Uses the same panel setup as the no-argument version. The listener passed in replaces
        // the default close-and-back handler, so closing the panel is left to it.
        SwipePanel mSwiperRightPanel = new SwipePanel(this);
        mSwiperRightPanel.setLeftEdgeSize(DeviceUtils.dp2px(this, 10));
        mSwiperRightPanel.setLeftDrawable(R.mipmap.base_back);
        mSwiperRightPanel.setRightEdgeSize(DeviceUtils.dp2px(this, 10));
        mSwiperRightPanel.setRightDrawable(R.mipmap.base_back);
        mSwiperRightPanel.wrapView(findViewById(android.R.id.content));
        mSwiperRightPanel.setOnFullSwipeListener(listener);
    }

    public void setStatusBarIconDark(boolean mIsStatusBarDark) {
        // Read only in onCreate before init, so it must be set before super.onCreate to take
        // effect.
        this.mIsStatusBarDark = mIsStatusBarDark;
    }

    public void setTransparencyBar(boolean mIsTransparencyBar) {
        // Read only in onCreate before init, so it must be set before super.onCreate to take
        // effect.
        this.mIsTransparencyBar = mIsTransparencyBar;
    }

    public void setUseAutoSize(boolean useAutoSize) {
        // Read on each view inflation in onCreateView, so it affects views inflated after this
        // call.
        this.mIsUseAutoSize = useAutoSize;
    }

    /**
     * 对应android 6.0以上权限使用
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share API only once AppSettings is initialized.
        if (AppSettings.initialized) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

        // For request code 0xffff the overlay permission is checked. On API 23 and above with the
        // permission granted, RetHandler.dealWithRet(2006) is called. Otherwise, including on
        // every device below API 23, a toast says the floating-window permission is off.
        if (requestCode == 0xffff) {
            LogUtils.e("BaseActivity", "requestCode===>" + requestCode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                RetHandler.dealWithRet(2006);
            } else {
                Toast.makeText(this, "悬浮框权限未开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置Toolbar
     *
     * @param mToolbar
     */
    protected void setBaseBackToolbar(Toolbar mToolbar, String title) {
        // Removes the toolbar's content insets so the custom title and back views start at the
        // edges. The title and back views are optional and are skipped when absent from the
        // layout. A back tap hides the keyboard before onBackPressed.
        mToolbar.setContentInsetsAbsolute(0, 0);
        TextView mTvTitle = mToolbar.findViewById(R.id.tv_toolbar_title);
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        View mRlfinish = mToolbar.findViewById(R.id.rl_finish);
        if (mRlfinish != null) {
            mRlfinish.setVisibility(View.VISIBLE);
            mRlfinish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hideSoftKeyboard();
                    onBackPressed();
                }
            });
        }
    }

    protected void initToolbar(Toolbar mToolbar, String title) {
        setBaseBackToolbar(mToolbar, title);
    }

    protected void setBaseBackToolbar(Toolbar mToolbar, String title, final boolean isGoToMain) {
        // Unlike the two-argument version, a back tap here does not hide the keyboard. It calls
        // finish directly, or finishAndGoToMain when isGoToMain is true.
        mToolbar.setContentInsetsAbsolute(0, 0);
        TextView mTvTitle = mToolbar.findViewById(R.id.tv_toolbar_title);
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        View mRlfinish = mToolbar.findViewById(R.id.rl_finish);
        if (mRlfinish != null) {
            mRlfinish.setVisibility(View.VISIBLE);
            mRlfinish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isGoToMain) {
                        finishAndGoToMain();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 绑定fragment容器，调用loadRootFragment(.....)方法传入的容器
     */

    public void loadRootFragment(int containerId, BaseFragment toFragment) {
        // The container id is written into the fragment's arguments before the transaction,
        // because arguments cannot be changed once the fragment is added and its state saved.
        // replace removes any fragment already in that container. commit schedules the change
        // rather than running it at once.
        bindContainerId(containerId, toFragment);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        mFragmentTransaction.replace(containerId, toFragment);
        mFragmentTransaction.commit();
    }

    private void bindContainerId(int containerActivityId, BaseFragment to) {
        // Reuses the fragment's existing arguments bundle so its other keys survive, and creates a
        // bundle only when none is set.
        if (to == null) return;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt("fragmentation_arg_container", containerActivityId);
    }

    //获取当前栈顶Activity的类名
    protected String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one running task and returns the class name of that task's top activity.
        return activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    //判断第一次打开app的时间，如果和记录里的天相等就不走这个通用广告
    private boolean shouldShowGlobalAd() {
        // The ad shows only on a calendar day later than the one recorded in firstOpenDate.
        // Zero-padded yyyy-MM-dd strings compare lexicographically in date order, so a value
        // recorded earlier today compares equal and blocks the ad until the next day. The top
        // activity must also not be StartActivity, SystemPostActivity, GuideActivity or
        // SystemWebviewActivity.
        String lastGlobalOpenDate = SpUtils.getInstance().getString("firstOpenDate", "");
        String todayDate = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd");
        LogUtils.e("上次打开的时间：" + lastGlobalOpenDate + " 当前时间：" + todayDate);
        boolean shouldShow = todayDate.compareTo(lastGlobalOpenDate) > 0 ? true : false;
        Activity activity = ApplicationUtils.getTopActivity();
        return shouldShow && !(activity instanceof StartActivity) && !(activity instanceof SystemPostActivity) && !(activity instanceof GuideActivity) && !(activity instanceof SystemWebviewActivity);
    }

    /**
     * 通用广告内容获取；
     */

    private synchronized void setGlobalAd() {
        // Fills the three ad fields from the feed, then shows one ad through setAdContent. When a
        // cloud-ad item with a non-zero position type is found, isFinish is set and setAdContent
        // is left to the cloud callback, which uses whatever the fields hold at that moment.
        // Otherwise setAdContent is called once after the loop. A later valid item of the same
        // type overwrites an earlier one.
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getGlobalAd().enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    if (entity.getData() != null && entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0) {
                        boolean isFinish = false;
                        for (ModuleItemEntity entityItem : entity.getData().getFeed()) {
                            if (entityItem != null) {
                                // 500 原创广告，501 广点通广告，510 云广告
                                switch (entityItem.getType()) {
                                    case 500:
                                        QfAdEntity itemQfAdEntity = (QfAdEntity) JsonUtils.getInfoFlowEntity(entityItem.getData(), QfAdEntity.class);
                                        // An own ad is kept only when its first attachment is
                                        // non-null and DateUtils.isTimeValid accepts its start and
                                        // expiry values.
                                        if (itemQfAdEntity != null && itemQfAdEntity.getAttach() != null && itemQfAdEntity.getAttach().size() > 0 && itemQfAdEntity.getAttach().get(0) != null && DateUtils.isTimeValid(itemQfAdEntity.getStart_at(), itemQfAdEntity.getExpire_at())) {
                                            qfAdEntity = itemQfAdEntity;
                                        }
                                        break;
                                    case 501:
                                        GdtAdEntity itemGdtAdEntity = (GdtAdEntity) JsonUtils.getInfoFlowEntity(entityItem.getData(), GdtAdEntity.class);
                                        if (itemGdtAdEntity != null) {
                                            // A GdtAdEntity is kept only when both its Android ad
                                            // id and its media id are non-empty.
                                            if (!TextUtils.isEmpty(itemGdtAdEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(itemGdtAdEntity.getAndroid_media_id())) {
                                                gdtEntity = itemGdtAdEntity;
                                            }
                                        }
                                        break;
                                    case 510:
                                        SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtils.getInfoFlowEntity(entityItem.getData(), SmartCloudAdEntity.class);
                                        if (smartCloudAdEntity != null) {
                                            if (smartCloudAdEntity.getPosition_type() != 0) {
                                                final SmartCloudAdEntity finalSmartCloudAdEntity = smartCloudAdEntity;
                                                CloudAdUtils.INSTANCE.getAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {

                                                    @Override
                                                    public void update(AdContentEntity entity) {
                                                        // An image show type of 0 leaves cloudAdEntity as it
                                                        // was. Content type 1 marks the result as a cloud
                                                        // ad, which decides the click reporting in
                                                        // showGlobalDialog.
                                                        if (entity != null && entity.getImg_show_type() != 0) {
                                                            cloudAdEntity = CloudAdUtils.INSTANCE.getQfAdEntity(finalSmartCloudAdEntity, entity);
                                                            if (cloudAdEntity != null) {
                                                                cloudAdEntity.setAdContentType(1);
                                                            }
                                                        }
                                                        setAdContent(qfAdEntity, cloudAdEntity, gdtEntity);
                                                    }

                                                    @Override
                                                    public void loadEmpty() {
                                                        // With no cloud content, gdtEntity is cleared before
                                                        // showing, so only an own ad or a previously stored
                                                        // cloud ad can appear.
                                                        gdtEntity = null;
                                                        setAdContent(qfAdEntity, cloudAdEntity, gdtEntity);
                                                    }

                                                    @Override
                                                    public void loadFail() {
                                                        setAdContent(qfAdEntity, cloudAdEntity, gdtEntity);
                                                    }
                                                });
                                                isFinish = true;
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        if (!isFinish) {
                            setAdContent(qfAdEntity, cloudAdEntity, gdtEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                // Runs when QfCallback finishes the request. It clears the running flag and
                // records today's date, which makes shouldShowGlobalAd return false for the rest
                // of the day.
                MyApplication.setmGlobalAdRunning(false);
                recordGlobalLastOpenTime();
            }
        });

    }

    /**
     * 广告设置显示，优先级：原创广告 > 云广告 > 广点通广告
     *
     * @param qfAdEntity
     * @param cloudAd
     * @param gdtEntity
     */
    private void setAdContent(QfAdEntity qfAdEntity, QfAdEntity cloudAd, GdtAdEntity gdtEntity) {
        // The choice is made by the presence of attachments. An own ad with at least one
        // attachment is the only candidate even when a cloud ad is set, and its dialog appears
        // only if its first attachment URL is non-empty. The cloud ad is used next, and the
        // GdtAdEntity interstitial only when neither dialog ad has attachments.
        if (qfAdEntity != null && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0) {
            if (!StringUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                showGlobalDialog(qfAdEntity);
            }
        } else if (cloudAd != null && cloudAd.getAttach() != null && cloudAd.getAttach().size() > 0) {
            if (!StringUtils.isEmpty(cloudAd.getAttach().get(0).getUrl())) {
                showGlobalDialog(cloudAd);
            }
        } else if (gdtEntity != null) {
            GDTUtils.showInterstitialAD(BaseActivity.this, gdtEntity);
        }
    }

    //记录本次进入验证的时间
    private void recordGlobalLastOpenTime() {
        // Stores today's yyyy-MM-dd string under firstOpenDate, the key shouldShowGlobalAd
        // compares against.
        String todayDate = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd");
        SpUtils.getInstance().putString("firstOpenDate", todayDate);
    }

    /**
     * @param qfAdEntity 原创广告和云广告走这个通用逻辑
     */
    private void showGlobalDialog(final QfAdEntity qfAdEntity) {
        // The dialog is sized from the first attachment's width and height. It is attached to the
        // current top activity, which may not be this one by the time the delayed request
        // completes.
        CommonAttachEntity entity = qfAdEntity.getAttach().get(0);
        final CustomGlobalDialog dialog = new CustomGlobalDialog(ApplicationUtils.getTopActivity(), entity.getWidth(), entity.getHeight());
        dialog.showInfo(entity.getUrl(), qfAdEntity);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image opens the ad's target, then reports the click. Content type 0
                // is an own ad and is reported to analytics only when its ad id is non-zero. Any
                // other type is sent as a cloud-ad click event.
                Utils.jumpIntent(mContext, qfAdEntity.getDirect(), 0);
                if (qfAdEntity.getAdContentType() == 0) {
                    //原创广告
                    if (qfAdEntity.getAd_id() != 0) {
                        UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "2", String.valueOf(qfAdEntity.getAd_id()));
                        UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "2", qfAdEntity.getName());
                    }
                } else {
                    CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The input method manager is fetched lazily and shared by hideSoftKeyboard and
     * showSoftKeyBoard.
     */
    private InputMethodManager manager = null;

    protected void hideSoftKeyboard() {
        try {
            if (manager == null) {
                manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            // Nothing happens when no view has focus, because there is then no window token to
            // hide the keyboard from.
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showSoftKeyBoard(View view) {
        try {
            if (manager == null) manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Focus is requested before showSoftInput because the input method attaches to the
                // focused view.
                view.requestFocus();
                manager.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前app是否处于前台
     *
     * @return
     */
    public boolean isAppOnForeground() {
        // Returns false until AppSettings is initialized, so before that every onStop marks the
        // app inactive and the next onResume counts as a return from background. After that it
        // looks for a process of this package with foreground importance. A null process list also
        // gives false.
        if (!AppSettings.initialized) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) &&
          appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
