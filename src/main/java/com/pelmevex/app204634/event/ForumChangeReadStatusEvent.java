/*
 * Adds three int switches to BaseJsEvent: whether the original poster can be viewed, the like
 * order and the publish time order, each using 0 and 1 as the field comments state.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

/**
 * All three ints start at 0, which by the field comments means viewable, forward like order and
 * forward time order until a setter changes them.
 */
public class ForumChangeReadStatusEvent extends BaseJsEvent{

    /**
     *  能否查看楼主 ，0，代表可以，1，代表不可以
     */
    private int isSeeMaster;
    /**
     * 点赞排序，0 代表正序，1 代表逆序
     */
    private int supportOrder;
    /**
     * 发布时间排序，0 代表正序，1 代表逆序
     */
    private int replyOrder;

    public int getIsSeeMaster() {
        return isSeeMaster;
    }

    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
