/*
 * Delegates entirely to LimitedMessageChecker, so changing what counts as limited changes this
 * too.
 */
package com.cyrofen.base.util;

import com.miterix.dbhelper.model.im.QfMessage;

/**
 * 聊天列表里按文字消息显示的消息：不支持显示的消息一律显示成文字
 */
public class MessageTypeUtil {

    public static boolean shouldShowAsText(QfMessage message) {
        return LimitedMessageChecker.isLimited(message);
    }
}
