// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.exceptions.HyphenateException (closed
// SDK, not served here).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public static final int USER_NOT_LOGIN = 201;
    public static final int ATTRIBUTE_NOT_FOUND = 500;

    public HyphenateException(int errorCode, String description) {
        // The message here joins code and text, as "201: text", while the SDK keeps the code and
        // the text apart.
        super(errorCode + ": " + description);
    }
}
