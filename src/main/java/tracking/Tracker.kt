/*
 * Defines the analytics contract the app reports through: an init call with app, area, version,
 * network and channel details, then per-event methods for actions, playback, favorites, comments,
 * publishing, sharing, channels, operations, likes, heartbeats, searches, user info and durations.
 * Login, logout and exit hooks let an implementation follow the session. Implementations are
 * registered with TrackerRegistry, and DefaultTracker supplies empty bodies for all of them.
 */
package tracking

import android.app.Application

interface Tracker {
    /**
     * Receives the Application and app-wide identifiers; the interface itself enforces no call
     * order, and DefaultTracker needs none.
     */
    fun init(
        application: Application,
        appId: String,
        areaId: String,
        appVersion: String,
        netType: String,
        channelName: String
    )

    /**
     * 设置渠道
     */
    fun setChannel(channel: String)

    /**
     *@param sourceId 业务id [必填
     *@param sourceName 业务名称
     *@param sourceTag 业务标签
     *@param action 业务行为
     *@param channelId 渠道id，默认传 0、根据业务线赋值不同的渠道编号
     *@param timeLength [整数类型] 业务停留的播放时长
     *@param sourceType 业务类型 默认传 0、根据业务线赋值不同的业务类型
     *@param offtime [字符]停留毫秒数：time路由时间-ontime点击时时间
     *@param path [字符]上一事件的path：container 上一个容器编号 path 上一事件编号
     *@param summary [数组] 删除和修改类，记录操作与前操作内容，数组内容用竖线分割开
     */
    fun trackAction(
        uid: String,
        sourceId: String,
        sourceName: String?,
        sourceTag: String,
        action: String,
        channelId: String,
        timeLength: Int,
        sourceType: String,
        offtime: String, path: String, summary: String
    )


    /**
     * Reports playback progress of one source; isComplete separates a finished play from a partial
     * one.
     */
    fun trackPlayProgress(
        uid: String,
        sourceId: String,
        programName: String,
        contentLen: Int,
        isComplete: Boolean
    )

    /**
     * 动态相关的记录 收藏和取消收藏
     */
    fun trackFavorite(
        uid: String,
        sourceId: String,
        sourceName: String,
        sourceType: String,
        operationType: Boolean
    )

    /**
     * 记录评论，回复，删除 评论 点赞取消点赞
     */
    fun trackComment(
        uid: String,
        sourceId: String,
        sourceName: String,
        commentDetail: String,
        sourceType: String
    )

    /**
     * 发布
     */
    fun trackPublish(
        uid: String,
        sourceId: String,
        sourceContent: String,
        blTitle: String,
        sourceType: String
    )

    /**
     * 分享
     */
    fun trackShare(
        uid: String,
        sourceId: String,
        sourceContent: String,
        blTitle: String,
        sourceType: String
    )

    /**
     * Unlike trackAction, channelId here is an Int rather than a String.
     */
    fun trackChannel(
        uid: String, sourceId: String,
        sourceName: String,
        channelId: Int,
        sourceType: String
    )

    /**
     * 关注话题
     * 关注圈子
     * 点击分享
     * 点击立即认证
     */
    fun trackOperation(
        uid: String, sourceId: String,
        sourceName: String,
        operationType: Int,
        sourceType: String
    )

    /**
     * 点赞/取消点赞
     */
    fun trackLike(
        uid: String, sourceId: String,
        sourceName: String,
        operationType: Int,
        sourceType: String
    )

    /**
     * Heartbeat report carrying hbLen, liveType and totalTime as integers and offTime as a string,
     * like trackAction's offtime.
     */
    fun reportHeartbeat(
        uid: String, sourceId: String,
        sourceName: String,
        hbLen: Int,
        liveType: Int,
        totalTime: Int,
        offTime: String
    )

    /**
     * Search tracking takes only the uid and the search key.
     */
    fun trackSearch(
        uid: String, searchKey: String
    )

    /**
     * 设置当前使用何种渠道
     * */
    fun setDefaultChannel(channelName: String)

    fun trackUserInfo(
        appId: String,
        userCode: String,
        userName: String,
        mobile: String,
        headPic: String
    )

    /**
     * Takes no arguments, so any uid needed at exit must already be held by the implementation.
     */
    fun onAppExit()

    /**
     * 登录事件，通知切换 uid
     */
    fun onLogin(uid: String)

    /**
     * 退出事件
     */
    fun onLogout(uid: String)

    /**
     * 根据不同的参数，进行数据上报
     */
    fun trackDuration(
        uid: String, sourceId: String, sourceName: String, timeLength: Int,
        action: String, sourceType: String, sourcePage: String, pChannel: String
    )
}
