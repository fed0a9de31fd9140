/*
 * Static helpers that build like, reply and delete events and post them on the bus returned by
 * MyApplication.getBus(), so the sending code for these events sits in one class. Each call
 * creates a new event object and posts it at once; no state is kept between calls.
 */
package com.pelmevex.app204634.event;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.event.pai.PaiDeleteReplyEvent;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.event.pai.PaiNewReplyEvent;

/**
 * Event工具类, 用于将所有事件发送动作集合到本类中，方便使用和管理
 */

public class EventDispatcher {
    /*
        点赞状态改变
     */
    public static void dispatchLikeEvent(int sideId, boolean isLike) {
        // Side id and like flag are set before the post, so a receiver never sees the event with
        // its default values.
        PaiNewLikeEvent event = new PaiNewLikeEvent();
        event.setSideId(sideId);
        event.setLike(isLike);
        MyApplication.getBus().post(event);
    }

    public static void dispatchReplyEvent(int id, PaiReplyEntity item) {
        MyApplication.getBus().post(new PaiNewReplyEvent(id, item));
    }

    public static void dispatchPaiDeleteEvent(int id) {
        MyApplication.getBus().post(new PaiDeleteEvent(id));
    }

    /**
     * Here the reply entity is attached by a setter after construction, while the variant below
     * passes source and id through a longer constructor and attaches no reply entity.
     */
    public static void dispatchPaiDeleteReplyEvent(int postId, int replyId, DelegateAdapter.Adapter adapter, PaiReplyEntity reply) {
        PaiDeleteReplyEvent event = new PaiDeleteReplyEvent(postId, replyId, adapter);
        event.setpaiReplyEntity(reply);
        MyApplication.getBus().post(event);
    }

    public static void dispatchVideoDeleteReplyEvent(int postId, int replyId, int source, int id, DelegateAdapter.Adapter adapter) {
        // Posts the same delete reply event type as the method above, built from post id, reply
        // id, source, id and adapter in a single constructor call.
        MyApplication.getBus().post(new PaiDeleteReplyEvent(postId, replyId, source, id, adapter));
    }

}
