/*
 * Provides a Tracker whose every method has an empty body, so analytics calls made through it are
 * accepted and discarded. TrackerRegistry.getTracker hands out a fresh instance of it whenever no
 * provider has been registered, letting callers report events without null checks.
 */
package tracking

import android.app.Application

/**
 * Holds no state, so separate instances are interchangeable and creating one per getTracker call
 * costs nothing beyond allocation.
 */
class DefaultTracker : Tracker {

    /**
     * No setup happens here, so the tracking methods below may be called before or without init.
     */
    override fun init(application: Application, appId: String, areaId: String, appVersion: String, netType: String, channelName: String) {}

    override fun setChannel(channel: String) {}

    override fun trackAction(uid: String, sourceId: String, sourceName: String?, sourceTag: String, action: String, channelId: String, timeLength: Int, sourceType: String, offtime: String, path: String, summary: String) {}

    override fun trackPlayProgress(uid: String, sourceId: String, programName: String, contentLen: Int, isComplete: Boolean) {}

    override fun trackFavorite(uid: String, sourceId: String, sourceName: String, sourceType: String, operationType: Boolean) {}

    override fun trackComment(uid: String, sourceId: String, sourceName: String, commentDetail: String, sourceType: String) {}

    override fun trackPublish(uid: String, sourceId: String, sourceContent: String, blTitle: String, sourceType: String) {}

    override fun trackShare(uid: String, sourceId: String, sourceContent: String, blTitle: String, sourceType: String) {}

    override fun trackChannel(uid: String, sourceId: String, sourceName: String, channelId: Int, sourceType: String) {}

    override fun trackOperation(uid: String, sourceId: String, sourceName: String, operationType: Int, sourceType: String) {}

    override fun trackLike(uid: String, sourceId: String, sourceName: String, operationType: Int, sourceType: String) {}

    override fun reportHeartbeat(uid: String, sourceId: String, sourceName: String, hbLen: Int, liveType: Int, totalTime: Int, offTime: String) {}

    override fun trackSearch(uid: String, searchKey: String) {}

    override fun setDefaultChannel(channelName: String) {}

    override fun trackUserInfo(appId: String, userCode: String, userName: String, mobile: String, headPic: String) {}

    override fun onAppExit() {}

    /**
     * Login and logout do not switch any stored uid; each tracking call still carries its own uid
     * argument.
     */
    override fun onLogin(uid: String) {}

    override fun onLogout(uid: String) {}

    override fun trackDuration(uid: String, sourceId: String, sourceName: String, timeLength: Int, action: String, sourceType: String, sourcePage: String, pChannel: String) {}

}
