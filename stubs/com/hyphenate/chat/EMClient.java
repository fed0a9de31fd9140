// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMClient (closed SDK, not served
// here): the client, with no user signed in.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }
}
