/*
 * Defines the event-tracking contract: sdkInit with area, device, app version, IP and network
 * type, and the app lifecycle calls appStart, appStop and appLogin. It also has one call per user
 * action on content: playback, visits, favorites, search, likes, comments, shares and reports.
 * Every String parameter is nullable, so an implementation receives null wherever the caller lacks
 * a value.
 */
package com.cyrofen.base.rongmedia

/**
 * Most content events name the user by phoneNumber and the item by a source or channel id and
 * name, and the Int parameters carry no declared range.
 */
interface IRongMediaProvider {
    /**
     * 初始化打点SDK
     */
    fun sdkInit(areaId: String?,deviceId: String?,appVersion: String?,ip: String?,netType: String?)
    /***
     * 应用启动时调用
     */
    fun appStart(channelName: String?,address: String?)
    /***
    * 用户操作应用关闭的时候,请调用下方接口
    */
    fun appStop()
    /***
     * 用户登录数据
     */
    fun appLogin(phoneNumber: String?)

    /**
     * 电视台播放数据打点
     */
    fun tvPlay(phoneNumber: String?, channelId: String?, channelName: String?,hbLen: Int)

    /***
     * 直播播放数据打点
     */
    fun livePlay(phoneNumber: String?, sourceId: String?, sourceName: String?,hbLen: Int)
    /***
     * 点播播放数据打点
     */
    fun newsVideoPlay(phoneNumber: String?, sourceId: String?,programName: String?,contentLen: Int,isComplete: Int)
    /***
     * 收藏对象時调用
     */
    fun newsInfoCollect(phoneNumber: String?, sourceId: String?, sourceName: String?,type: String?)
    /***
     * 用户访问内容记录
     */
    fun newsInfoVisit(phoneNumber: String?, sourceId: String?, sourceName: String?,sourceTag: String?,action: String?)
    /***
     * 用户搜索功能使用
     */
    fun searchLog(phoneNumber: String?, searchKey: String?)
    /***
     * 点赞功能记录
     */
    fun thumbsUpLog(phoneNumber: String?, sourceId: String?, sourceName: String?,operationType: Int)
    /***
     * 记录评论
     */
    fun commentaryLog(phoneNumber: String?, sourceId: String?, sourceName: String?,discussContent: String?)
    /***
     * 转发分享时记录
     */
    fun shareLog(phoneNumber: String?, sourceId: String?, sourceName: String?,channelId: Int)
    /***
     * 举报时记录
     */
    fun reportLog(phoneNumber: String?, sourceId: String?, sourceContent: String?)


}
