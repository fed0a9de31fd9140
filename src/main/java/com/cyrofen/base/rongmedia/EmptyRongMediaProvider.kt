/*
 * A do-nothing IRongMediaProvider: every tracking call ignores its arguments and sends nothing.
 * RongMediaProviderManger.getProvider returns a new instance whenever no provider has been
 * injected. Events logged before inject, or in a build that never injects one, are therefore
 * dropped without error.
 */
package com.cyrofen.base.rongmedia

class EmptyRongMediaProvider : IRongMediaProvider {
    /**
     * No event is queued here, so nothing logged through this object is replayed once a real
     * provider is injected.
     */
    override fun tvPlay(phoneNumber: String?, channelId: String?, channelName: String?, hbLen: Int) {

    }

    override fun livePlay(phoneNumber: String?, sourceId: String?, sourceName: String?, hbLen: Int) {

    }

    override fun newsVideoPlay(
        phoneNumber: String?,
        sourceId: String?,
        programName: String?,
        contentLen: Int,
        isComplete: Int
    ) {

    }

    override fun newsInfoCollect(
        phoneNumber: String?,
        sourceId: String?,
        sourceName: String?,
        type: String?
    ) {

    }

    override fun newsInfoVisit(
        phoneNumber: String?,
        sourceId: String?,
        sourceName: String?,
        sourceTag: String?,
        action: String?
    ) {

    }

    override fun searchLog(phoneNumber: String?, searchKey: String?) {

    }

    override fun thumbsUpLog(
        phoneNumber: String?,
        sourceId: String?,
        sourceName: String?,
        operationType: Int
    ) {

    }

    override fun commentaryLog(
        phoneNumber: String?,
        sourceId: String?,
        sourceName: String?,
        discussContent: String?
    ) {

    }

    override fun shareLog(
        phoneNumber: String?,
        sourceId: String?,
        sourceName: String?,
        channelId: Int
    ) {

    }

    override fun reportLog(phoneNumber: String?, sourceId: String?, sourceContent: String?) {

    }

    /**
     * No state is kept, so an sdkInit sent here never reaches a provider injected afterward; that
     * provider needs its own sdkInit.
     */
    override fun sdkInit(
        areaId: String?,
        deviceId: String?,
        appVersion: String?,
        ip: String?,
        netType: String?
    ) {

    }

    override fun appLogin(phoneNumber: String?) {

    }

    override fun appStart(channelName: String?, address: String?) {

    }

    override fun appStop() {

    }
}
