/*
 * Holds a FloatEntrance, share data (URL, title and a ForumPlateShareEntity) and a
 * ChannelAuthEntity in one mutable object. The three constructors fill more fields as they take
 * more arguments. Any field a constructor does not take stays null until its setter is called.
 * Getters and setters read and replace each field reference directly, with no checks.
 */
package com.pelmevex.app204634.event.channel;

import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;

public class SwitchFloatBtnEvent {
    private FloatEntrance floatEntrance;
    private String shareUrl;
    private String shareTitle;
    private ChannelAuthEntity channelAuth;

    private ForumPlateShareEntity shareEntity;

    /**
     * Leaves shareTitle, shareEntity and channelAuth null, so readers of this instance must handle
     * those being absent.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
    }

    /**
     * Sets channelAuth as well but still leaves shareTitle and shareEntity null.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.channelAuth = channelAuth;
    }

    /**
     * The only constructor that sets every field. Its arguments run shareTitle, shareEntity,
     * channelAuth, which differs from the order the fields are declared in, so match arguments by
     * type and name, not by position.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle, ForumPlateShareEntity shareEntity, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareEntity = shareEntity;
        this.channelAuth = channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }

    public void setChannelAuth(ChannelAuthEntity channelAuth) {
        this.channelAuth = channelAuth;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public ForumPlateShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(ForumPlateShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
