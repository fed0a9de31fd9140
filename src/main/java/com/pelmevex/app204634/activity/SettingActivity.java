/*
 * Builds the app's settings screen: it binds the row views, waits for AppSettings to be ready,
 * then sets which rows are visible and routes each row to a sub-screen, a dialog or an action.
 * init() registers with the app event bus and then calls applyViewVisibility() either at once or
 * from the loadSettings callback. applyViewVisibility() runs initViews(), which runs
 * initListener(), so no row reacts to clicks until settings are loaded. Clearing the cache runs
 * quick clears on the UI thread and file deletion plus a settings reload on a worker thread, and
 * cacheHandler closes the progress dialog afterwards. Update checks, logout, chat clearing and the
 * night toggle each talk to shared singletons, and some post bus events so other screens can
 * react.
 */
package com.pelmevex.app204634.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PrivateProtectActivity;
import com.pelmevex.app204634.activity.My.SetPrivateInfoActivity;
import com.pelmevex.app204634.activity.Setting.DarkThemeActivity;
import com.pelmevex.app204634.activity.Setting.ExplainActivity;
import com.pelmevex.app204634.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app204634.activity.Setting.SettingAccountActivity;
import com.pelmevex.app204634.activity.Setting.SettingAppFontSizeActivity;
import com.pelmevex.app204634.activity.Setting.SettingEMChatActivity;
import com.pelmevex.app204634.activity.Setting.SettingNotificationActivity;
import com.pelmevex.app204634.activity.Setting.SettingOlderModeActivity;
import com.pelmevex.app204634.activity.Setting.SettingRewardActivity;
import com.pelmevex.app204634.activity.Setting.SettingVideoActivity;
import com.pelmevex.app204634.activity.Setting.help.HelpActivity;
import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.UpdateFileUtil;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.bumptech.glide.Glide;
import com.quadalio.qfim.core.MessageStore;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.CheckVersionEntity;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.chat.RefreshChatEvent;
import com.cyrofen.base.util.DownloadUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.miterix.utilslibrary.ApkInstaller;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.SignatureUtil;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.wedgit.DebugSwitch;

import app.api.MiscApi;

import com.pelmevex.app204634.event.AccountCancelEvent;
import com.pelmevex.app204634.event.ChangeNightEvent;

import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import chat.store.ImDbManager;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.retrofit.StringCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import com.miterix.utilslibrary.file.FileUtils;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in init() from the IS_JOIN_MEET intent extra, and 0 when the caller did not supply that
     * extra.
     */
    public int isJoinMeet;
    public static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Holds the worker started by the clear-cache confirm button; each confirmation creates a new
     * thread and overwrites this reference.
     */
    public Thread clearCacheThread;

    /**
     * Message codes understood by cacheHandler; MSG_DISMISS_DIALOG is the one the cache-clearing
     * worker sends once settings have been reloaded.
     */
    public static final int MSG_DISMISS_DIALOG = 1;
    public static final int MSG_CACHE_SIZE = 0;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.setting_app_info)
    RelativeLayout setting_app_info;
    @BindView(R.id.rl_setting_account)
    RelativeLayout rl_setting_account;
    @BindView(R.id.rl_setting_reward)
    RelativeLayout rl_setting_reward;
    @BindView(R.id.rl_setting_video)
    RelativeLayout rl_setting_video;
    @BindView(R.id.rl_setting_private)
    RelativeLayout rl_setting_private;
    @BindView(R.id.rl_setting_private_protect)
    RelativeLayout rl_setting_private_protect;
    @BindView(R.id.setting_font)
    RelativeLayout setting_font;
    @BindView(R.id.setting_clear_cache)
    RelativeLayout setting_clear_cache;
    @BindView(R.id.setting_cache_num)
    TextView setting_cache_num;
    @BindView(R.id.setting_notification)
    RelativeLayout setting_notification;
    @BindView(R.id.setting_message)
    RelativeLayout setting_message;
    @BindView(R.id.setting_feed_back)
    RelativeLayout setting_feed_back;
    @BindView(R.id.setting_update)
    RelativeLayout setting_update;
    @BindView(R.id.rl_setting_login_or_logout)
    RelativeLayout rl_setting_login_or_logout;
    @BindView(R.id.tv_setting_login_or_logout)
    TextView tv_setting_login_or_logout;
    @BindView(R.id.setting_read_history)
    RelativeLayout setting_read_history;
    @BindView(R.id.setting_clear_chat)
    RelativeLayout setting_clear_chat;
    @BindView(R.id.rl_manage_account)
    RelativeLayout rl_manager_account;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.setting_older_mode)
    RelativeLayout settingOlderMode;

    @BindView(R.id.rl_setting_help)
    RelativeLayout rlSettingHelp;

    @BindView(R.id.setting_dark_mode)
    RelativeLayout rlSettingDarkMode; // 深色模式

    @BindView(R.id.tb_night)
    ToggleButton tb_night;


    //隐私保护
    @BindView(R.id.setting_app_collect_info)
    RelativeLayout rlAppCollectInfo; // 基础隐私声明
    @BindView(R.id.setting_sdk_collect_info)
    RelativeLayout rlSdkCollectInfo; // sdk信息
    @BindView(R.id.setting_permission_des)
    RelativeLayout rlSettingPermissionDes; // 权限获取及使用说明


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // This row has no @BindView annotation, so it is looked up by hand here; it must be set
        // before initListener() attaches this activity as its click listener.
        rlSettingExplain = (RelativeLayout) findViewById(R.id.setting_app_explain);
        setSlideBack();
        isJoinMeet = getIntent().getIntExtra("IS_JOIN_MEET", 0);

        // Registering lets the bus deliver AccountCancelEvent to onEvent(); the matching
        // unregister happens in onDestroy().
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Row visibility depends on values such as getOpenReward(), getSettingMode() and
        // getInReview(), so views are only configured once the session settings exist; otherwise a
        // loading view is shown until loadSettings reports back.
        if (AppSettings.getInstance().isSessionReady()) {
            applyViewVisibility();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isFullyLoaded) {
                    // The loading view is removed before the views are configured, so the screen
                    // becomes visible and clickable in one step.
                    mLoadingView.dismissLoadingView();
                    applyViewVisibility();
                }
            });
        }


    }

    /**
     * The Handler is created during construction on the UI thread and binds to that thread's
     * looper, which is how the cache-clearing worker gets its result back onto the UI thread.
     */
    public Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CACHE_SIZE:
                    // MSG_CACHE_SIZE expects a Bundle carrying the display text under the key
                    // "size".
                    String size = msg.getData().getString("size");
                    setting_cache_num.setText(size);
                    break;
                case MSG_DISMISS_DIALOG:
                    // deleteProgressDialog is created in applyViewVisibility(), in the same
                    // synchronous call that attaches the clear-cache listener, so it already
                    // exists by the time a dismiss message can arrive.
                    if (deleteProgressDialog.isShowing()) {
                        deleteProgressDialog.dismiss();
                    }
            }
        }
    };
    public ProgressDialog deleteProgressDialog;
    /**
     * Asks for confirmation and, on OK, clears web-view data and Glide memory on the UI thread,
     * then deletes files and reloads settings on a worker thread; the progress spinner stays up
     * until the worker's reload callback triggers MSG_DISMISS_DIALOG.
     */
    public final void showClearCacheDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo("确定要清除缓存？", "确定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgressDialog.show();
                // One try wraps all the quick clears, so an exception in one of them skips the
                // clears after it, but the worker thread below still starts.
                try {
                    CookieManager.getInstance().removeAllCookies(null);
                    WebStorage.getInstance().deleteAllData();
                    WebViewDatabase.getInstance(mContext).clearUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearHttpAuthUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearFormData();
                    WebIconDatabase.getInstance().removeAllIcons();
                    GeolocationPermissions.getInstance().clearAll();
                    // The X5 web-view cache is cleared only when AppSettings reports
                    // isDisabledByDefault() as true; the system web-view stores above are cleared
                    // in every case.
                    if (AppSettings.getInstance().isDisabledByDefault()) {
                        // 清理x5的缓存
                        QbSdk.clearAllWebViewCache(mContext, true);
                    }
                    // Glide requires clearMemory() on the main thread and clearDiskCache() on a
                    // background thread, which is why the two calls are split between this click
                    // handler and the worker.
                    Glide.get(mContext).clearMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The worker removes stored user info and cookies, clears the download cache,
                // deletes the video-image cache, temp folder, Glide disk cache and both app cache
                // directories, and then reloads settings.
                clearCacheThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // User info is cleared before loadSettings runs, so the reload starts from
                        // an empty state.
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        // 清理缓存
                        DownloadUtil.clearCache(mContext);
                        FileUtils.deleteDir(new File(AppConfig.VIDEO_IMAGR_CACHE));
                        FileUtils.deleteDir(new File(AppConfig.TEMP));
                        Glide.get(mContext).clearDiskCache();
                        FileUtils.deleteDir(mContext.getCacheDir());
                        FileUtils.deleteDir(mContext.getExternalCacheDir());
                        // 	请求重新获取
                        AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                            @Override
                            public void onBaseSettingReceived(boolean isFullyLoaded) {
                                cacheHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                            }
                        });
                    }
                });
                clearCacheThread.start();
                // Only the confirmation dialog closes here; the progress dialog shown above stays
                // up while the worker runs.
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public ProgressDialog checkUpdateDialog;
    public android.app.AlertDialog.Builder updateDialogBuilder;
    public AlertDialog.Builder infoDialogBuilder;

    /**
     * Shows a progress dialog, sends the local version name and code to the remote version check,
     * and, when the reply has something to show, offers a single action chosen from the reply's
     * URL and any APK already downloaded.
     */
    public final void checkUpdate() {
        // applyViewVisibility() normally creates this dialog already, so the lazy branch runs only
        // when checkUpdate() is called before that.
        if (checkUpdateDialog == null) {
            checkUpdateDialog = ProgressDialogFactory.create(this);
            checkUpdateDialog.setMessage(mContext.getString(R.string.check_update));
        }
        checkUpdateDialog.show();

        final String appVersionName = ResourceUtils.getString(R.string.versionName);
        RetrofitUtils.getInstance().create(MiscApi.class).checkRemoteVersion(appVersionName, DensityUtil.getVersionCode()).enqueue(new QfCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<CheckVersionEntity.VersionInfoEntity> data) {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
                // Concatenating with "" turns a null field into the text "null", which is why the
                // check below compares against "null" as well as against empty.
                final String url = "" + data.getData().getUrl();
                final String mContent = "" + data.getData().getContent();
                final String version_name = "" + data.getData().getVersion_name();
                final String reminder = "" + data.getData().getForce_upgrade_reminder();
                // The update dialog appears when either the force-upgrade reminder or the content
                // is present. Example: reminder null and content null give "null" and "null", both
                // are rejected, and only the log line runs.
                if ((!TextUtils.isEmpty(reminder) && !"null".equals(reminder)) || (!TextUtils.isEmpty(mContent) && !"null".equals(mContent))) {

                    updateDialogBuilder = new android.app.AlertDialog.Builder(SettingActivity.this);
                    updateDialogBuilder.setTitle("发现新版本");
                    updateDialogBuilder.setMessage("" + data.getData().getContent());
                    String buttonLabel = "跳转浏览器下载";
                    // Label choice: an APK URL with no downloaded file gives the download label;
                    // an APK URL whose downloaded file matches version_name gives the install
                    // label; a mismatched file gives the download label again; any other URL gives
                    // the browser label.
                    if (UpdateFileUtil.INSTANCE.isApkUrl(url)) { // 说明是下载包
                        if (StringUtils.isEmpty(UpdateFileUtil.INSTANCE.getDownloadedApkPath())) { // 对应的apk为空, 显示"去下载"
                            buttonLabel = "去下载";
                        } else {
                            if (!UpdateFileUtil.INSTANCE.isDifferentFromLocal(version_name)) { // 检查当前下载的和本地已有的一致
                                buttonLabel = "去安装";
                            } else {
                                buttonLabel = "去下载";
                            }
                        }
                    } else {
                        buttonLabel = "跳转浏览器下载";
                    }

                    // A final copy is needed so the anonymous click listener can capture the label
                    // that was actually chosen.
                    final String clickedLabel = buttonLabel;
                    updateDialogBuilder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The button's label is mapped back to an action code, so the label
                            // texts here must stay identical to the ones chosen above; an
                            // unmatched label leaves -1.
                            int type = -1; // 按按钮文字区分操作
                            try {
                                switch (clickedLabel) {
                                    case "去安装":
                                        type = 0;
                                        break;
                                    case "跳转浏览器下载":
                                        type = 1;
                                        break;
                                    case "去下载":
                                        type = 2;
                                        break;
                                }
                                switch (type) {
                                    case 0:
                                        File apkFile = new File(UpdateFileUtil.INSTANCE.getDownloadedApkPath());
                                        ApkInstaller.install(mContext, apkFile);
                                        break;
                                    case 1:
                                        UpdateFileUtil.INSTANCE.openUpdateUrl(mContext, url);
                                        break;
                                    // The default branch handles code 2 and also -1, so any
                                    // unrecognised label starts a download of url.
                                    default:
                                        triggerDownload(url, version_name);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                dialog.dismiss();
                            }
                        }
                    }).setNegativeButton("取消", null);
                    // Not cancelable, so the dialog can only be closed with one of its two
                    // buttons.
                    updateDialogBuilder.setCancelable(false);
                    updateDialogBuilder.create().show();
                } else {
                    LogUtils.i(TAG, "无需升级的版本");
                }

            }

            @Override
            public void onAfter() {
                // Each callback checks the dialog for null and for isShowing before dismissing, so
                // a dialog that is already closed is left alone.
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> call, Throwable t, int errorCode) {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckVersionEntity.VersionInfoEntity> data, int ret) {
                // For ret 10001 the server's text is shown as a toast and the progress dialog is
                // not dismissed in this branch; any other ret only closes the dialog.
                if (data.getRet() == 10001) {
                    Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                } else {
                    if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                        checkUpdateDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Downloads the APK into AppConfig.SAVE_APK_PATH_INSIDE and starts the installer when the
     * download succeeds; an empty URL only logs an error.
     */
    public final void triggerDownload(final String downloadUrl, String versionName) {
        if (!StringUtils.isEmpty(downloadUrl)) {
            DownloadUtil.downloadFile(mContext, false, downloadUrl, 2, AppConfig.SAVE_APK_PATH_INSIDE, new StringCallback<String>() {
                @Override
                public void onFail(Request request, Exception e, int errorCode) {
                    // Failed downloads remove whatever was written, so a later check does not find
                    // a partial file.
                    UpdateFileUtil.INSTANCE.deleteDownloadedFiles(); // 清除下载文件
                }

                @Override
                public void onSuc(String response) {
                    try {
                        LogUtils.d("response : " + response);
                        if (!StringUtils.isEmpty(response)) {
                            // A finished file ending in ".apk.1" is renamed to ".apk". For
                            // example, ".../app.apk.1" becomes ".../app.apk", but only when the
                            // target folder exists and is not empty and the downloaded file
                            // exists.
                            if (response.endsWith(".apk.1")) {
                                File downloaded = new File(response);
                                response = response.replace(".apk.1", ".apk");
                                File file = new File(AppConfig.SAVE_APK_PATH_INSIDE);
                                if (file.exists()) {
                                    File[] fs = file.listFiles();
                                    if (fs != null && fs.length > 0 && downloaded.exists()) {
                                        downloaded.renameTo(new File(response));
                                    }
                                }
                            }
                        }
                        //标记已经下载成功
                        SpUtils.getInstance().putBoolean("downloadFinish", true);
                        try {
                            // The installer is started only for a non-empty path; its failure is
                            // caught here so it cannot reach the outer handler.
                            if (!StringUtils.isEmpty(response)) {
                                ApkInstaller.install(mContext, new File(response));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, getString(R.string.app_name_pinyin), versionName);
        } else {
            LogUtils.e(TAG, "下载地址为空");
        }
    }

    /**
     * Order matters: initViews() attaches the click listeners, the dialogs those listeners use are
     * created next, and then the reward, account and chat rows are shown or hidden from the loaded
     * settings.
     */
    public final void applyViewVisibility() {
        // 初始化视图
        initViews();
        // 检查是否是测试版
        showPublicKeyDialog();
        // 初始化删除提示dialog
        deleteProgressDialog = ProgressDialogFactory.create(this);
        deleteProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        deleteProgressDialog.setMessage("正在删除...");
        // Creating the dialog here means that, once the screen has been set up, checkUpdate()
        // reuses this instance.
        checkUpdateDialog = ProgressDialogFactory.create(this);
        checkUpdateDialog.setMessage(getString(R.string.check_update));
        // The reward row is visible only when getOpenReward() is 1, the setting mode is not "1"
        // and getInReview() is 0. Example: open reward 1, mode "0", in review 1 shows the row in
        // the first check, and the next check hides it again.
        if (AppSettings.getInstance().getOpenReward() == 1) {
            if ("1".equals(AppSettings.getInstance().getSettingMode())) {
                rl_setting_reward.setVisibility(View.GONE);
            } else {
                rl_setting_reward.setVisibility(View.VISIBLE);
            }
        } else {
            rl_setting_reward.setVisibility(View.GONE);
        }
        if (AppSettings.getInstance().getInReview() != 0) {
            rl_setting_reward.setVisibility(View.GONE);
        }
        // The account manager row is shown only to a logged-in user.
        if (UserDataUtils.getInstance().isLogin()) {
            rl_manager_account.setVisibility(View.VISIBLE);
        } else {
            rl_manager_account.setVisibility(View.GONE);
        }

        // Setting mode "1" hides the clear-chat row; any other value, including null, shows it.
        if ("1".equals(AppSettings.getInstance().getSettingMode())) {
            setting_clear_chat.setVisibility(View.GONE);
        } else {
            setting_clear_chat.setVisibility(View.VISIBLE);
        }
    }


    //查看文件夹的大小
    public final long getDirectorySize(File dir) {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        size += getDirectorySize(files[i]);
                    } else {
                        FileInputStream is = new FileInputStream(files[i]);
                        size += is.available();
                        is.close();
                        LogUtils.i("file", "size:" + size);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    public RelativeLayout rlSettingExplain;
    /**
     * Sets the login/logout label from the current login state, shows the dark-mode row only on
     * API 29 (Q) and newer, hides the update row when the site_from_oversea flag is true, restores
     * the night toggle, and finally wires the listeners.
     */
    public final void initViews() {
        rl_setting_login_or_logout.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The cache-size label starts hidden; only a MSG_CACHE_SIZE message sets text on it.
        setting_cache_num.setVisibility(View.GONE);

        if (UserDataUtils.getInstance().isLogin()) {
            tv_setting_login_or_logout.setText("退出当前账号");
        } else {
            tv_setting_login_or_logout.setText("登录");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rlSettingDarkMode.setVisibility(View.VISIBLE);
        } else {
            rlSettingDarkMode.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.site_from_oversea)) {
            setting_update.setVisibility(View.GONE);
        }
        // The toggle's starting state comes from the "isShowNight" preference, the same key the
        // toggle listener writes, defaulting to off.
        tb_night.setChecked(SpUtils.getInstance().getBoolean("isShowNight", false), false);

        setUniversalTitle(tv_setting);
        initListener();
    }

    /**
     * This screen finishes after starting login, so returning from login does not come back to
     * this settings screen.
     */
    public final void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public final void logout() {
        // The logout analytics event is sent first, because it reads the current user entity,
        // which may no longer be available after logout.
        UmengAnalyticsUtils.uploadLogoutEvent(mContext, UserDataUtils.getInstance().getUserDataEntity());
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onFailure(String message) {
                // Failure is shown through runOnUiThread, so the toast works whichever thread
                // reports the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty message gives the plain failure text; a message such as
                        // "timeout" is appended after a comma.
                        String toastText = TextUtils.isEmpty(message) ? "退出登录失败..." : "退出登录失败," + message;
                        Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // On success, user info is cleared and LoginOutEvent is posted before the screen
                // closes, so other screens can reset their logged-in state.
                AppSettings.getInstance().clearUserInfo();
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }
        });
    }

    /**
     * 测试包中点击标题显示公钥信息，可复制
     */
    public final void showPublicKeyDialog() {
        LogUtils.e("setQfAdapters", "setData了了了了了了");
        LogUtils.e("setData", "setData了了了了了了");
        // DebugSwitch is checked on every click, so title clicks do nothing unless debug mode is
        // on at that moment.
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!DebugSwitch.isDebugMode()){
                    return;
                }
                final String publicKey = SignatureUtil.getPublicKey(mContext);
                // An empty public key shows nothing.
                if (!TextUtils.isEmpty(publicKey)) {
                    infoDialogBuilder = new AlertDialog.Builder(mContext);
                    infoDialogBuilder.setTitle("公钥信息");
                    infoDialogBuilder.setMessage("" + publicKey);
                    infoDialogBuilder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                ClipboardManager manager = (ClipboardManager) SettingActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The key is copied as plain text labelled "SignLabel"; any
                                // failure is caught, and the dialog still closes in finally.
                                manager.setPrimaryClip(ClipData.newPlainText("SignLabel", "" + publicKey));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                dialog.dismiss();
                            }
                        }
                    });
                    infoDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    infoDialogBuilder.setCancelable(true);
                    AlertDialog mDialog = infoDialogBuilder.create();
                    mDialog.show();
                }
            }
        });
    }

    public final void initListener() {
        // Rows with their own inline listeners are wired first; the remaining rows share this
        // activity's onClick(View), which dispatches on view id.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setting_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SettingAppFontSizeActivity.class);
                startActivity(intent);
            }
        });

        setting_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });

        setting_clear_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing chats requires login; a logged-out user is sent to login, and this
                // screen finishes.
                if (UserDataUtils.getInstance().isLogin()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SettingActivity.this);
                    builder.setMessage("将清空所有聊天记录");
                    builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //删除数据库中所有会话
                            ImDbManager.INSTANCE.clearConversations();
                            ImDbManager.INSTANCE.clearMessages();
                            // 通知底层数据库删除消息、会话
                            MessageStore.INSTANCE.clearAll();
                            MyApplication.getBus().post(new RefreshChatEvent());
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    startLoginActivity();
                }
            }
        });

        settingOlderMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SettingOlderModeActivity.class));
            }
        });

        //用户浏览记录
        if (AppConfig.SIDEID == 3774) {
            setting_read_history.setVisibility(View.GONE);
        } else {
            setting_read_history.setVisibility(View.VISIBLE);
        }
        // All of these rows route through onClick(View), so each needs a matching case there; a
        // row without a case does nothing when clicked.
        rlSettingExplain.setOnClickListener(this);
        setting_app_info.setOnClickListener(this);
        setting_clear_cache.setOnClickListener(this);
        setting_feed_back.setOnClickListener(this);
        setting_read_history.setOnClickListener(this);
        setting_notification.setOnClickListener(this);
        setting_message.setOnClickListener(this);
        rl_setting_reward.setOnClickListener(this);
        rl_setting_video.setOnClickListener(this);
        rl_setting_private.setOnClickListener(this);
        rl_setting_private_protect.setOnClickListener(this);
        rl_setting_account.setOnClickListener(this);
        rl_manager_account.setOnClickListener(this);
        rlSettingHelp.setOnClickListener(this);
        rlSettingDarkMode.setOnClickListener(this);
        rlAppCollectInfo.setOnClickListener(this);
        rlSdkCollectInfo.setOnClickListener(this);
        rlSettingPermissionDes.setOnClickListener(this);

        //夜间模式开关的监听
        tb_night.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean toggle) {
                //保存昼夜模式状态
                SpUtils.getInstance().putBoolean("isShowNight", toggle);
                //切换日间和夜间模式的主题
                if (toggle) {
                    showNightAnimator();
                } else {
                    showDayAnimator();
                }
                MyApplication.getBus().post(new ChangeNightEvent());
            }
        });
    }

    /**
     * Left empty, so this screen runs no code of its own from the theme hook.
     */
    @Override
    public void setAppTheme() {
    }

    /**
     * Dispatches shared row clicks by view id. Several rows check login first and open
     * LoginActivity without finishing this screen, so back returns here, unlike
     * startLoginActivity().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.setting_message:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(this, SettingEMChatActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.setting_notification:
                startActivity(new Intent(this, SettingNotificationActivity.class));
                break;
            case R.id.rl_setting_video:
                startActivity(new Intent(mContext, SettingVideoActivity.class));
                break;
            case R.id.rl_setting_login_or_logout:
                // A logged-in user must confirm before logout() runs; a logged-out user goes to
                // login, and this screen finishes.
                if (UserDataUtils.getInstance().isLogin()) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(this);
                    dialog.showInfo("确定要退出登录吗？", "确定", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logout();
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.setting_feed_back:
                // Feedback needs both login and a configured feedback URL; an empty URL shows a
                // toast and returns without navigating.
                if (UserDataUtils.getInstance().isLogin()) {
                    String feedbackUrl = AppSettings.getInstance().getDefaultFeedbackDirect();
                    if (TextUtils.isEmpty(feedbackUrl)) {
                        Toast.makeText(mContext, "请先设置意见反馈板块", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JumpUtils.routeUrlWithLogin(mContext, feedbackUrl, true);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.setting_app_explain:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
            case R.id.setting_app_info:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_manage_account:
                startActivity(new Intent(mContext, ManagerAccountActivity.class));
                break;

            case R.id.rl_setting_account:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingAccountActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;

            case R.id.rl_setting_reward:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingRewardActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.rl_setting_private:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SetPrivateInfoActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_setting_private_protect:
                startActivity(new Intent(mContext, PrivateProtectActivity.class));
                break;
            case R.id.setting_read_history: //历史记录
                startActivity(new Intent(this, ViewHistoryActivity.class)); // 历史记录
                break;
            case R.id.rl_setting_help: //帮助与反馈
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.setting_dark_mode: //深色模式
                startActivity(new Intent(mContext, DarkThemeActivity.class));
                break;
            case R.id.setting_app_collect_info:
                // The app's privacy list is a bundled asset page, while the SDK list is fetched
                // from a path on HostManager.HOST.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                // 权限使用说明
                String authHtml = "file:///android_asset/apppermissiondes.html";
                // Two specific SIDEID values each get their own permission page asset; every other
                // value uses the default apppermissiondes.html.
                if (AppConfig.SIDEID == 35) {
                    authHtml = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConfig.SIDEID == 4880) {
                    authHtml = "file:///android_asset/apppermissiondes_4880.html";
                }
                SystemWebviewActivity.jump(this, authHtml, "", false, false, true, 0, false, "");
            default:
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the screen directly through finish().
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init(), so the bus stops delivering events to this activity
        // once it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered by the event bus when an AccountCancelEvent is posted; it closes the settings
     * screen.
     */
    public void onEvent(AccountCancelEvent event) {
        LogUtils.e("===注销成功", "关闭SettingActivity");
        finish();
    }
}
