/*
 * Static helpers that record user and content analytics events. Every public method except
 * reportError first reads a persisted MMKV flag and returns without recording anything when it is
 * true. Each remaining event takes one of two routes: it is built as a key/value map and sent to
 * MobclickAgent under a fixed event name after dealWithNullParmer replaces empty values with a
 * placeholder, or it is forwarded as arguments to the BuryPointManager singleton. The class keeps
 * no state of its own apart from the log tag.
 */
package com.pelmevex.app204634.util;

import android.content.Context;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app204634.entity.umeng.event.UmengPublishEventEntity;
import com.orhanobut.logger.Logger;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 统计页-行为部分
 */

public class UmengAnalyticsUtils {

    /**
     * Log tag for the register and login debug lines.
     */
    private static String tag = UmengAnalyticsUtils.class.getSimpleName();


    public static void umengAdvertClick(Context context, int adType, String position, String aid) {
        //不保存历史默认false,则是保存历史
        if (notSaveHistory()) {
            return;
        }
        // No title is available here, so an empty string is passed for it.
        BuryPointManager.getInstance().adClick(String.valueOf(aid), String.valueOf(position), "");
    }

    /**
     * Every value is passed through String.valueOf before it goes into the map, so a null argument
     * becomes the text "null" rather than a null entry.
     */
    public static void umengAdPv(Object aid, Object position, Object contentTitle) {
        //不保存历史默认false,则是保存历史
        if (notSaveHistory()) {
            return;
        }
        //记录广告PV
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_AD_ID", String.valueOf(aid));
        map.put("UM_Key_AD_Position", String.valueOf(position));
        map.put("UM_Key_AD_Title", String.valueOf(contentTitle));
        // Runs after all puts, so every key is checked before the map is sent.
        dealWithNullParmer(map);//过滤空参数
        MobclickAgent.onEventObject(MyApplication.mContext, "UM_Event_AD_PV", map);
    }

    public static void umengAdClick(Object aid, Object position, Object contentTitle) {
        //不保存历史默认false,则是保存历史
        if (notSaveHistory()) {
            return;
        }
        BuryPointManager.getInstance().adClick(String.valueOf(aid), String.valueOf(position), String.valueOf(contentTitle));
    }

    public static void umengModuleClick(Object modulePostion, Object moduleID, Object moduleName, Object contentTitle) {
        //不保存历史默认false,则是保存历史
        if (notSaveHistory()) {
            return;
        }
        //模块内容点击
        Map<String, Object> map = new HashMap<>();
        // Keys are filled from the arguments exactly as written here: modulePostion goes under the
        // module-type key, moduleName under the module-position key, and contentTitle under the
        // content-ID key.
        map.put("UM_Key_Module_Type", String.valueOf(modulePostion));
        map.put("UM_Key_Module_ID", String.valueOf(moduleID));
        map.put("UM_Key_Module_Position", String.valueOf(moduleName));
        map.put("UM_Key_Content_ID", String.valueOf(contentTitle));
        dealWithNullParmer(map);
        MobclickAgent.onEventObject(MyApplication.mContext, "UM_Event_Module_Click", map);
    }

    public static void umengModulePv(Object modulePostion, Object moduleID, Object moduleName) {
        //不保存历史默认false,则是保存历史
        if (notSaveHistory()) {
            return;
        }
    }

    public static void umengContentPv(Object contentID, Object contentType, Object contentCate, Object contentTitle) {
        //不保存历史默认false,则是保存历史
        if (notSaveHistory()) {
            return;
        }
    }

//统计页-行为部分---------------------------

    public static void uploadOpenEvent(Context context) {
        if (notSaveHistory()) {
            return;
        }

        UserDataUtils userDataUtils = UserDataUtils.getInstance();

        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Is_Login", (userDataUtils.isLogin() ? "yes" : "no"));
        // When logged out the gender is "", which dealWithNullParmer then turns into the
        // placeholder text.
        map.put("UM_Key_Gender", userDataUtils.isLogin() ? Integer.valueOf(userDataUtils.getGender()) : "");
        // Logged before filtering, so the log shows the raw "" values, not the placeholder.
        Logger.d(map);

        dealWithNullParmer(map);

        MobclickAgent.onEventObject(context, "UM_Event_Open", map);
    }

//统计页-用户信息部分---------------------------

    /**
     * 上传注册事件
     */
    public static void uploadRegisterEvent(Context context, UserDataEntity userEntity, String registerType) {
        if (notSaveHistory()) {
            return;
        }

        // userEntity is dereferenced here without a null check, so callers must pass a non-null
        // entity.
        LogUtils.d(tag, "uploadRegisterEvent:uid-->" + userEntity.getUser_id() + " registerType-->" + registerType);

        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Username", userEntity.getUsername());
        map.put("UM_Key_Gender", userEntity.getGender());
        map.put("login_type", registerType);
        dealWithNullParmer(map);

        MobclickAgent.onEventObject(context, "UM_Event_Register", map);
    }

    /**
     * 上传登录事件
     */
    public static void uploadLoginEvent(Context context, UserDataEntity userEntity, String loginType) {
        if (notSaveHistory()) {
            return;
        }
        LogUtils.d(tag, "uploadLoginEvent:uid-->" + userEntity.getUser_id() + " loginType-->" + loginType);

        Map<String, Object> map = new HashMap<>();
        // The login source is always "" and so is always sent as the placeholder. The login level
        // is fixed at 0.
        map.put("UM_Key_Login_Source", "");
        map.put("UM_Key_Login_Type", loginType);
        map.put("UM_Key_Login_Level", 0);
        map.put("UM_Key_Gender", userEntity.getGender());
        dealWithNullParmer(map);

        MobclickAgent.onEventObject(context, "UM_Event_Login", map);
    }

    /**
     * 上传退出事件信息
     */
    public static void uploadLogoutEvent(Context context, UserDataEntity userEntity) {
        if (notSaveHistory()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Login_Level", 0);
        map.put("UM_Key_Gender", userEntity.getGender());
        dealWithNullParmer(map);

        MobclickAgent.onEventObject(context, "UM_Event_Logout", map);
    }

    /**
     * 上传服务器数据 浏览页面 阅读
     */
    public static void uploadViewContentDetailEvent(Context context, UmengContentDetailEntity umengContentDetailEntity) {
        if (notSaveHistory()) {
            return;
        }

        // The last argument is passed as a constant 0.
        BuryPointManager.getInstance().contentView(umengContentDetailEntity.getUM_Key_Content_id(), umengContentDetailEntity.getUM_Key_Content_Type(), umengContentDetailEntity.getUM_Key_Content_category(), 0);
    }

    /**
     * 上传数据 发布 发话题 发评论等
     */
    public static void uploadPublishEvent(Context context, UmengPublishEventEntity umengPublishEventEntity) {
        if (notSaveHistory()) {
            return;
        }
        //发布文章或评论
        BuryPointManager.getInstance().contentPost(umengPublishEventEntity.getUM_Key_Content_ID(), umengPublishEventEntity.getUM_Key_Content_Type(), umengPublishEventEntity.getUM_Key_Content_Forum());
    }

    /**
     * Replaces each value whose String.valueOf form StringUtils.isEmpty reports as empty with
     * "参数为空". For example, {"UM_Key_Login_Source": ""} becomes {"UM_Key_Login_Source": "参数为空"}.
     * Calling map.put on an existing key while iterating is not a structural change, so the
     * iterator does not throw.
     */
    private static void dealWithNullParmer(Map<String, Object> map) {
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            if (StringUtils.isEmpty(String.valueOf(next.getValue()))) {
                map.put(next.getKey(), "参数为空");
            }
        }
    }

    public static void reportError(Context context, String msg) {
        // This is the only method here that ignores the not_save_read_history flag, so errors are
        // reported even when tracking is switched off.
        MobclickAgent.reportError(context, msg);
    }

    /**
     * 查看文章默认走友盟统计，不想看见友盟自己取消！
     *
     * @return true 不统计，false 走统计
     */
    private static boolean notSaveHistory() {
        // The flag defaults to false, so events are recorded unless "not_save_read_history" has
        // been stored as true.
        return MMKV.defaultMMKV().getBoolean("not_save_read_history", false);
    }

    public static void contentRate(String cid, String contentType, String contentTitle, int score) {
        if (notSaveHistory()) {
            return;
        }
        // Concatenating with "" turns a null cid or title into "null" before it is passed on.
        BuryPointManager.getInstance().contentRate(cid + "", contentType, contentTitle + "", score);
    }

    public static void contentComment(String cid, String contentType, String contentTitle) {
        if (notSaveHistory()) {
            return;
        }
        BuryPointManager.getInstance().contentComment(cid, contentType, contentTitle + "");
    }

    public static void contentCollect(String cid, String contentType, String contentTitle, int collectType) {
        if (notSaveHistory()) {
            return;
        }
        BuryPointManager.getInstance().contentCollect(cid, contentType, contentTitle + "", collectType);
    }

    public static void contentShare(String cid, String contentType, String contentTitle) {
        if (notSaveHistory()) {
            return;
        }
        BuryPointManager.getInstance().contentShare(cid, contentType, contentTitle + "");
    }
}
