/*
 * Carries the settings a reward screen starts from: the receiver, a description and default reply,
 * the target it links to, and separate gold and cash options. Each of those options has an on flag
 * and a float array of steps. Every member is a plain field with a getter and setter, and the
 * class is Serializable with a fixed serialVersionUID.
 */
package com.pelmevex.app204634.entity.reward;

import java.io.Serializable;

/**
 * 赞赏预设数据
 */
public class RewardDataEntity implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after the class changes, as long as the
     * changes remain compatible.
     */
    private static final long serialVersionUID = -388621605953910409L;
    /**
     * 被赞赏者用户名
     */
    private String userName;
    /**
     * 被赞赏者头像
     */
    private String faceUrl;
    /**
     * 具体信息
     */
    private String desc;
    /**
     * 被赞赏者id
     */
    private int toUid;
    /**
     * 赞赏的目标，如跳转其他网页
     */
    private String targetLink;
    /**
     * 目标Link的类型
     */
    private int targetType;
    private int targetSource;
    /**
     * 主题ID
     */
    private int targetTid;
    /**
     * 赞赏阈值
     */
    private float[] goldStep;
    /**
     * Cash counterpart of goldStep; both arrays stay null until a setter fills them.
     */
    private float[] cashStep;
    /**
     * 默认回复
     */
    private String defaultReply;
    /**
     * Gold and cash channels each have their own boolean; both default to false.
     */
    private boolean isOpenCash;
    private boolean isOpenGold;
    private boolean isNeedUrl;

    public void setNeedUrl(boolean needUrl) {
        isNeedUrl = needUrl;
    }

    public boolean isNeedUrl() {
        return isNeedUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    /**
     * Returns the stored array itself, so editing an element changes this entity as well.
     */
    public float[] getGoldStep() {
        return goldStep;
    }

    /**
     * Keeps the caller's array, not a copy, so later changes made by the caller show through here.
     */
    public void setGoldStep(float[] goldStep) {
        this.goldStep = goldStep;
    }

    public float[] getCashStep() {
        return cashStep;
    }

    public void setCashStep(float[] cashStep) {
        this.cashStep = cashStep;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    public boolean isOpenCash() {
        return isOpenCash;
    }

    public void setOpenCash(boolean openCash) {
        isOpenCash = openCash;
    }

    public boolean isOpenGold() {
        return isOpenGold;
    }

    public void setOpenGold(boolean openGold) {
        isOpenGold = openGold;
    }
}
