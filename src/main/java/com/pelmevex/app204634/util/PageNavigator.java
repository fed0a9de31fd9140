/*
 * Static helpers that build and start Android intents for the app's screens, web pages, file
 * pickers and dialogs. Most methods either return an Intent for the caller to start or start one
 * at once. Many of them use ActivityUtils.getContext() rather than an Activity, so those add
 * FLAG_ACTIVITY_NEW_TASK. Several web-page helpers put a flag in a Bundle and then go through
 * openUrl, which asks JumpUtils.createRouteIntent to map the URL to a screen. The shared state
 * read here lives in UserDataUtils and AppSettings singletons; this class keeps no fields of its
 * own.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.ChannelActivity;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app204634.activity.Forum.Forum_AllActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.SelectContactsActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.login.OneClickRegisterActivity;
import com.pelmevex.app204634.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app204634.activity.login.RegistUserInfoActivity;
import com.pelmevex.app204634.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.encrypt.Base64Utils;
import app.dialog.ProgressDialogFactory;
import com.miterix.retrofitutils.RetrofitUtils;
import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PageNavigator {
    /**
     * Shows a two-button dialog whose OK button opens the system permission page through
     * PermissionPageUtils. Nothing is shown when the activity is null or finishing, because a
     * dialog cannot be attached to a window that is going away.
     */
    public static void showGoToSettingsDialog(final Activity activity, String messageStr) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // The dialog cannot be dismissed by back or outside touch, so the user has to choose one
        // of the two buttons.
        dialog.setCancelable(false);
        dialog.showInfo(messageStr, "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission page is opened before the dialog is dismissed, and both happen on
                // every OK tap.
                new PermissionPageUtils(activity).jumpPermissionPage();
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

    /**
     * 处理内链
     */
    public static void openUrlOrMiniProgram(final Activity context, final String
            url, Bundle bundle) {
        // url must be non-null, since contains() is called on it directly. A URL containing
        // "gominiprogram" first makes sure the main tab screen is up, with a null intent, and only
        // then calls the router.
        if (url.contains("gominiprogram")) {
            PageNavigator
                    .startMainTabThen(context, null);
            // The 500 ms delay lets MainTabActivity start before the router runs. The Intent the
            // router returns is not used here, so any effect comes from the call itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpUtils.createRouteIntent(
                            context,
                            url,
                            bundle);
                }
            }, 500);


        } else {
            // For any other URL the routed Intent is built first and passed on, so it opens on top
            // of the main tab screen or together with a rebuilt back stack.
            PageNavigator
                    .startMainTabThen(
                            context,
                            JumpUtils.createRouteIntent(context,
                                    url,
                                    bundle));
        }
    }

    /**
     * Starts intent so that MainTabActivity is underneath it. If MainTabActivity already exists,
     * intent is started directly, and a null intent does nothing. If it does not exist, either the
     * back stack is rebuilt or the main tab screen alone is started.
     */
    public static void startMainTabThen(Context context, Intent intent) {
        if (ActivityUtils.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // addNextIntentWithParentStack puts the parent activities declared for the target
                // in front of it, so Back from the target leads to its parents instead of out of
                // the app.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                taskStackBuilder.startActivities();
            } else {
                // With no target intent and no main screen, only MainTabActivity is launched.
                // NEW_TASK lets this work from a non-activity context.
                Intent mainIntent = new Intent(context, MainTabActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }

    /**
     * Starts the intents as one back stack, with the last element on top. A null or empty array
     * does nothing.
     */
    public static void startIntentStack(Context context, Intent[] intents) {
        if (intents != null && intents.length > 0) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            for (Intent intent : intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike startMainTabThen, no parent stack is added, so the stack holds exactly
                // the given intents in array order.
                taskStackBuilder.addNextIntent(intent);
            }
            taskStackBuilder.startActivities();
        }
    }

    public static Intent createPickFileIntent(String fileType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(fileType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public static void openImageFile(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", and it has to match the provider
        // declared in the manifest. FileProvider.getUriForFile throws IllegalArgumentException for
        // a file outside the provider's configured paths.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), "image/*");
        // The read grant lets the external viewer open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can handle the intent, nothing happens. This avoids ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }


    public static void openVideoFile(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 在 url 前加上 APPNamePinyin 前缀
     */
    public static String appendAppPinyin(String url) {
        // Plain concatenation with no separator: the string resource comes first and url is
        // appended right after it.
        return ResourceUtils.getString(R.string.app_name_pinyin) + url;
    }

    public static Intent createChannelIntent(Context context, String cid,
                                             Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        // Appending "" turns a null cid into the text "null" rather than a missing extra.
        intent.putExtra("cid",
                cid + "");
        if (bundle != null) {
            // The bundle is merged after "cid" is set, so a "cid" key in the bundle replaces the
            // argument.
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createForumAllIntent(String pagettitle) {
        // Built on the application context, which is why NEW_TASK is added before the intent is
        // returned.
        Intent act = new Intent(ActivityUtils.getContext(), Forum_AllActivity.class);
        act.putExtra("pagettitle", pagettitle);
        act.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return act;
    }

    public static Intent createPaiDetailIntent(String id, String synchronize,
                                               String scenario, boolean isScenario, String pagettitle,
                                               String toComment) {
        Intent intent = new Intent(ActivityUtils.getContext(), PaiDetailActivity.class);
        intent.putExtra("id", id
                + "");
        // The synchronize argument is stored under the key "reply_id".
        intent.putExtra("reply_id", synchronize
                + "");
        // "scenario" is added only when isScenario is true, so the receiver sees no key at all
        // otherwise. The string extras use + "", so a null argument becomes "null"; toComment is
        // passed as is and can stay null.
        if (isScenario) {
            intent.putExtra("scenario", scenario
                    + "");
        }
        intent.putExtra("pagettitle", pagettitle
                + "");
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String getSharedContent(Activity activity) {
        String content = activity.getIntent().getStringExtra("content");

        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())
                && activity.getIntent().getData() != null) {
            Uri uri = activity.getIntent().getData();

            String actionContent = getContentParam(uri);

            if (!TextUtils.isEmpty(actionContent)) {
                content = actionContent;
            }
        }
        LogUtils.debug("devlog: content-->" + content);
        return content;
    }

    public static String getContentParam(Uri uri) {
        // getQueryParameter returns the decoded value of the first "content" parameter, or null
        // when there is none.
        String content = uri.getQueryParameter("content");
        return content;
    }

    public static Intent createSystemPostIntent(String tid, String synchronize,
                                                String toComment) {
        Intent intent = new Intent(ActivityUtils.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", tid
                + "");
        intent.putExtra("reply_id", synchronize
                + "");
        // The boolean is true only for the exact string "1"; null, "0" or "true" all give false.
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createWebViewIntent(Context context, String url, Bundle bundle) {
        // Returns null for an empty url, so callers have to check the result before starting it.
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url
                + "");
        if (bundle != null) {
            // The bundle's extras are merged after "url", so a "url" key in the bundle replaces
            // the argument.
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createWebViewIntentFromUri(Uri uri) {
        String model = uri.getQueryParameter("model");
        String type = uri.getQueryParameter("type");
        // getBooleanQueryParameter gives false when the parameter is absent, false for "false" or
        // "0" in any case, and true for any other value. For example, animate=1 gives true and
        // animate=0 gives false.
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);
        String url = uri.getQueryParameter("url");
        String urlBase64 = uri.getQueryParameter("url_base64");
        // When the plain "url" parameter is missing or empty, the URL is taken from "url_base64"
        // after Base64 decoding.
        if (TextUtils.isEmpty(url)) {
            url = new String(Base64Utils.decode(urlBase64));
        }
        Intent intent = new Intent(ActivityUtils.getContext(), SystemWebviewActivity.class);
        // model is stored with + "", so a missing parameter becomes "null", while type is stored
        // as is and may be null.
        intent.putExtra("model", model + "");
        intent.putExtra("type", type);
        intent.putExtra("url", url
                + "");
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void launchLoginFromAppContext() {
        // Uses the application context, so NEW_TASK is required to start an activity from it.
        Intent loginIntent = new Intent(ActivityUtils.getContext(), LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.getContext().startActivity(loginIntent);
    }

    public static void noOp() {
    }

    /**
     * 进入聊天界面
     */
    public static void startChatActivity(Context context, int chatuid,
                                         String nKName, String imgUrl) {
        Intent mIntent = new Intent(context, ChatActivity.class);
        // The numeric uid is passed as a String extra, for example 42 becomes "42".
        mIntent.putExtra("uid", chatuid + "");
        mIntent.putExtra("nickname", nKName);
        mIntent.putExtra("headimagename", imgUrl);
        context.startActivity(mIntent);
    }

    public static void openSelectContacts(Context context, String tag, int cursorIndex) {
        Intent contactsIntent = new Intent(context, SelectContactsActivity.class);
        contactsIntent.putExtra("tag", tag);
        contactsIntent.putExtra("cursor_index", cursorIndex);
        context.startActivity(contactsIntent);
        // The transition has to be overridden right after startActivity on the top activity. The
        // new screen slides in from the bottom, and 0 means the old screen gets no exit animation.
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static void openDisclaimer(Context context) {
        // The disclaimer, privacy policy, service terms and third-party SDK pages all set
        // "webview_from_mianze_notice" to true and open through openUrl.
        Bundle bundleData = new Bundle();
        bundleData.putBoolean("webview_from_mianze_notice", true);
        openUrl(
                context,
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true",
                bundleData);
    }


    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    public static void openPrivacyPolicy(Context context) {
        Bundle bundleData = new Bundle();
        bundleData.putBoolean("webview_from_mianze_notice", true);
        openUrl(context, context.getString(R.string.privacy_policy), bundleData);
    }

    public static void publishPai(Activity context) {
        startPaiPublish(context, null);
    }

    /**
     * Checks run in this order: login, then Utils.checkBind with 2, then
     * FaceAuthLimitUtil.needFaceAuth with 2, and only then the file picker. Any failed check
     * returns without opening the picker.
     */
    public static void startPaiPublish(Activity aty, Bundle extras) {
        boolean isLogin = UserDataUtils.getInstance().isLogin();

        if (isLogin) {
            // When checkBind returns false the method just returns, and nothing is started here.
            boolean allowed = Utils.checkBind(aty, 2);
            if (!allowed) {
                return;
            }

            if (aty != null) {
                boolean isFaceRecognition = FaceAuthLimitUtil.Companion
                        .needFaceAuth(2);
                // When face auth is needed, the method returns without opening the picker.
                if (isFaceRecognition) {
                    return;
                }
                // The picker allows up to nine files with upload type -1, and does not require
                // uploading before the callback.
                UploadController.createDefault().setUploadType(-1).setMaxCount(9)
                        .setUploadRequired(false).startPicker(new FileSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> array) {
                        Intent intent = new Intent(aty, PaiPublishActivity.class);
                        // The selected list is cast to Serializable and handed to
                        // PaiPublishActivity under "BEFORESELECTLIST".
                        intent.putExtra("BEFORESELECTLIST", (Serializable) array);
                        aty.startActivity(intent);
                    }
                });
            }
        } else {
            // A user who is not logged in is sent to the login screen instead.
            aty.startActivity(new Intent(
                    aty, LoginActivity.class));
        }
    }

    /**
     * 跳转服务条款
     */
    public static void openServiceProvision(Context context) {
        Bundle bundleData = new Bundle();
        bundleData.putBoolean("webview_from_mianze_notice", true);
        // The URL comes from the skin config chain ConfigProvider → other setting → copywriting.
        // An empty value is ignored by openUrl.
        openUrl(
                context,
                ConfigProvider.getInstance(context).getConfig()
                        .getOther_setting().getCopywriting().getService_provision_content(),
                bundleData);
    }

    public static void showLeaveAppDialog(final String title, final String url) {
        // The dialog is built one second later on whatever activity is on top at that moment, not
        // the one that called this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtils.getTopActivity());
                dialog.showInfo("\u5373\u5c06\u79bb\u5f00" + ResourceUtils.getString(R.string.app_name) + "\uff0c\u524d\u5f80\"" + title + "\"", "\u5141\u8bb8", "\u53d6\u6d88");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the URL is opened with ACTION_VIEW.
                        // Any exception, for example when no app handles the URL, is caught and
                        // shown as a short toast built from title.
                        try {
                            Intent _Intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ActivityUtils.getTopActivity().startActivity(_Intent);
                        } catch (Exception e) {
                            Toast.makeText(ActivityUtils.getTopActivity(), title + "app\u672a\u5b89\u88c5", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);
    }

    public static void openThirdPartySdkInstruction(Context context) {
        Bundle bundleData = new Bundle();
        bundleData.putBoolean("webview_from_mianze_notice", true);
        // The page URL is built from HostManager.HOST plus a fixed path, so it follows whichever
        // host is configured.
        openUrl(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundleData);
    }

    public static void openWebPage(Context context, String url) {
        // Same as openUrl with no extras.
        openUrl(context, url, null);
    }

    /**
     * 根据路由启动指定activity
     *
     * @param context 上下文对象
     * @param url     路由
     * @param bundle  传递给activity的bundle的extra
     */
    public static void openUrl(Context context, String url, Bundle bundle) {
        // Returns without doing anything when url is empty or when the router finds no intent for
        // it.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = JumpUtils.createRouteIntent(context, url, bundle);
        if (intent != null) {
            // NEW_TASK lets this work with any Context, including the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openRedPacketDetail(Context context, int pid) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // pid is passed as an int extra, unlike most ids in this class, which are Strings.
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    public static void startRegistration(Context context) {
        // When getOpenPhoneReg() returns 1 or 2, ForgetPassWordUtils.isCanOneClick chooses between
        // OneClickRegisterActivity and RegistIdentifyPhoneActivity. Any other value, such as 0,
        // opens RegistUserInfoActivity with "canStPrivacy" set to true.
        if (AppSettings.getInstance().getOpenPhoneReg() == 1 || AppSettings.getInstance().getOpenPhoneReg() == 2) {
            if (ForgetPassWordUtils.isCanOneClick(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
            }
        } else {
            context.startActivity(
                    new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    public static void openRecentChatWithEntity(Context context, ShareEntity shareEntity) {
        // A user who is not logged in goes to login. A logged-in user with getIsForbid() == 1 only
        // sees the forbid reason in a toast. Anyone else opens the recent-chat list with the
        // ShareEntity.
        boolean isLogin = UserDataUtils.getInstance().isLogin();
        if (isLogin) {
            if (AppSettings.getInstance().getIsForbid() == 1) {
                // Appending "" makes a null reason show as "null" instead of throwing.
                Toast.makeText(context, AppSettings.getInstance()
                        .getForbidReason() + "", Toast.LENGTH_SHORT).show();
            } else {
                Intent chatIntent = new Intent(context, ChatRecentlyActivity.class);
                chatIntent.putExtra("entity", shareEntity);
                context.startActivity(chatIntent);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * 钱包添加注销提示
     */
    public static void openWalletWithNotice(final Context context) {
        // Only logs the OkHttp call timeout, in milliseconds. It has no effect on the flow.
        LogUtils.debug("timeout----->" + RetrofitUtils.getInstance().getOkHttpClient().callTimeoutMillis());
        // When settings are already loaded, the wallet notice URL opens at once with
        // "show_clear_wallet_notice" set to true.
        if (AppSettings.getInstance().isSessionReady()) {
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("show_clear_wallet_notice", true);
            openUrl(context, AppSettings.getInstance().getWalletNoticeUrl(), mBundle);
        } else {
            // Otherwise a spinner dialog stays up while AppSettings.loadSettings runs, so the
            // wallet notice URL is read only after the settings have arrived.
            final ProgressDialog dialog = ProgressDialogFactory.create(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("\u6570\u636e\u52a0\u8f7d\u4e2d...");
            dialog.show();
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(final boolean succ) {
                    // On success this opens the same page as the ready branch. On failure it shows
                    // a toast. The spinner is dismissed in both cases.
                    if (succ) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("show_clear_wallet_notice", true);
                        openUrl(context, AppSettings.getInstance().getWalletNoticeUrl(), mBundle);
                    } else {
                        Toast.makeText(context, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT)
                                .show();
                    }
                    dialog
                            .dismiss();
                }
            });
        }
    }
}
