/*
 * Wraps ImCore logout in a success or error callback and forwards the unread count to
 * EaseNotifier; the logged-out count is fixed at 0.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.easemob.model.EaseNotifier;
import com.quadalio.qfim.core.ImCore;

/**
 * 聊天账号的退出：退出登录或被踢下线时先断开 IM，再做本地清理
 */
public class ChatUtils {

    /**
     * IM 退出后回调 onSuccess；退出过程抛出异常时回调 onError(-1, 异常信息)。
     * unbindDeviceToken 表示是否同时解绑推送，这里的 IM 没有设备绑定，退出即解绑
     */
    public static void logout(boolean unbindDeviceToken, ImLogoutListener listener) {
        try {
            ImCore.INSTANCE.logout();
        } catch (Exception e) {
            // The listener may be null, in which case the outcome goes unreported. Callbacks run
            // on the calling thread, and onSuccess fires only when logout returned without
            // throwing.
            if (listener != null) {
                listener.onError(-1, e.getMessage());
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * 所有会话的未读消息数
     */
    public static int getUnreadMsgCountTotal() {
        return EaseNotifier.getUnreadMsgCountTotal();
    }

    /**
     * 未登录时的消息数：未登录不保存会话（聊天页只显示登录提示），恒为 0
     */
    public static int getNoLoginMsgCount() {
        return 0;
    }

    public interface ImLogoutListener {
        void onSuccess();

        void onError(int code, String message);
    }
}
