/*
 * Static navigation helpers that build and start Intents for the app's screens, outside viewers,
 * the built-in web view, WeChat mini programs and other apps. Intents built on the application
 * context from ApplicationUtils.getApp() carry FLAG_ACTIVITY_NEW_TASK, which Android needs when
 * starting from a non-Activity context. Flows that need a signed-in user check UserDataUtils first
 * and fall back to LoginActivity. When MainTabActivity is not alive, startActivityAndGoToMain
 * rebuilds the target's parent stack with TaskStackBuilder. Confirmation dialogs are attached to
 * whatever ApplicationUtils.getTopActivity returns at that moment.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app204634.activity.Forum.Forum_AllActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.SelectContactsActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.SchemeCenterActivity;
import com.pelmevex.app204634.activity.login.OneClickRegisterActivity;
import com.pelmevex.app204634.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app204634.activity.login.RegistUserInfoActivity;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class IntentUtils {

    /**
     * 使用视频软件查看视频文件，如果没有找到对应应用则不做处理
     *
     * @param context
     * @param path
     */
    public static void viewVideo(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));// 数据源
        String type = "video/*";// 数据类型
        intent.setDataAndType(uri, type);
        // Without this grant, the receiving viewer could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 使用图片软件查看图片文件，如果没有找到对应应用则不做处理
     *
     * @param context
     * @param path
     */
    public static void viewImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));// 数据源
        String type = "image/*";// 数据类型
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 选择联系人
     *
     * @param context
     * @param tag     使用请查看SelectContactsActivity的getIntent
     */
    public static void selectContact(Context context, String tag) {
        // The cursor index defaults to 0.
        selectContact(context, tag, 0);
    }

    public static void selectContact(Context context, String tag, int cursor_index) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursor_index);
        context.startActivity(intent);
        // The null check is needed because overridePendingTransition needs a live Activity. The
        // contact screen slides in from the bottom, and the old screen gets no exit animation.
        if (ApplicationUtils.getTopActivity() != null) {
            ApplicationUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static void goToWebViewActivity(Context context, String webUrl) {

        goToWebViewActivity(context, webUrl, null);
    }

    public static void goToWebViewActivity(Context context, String webUrl, Bundle bundle) {
        // A null or empty url returns at once without starting anything.
        if (StringUtils.isEmpty(webUrl)) {
            return;
        }

        // Utils.getIntent chooses the target for the url, and a null result starts nothing.
        // NEW_TASK lets this work when context is not an Activity.
        Intent intent = Utils.getIntent(context, webUrl, bundle);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void go2WebView() {
    }

    /**
     * 获取内置WebViewActivity的Intent
     *
     * @param context
     * @param webUrl
     * @return 返回null则url为空
     */
    public static Intent getWebViewIntent(Context context, String webUrl, Bundle bundle) {
        if (StringUtils.isEmpty(webUrl)) {
            return null;
        }

        Intent intent = new Intent(context, SystemWebviewActivity.class);
        // The "" + turns the url into a String extra. Bundle extras are merged afterwards, so a
        // "url" key in the bundle would replace this value.
        intent.putExtra("url", "" + webUrl);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 跳转页面，先跳转的MainTabPager再跳转到链接对应的页面
     *
     * @param activity
     * @param webUrl
     * @param bundle
     */
    public static void startActivityAndGoToMain(Activity activity, String webUrl, Bundle bundle) {
        // Links containing "gominiprogram" first open the main tabs. Then, 500 ms later on the
        // calling thread's Looper, Utils.getIntent is called again with the same arguments. A null
        // webUrl would throw NullPointerException at contains.
        if (webUrl.contains("gominiprogram")) {
            startActivityAndGoToMain(activity, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.getIntent(activity, webUrl, bundle);
                }
            }, 500);

        } else {
            // Other links are resolved now and go through the overload below. If the resolved
            // Intent is null, that overload opens only the main tabs.
            startActivityAndGoToMain(activity, Utils.getIntent(activity, webUrl, bundle));
        }
    }

    public static void startActivityAndGoToMain(Context activity, Intent intent) {
        // If MainTabActivity is alive, the target simply starts on top of the current stack. A
        // null intent then does nothing.
        if (ApplicationUtils.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Otherwise the target is started with the parent chain declared in the manifest,
                // so those parent screens are created beneath it in a new task.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
                stackBuilder.addNextIntentWithParentStack(intent);
                stackBuilder.startActivities();
            } else {
                // With no target and no main screen alive, only the main tabs are started.
                Intent intent1 = new Intent(activity, MainTabActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent1);
            }

        }
    }


    /**
     * 跳转页面,使用该方法在跳转后Activity层级为： intents[0] ---> intents[1]---> ... ---> intents[intents.length-1]
     *
     * @param activity
     * @param intents
     */
    public static void startActivties(Context activity, Intent[] intents) {
        // A null or empty array is ignored. The NEW_TASK flag is added to the caller's own Intent
        // objects in array order, and startActivities launches them all in one call.
        if (intents != null && intents.length > 0) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
            for (Intent i : intents) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stackBuilder.addNextIntent(i);
            }
            stackBuilder.startActivities();
        }
    }

    public static void goLogin(Context activity) {

        // No NEW_TASK flag is added here, so the context should be an Activity. go2Login covers
        // the case where none is at hand.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void go2Login() {
        // Built on the application context, which is why NEW_TASK is needed.
        Intent intent = new Intent(ApplicationUtils.getApp(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getApp().startActivity(intent);
    }

    public static Intent getForum_AllActivityIntent(String pagettitle) {
        // The Intent is returned unstarted. NEW_TASK is already set because it is built on the
        // application context.
        Intent intent = new Intent(ApplicationUtils.getApp(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pagettitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getPostActivityIntent(String tid, String replyPid, String toomment) {
        Intent intent = new Intent(ApplicationUtils.getApp(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + replyPid);
        // toComment is true only for the exact string "1"; null or any other value gives false.
        // Because of the "" + concatenation, a null tid or replyPid is stored as the text "null".
        intent.putExtra("toComment", "1".equals(toomment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Copies model, type, url, animate and isHome from the link's query into web view extras. For
     * a query of url=x&animate=true: model becomes "null" (through "" + null), type stays null,
     * url is "x", animate is true and isHome is false.
     */
    public static Intent getWebViewIntent(Uri data) {
        String model = data.getQueryParameter("model");
        String type = data.getQueryParameter("type");
        boolean animate = data.getBooleanQueryParameter("animate", false);
        boolean isHome = data.getBooleanQueryParameter("isHome", false);
        String url = data.getQueryParameter("url");
        Intent intent = new Intent(ApplicationUtils.getApp(), SystemWebviewActivity.class);
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Builds the detail Intent without starting it. As with the other "" + extras, a null id,
     * replyPid or pagettitle arrives as "null".
     */
    public static Intent getPaiDetailActivityIntent(String id, String replyPid, String scenario, boolean from_yuetu, String pagettitle, String toComment) {
        Intent intent = new Intent(ApplicationUtils.getApp(), PaiDetailActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("reply_id", "" + replyPid);
        // scenario is put only when from_yuetu is true. Unlike getPostActivityIntent, toComment
        // stays a raw String here.
        if (from_yuetu) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pagettitle);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void jumpRedPacketDetail(Context context, int pid) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }


    public static void jumpShareChat(Context context, ShareEntity entity) {
        // There are three outcomes. A logged-out user is sent to LoginActivity. A logged-in user
        // with is_forbid == 1 sees the forbid reason as a toast. Anyone else opens
        // ChatRecentlyActivity with the share entity.
        if (UserDataUtils.getInstance().isLogin()) {
            if (BaseSettingUtils.getInstance().getIs_forbid() == 1) {
                Toast.makeText(context, "" + BaseSettingUtils.getInstance().getForbid_reason(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ChatRecentlyActivity.class);
                intent.putExtra("entity", entity);
                context.startActivity(intent);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public static void goPublishPaiAlbum(Activity activity) {
        goPublishPaiAlbum(activity, null);
    }

    /**
     * The checks run in this order: login, then Utils.checkBind(activity, 2), then the face-auth
     * check. If any check stops the flow, the picker never opens.
     */
    public static void goPublishPaiAlbum(final Activity activity, final Bundle bundle) {
        if (UserDataUtils.getInstance().isLogin()) {
            // A false result from checkBind ends the flow here.
            if (!Utils.checkBind(activity, 2)) {
                return;
            }

            if (activity != null) {
                // A true result from showFaceAuthDialog(2) ends the flow before the picker opens.
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                    return;
                }
                // The picker allows up to 9 photos, with its own compression turned off. The
                // chosen list is cast to Serializable to travel as an Intent extra, so the list
                // implementation must be Serializable or the cast throws ClassCastException.
                PictureSelector.create().setChoosePicModel(-1).setPhotoNum(9).setNeedPictureSelectHelpCompress(false).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        intent.putExtra("BEFORESELECTLIST", (Serializable) result);
                        activity.startActivity(intent);
                    }
                });
            }


        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }


    private static void showJumpPermission(final Activity activity, String permission) {
        // Returns without action if the Activity is null or already finishing. This avoids
        // attaching a dialog window to a screen that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(activity);
        // Not cancelable, so only the two buttons can close it.
        custom2btnDialog.setCancelable(false);
        custom2btnDialog.showInfo(permission, "去设置", "取消");
        custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button opens the system permission page through PermissionPageUtils, then
                // closes the dialog.
                PermissionPageUtils mPermissionPageUtils = new PermissionPageUtils(activity);
                mPermissionPageUtils.jumpPermissionPage();
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                custom2btnDialog.dismiss();
            }
        });
    }

    /**
     * The terms link comes from the skin config through ConfigProvider. If that link is empty,
     * goToWebViewActivity returns silently.
     */
    public static void goServiceProvision(Context context) {
        Bundle bundle = new Bundle();
        // The same webview_from_mianze_notice extra is set by all three notice helpers here.
        bundle.putBoolean("webview_from_mianze_notice", true);
        goToWebViewActivity(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * Same flow as goServiceProvision, using the configured privacy-policy link.
     */
    public static void goPrivacy_policy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        goToWebViewActivity(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getPrivacy_policy(), bundle);
    }

    /**
     * Opens a fixed disclaimer page with the same notice extra.
     */
    public static void goChinaMobile(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        goToWebViewActivity(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }


    public static void goChat(Context context, int uid, String nickname, String headimagename) {
        Intent intent = new Intent(context, ChatActivity.class);
        // uid travels as text, so 42 becomes "42".
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headimagename);
        context.startActivity(intent);
    }

    public static void goThirdApp(final String name, final String scheme) {
        // The dialog is built 1000 ms later on the calling thread's Looper, on whichever Activity
        // is on top at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
                dialog.showInfo("即将离开" + ResourceUtils.getStringFromConfig(R.string.app_name) + "，前往\"" + name + "\"", "允许", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            // Any exception from parsing or starting the scheme is caught. An
                            // ActivityNotFoundException when no app handles the scheme, for
                            // example, shows the "<name>app未安装" toast.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                            ApplicationUtils.getTopActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ApplicationUtils.getTopActivity(), name + "app未安装", Toast.LENGTH_SHORT).show();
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

    public static void goWxMiniProgram(final String wxUsername, final String path) {

        // Unlike goThirdApp, the dialog is built at once on the current top Activity.
        final Custom2btnDialog dialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
        dialog.showInfo("即将离开" + ResourceUtils.getStringFromConfig(R.string.app_name) + "，前往\"微信小程序\"", "允许", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim is called on both values, so wxUsername and path must be non-null.
                final String wxUsernameNew = wxUsername.trim();
                final String pathNew = path.trim();
                LogUtils.d("goWxMiniProgram");
                LogUtils.keyVaule("wxUsername", wxUsernameNew);
                LogUtils.keyVaule("path", pathNew);
                // The WeChat app id comes from the wx_appId string resource. The API object is
                // created fresh on each confirm.
                String appIdKey = ApplicationUtils.getTopActivity().getString(R.string.wx_appId);
                IWXAPI api = WXAPIFactory.createWXAPI(ApplicationUtils.getTopActivity(), appIdKey);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "" + wxUsernameNew; // 填小程序原 id
                req.path = "" + pathNew;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                // The request result is only logged, and the dialog closes whether or not sendReq
                // succeeded.
                boolean ret = api.sendReq(req);
                LogUtils.e("sendReq", "result==>" + ret);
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

    public static Intent selectFilesIntent(String fileTypeAllows) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType(fileTypeAllows);

        intent.addCategory(Intent.CATEGORY_OPENABLE);

        return intent;
    }

    public static String addScheme(String path) {
        return ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + path;
    }

    /**
     * Pins a link of the app's own scheme to this package and to the screen that takes its host;
     * SchemeCenterActivity only takes links from outside the app. False when no screen takes it.
     */
    public static boolean pinToHostScreen(Context context, Intent intent) {
        // This package restriction stays on the caller's Intent even when false is returned.
        intent.setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // The first match that is not SchemeCenterActivity wins, and setClassName makes the
            // Intent explicit.
            if (!SchemeCenterActivity.class.getName().equals(info.activityInfo.name)) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return true;
            }
        }
        return false;
    }


    /**
     * 统一获取跳转过来的发帖内容
     *
     * @param activity
     * @return
     */
    public static String getPaiPublishContent(Activity activity) {
        String action = activity.getIntent().getAction();

        // The "content" extra is the default value.
        String content = activity.getIntent().getStringExtra("content");
        // For ACTION_VIEW with data, a non-empty content query parameter replaces the extra. With
        // extra "a" and query content=b the result is "b". With no content parameter the result
        // stays "a".
        if (Intent.ACTION_VIEW.equals(action) && activity.getIntent().getData() != null) {
            Uri data = activity.getIntent().getData();
            String query_content = getPaiPublishContent(data);
            if (!TextUtils.isEmpty(query_content)) {
                content = query_content;
            }
        }
        LogUtils.d("mayouli: content-->" + content);
        return content;
    }

    /**
     * 统一获取跳转过来的发帖内容
     *
     * @param data
     * @return
     */
    public static String getPaiPublishContent(Uri data) {
        // Returns the decoded first "content" value, or null when it is absent.
        String query_content = data.getQueryParameter("content");


        return query_content;
    }


    public static void jumpWalletNotice(final Context context) {
        // Only logs the configured HTTP call timeout.
        LogUtils.d("timeout----->" + RetrofitUtils.getInstance().getHttpClient().callTimeoutMillis());
        // When base settings are already loaded, the wallet notice opens at once. Otherwise they
        // are fetched first, with a spinner shown meanwhile.
        if (BaseSettingUtils.getInstance().isInit()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            goToWebViewActivity(context, BaseSettingUtils.getInstance().getWallet_Notice_Url(), bundle);
        } else {
            final ProgressDialog progressBar = BaseProgressDialogFactory.getProgressDialog(context);
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setMessage("数据加载中...");
            progressBar.show();
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    // On success the notice opens with the same extra as the direct path. On
                    // failure a "加载失败" toast is shown.
                    if (isSuccess) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        goToWebViewActivity(context, BaseSettingUtils.getInstance().getWallet_Notice_Url(), bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is dismissed after either outcome.
                    progressBar.dismiss();
                }
            });
        }
    }

    public static void jumpRegister(Context context) {
        // When open_phone_reg is 1, phone registration is used: one-click if
        // ForgetPassWordUtils.isCanOneClick allows it, otherwise phone verification. Any other
        // value goes to RegistUserInfoActivity with canStPrivacy set to true.
        if (BaseSettingUtils.getInstance().getOpen_phone_reg() == 1) {
            if (ForgetPassWordUtils.isCanOneClick(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {
                //手机号验证注册
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }
}
