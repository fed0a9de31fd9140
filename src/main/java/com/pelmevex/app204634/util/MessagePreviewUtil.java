/*
 * Types 2 to 5 get fixed labels first. Any other type is then checked for the keys red_packet,
 * shareInfo and card in that order, so a message holding both red_packet and card shows [红包].
 * Otherwise the preview is the content, and a null message or null content gives an empty string.
 */
package com.pelmevex.app204634.util;

import com.miterix.dbhelper.model.im.QfMessage;

/**
 * 会话列表、引用消息里显示的一行消息摘要
 */
public class MessagePreviewUtil {

    public static String getPreviewText(QfMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                break;
        }
        if (message.containsKey("red_packet")) {
            return "[红包]";
        }
        if (message.containsKey("shareInfo")) {
            return "[分享]";
        }
        if (message.containsKey("card")) {
            return "[卡片]";
        }
        return message.getContent() == null ? "" : message.getContent();
    }
}
