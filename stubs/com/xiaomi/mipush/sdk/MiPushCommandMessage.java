// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushCommandMessage (closed SDK, not
// served here): the answer to a push command such as "register"; none arrives here.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Nothing sets these fields in this stub, so the getters give null or 0; in the SDK the push
 * service fills them in.
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
