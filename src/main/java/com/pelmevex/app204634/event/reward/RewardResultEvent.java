/*
 * Holds the outcome of a reward: a result code, failure text, an amount, a target type, a reply
 * entity, a float number, content and an order. A tag and a function name are fixed by the only
 * constructor. The four int constants supply values for result (SUCCESS, FAILURE) and for a cash
 * or gold kind, but nothing here forces a field to hold one of them.
 */
package com.pelmevex.app204634.event.reward;

import com.pelmevex.app204634.entity.pai.PaiDetailsEntity;

/**
 * 打赏结果事件
 */

public class RewardResultEvent {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int TYPE_CASH = 3;
    public static final int TYPE_GOLD = 4;
    private String tag;
    private String functionName;
    private String failureStr;
    private int result;
    private int rewardGoldCash;

    private int targetType;
    private PaiDetailsEntity.DataEntity.RepliesEntity repliesEntity;
    private float num;
    private String content;
    private int order;

    public String getTag() {
        // Appending an empty string turns a null tag into the text "null" instead of returning
        // null, so callers always receive a non-null String.
        return tag+"";
    }

    public String getFunctionName() {
        // Uses the same conversion as getTag, so a null function name comes back as "null".
        return functionName+"";
    }

    public String getFailureStr() {
        return failureStr;
    }

    public void setFailureStr(String failureStr) {
        this.failureStr = failureStr;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRewardGoldCash() {
        return rewardGoldCash;
    }

    public void setRewardGoldCash(int rewardGoldCash) {
        this.rewardGoldCash = rewardGoldCash;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getRepliesEntity() {
        return repliesEntity;
    }

    public void setRepliesEntity(PaiDetailsEntity.DataEntity.RepliesEntity repliesEntity) {
        this.repliesEntity = repliesEntity;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
    /**
     * Tag and function name have no setters, so they stay fixed for the life of the event. All
     * other fields start at null or 0 until their setters are called.
     */
    public RewardResultEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

}
