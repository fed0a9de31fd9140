/*
 * Abstract EMCallBack adding a preHandleMessage hook that does nothing unless overridden.
 */
package com.pelmevex.app204634.easemob;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

/**
 * 环信消息发送回调，发送前可先补充消息扩展
 */
public abstract class QfEMCallBack implements EMCallBack {

    public void preHandleMessage(EMMessage message) {
    }
}
