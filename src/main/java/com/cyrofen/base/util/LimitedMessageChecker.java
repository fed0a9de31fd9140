/*
 * Either test alone marks a message limited; limitedStr counts by key presence, whatever its
 * value.
 */
package com.cyrofen.base.util;

import com.miterix.dbhelper.model.im.QfMessage;

/**
 * 本版本不支持显示的消息：扩展里带 is_limited=1 或 limitedStr，只显示替代文字
 */
public class LimitedMessageChecker {

    public static boolean isLimited(QfMessage message) {
        return message.getIntExt("is_limited") == 1 || message.containsKey("limitedStr");
    }
}
