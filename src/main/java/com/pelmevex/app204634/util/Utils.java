/*
 * Static helpers that turn link strings, numeric type codes and gift or publish requests into
 * screen launches, and supply a few app-wide values: status-bar height, install channel and a
 * persisted random user id. The core is getIntent. It trims and parses a link and applies login,
 * phone-binding and face-auth gates. Then, by host or prefix, it returns an Intent for the caller
 * to start, or starts a screen, dialog or network request itself and returns null, or falls back
 * to an ACTION_VIEW intent. The jumpIntent overloads wrap getIntent, start what it returns and
 * report 0, 1 or 2. Publishing paths share one order: login, checkBind (rules in isBind), the
 * face-auth dialog, then for forum posts a forum-info request whose sort types choose between
 * ForumPublishActivity and SelectTypeActivity.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.MyGroupActivity;
import com.pelmevex.app204634.activity.Chat.NewGroupActivity;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity;
import com.pelmevex.app204634.activity.Forum.Forum_AllActivity;
import com.pelmevex.app204634.activity.Forum.HomeHotActivity;
import com.pelmevex.app204634.activity.Forum.SelectTypeActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.HomeSpecialTopicActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app204634.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app204634.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiFriendActivity;
import com.pelmevex.app204634.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.activity.Pai.VideoDetailActivity;
import com.pelmevex.app204634.activity.live.LookLiveActivity;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.apiservice.ChatService;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.intdef.BindType;
import com.pelmevex.app204634.entity.PaiNetFileEntity;
import com.pelmevex.app204634.entity.PhoneLimitEntity;
import com.pelmevex.app204634.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app204634.entity.forum.ForumInitEntity;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.entity.my.FaceAuthResultEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app204634.service.FloatViewService;
import com.pelmevex.app204634.util.live.StartLiveUtil;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.pelmevex.app204634.wedgit.dialog.CustomOneButtonDialog;
import com.pelmevex.app204634.wedgit.dialog.MyProgressDialog;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.meituan.android.walle.WalleChannelReader;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.samluys.statusbar.SystemUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.CommonIntentUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import me.jessyan.autosize.AutoSizeConfig;

import retrofit2.Call;

/**
 * Holds only static members. Its static fields cache values for the whole process and share them
 * with every caller, so a value computed once is reused everywhere.
 */
public class Utils {

    /**
     * Uses -1 to mean "not set". It is read only in initStatusBarHeight's fallback, where a set
     * value scales the 25dp default directly with rounding instead of going through dp2px; for
     * example 2.75 gives (int)(25 * 2.75 + 0.5) = (int)69.25 = 69 px.
     */
    public static float sVirtualDensity = -1;
    public static float sVirtualDensityDpi = -1;
    /**
     * An empty string means the channel has not been looked up yet. getChannel fills it on the
     * first call and returns the cached value after that.
     */
    private static String endChannel = ""; // 保存渠道channel
    /**
     * Compared against the link's authority in showDialog; only a dialog link whose authority
     * equals this value opens the gift dialog.
     */
    private static final String DIALOG_GIFT = "easemobGift";

    /**
     * Returns MD5Utils.getCode applied to the id from MyApplication.getDeviceId_2, not the raw id,
     * so every caller gets the same derived form of the device id.
     */
    public static String getDeviceId() {
        return MD5Utils.getCode(MyApplication.getDeviceId_2());
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param cls
     * @param bundle  需要携带的数据
     */
    public static void go2Activity(Context context, Class<?> cls, Bundle bundle, boolean isNeedLogin) {
        // Login gate: when isNeedLogin is true and no user entity is stored, the target screen is
        // not started. The login screen opens instead with empty extras, and the caller's bundle
        // is dropped.
        if (isNeedLogin && UserDataUtils.getInstance().getUserDataEntity() == null) {
            go2LoginOrManager(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            // A null bundle is replaced with an empty one, so the target always receives a
            // non-null extras bundle.
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到登录界面
     *
     * @param context
     * @param bundle  需要携带的数据
     */
    public static void go2LoginOrManager(Context context, Bundle bundle) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as the application context, which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Maps a numeric destination code to a screen. Codes 3 and 6 open web content directly and
     * leave intent null. Code 4 may be diverted to a webview by isForumSkipWebview. Any code not
     * listed does nothing. Each ID-based code except 22 passes tid as a string; code 22 parses it.
     */
    public static void toTypeIntent(Context context, int type, String tid, String sort_name, String sort_url,int sort_type,String sort_key) {
        Intent intent = null;
        // 我的版块值设置 1->帖子详情 2->找拍tag页面
        // 3->网页 4->单个论坛页面 6->外部浏览器
        switch (type) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                // tid + "" turns a null tid into the literal text "null", so the extra is never
                // null; the same holds for the other string-concatenated extras below.
                intent.putExtra("tid", tid + "");
                break;
            case 2:
                intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", tid + "");
                intent.putExtra("tag_name", sort_name + "");
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("title", sort_name + "");
                IntentUtils.goToWebViewActivity(context, sort_url, bundle);
                break;
            case 4:
                // isForumSkipWebview opens sort_key as a URL when sort_type is 1 and the key is
                // non-empty, and returns true. intent then stays null, so the forum screen is not
                // also started.
                if (!isForumSkipWebview(context, sort_type, sort_key)) {
                    intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", tid + "");
                    intent.putExtra("FNAME", sort_name + "");
                }
                break;
            case 5:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", tid + "");
                break;
            case 6:
                CommonIntentUtils.externalWebView(context, sort_url + "");
                break;
            case 7:
                // 遇见列表
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case 22:
                // 专题详情页
                intent = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle bundle1 = new Bundle();
                // Integer.parseInt throws NumberFormatException for a null or non-numeric tid, and
                // nothing here catches it, so code 22 needs a numeric id.
                bundle1.putInt("sid", Integer.parseInt(tid));
                intent.putExtras(bundle1);
                break;
            case 17:
                intent = new Intent(context, PaiFriendActivity.class);
                break;
            case 18:
                intent = new Intent(context, PaiFriendMeetActivity.class);
                break;
            case 19:
                intent = new Intent(context, Forum_AllActivity.class);
                break;
            default:
                break;
        }
        // Only the branches that built an intent reach a launch here. Codes 3 and 6 already opened
        // their page, and a skipped code 4 or an unknown code leaves intent null.
        if (intent != null) {
            context.startActivity(intent);
        }

    }

    /**
     * Passes a null bundle, so the webview gets no extra title or options from this path.
     */
    public static void toWebviewActivity(Context context, String sort_url) {
        IntentUtils.goToWebViewActivity(context, sort_url, null);
    }

    /**
     * 遇见列表的粉丝模块
     */
    public static void toFansFragment(Context mContext) {
        // Starts the intent built by getFansFragmentIntent, so both entry points open the same
        // friends screen with the fans flag set.
        Intent intent = getFansFragmentIntent(mContext);
        mContext.startActivity(intent);
    }

    /**
     * 遇见Fragent 关注或者粉丝页面
     *
     * @param mContext
     * @return
     */
    public static Intent getFansFragmentIntent(Context mContext) {
        // The boolean extra toFans asks MyFriendActivity to open on the fans view rather than its
        // default view.
        Intent intent = new Intent(mContext, MyFriendActivity.class);
        intent.putExtra("toFans", true);
        return intent;
    }

    /**
     * 生成支付用MD5加密串
     */
    public static String generatePayMD5(String uid) {
        // Appends a fixed suffix to uid and hashes the result. uid must be non-null, because
        // concat is called on it.
        return MD5Utils.getCode(uid.concat("YOUR_PAY_SALT"));
    }

    /**
     * 传说中的颠倒加工，to 后端
     *
     * @param A
     * @param B
     * @return
     */
    public static String getReverse(String A, String B) {
        // Concatenates then reverses the whole string; for example A = "ab" and B = "cd" give
        // "abcd", then "dcba". A null argument contributes the text "null".
        return new StringBuffer(A + B).reverse().toString();
    }

    /**
     * Computes the height lazily. After initStatusBarHeight runs, the value is 0 or positive,
     * never -1, because each of its final branches assigns a non-negative number. So the
     * reflection lookup runs at most once per process, apart from concurrent first calls.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (sStatusbarHeight == -1) {
            initStatusBarHeight(activity);
        }
        return sStatusbarHeight;
    }

    /**
     * Cached status-bar height in pixels, with -1 as the "not computed" sentinel checked by
     * getStatusBarHeight.
     */
    private static int sStatusbarHeight = -1;
    /**
     * Fallback height in dp, used as the tablet threshold and as the default when the platform
     * value cannot be read.
     */
    private static final int STATUS_BAR_DEFAULT_HEIGHT_DP = 25;

    /**
     * Reads the height from the platform's internal dimen resources through reflection. It finds
     * the field holding the resource id, reads that id, and resolves it to pixels. Any failure is
     * printed and leaves field or obj null, so the method falls through to the 25dp default.
     */
    private static void initStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            // An instance is created because field.get is later called with obj; both field and
            // obj must be non-null for the read below to run.
            obj = c.newInstance();
            // On devices SystemUtils reports as Meizu, the larger variant of the dimen is tried
            // first. A missing field is caught so the standard name can still be tried.
            if (SystemUtils.isMeizu()) {
                try {
                    field = c.getField("status_bar_height_large");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // Reached when the device is not Meizu or the large variant was missing, so one of the
            // two field names is always attempted.
            if (field == null) {
                field = c.getField("status_bar_height");
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (field != null && obj != null) {
            try {
                // The field holds a resource id as a boxed integer; toString plus parseInt
                // converts it before getDimensionPixelSize resolves it to pixels.
                int x = Integer.parseInt(field.get(obj).toString());
                sStatusbarHeight = context.getResources().getDimensionPixelSize(x);
                // 按AutoSize的初始密度换算状态栏高度
                float initDensity = AutoSizeConfig.getInstance().getInitDensity();
                float density = context.getResources().getDisplayMetrics().density;
                // Rescales by initDensity / density and truncates. For example, 72 px with an
                // initial density of 3.0 and a current density of 2.4 gives 72 * 1.25 = 90 px.
                sStatusbarHeight = (int) (sStatusbarHeight * (initDensity / density));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // On tablets a height above 25dp in pixels is zeroed; with density 2 the threshold is 50
        // px, so a reported 60 px becomes 0. Otherwise, any non-positive result from the lookup
        // falls back to the default.
        if (SystemUtils.isTablet(context) && sStatusbarHeight > DeviceUtils.dp2px(context, STATUS_BAR_DEFAULT_HEIGHT_DP)) {
            // 平板上高度超过默认值时置为0
            sStatusbarHeight = 0;
        } else if (sStatusbarHeight <= 0) {
            // Uses dp2px when no virtual density has been set, otherwise the rounded product with
            // sVirtualDensity described at that field.
            sStatusbarHeight = sVirtualDensity == -1 ? DeviceUtils.dp2px(context, STATUS_BAR_DEFAULT_HEIGHT_DP) :
                    (int)(STATUS_BAR_DEFAULT_HEIGHT_DP * sVirtualDensity + 0.5f);
        }
    }

    /**
     * 检查用户绑定手机号
     */
    public static boolean checkBind(final Context context, @BindType int type) {
        // Returns true when isBind allows the action. Otherwise it shows a dialog that an outside
        // touch cannot dismiss and returns false at once, without waiting for the user. Any
        // exception while checking or building the dialog returns true, so the action is allowed
        // to go ahead.
        try {
            if (!isBind(type)) {
                final CustomTitleDialog dialog = new CustomTitleDialog(context);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showInfo(context.getString(R.string.bind_phone_num),
                        context.getString(R.string.bing_phone_msg),
                        context.getString(R.string.go_bing_phone_msg),
                        context.getString(R.string.no_bind));

                dialog.show();
                // The confirm button opens the bind-phone flow and then closes the dialog. Cancel
                // only closes it, and the caller has already received false either way.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ForgetPassWordUtils.jumpBindPhoneActivity(context);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * @param type 1:发布论坛信息，2:拍贴发布, 3:发表评论
     * @return 是否绑定手机了
     */
    public static boolean isBind(int type) {
        // A user who is not logged in always gets false, and a user with a stored phone always
        // gets true. With no phone, types 5 and 6 always get false. For other types, when a
        // phone-limit entity exists with status "1": type 1 is blocked by post == 1, type 2 by
        // post_side == 1, type 3 by comment == 1, and any other type is blocked outright. Without
        // that entity or status, the result is true. For example, type 2 with status "1" and
        // post_side 0 returns true.
        if (UserDataUtils.getInstance().getUserDataEntity() != null) {
            if (StringUtils.isEmpty(UserDataUtils.getInstance().getPhone())) {
                PhoneLimitEntity phoneLimitEntity = BaseSettingUtils.getInstance().getPhone_Limit();
                if (type == 5 || type == 6) {
                    return false;
                } else {
                    if (phoneLimitEntity != null && "1".equals(phoneLimitEntity.getStatus())) {
                        if (type == 1) {
                            if (phoneLimitEntity.getPost() == 1) {
                                return false;
                            }
                        } else if (type == 2) {
                            if (phoneLimitEntity.getPost_side() == 1) {
                                return false;
                            }
                        } else if (type == 3) {
                            if (phoneLimitEntity.getComment() == 1) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isForumSkipWebview(Context context, int type, String key) {
        try {
            // Returns true only when it actually opened the webview. The catch prints any
            // exception from the launch and then returns false.
            if (type == 1 && !StringUtils.isEmpty(key)) {
                toWebviewActivity(context, key);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @param context
     * @param key
     * @param isLogin
     * @param tid
     * @return 0 1 2
     */
    public static int jumpIntent(Context context, String key, int isLogin, int tid) {
        // With an empty key this bypasses the login gate. A tid of 0 returns 2 with nothing
        // started; any other tid opens the post detail screen directly and returns 0. A non-empty
        // key is treated as a link, and isLogin == 1 turns on the login gate.
        if (StringUtils.isEmpty(key)) {
            if (tid == 0) {
                return 2;
            }
            Intent intent = new Intent(context, SystemPostActivity.class);
            intent.putExtra("tid", tid + "");
            context.startActivity(intent);
            return 0;
        }
        return jumpIntent(context, key, isLogin == 1 ? true : false);
    }

    public static int jumpIntent(Context context, String url, int isLogin) {
        // Converts the integer flag so that only 1 requires login; any other value, including 0
        // and negatives, skips the gate.
        return jumpIntent(context, url, isLogin == 1 ? true : false);
    }

    public static int jumpIntent(Context context, String url, boolean login) {
        // Uses no bundle and does not mark the target to return to the main screen.
        return jumpIntent(context, url, login, null, false);
    }


    /**
     * @param context
     * @param url
     * @param login
     * @param goToMain 跳转到拍+外部的web 页面，然后需要跳转到主界面
     * @return
     */
    public static int jumpIntent(Context context, String url, boolean login, Bundle bundle, boolean goToMain) {
        // Return codes: 1 means login was required and the login screen was started; 0 means
        // getIntent returned an intent that was started here; 2 means getIntent returned null. A
        // null return also covers links that getIntent handled itself by opening a screen, dialog
        // or request, so 2 does not always mean nothing happened.
        if (login && !UserDataUtils.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return 1;
        }
        Intent intent = getIntent(context, url, bundle);
        if (intent != null) {
            if (goToMain) {
                intent.putExtra("isGoToMain", true);
            }
            context.startActivity(intent);
            // Checks isHierarchical before reading the animate flag, because Uri query accessors
            // throw on opaque URIs. When animate is true, the new screen slides in from the bottom
            // over the top activity.
            if (!TextUtils.isEmpty(url) && Uri.parse(url).isHierarchical() && Uri.parse(url).getBooleanQueryParameter("animate", false)) {
                ApplicationUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
            }
            return 0;
        } else {
            return 2;
        }
    }

    private static void showDialog(String str) {
        Uri uri = Uri.parse(str);
        String authority = uri.getAuthority();
        try {
            if (TextUtils.isEmpty(authority)) {
                return;
            }

            if (authority.equals(DIALOG_GIFT)) {
                if (ApplicationUtils.getTopActivity() == null) {
                    return;
                }
                // The dialog opens only when a uid parameter is present. A non-numeric uid, or a
                // top activity that is not a FragmentActivity, throws inside the try and is
                // printed, and no dialog appears.
                if (uri.getQueryParameter("uid") != null) {
                    int uid = Integer.parseInt(uri.getQueryParameter("uid"));

                    GiftDialog giftDialog = new GiftDialog();

                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    // The same uid fills the recipient, target and fid fields, and the source type
                    // is fixed at 5.
                    giftSourceEntity.setType(5);
                    giftSourceEntity.setToUid(uid);
                    giftSourceEntity.setTargetId(uid);
                    giftSourceEntity.setFid(uid);
                    giftDialog.show(((FragmentActivity) ApplicationUtils.getTopActivity()).getSupportFragmentManager(), giftSourceEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获得morepull返回的数据intent
     */
    public static Intent getIntent(Context context, String content, Bundle bundle) {
        // Every branch below falls into one of three outcomes: it returns an Intent the caller
        // must start, it starts or shows something itself and returns null, or it falls through to
        // the generic ACTION_VIEW block at the end. Hosts that fall through include chat for
        // logged-in users and forumsearch or powerfulsearch with other search modes. So do
        // forumpublish with an unrecognised publish model, paipublish with no top activity, and
        // any host not listed.
        Intent intent = null;
        if (!TextUtils.isEmpty(content)) {
            content = content.trim();
        }

        // Whitespace is trimmed first, so a link made only of spaces is treated as empty and
        // yields null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Uri uri = Uri.parse(content);

        // getHost returns null for opaque links such as those without "//", which sends them past
        // every host check to the prefix checks and the null-host branch.
        String host = uri.getHost();
        // need_login is honoured before any host is examined. A logged-out user is sent to login
        // and nothing else runs, whatever the host.
        if (uri.isHierarchical() && uri.getBooleanQueryParameter("need_login", false)) {
            if (!UserDataUtils.getInstance().isLogin()) {
                IntentUtils.goLogin(context);
                return null;
            }
        }

        if ("privacyuser".equals(host)) {
            // username 是匿名用户名
            intent = new Intent(context, AnonymousPersonHomeActivity.class);
            // Missing parameters become the text "null". gender is prefixed with "0": a gender of
            // "1" becomes "01", and a missing gender becomes "0null".
            intent.putExtra("username", uri.getQueryParameter("username") + "");
            intent.putExtra("avatar", uri.getQueryParameter("avatar") + "");
            intent.putExtra("gender", "0" + uri.getQueryParameter("gender"));
            context.startActivity(intent);
            return null;
        } else if ("register".equals(host)) {
            //注册
            IntentUtils.jumpRegister(context);
            return null;
        } else if ("user_face_authentication".equals(host)) {
            //身份认证
            if (!UserDataUtils.getInstance().isLogin()) {
                IntentUtils.goLogin(context);
                return null;
            }
            // The face-auth status is fetched asynchronously and getIntent returns null at once.
            // On success, status -1 opens the info form, status 1 shows a one-button notice, and
            // any other status opens the result screen. Failures and other return codes are
            // ignored silently. result.getData() is used without a null check.
            RetrofitUtils.getInstance().creatBaseApi(UserService.class).faceResult(0).enqueue(new QfCallback<BaseEntity<FaceAuthResultEntity>>() {
                @Override
                public void onSuc(BaseEntity<FaceAuthResultEntity> result) {
                    if (result.getData().getStatus() == -1) {
                        Intent intent = new Intent(context, IdentificationInfoActivity.class);
                        context.startActivity(intent);

                    } else if (result.getData().getStatus() == 1) {
                        CustomOneButtonDialog authedDialog = CustomOneButtonDialog.newInstance(ApplicationUtils.getTopActivity());
                        authedDialog.setTitle("提醒")
                                .setContent("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                                .setButtonStr("好的")
                                .setButtonColor(context.getResources().getColor(R.color.color_4B8DFF))
                                .setButtonClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        authedDialog.dismiss();
                                    }
                                });
                        authedDialog.show();
                    } else {
                        Intent intent = new Intent(context, VerifiedResultActivity.class);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<FaceAuthResultEntity>> call, Throwable t, int httpCode) {
                }

                @Override
                public void onOtherRet(BaseEntity<FaceAuthResultEntity> response, int ret) {
                }

            });

            return null;
        } else if ("smallvideos".equals(host)) {
            try {
                // Any existing VideoDetailActivity is passed to killActivity before the new one is
                // started. A non-numeric mode, target_type or relate_id throws inside the try, so
                // nothing is started and null is still returned.
                ApplicationUtils.killActivity(VideoDetailActivity.class);
                //小视频
                intent = new Intent(context, VideoDetailActivity.class);
                if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                    // Defaults when a parameter is missing or empty: mode 3, first_target_type 0,
                    // first_target_id 0 and first_relate_id 0. The cursor always starts at "0".
                    intent.putExtra("mode", Integer.parseInt(uri.getQueryParameter("mode")));
                } else {
                    intent.putExtra("mode", 3);
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                    intent.putExtra("first_target_type", Integer.parseInt(uri.getQueryParameter("target_type")));
                } else {
                    intent.putExtra("first_target_type", 0);
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                    intent.putExtra("first_target_id", uri.getQueryParameter("target_id"));
                } else {
                    intent.putExtra("first_target_id", 0);
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                    intent.putExtra("first_relate_id", Integer.parseInt(uri.getQueryParameter("relate_id")));
                } else {
                    intent.putExtra("first_relate_id", 0);
                }
                intent.putExtra("mCursor", "0");
                intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"));
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else if ("chatgrouplist".equals(host)) {
            if (!UserDataUtils.getInstance().isLogin()) {
                IntentUtils.goLogin(context);
                return null;
            } else {
                intent = new Intent(context, MyGroupActivity.class);
                context.startActivity(intent);
            }
            return null;
        } else if ("forumsearch".equals(host)) {
            // Search mode 2 opens the powerful search screen with the keyword, and mode 3 recurses
            // through jumpIntent with the configured search URL and no login gate. Any other mode
            // falls through to the ACTION_VIEW block.
            if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
                intent = new Intent(context, PowerfulSearchActivity.class);
                intent.putExtra("keyword", uri.getQueryParameter("keyword"));
                context.startActivity(intent);
                return null;
            } else if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
                jumpIntent(context, BaseSettingUtils.getInstance().getSearch_Url(), false);
                return null;
            }
        } else if ("powerfulsearch".equals(host)) {
            // Mirrors forumsearch: mode 1 opens the basic search screen, mode 3 uses the
            // configured URL, and other modes fall through.
            if (BaseSettingUtils.getInstance().getSearchMode() == 1) {
                intent = new Intent(context, ForumSearchActivity.class);
                context.startActivity(intent);
                return null;
            } else if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
                jumpIntent(context, BaseSettingUtils.getInstance().getSearch_Url(), false);
                return null;
            }
            //开播
        } else if ("create_live".equals(host)) {
            StartLiveUtil.INSTANCE.goStartLive(context);
            return null;
            //看直播
        } else if ("live".equals(host)) {
            String uniqueId = uri.getQueryParameter("live_id");
            String uId = uri.getQueryParameter("id");
            // While FloatViewService reports that the floating player is running, only a toast is
            // shown. Otherwise the live screen intent is returned unstarted for the caller to
            // launch, with liveId defaulting to "-1".
            if (!FloatViewService.isRunning) {
                intent = new Intent(context, LookLiveActivity.class);
                intent.putExtra("roomId", uId);
                intent.putExtra("liveId", uniqueId == null ? "-1" : uniqueId);
                if (ApplicationUtils.getTopActivity() instanceof SystemWebviewActivity) {
                    // isFromLiveList is set only when the top screen is a webview whose URL ends
                    // with the live list path.
                    if (((SystemWebviewActivity) ApplicationUtils.getTopActivity()).getUrl().endsWith("store-view/live/list")) {
                        intent.putExtra("isFromLiveList", true);
                    }
                }
                return intent;
            } else {
                Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show();
                return null;
            }

            //环信聊天
        } else if ("chat".equals(host)) {
            // Only the logged-out case returns here; a logged-in chat link falls through to the
            // ACTION_VIEW block.
            if (!UserDataUtils.getInstance().isLogin()) {
                IntentUtils.goLogin(context);
                return null;
            }
        } else if ("webview".equals(host)) {
            return IntentUtils.getWebViewIntent(uri);
        } else if ("side".equals(host)) {
            LogUtils.e("UtilsUtils", "执行了thread");
            String sid = uri.getQueryParameter("sid");
            String reply_id = uri.getQueryParameter("reply_id");
            // 链接中带有scenario参数时append为true
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            boolean append = false;
            if (queryParameterNames != null && queryParameterNames.size() > 0) {
                if (queryParameterNames.contains("scenario")) {
                    append = true;
                }
            }
            return IntentUtils.getPaiDetailActivityIntent(sid, reply_id, uri.getQueryParameter("scenario"), append,
                    uri.getQueryParameter("pagettitle"), uri.getQueryParameter("toComment"));
        } else if ("thread".equals(host)) {
            LogUtils.e("UtilsUtils", "执行了thread");
            return IntentUtils.getPostActivityIntent(uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"), uri.getQueryParameter("toComment"));

        } else if ("allforum".equals(host)) {
            LogUtils.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ");
            return IntentUtils.getForum_AllActivityIntent(uri.getQueryParameter("pagettitle"));
        } else if ("gominiprogram".equals(host)) {
            parseMiniProgram(uri);
            return null;
        } else if (content.startsWith("openapp.jdmobile")) {
            IntentUtils.goThirdApp("京东", content);
            return null;
        } else if (content.startsWith("imeituan")) {
            IntentUtils.goThirdApp("美团", content);
            return null;
        } else if (content.startsWith("pinduoduo")) {
            IntentUtils.goThirdApp("拼多多", content);
            return null;
        } else if (content.startsWith("tbopen")) {
            IntentUtils.goThirdApp("淘宝", content);
            return null;
        } else if (content.startsWith("taobaolite")) {
            IntentUtils.goThirdApp("淘特", content);
            return null;
        } else if (content.startsWith("dialog")) {
            // showDialog re-parses the link and acts only on its gift authority; other dialog
            // links do nothing.
            showDialog(content);
            return null;
        } else if (content.startsWith("http://") || content.startsWith("https://")) {
            return IntentUtils.getWebViewIntent(context, content, bundle);
        } else if (content.contains("://ccb")) {
            // A logged-out user is sent to login. Otherwise the current uid is appended as a query
            // parameter and the link continues to the ACTION_VIEW block.
            if (!UserDataUtils.getInstance().isLogin()) {
                IntentUtils.goLogin(context);
                return null;
            } else {
                content = content + "?uid=" + UserDataUtils.getInstance().getUid();
            }
        } else if (host != null) {
            // Order of gates: login, phone binding for type 1, then the query parameters. is_sort,
            // is_type and tid fall back to 0 when missing or malformed. A tid above 0 opens the
            // new editor for that thread, an empty fid starts the generic publish flow, and a
            // non-zero is_sort fetches forum info.
            if (host.equals("forumpublish")) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.goLogin(context);
                    return null;
                }
                if (!Utils.checkBind(context, 1)) {
                    return null;
                }
                final String fid = uri.getQueryParameter("fid");
                final String fname = uri.getQueryParameter("fname");
                int is_sort = 0;
                if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
                    try {
                        is_sort = Integer.parseInt(uri.getQueryParameter("is_sort"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                int is_type = 0;
                if (!TextUtils.isEmpty(uri.getQueryParameter("is_type"))) {
                    try {
                        is_type = Integer.parseInt(uri.getQueryParameter("is_type"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                int tid = 0;

                if (!TextUtils.isEmpty(uri.getQueryParameter("tid"))) {
                    try {
                        tid = Integer.parseInt(uri.getQueryParameter("tid"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                String extStr = "";
                try {
                    extStr = uri.getQueryParameter("ext");
                } catch (NumberFormatException e) {
                }
                //版块tid

                if (tid > 0) {
                    NewForumPublish2Activity.navToActivityWithTid(context, tid);
                    return null;
                }

                if (TextUtils.isEmpty(fid)) {
                    Utils.publishForum(context);
                    return null;
                }
                if (is_sort != 0) {
                    getForumInfoAndJump(context, fid, fname);
                    return null;
                }

                // Publish model 0 returns the old editor intent for the caller to start once the
                // face-auth check passes, or fetches forum info when is_type is non-zero. Model 1
                // opens the new editor and returns null. Any other model falls through to the
                // ACTION_VIEW block.
                if (BaseSettingUtils.getInstance().getPublishModel() == 0) {
                    //老版
                    if (is_type == 0) {
                        // 先跳到微页面，判断下实名认证
                        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                            return null;
                        }
                        intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", fname);
                        return intent;
                    } else {
                        getForumInfoAndJump(context, fid, fname);
                        return null;
                    }
                } else if (BaseSettingUtils.getInstance().getPublishModel() == 1) {
                    //新版
                    NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid), extStr, 0);
                    return null;
                }
            } else if (host.equals("paipublishvideo")) {
                // Gates run in order: login, phone binding with type 1, then face auth with code
                // 2. Any gate that stops the flow returns null before the link is read further.
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.goLogin(context);
                    return null;
                }
                if (!Utils.checkBind(context, 1)) {
                    return null;
                }
                // 先跳到微页面，判断下实名认证
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                    return null;
                }
                boolean photoFirst = uri.getBooleanQueryParameter("photo_first", true);
                boolean album = uri.getBooleanQueryParameter("album", false);

                // images is a JSON array of strings in the query. When images or video is present,
                // type must be a number, since Integer.valueOf parses it without a catch. Only
                // type 0 opens the publish screen, with network files of type 0 for images or 2
                // for video.
                List<String> images = JSON.parseArray(uri.getQueryParameter("images"), String.class);
                final String video = uri.getQueryParameter("video");
                if (images != null && images.size() > 0) {
                    int type = Integer.valueOf(uri.getQueryParameter("type"));
                    if (type == 0) {
                        intent = new Intent(context, PaiPublishActivity.class);
                        PaiNetFileEntity netFileEntity = new PaiNetFileEntity();
                        netFileEntity.files = images;
                        netFileEntity.type = 0;
                        intent.putExtra("content", IntentUtils.getPaiPublishContent(uri));
                        intent.putExtra("NETFILEDATA", netFileEntity);
                        context.startActivity(intent);
                    }
                    return null;
                } else if (!StringUtils.isEmpty(video)) {
                    int type = Integer.valueOf(uri.getQueryParameter("type"));
                    if (type == 0) {
                        intent = new Intent(context, PaiPublishActivity.class);
                        PaiNetFileEntity netFileEntity = new PaiNetFileEntity();
                        netFileEntity.video = video;
                        netFileEntity.type = 2;
                        intent.putExtra("content", IntentUtils.getPaiPublishContent(uri));
                        intent.putExtra("NETFILEDATA", netFileEntity);
                        context.startActivity(intent);
                    }
                    return null;
                } else {
                    // 未开启视频上传时选择模式为0
                    int maxVideoSize = -1;
                    int maxsize;
                    int type;
                    // Without preselected media, the picker is configured from type. Type 0 or no
                    // type uses the first upload mode with 9 photos; any other type uses the forum
                    // mode with the configured upload count. In both cases video is disabled (0)
                    // when uploading is off for that mode.
                    if (uri.getQueryParameter("type") != null) {
                        type = Integer.valueOf(uri.getQueryParameter("type"));
                        if (type == 0) {
                            if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
                                maxVideoSize = 0;
                            }
                            maxsize = 9;
                        } else {
                            if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                                maxVideoSize = 0;
                            }
                            maxsize = BaseSettingUtils.getInstance().getBbs_Upload_Num();
                        }

                    } else {
                        maxsize = 9;
                        if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
                            maxVideoSize = 0;
                        }
                    }
                    int finalMaxVideoSize = maxVideoSize;
                    // album = true skips the record page. photo_first defaults to true. The chosen
                    // files go to goToForumOrPai, which reads type again from the same link.
                    PictureSelector.create().
                            setChoosePicModel(finalMaxVideoSize)
                            .setPhotoNum(maxsize)
                            .setGotoRecordPage(!album)
                            .setShowDefaultPhoto(photoFirst)
                            .setNeedPictureSelectHelpCompress(false)
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> list) {
                                    goToForumOrPai(list, uri, context);

                                }
                            });
                    return null;
                }

            } else if (host.equals("paipublish")) {
                // The paipublish path uses phone-binding type 2 and face-auth code 2. With no top
                // activity it falls through to the ACTION_VIEW block instead of returning.
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.goLogin(context);
                    return null;
                }
                if (!Utils.checkBind(context, 2)) {
                    return null;
                }

                // 先跳到微页面，判断下实名认证
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(2)) {
                    return null;
                }

                if (ApplicationUtils.getTopActivity() != null) {
                    // 文本发布
                    if (uri.isHierarchical() && uri.getBooleanQueryParameter("is_text_only", false)) {
                        intent = new Intent(context, PaiPublishActivity.class);
                        // 标识采用长按快捷键文本发布的方式
                        intent.putExtra("long_click_publish_text", true);
                        intent.putExtra("content", IntentUtils.getPaiPublishContent(uri));
                        context.startActivity(intent);
                        return null;
                    }

                    boolean takePhotoBackUp = uri.getBooleanQueryParameter("show_take_photo", true);
                    int maxVideoSize = -1;
                    if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
                        maxVideoSize = 0;
                    }
                    // The picker allows up to 9 items, with video disabled when uploads are off
                    // for this mode. An empty selection opens nothing.
                    PictureSelector.create().setChoosePicModel(maxVideoSize)
                            .setPhotoNum(9)
                            .setNeedPictureSelectHelpCompress(false)
                            .setShowTakePhoto(takePhotoBackUp)
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> list) {
                                    if (list.size() > 0) {
                                        Intent intent = new Intent(context, PaiPublishActivity.class);
                                        intent.putExtra("content", IntentUtils.getPaiPublishContent(uri));
                                        intent.putExtra("BEFORESELECTLIST", (Serializable) list);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                    return null;
                }
            }
        } else {
            // These checks search the whole link text, since there is no host. A link containing
            // "friend" or "encounter" is stopped with a toast only on enterprise sites; otherwise
            // it falls through.
            if (content.contains("newgroup")) {
                requestCanCreateGroup(context);
                return null;
            } else if ((content.contains("encounter") || content.contains("friend") || content.contains("myencounter"))) {
                //遇见新版页面
                if (BaseSettingUtils.getInstance().getIs_enterprise() == 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                    return null;
                }
            }
        }

        boolean singleTop = false;
        // single_top 参数为true时以SINGLE_TOP方式启动
        if (uri.isHierarchical()) {
            // single_top is read from the link as originally parsed. The ACTION_VIEW intent below
            // is built from content, which the ccb branch may have extended with the uid.
            singleTop = uri.getBooleanQueryParameter("single_top", false);
        }

        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
        if (singleTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // resolveActivity returns null when no installed component handles the link. A link in the
        // app's own scheme then shows an upgrade toast, and any other link returns null silently.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 是支持的scheme
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Links in the app's own scheme are pinned to this package, so no other app can take
            // them, and to the screen of their host; with none they go to the router, not back
            // through SchemeCenterActivity.
            if (content.startsWith(context.getString(R.string.app_name_pinyin))) {
                if (!IntentUtils.pinToHostScreen(context, intent)) {
                    return JumpUtils.createRouteIntent(context, content, bundle);
                }
            }
            return intent;
        } else {
            if (content.startsWith(context.getString(R.string.app_name_pinyin))) {
                Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    private static void goToForumOrPai(List<FileEntity> list, Uri uri, Context context) {
        // Reads type from the link on each check. Type 0 opens the first publish screen with the
        // selection and content. Type 1 uses the old forum flow. Type 3 uses the new editor under
        // publish model 1 and the old flow otherwise. Other numeric types do nothing. With no
        // type, the publish screen opens with the selection but no content.
        Intent intent;
        if (uri.getQueryParameter("type") != null) {
            if (Integer.valueOf(uri.getQueryParameter("type")) == 0) {
                intent = new Intent(context, PaiPublishActivity.class);
                intent.putExtra("BEFORESELECTLIST", (Serializable) list);
                intent.putExtra("content", IntentUtils.getPaiPublishContent(uri));
                context.startActivity(intent);
            }
            if (Integer.valueOf(uri.getQueryParameter("type")) == 1) {
                //老版
                Utils.goToOldForumPublish(list, uri, context);
            }
            if (Integer.valueOf(uri.getQueryParameter("type")) == 3) {
                //新版
                if (BaseSettingUtils.getInstance().getPublishModel() == 1) {
                    String fid;
                    // The default fid is parsed before the query fid is checked, so the configured
                    // default must be numeric even when the link supplies its own fid.
                    int tempfid = Integer.valueOf(BaseSettingUtils.getInstance().getDefault_Fid());
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        fid = uri.getQueryParameter("fid");
                        tempfid = Integer.valueOf(fid);
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, tempfid, list);
                }
                else {
                    //老版
                    Utils.goToOldForumPublish(list, uri, context);
                }

            }
        } else {
            intent = new Intent(context, PaiPublishActivity.class);
            intent.putExtra("BEFORESELECTLIST", (Serializable) list);
            context.startActivity(intent);
        }
    }

    /**
     * With a fid, forum info is fetched under a progress dialog that onAfter closes. Failures and
     * other return codes open nothing. Without a fid, the face-auth check runs and the old editor
     * opens with the selected files and the configured default theme, if any.
     */
    private static void goToOldForumPublish(List<FileEntity> list, Uri uri, Context context) {
        Intent intent;
        final String fid = uri.getQueryParameter("fid");
        if (!StringUtils.isEmpty(fid)) {
            ForumService forumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
            Map<String, Object> params = new HashMap<>();
            params.put("fid", fid);

            MyProgressDialog myProgressDialog = new MyProgressDialog(context);
            myProgressDialog.setLightMode();
            myProgressDialog.show();

            forumService.getForumInfo(params).enqueue(new QfCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ForumInitEntity.DataEntity> listBaseEntity) {
                    ForumInitEntity.DataEntity data = listBaseEntity.getData();
                    if (data != null && data.getSort() != null) {
                        List<SortTypeEntity> sortTypeEntityList = data.getSort().getTypes();
                        if (sortTypeEntityList != null) {
                            // Exactly one sort type goes straight to the editor at position 0. Any
                            // other size, including an empty list, opens the type selection screen
                            // with is_sort 1 and the fetched data.
                            if (sortTypeEntityList.size() == 1) {
                                //先跳到微页面，判断下实名认证
                                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                                    return;
                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("beforeselectlist", (Serializable) list);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", data.getName());
                                intent.putExtra("type_position", 0);
                                if (data != null) {
                                    intent.putExtra("PUBLISH_DATA", data);
                                }
                                intent.putExtra("isGoToMain", false);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, SelectTypeActivity.class);
                                intent.putExtra("beforeselectlist", (Serializable) list);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", data.getName());
                                intent.putExtra("is_sort", 1);
                                if (data != null) {
                                    intent.putExtra("PUBLISH_DATA", data);
                                }
                                context.startActivity(intent);
                            }
                        } else {
                            //没有版块类型
                            //先跳到微页面，判断下实名认证
                            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                                return;
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("beforeselectlist", (Serializable) list);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", data.getName());

                            if (data != null && data.getType() != null) {
                                intent.putExtra("PUBLISH_DATA", data);
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        //非分区
                        //先跳到微页面，判断下实名认证
                        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                            return;
                        }
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("beforeselectlist", (Serializable) list);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", data == null ? null : data.getName());

                        if (data != null && data.getType() != null) {
                            intent.putExtra("PUBLISH_DATA", data);
                        }
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAfter() {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int httpCode) {
                }

                @Override
                public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> response, int ret) {
                }
            });
        } else {
            //先跳到微页面，判断下实名认证
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                return;
            }
            intent = new Intent(context, ForumPublishActivity.class);
            intent.putExtra("beforeselectlist", (Serializable) list);
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefault_Fid_Type())) {
                intent.putExtra("ftheme", JSON.parseObject(BaseSettingUtils.getInstance().getDefault_Fid_Type(), ThemeTypeEntity.class));
            }
            context.startActivity(intent);
        }
    }

    /**
     * Follows the same decision tree as goToOldForumPublish: one sort type opens the editor, other
     * list sizes open type selection, and a missing list or sort section opens the editor. It
     * carries the caller's fname instead of the fetched name and no preselected files. Failed
     * requests only close the progress dialog.
     */
    private static void getForumInfoAndJump(final Context context, final String fid, final String fname) {
        MyProgressDialog myProgressDialog = new MyProgressDialog(context);
        myProgressDialog.setLightMode();
        myProgressDialog.show();

        ForumService forumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        forumService.getForumInfo(params).enqueue(new QfCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ForumInitEntity.DataEntity> listBaseEntity) {
                ForumInitEntity.DataEntity data = listBaseEntity.getData();
                if (data != null && data.getSort() != null) {
                    List<SortTypeEntity> sortTypeEntityList = data.getSort().getTypes();
                    if (sortTypeEntityList != null) {
                        if (sortTypeEntityList.size() == 1) {
                            //先跳到微页面，判断下实名认证
                            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                                return;
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            intent.putExtra("type_position", 0);
                            if (data != null) {
                                intent.putExtra("PUBLISH_DATA", data);
                            }
                            intent.putExtra("isGoToMain", false);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            intent.putExtra("is_sort", 1);
                            if (data != null) {
                                intent.putExtra("PUBLISH_DATA", data);
                            }
                            context.startActivity(intent);
                        }
                    } else {
                        //没有版块类型
                        //先跳到微页面，判断下实名认证
                        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                            return;
                        }
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", fname);

                        if (data != null && data.getType() != null) {
                            intent.putExtra("PUBLISH_DATA", data);
                        }
                        context.startActivity(intent);
                    }
                } else {
                    //非分区
                    //先跳到微页面，判断下实名认证
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);

                    if (data != null && data.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", data);
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> response, int ret) {
            }
        });
    }

    private static void parseMiniProgram(Uri uri) {
        // Builds the mini-program path from the path parameter and appends every other parameter
        // except pid, path and appid as &key=value. For example, path pages/a?x=1 with pid p,
        // appid w and y=2 gives pages/a?x=1&y=2. Without a path, the result starts with "&".
        Set<String> paramsKeySet = uri.getQueryParameterNames();
        final String pid = uri.getQueryParameter("pid");
        StringBuilder path = new StringBuilder(uri.getQueryParameter("path") == null ? "" : uri.getQueryParameter("path"));

        LogUtils.d("parseMiniProgram", "path before-->" + path.toString());

        for (String key : paramsKeySet) {
            LogUtils.d("parseMiniProgram", "params name:" + key);
            if (!"pid".equals(key) && !"path".equals(key) && !"appid".equals(key)) {
                path.append("&");
                path.append(key);
                path.append("=");
                // Values are appended as getQueryParameter decodes them, without re-encoding.
                path.append(uri.getQueryParameter(key));
            }
        }

        LogUtils.d("parseMiniProgram", "pid-->" + pid);
        LogUtils.d("parseMiniProgram", "path-->" + path.toString());
        IntentUtils.goWxMiniProgram(pid, path.toString());
    }

    /**
     * 发布信息
     */
    public static void publishForum(final Context context) {
        if (!UserDataUtils.getInstance().isLogin()) { // 没有登录的话直接去登录页
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Phone binding is checked with type 1. A false result means checkBind has already shown
        // its dialog, so nothing else happens here.
        if (Utils.checkBind(context, 1)) {
            // When base settings are not loaded yet, they are fetched first behind a spinner. The
            // publish runs only if loading succeeds, and the spinner is closed after either
            // outcome.
            if (!BaseSettingUtils.getInstance().isInit()) {
                final ProgressDialog progressBar = BaseProgressDialogFactory.getProgressDialog(context);
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setMessage("数据加载中...");
                progressBar.show();
                BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean isInit) {
                        if (isInit) {
                            doPublishForum(context);
                        } else {
                            Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                        }
                        progressBar.dismiss();
                    }
                });
            } else {
                doPublishForum(context);
            }
        }
    }

    public static void doPublishForum(Context context) {
        Intent intent;
        // self_select 1 lets the user pick a forum first. Otherwise an issort value of 0 picks the
        // editor by publish model: 0 uses the old editor after the face-auth check, 1 uses the
        // second new editor, and any other value uses the first new editor. A non-zero issort
        // opens type selection without extras.
        if (BaseSettingUtils.getInstance().getSelf_select() == 1) {
            intent = new Intent(context, ForumPublishSelectActivity.class);
            context.startActivity(intent);
        } else {
            if (BaseSettingUtils.getInstance().getDefault_Fid_Issort() == 0) {
                // The default fid is parsed before the model is checked, so it must be numeric
                // even for model 0, which does not use it.
                int fid = Integer.valueOf(BaseSettingUtils.getInstance().getDefault_Fid());
                if (BaseSettingUtils.getInstance().getPublishModel() == 0) {
                    // 先跳到微页面，判断下实名认证
                    if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                        return;
                    }
                    intent = new Intent(context, ForumPublishActivity.class);
                    if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefault_Fid_Type())) {
                        intent.putExtra("ftheme", JSON.parseObject(BaseSettingUtils.getInstance().getDefault_Fid_Type(), ThemeTypeEntity.class));
                    }
                    context.startActivity(intent);
                } else if (BaseSettingUtils.getInstance().getPublishModel() == 1) {
                    NewForumPublish2Activity.navToActivityWithFid(context, fid);

                } else {
                    NewForumPublishActivity.navToActivityWithFid(context, fid);
                }
            } else {
                intent = new Intent(context, SelectTypeActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 查看请求创建群权限
     *
     * @param mContext
     */
    private static void requestCanCreateGroup(final Context mContext) {
        // The spinner is closed in onAfter and also in onFail. On success, the stored temporary
        // group avatar is cleared before the new-group screen opens with the limit, max and now
        // counts. A null data object opens nothing.
        final ProgressDialog progressBar = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressBar.setMessage("正在加载中");
        progressBar.show();
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).groupCanCreate().enqueue(new QfCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
            @Override
            public void onSuc(BaseEntity<GroupCanCreateEntity.GroupCanCreateData> groupCanCreateDataBaseEntity) {
                try {
                    if (groupCanCreateDataBaseEntity.getData() != null) {
                        SpUtils.getInstance().putString("tempGroupAvatar", "");
                        Intent intent = new Intent(mContext, NewGroupActivity.class);
                        intent.putExtra("limit", groupCanCreateDataBaseEntity.getData().getLimit());
                        intent.putExtra("max", groupCanCreateDataBaseEntity.getData().getMax());
                        intent.putExtra("now", groupCanCreateDataBaseEntity.getData().getNow());
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupCanCreateEntity.GroupCanCreateData> bean, int retcode) {
                // Any non-success return code shows the same parse-error toast.
                Toast.makeText(mContext, "服务器数据解析异常", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onAfter() {
                progressBar.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> call, Throwable t, int responseCode) {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }
        });
    }

    public static boolean isNewClicked(int id) {
        // Ids are stored as decimal strings in the clickedList set, so 42 is looked up as "42". A
        // missing set means nothing has been clicked yet.
        String spid = id + "";
        HashSet<String> clickList = SpUtils.getInstance().getStringSet("clickedList", null);
        if (clickList == null) {
            return false;
        } else {
            return clickList.contains(spid);
        }
    }

    public static void setNewClicked(int id) {
        String spid = id + "";
        // Writes back only when the id is new, so repeated calls for the same id do not rewrite
        // the preference.
        HashSet<String> clickList = SpUtils.getInstance().getStringSet("clickedList", null);
        if (clickList == null) {
            clickList = new HashSet<String>();
        }
        if (!clickList.contains(spid)) {
            clickList.add(spid);
            SpUtils.getInstance().putStringSet("clickedList", clickList);
        }

    }

    /**
     * 晒单礼物跳转
     */
    public static void myGiftSendIntent(Context context, int showOrderTypeId, int showOrderTargetId, int showOrderUid, String showOrderNickname, String showOrderHeadimagename) {
        // Target codes: 1 opens a post by target id, 2 opens a detail page by target id, 4 opens a
        // user's home by uid, and 5 opens a chat with that uid, nickname and avatar. Code 3 and
        // any other code do nothing.
        Intent intent = null;
        switch (showOrderTypeId) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", showOrderTargetId + "");
                break;
            case 2:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", showOrderTargetId + "");
                break;
            case 4:
                intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", showOrderUid + "");
                break;
            case 5:
                intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", showOrderUid + "");
                intent.putExtra("nickname", showOrderNickname);
                intent.putExtra("headimagename", showOrderHeadimagename);
                break;
            default:
                break;
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void postPublishFail(String message) {
        try {
            // The dialog is attached to the current top activity. Any exception while building it
            // is caught and printed, and then no dialog appears.
            final Context mContext = ApplicationUtils.getTopActivity();
            // The default failure text is formatted with an empty argument and is used only when
            // message is empty.
            String chat_is_failed = mContext.getString(R.string.send_fail_content, "");
            if (mContext != null)
            {
                final CustomTitleDialog dialog = new CustomTitleDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.send_fail_title),
                        StringUtils.isEmpty(message) ? chat_is_failed : message,
                        mContext.getString(R.string.go_to_draft),
                        mContext.getString(R.string.send_fail_i_know));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.getOkButton().setTextColor(mContext.getResources().getColor(R.color.color_007aff));
                dialog.getCancelButton().setTextColor(mContext.getResources().getColor(R.color.color_007aff));
                dialog.getContentTextView().setGravity(Gravity.CENTER_VERTICAL);
                // The confirm button opens the drafts screen and the other button only closes the
                // dialog; an outside touch does not close it.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mContext.startActivity(new Intent(mContext, MyDraftActivity.class));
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 随机生成userId
     *
     * @return
     */
    public static String getUserId() {
        // Generates the id once and stores it under KEY_USER_ID. Later calls return the stored
        // value. An empty stored string counts as missing and triggers a new id.
        String userId = SpUtils.getInstance().getString("KEY_USER_ID", "");
        if ("".equals(userId)) {
            userId = userId();
            SpUtils.getInstance().putString("KEY_USER_ID", userId);
        }
        return userId;
    }

    private static String userId() {
        Random r = new Random();
        // Concatenates the current time in milliseconds with a random number from 0 to 998,
        // without padding. For example, 1234567890123 and 57 give "123456789012357", so the length
        // can vary.
        return "" + System.currentTimeMillis() + r.nextInt(999);
    }

    /**
     * 获取 渠道ID
     *
     * @return
     */
    public static String getChannel() {
        // Cached after the first lookup. The order is the packed channel, then the resource
        // channel, then "Quadalio".
        if (TextUtils.isEmpty(endChannel)) {
            // Runs only while endChannel is empty. Once set, it is not cleared anywhere in this
            // class, so the first result holds for the rest of the process.
            String channel = WalleChannelReader.getChannel(ApplicationUtils.getApp());
            if (TextUtils.isEmpty(channel)) {
                channel = ApplicationUtils.getApp().getResources().getString(R.string.umeng_channel);
            }

            if (TextUtils.isEmpty(channel)) {
                endChannel = "Quadalio";
            } else {
                endChannel = channel;
            }
        }
        return endChannel;
    }

    public static String[] getShareOrder(Context context) {
        List<String> arr = Arrays.asList(ConfigProvider.getInstance(context).getConfig().getOther_setting().getSystem().getShare_order());
        // The fixed-size list from Arrays.asList is copied into an ArrayList so that entries can
        // be removed below.
        List<String> result = new ArrayList<>(arr);
        // 该站点不显示站内聊天分享
        if (MyApplication.getSiteId() == 3774) {
            // Iterates backwards so that removing an entry does not shift indices that have not
            // been checked yet; every "chat" entry is removed.
            for (int i = result.size() - 1; i >= 0; i--) {
                if (result.get(i).equals("chat")) {
                    result.remove(i);
                }
            }
        }

        String[] result1 = new String[result.size()];
        // Maps each key to a localized label at the same index. An unknown key leaves a null slot,
        // so ["qq", "foo", "browser"] yields [qq label, null, browser label].
        for (int i = 0; i < result.size(); i++) {
            switch (result.get(i)) {
                case "qq":
                    result1[i] = context.getString(R.string.share_qq);
                    break;
                case "qq_zone":
                    result1[i] = context.getString(R.string.share_qq_zone);
                    break;
                case "weChat":
                    result1[i] = context.getString(R.string.share_wechat);
                    break;
                case "weChatMoment":
                    result1[i] = context.getString(R.string.share_wechat_monent);
                    break;
                case "sinaWeibo":
                    result1[i] = context.getString(R.string.share_sina_weibo);
                    break;
                case "browser":
                    result1[i] = context.getString(R.string.open_in_browser);
                    break;
                case "chat":
                    result1[i] = context.getString(R.string.share_chat);
                    break;
                default:
                    break;
            }
        }
        return result1;
    }
}
