// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMTextMessageBody (closed SDK, not
// served here).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
