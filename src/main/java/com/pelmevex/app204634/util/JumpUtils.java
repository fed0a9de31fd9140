/*
 * Static navigation and identity helpers. Publish entry points choose a publish screen from
 * server-side settings. URL routing turns a string into an Intent through UrlRouter and can
 * require login first. Push and topic targets map integer type codes onto specific screens.
 * navigateWithInit checks login, account binding and loaded settings before it calls publishPost.
 * Small helpers derive the channel name, a hashed device id and a stored, locally generated user
 * id; channelName is a static cache filled on first use and shared by all callers.
 */
package com.pelmevex.app204634.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.activity.Forum.Forum_AllActivity;
import com.pelmevex.app204634.activity.Forum.HomeHotActivity;
import com.pelmevex.app204634.activity.Forum.SelectTypeActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.HomeSpecialTopicActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app204634.activity.NewFriendMeetActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiFriendActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ApkInstaller;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.common.AppConfig;
import app.dialog.ProgressDialogFactory;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.util.ChannelUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;
import com.cyrofen.base.util.UrlRouter;
import com.cyrofen.base.util.DeviceInfo;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.Random;

public class JumpUtils {

    public static float unsetFloat = -1f;
    /**
     * Lazily filled cache for getChannel; an empty value means not yet resolved, and once set it
     * is not recomputed for the life of the process.
     */
    public static String channelName = "";
    // 埋点的渠道id，默认0
    public static int entryType = 0;

    public static int getEntryType() {
        return entryType;
    }


    /**
     * 跳转发布界面
     */
    public static void startPublish(Context context) {
        // Section id 0 stands for no specific section and is used for the generic publish entry.
        publishPost(context, 0);
    }

    /**
     * 跳转发布界面（从首页+号按钮进入还是带分区发布）
     */
    public static void publishPost(Context context, int sectionId) {
        // The order of checks decides the screen: the self-select setting wins over everything,
        // then publish mode 0 chooses among three editors by publish model, and any other publish
        // mode opens the type selector.
        if (BaseSettingUtils.getInstance().getSelf_select() == 1) {
            //支持多种发布形式
            Intent selectPublish = new Intent(context, ForumPublishSelectActivity.class);
            selectPublish.putExtra("sid", sectionId);
            context.startActivity(selectPublish);
            return;
        } else if (AppSettings.getInstance().getPublishMode() == 0) {

            // Integer.valueOf throws NumberFormatException if the default fid setting is not a
            // decimal number, so the setting must hold a numeric string when this branch runs.
            int fid = Integer.valueOf(BaseSettingUtils.getInstance().getDefault_Fid());

            if (BaseSettingUtils.getInstance().getPublishModel() == 0) {
                // Only publish model 0 goes through the face-auth limit check; when it is limited,
                // no screen opens and the method returns without any message.
                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                    return;
                }

                Intent i = new Intent(context, ForumPublishActivity.class);
                i.putExtra("fid", fid);
                context.startActivity(i);
            } else if (BaseSettingUtils.getInstance().getPublishModel() == 1) {
                NewForumPublish2Activity.navToActivityWithFid(context, fid, "", sectionId);
            } else {
                // Any publish model other than 0 or 1 falls through to this editor, which receives
                // no section id.
                NewForumPublishActivity.navToActivityWithFid(context, fid);
            }
        } else {
            context.startActivity(new Intent(context, SelectTypeActivity.class));
        }
    }

    /**
     * 加盐取摘要
     */
    public static String hashWithSalt(String str) {
        // Appends a fixed suffix to the input before hashing, so the same input always yields the
        // same digest; a null str throws NullPointerException from concat.
        return MD5Utils.getCode(str.concat("YOUR_SALT"));
    }

    /**
     * 获取渠道号
     */
    public static String getChannel() {
        // Resolution order is the packaged channel, then the umeng_channel string resource, then
        // the literal "Default", so the returned value is never empty; the first call relies on
        // ActivityUtils.getContext() being available.
        if (TextUtils.isEmpty(channelName)) {
            channelName = ChannelUtils.getChannel(ActivityUtils.getContext());
            if (TextUtils.isEmpty(channelName)) {
                channelName = ActivityUtils.getContext().getResources().getString(R.string.umeng_channel);
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = "Default";
            }
        }
        return channelName;
    }

    /**
     * 获取加密后的设备号
     */
    public static String getEncryptedDeviceId() {
        // Callers never receive the raw device id, only its MD5 digest.
        String device_id = DeviceInfo.INSTANCE.getDeviceId();
        String str = MD5Utils.getCode(device_id);
        return str;
    }


    /**
     * @Title: createFansIntent
     * @Description: 创建粉丝Intent
     */
    public static Intent createFansIntent(Context context) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        // The toFans extra is the only thing that sets this Intent apart from a plain
        // MyFriendActivity launch.
        intent.putExtra("toFans", true);
        return intent;
    }

    /**
     * @Title: createRouteIntent
     * @Description: 创建路由意图
     */
    public static Intent createRouteIntent(Context context, String routeUrl, Bundle bundle) {
        // routeUrlInternal treats a null result from the router as "not found" and returns 2.
        return UrlRouter.INSTANCE.createIntent(context, routeUrl, bundle);
    }



    /**
     * 反转连接字符串
     */
    public static String reverseConcat(String str1, String str2) {
        // Concatenates first and then reverses the whole string, so reverseConcat("ab", "cd")
        // returns "dcba".
        String sTemp = str1 + str2;
        StringBuffer buffer = new StringBuffer(sTemp);
        //反转
        String result = buffer.reverse().toString();
        return result;
    }

    /**
     * 获取用户id（时间戳+随机数生成的userid）
     */
    public static String getUserId() {
        // The id is generated once and stored in shared preferences under this key; later calls
        // return the stored value, so the id stays stable across launches.
        String key = "KEY_USER_ID";
        String userId = SpUtils.getInstance().getString(key, "");
        if ("".equals(userId)) {
            userId = generateUserId();
            SpUtils.getInstance().putString(key, userId);
        }
        return userId;
    }

    /**
     * 跳到activity或者登录activity
     */
    public static void startActivityOrLogin(Context context, Class<?> cls, Bundle b, boolean check) {
        // Login is checked only when check is true, and then by whether a cached user entity
        // exists rather than by isLogin(); a missing user diverts to login and drops both cls and
        // b.
        if (check && UserDataUtils.getInstance().getUserDataEntity() == null) {
            startLoginActivity(context, null);
            return;
        }
        Intent it = new Intent();
        it.setClass(context, cls);
        // An empty Bundle is substituted so putExtras always receives a non-null argument.
        if (b == null) {
            b = new Bundle();
        }
        it.putExtras(b);
        context.startActivity(it);
    }

    /**
     * 跳转登录界面
     */
    public static void startLoginActivity(Context context, Bundle b) {
        Intent i = new Intent();
        // NEW_TASK allows the login screen to start from a non-Activity context such as the
        // Application.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (b == null) {
            b = new Bundle();
        }
        i.setClass(context, LoginActivity.class);
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * 尝试打开url
     */
    public static boolean tryOpenUrl(Context context, int type, String url) {
        try {
            // Only type 1 with a non-empty url opens the page; any other type, an empty url, or an
            // exception from openWebUrl returns false so the caller can fall back.
            if (type == 1 && !StringUtils.isEmpty(url)) {
                openWebUrl(context, url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 路由url
     */
    public static int routeUrl(Context context, String url, int type) {
        // Type 1 means login is required; every other value routes without a login check.
        boolean need_login = (type == 1);
        return routeUrlWithLogin(context, url, need_login);
    }


    /**
     * 路由url
     *
     * @return  0-success 1-require login 2-notfound
     */
    public static int routeUrlForTid(Context context, String url, int type, int tid) {

        // An empty url falls back to opening the post given by tid directly; tid 0 means there is
        // nothing to open, so the method returns 2 (not found).
        if (StringUtils.isEmpty(url)) {
            if (tid==0){
                return 2;
            }
            Intent it = new Intent(context, SystemPostActivity.class);
            // tid is sent as a String extra, so the receiving screen must read it as a string.
            it.putExtra("tid", "" + tid);
            context.startActivity(it);
            return 0;
        }
        boolean need_login = (type == 1);
        return routeUrlWithLogin(context, url, need_login);
    }

    /**
     * 路由url
     *
     * @return 0-success 1-require login 2-notfound
     */
    public static int routeUrlWithLogin(Context context, String url, boolean need_login) {
        // Passes no extra bundle and no isGoToMain flag.
        return routeUrlInternal(context, url, need_login, null, false);
    }

    /**
     * 路由内部跳转
     */
    public static int routeUrlInternal(Context context, String url, boolean need_login, Bundle bundle, boolean isGoToMain) {
        // Return codes: 1 when login is needed and the user is logged out (the login screen is
        // shown and the route is dropped), 0 when an Intent was started, 2 when the router
        // produced none.
        if (need_login && !UserDataUtils.getInstance().isLogin()) {
            Intent it = new Intent(context, LoginActivity.class);
            context.startActivity(it);
            return 1;
        }
        Intent intent = createRouteIntent(context, url, bundle);
        if (intent != null) {
            if (isGoToMain) {
                intent.putExtra("isGoToMain", true);
            }
            context.startActivity(intent);
            // A query parameter such as ?animate=true or ?animate=1 makes the new screen slide in
            // from the bottom; "false" or "0" leave the default transition. Failures while parsing
            // or while reaching the top activity are swallowed, because the screen has already
            // started.
            if (!TextUtils.isEmpty(url)) {
                try {
                    if (Uri.parse(url).getBooleanQueryParameter("animate", false)) {
                        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return 0;
        }

        return 2;
    }


    /** 打开推送目标路由
     *
     * @param target_type 1系统内容帖 2派 4个人主页 5聊天
     */
    public static void openNotificationTarget(Context context, int target_type, int target_id, int target_uid, String nickname, String headimg){
        Intent it = null;
        // Types 1 and 2 use target_id, while 4 and 5 use target_uid, and all ids are passed as
        // String extras; type 3 and unknown types leave it null, so nothing opens.
        switch (target_type) {
            case 1:
                 it = new Intent(context, SystemPostActivity.class);
                 it.putExtra("tid", "" + target_id);
                 break;
            case 2:
                 it = new Intent(context, PaiDetailActivity.class);
                 it.putExtra("id", "" + target_id);
                 break;
            case 4:
                it = new Intent(context, PersonHomeActivity.class);
                it.putExtra("uid", "" + target_uid);
                break;
            case 5:
                it = new Intent(context, ChatActivity.class);
                it.putExtra("chatType", 1);
                it.putExtra("uid", "" + target_uid);
                it.putExtra("nickname", nickname);
                it.putExtra("headimagename", headimg);
                break;
        }
        if (it!=null){
            context.startActivity(it);
        }
    }

    /**
     * 跳转到发布(验证-初始化-发表)
     */
    public static void navigateWithInit(final Context context, final int sectionId) {
        // The checks run in order: login, then account binding through Utils.checkBind, then
        // whether settings are ready. Any failed check stops the flow.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent it = new Intent(context, LoginActivity.class);
            context.startActivity(it);
            return;
        }
        if (!Utils.checkBind(context, 1)) {
            return;
        }

        // While settings are not yet loaded, a spinner shows until loadSettings reports back.
        // Publishing goes ahead only on success, and the dialog is dismissed in both outcomes.
        if (!AppSettings.getInstance().isSessionReady()) {
            final ProgressDialog progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean bSuc) {
                    if (bSuc) {
                        publishPost(context, sectionId);
                    } else {
                        Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
            });
        } else {
            publishPost(context, sectionId);
        }
    }

    /** 粉丝
     * @Title: openFans
     * @Description: 打开粉丝页面
     */
    public static void openFans(Context context) {
        context.startActivity(createFansIntent(context));
    }

    /**
     * 打开topic目标路由
     *
     * @param type 1 tid 2 tagid 3h5 4fid 5pai
     */
    public static void openTopicTarget(Context context, int type, String id, String target_str, String target_str2, int openType, String target_str3) {
        Intent it = null;
        // Types 1, 2 and 5 open detail screens with id as a String extra. Type 3 opens target_str2
        // as a web page titled target_str. Type 6 starts an APK download from target_str2. The
        // remaining listed types open fixed screens, and unknown types open nothing.
        switch (type) {
            case 1:
                 it = new Intent(context, SystemPostActivity.class);
                 it.putExtra("tid", "" + id);
                 break;
            case 2:
                 it = new Intent(context, PaiTagActivity.class);
                 it.putExtra("tag_id", "" + id);
                 it.putExtra("tag_name", "" + target_str);
                 break;
            case 3: {
                 Bundle bundle = new Bundle();
                 bundle.putString("title", "" + target_str);
                 PageNavigator.openUrl(context, target_str2, bundle);
                 break;
            }
            case 5:
                it = new Intent(context, PaiDetailActivity.class);
                it.putExtra("id", "" + id);
                break;
            case 4:
                // Type 4 opens the link in target_str3 when openType is 1 and the link is
                // non-empty, and only otherwise opens the forum section.
                if (!tryOpenUrl(context, openType, target_str3)) {
                    it = new Intent(context, ForumPlateActivity.class);
                    it.putExtra("fid", "" + id);
                    it.putExtra("FNAME", "" + target_str);
                }
                break;
            case 6:
                ApkInstaller.download(context, "" + target_str2);
                break;
            case 7:
                it = new Intent(context, HomeHotActivity.class);
                break;
            case 17:
                it = new Intent(context, PaiFriendActivity.class);
                break;
            case 18:
                it = new Intent(context, NewFriendMeetActivity.class);
                break;
            case 19:
                it = new Intent(context, Forum_AllActivity.class);
                break;
            case 22:
                it = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException for a non-numeric id, and the
                // exception propagates to the caller.
                bundle.putInt("sid", Integer.parseInt(id));
                it.putExtras(bundle);
                break;
        }
        if (it != null) {
            context.startActivity(it);
        }
    }

    /**
     * @Title: openWebUrl
     * @Description: 打开URL
     */
    public static void openWebUrl(Context context, String strUrl) {
        // Passes no bundle; tryOpenUrl and case 3 of openTopicTarget both reach PageNavigator this
        // way.
        PageNavigator.openUrl(context, strUrl,null);
    }



    /**
     * @Title: generateUserId
     * @Description: 生成用户唯一ID（时间戳+随机数拼接生成）
     */
    public static String generateUserId() {
        Random random = new Random();
        // The timestamp and a random number from 0 to 998 are joined as text, not added: millis
        // 1000 with random 7 gives "10007". The random part has no fixed width, so the length of
        // the id varies.
        String userId = "" + System.currentTimeMillis() + random.nextInt(999);
        return userId;
    }



}
