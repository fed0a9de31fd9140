/*
 * Holds no state, and every call returns the same int.
 */
package com.cyrofen.base.util;

/**
 * 验证码的发送方式：0 为短信。树里没有别的发送方式，也没有下发它的设置，所以总是短信。
 */
public class VerifyTypeUtils {

    public static int getType() {
        return 0;
    }
}
