// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatManager (closed SDK, not
// served here; the IM client is native): no user is signed in. There are no stored conversations or
// messages; sending or downloading fails with USER_NOT_LOGIN (201), told on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private static final String NOT_LOGGED_IN = "User is not logged in";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    EMChatManager() {
    }

    public EMConversation getConversation(String id) {
        return null;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        // Each call makes a new conversation that is not kept, while the Hyphenate SDK stores one
        // per id and returns it again.
        return createIfNotExists ? new EMConversation(type) : null;
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>();
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return false;
    }

    public EMMessage getMessage(String messageId) {
        return null;
    }

    public boolean updateMessage(EMMessage message) {
        return false;
    }

    public void saveMessage(EMMessage message) {
    }

    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.FAIL);
        fail(message.getMessageStatusCallback());
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        throw new HyphenateException(HyphenateException.USER_NOT_LOGIN, NOT_LOGGED_IN);
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }

    public void downloadAttachment(EMMessage message) {
        fail(message.getMessageStatusCallback());
    }

    public void downloadFile(String remoteUrl, String localFilePath, Map<String, String> headers, EMCallBack callback) {
        fail(callback);
    }

    private void fail(final EMCallBack callback) {
        if (callback == null) {
            return;
        }
        // The error is posted to the main thread, while the Hyphenate SDK calls back on its own
        // worker thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(HyphenateException.USER_NOT_LOGIN, NOT_LOGGED_IN);
            }
        });
    }
}
