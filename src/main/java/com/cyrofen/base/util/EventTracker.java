/*
 * Static aliases over UmengAnalyticsUtils: many names lead to the same five calls, so the alias a
 * caller picks changes nothing. Int-typed ad clicks go to umengAdvertClick, and Object-typed ones
 * with a title go to umengAdClick. Exposures go to umengAdPv, module items to umengModuleClick,
 * and content views to uploadViewContentDetailEvent.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.pelmevex.app204634.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;

/**
 * 类名称: EventTracker
 * 功能备注:广告、模块点击和内容浏览统计，见UmengAnalyticsUtils
 */
public class EventTracker {

    private EventTracker() {
    }

    /**
     * 广告点击(埋点)
     */
    public static void reportAdClick(Context context, int adType, String position, String aid) {
        // All six four-argument aliases, down to reportAdEvent(Context, ...), make this same call
        // with the same arguments.
        UmengAnalyticsUtils.umengAdvertClick(context, adType, position, aid);
    }

    public static void trackClick(Context context, int adType, String position, String aid) {
        UmengAnalyticsUtils.umengAdvertClick(context, adType, position, aid);
    }

    public static void trackEvent(Context context, int adType, String position, String aid) {
        UmengAnalyticsUtils.umengAdvertClick(context, adType, position, aid);
    }

    public static void track(Context context, int adType, String position, String aid) {
        UmengAnalyticsUtils.umengAdvertClick(context, adType, position, aid);
    }

    public static void recordClick(Context context, int adType, String position, String aid) {
        UmengAnalyticsUtils.umengAdvertClick(context, adType, position, aid);
    }

    public static void reportAdEvent(Context context, int adType, String position, String aid) {
        UmengAnalyticsUtils.umengAdvertClick(context, adType, position, aid);
    }

    /**
     * 广告点击，带标题
     */
    public static void reportAdEvent(Object aid, Object position, Object title) {
        // The overload is picked by argument types: three Objects come here, while a leading
        // Context goes to umengAdvertClick.
        UmengAnalyticsUtils.umengAdClick(aid, position, title);
    }

    public static void trackEvent(Object aid, Object position, Object title) {
        UmengAnalyticsUtils.umengAdClick(aid, position, title);
    }

    public static void recordAdClick(Object aid, Object position, Object title) {
        UmengAnalyticsUtils.umengAdClick(aid, position, title);
    }

    /**
     * 广告曝光
     */
    public static void recordVisit(Object aid, Object position, Object title) {
        // Despite its name, recordVisit reports an ad exposure through umengAdPv.
        UmengAnalyticsUtils.umengAdPv(aid, position, title);
    }

    /**
     * 模块内容点击
     */
    public static void trackClick(Object modulePosition, Object moduleId, Object moduleName, Object contentTitle) {
        // trackClick with four Objects is the module overload; with a Context and an int it
        // records an ad click instead.
        UmengAnalyticsUtils.umengModuleClick(modulePosition, moduleId, moduleName, contentTitle);
    }

    public static void recordItemClick(Object modulePosition, Object moduleId, Object moduleName, Object contentTitle) {
        UmengAnalyticsUtils.umengModuleClick(modulePosition, moduleId, moduleName, contentTitle);
    }

    public static void trackContentDetail(Context context, UmengContentDetailEntity entity) {
        // Sends the prepared entity as the content detail view event.
        UmengAnalyticsUtils.uploadViewContentDetailEvent(context, entity);
    }
}
