// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMCmdMessageBody (closed SDK, not
// served here).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
