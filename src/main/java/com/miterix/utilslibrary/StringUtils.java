/*
 * String checks and masking helpers for passwords, numeric comparison, letters, phone numbers and
 * email addresses. Two emptiness tests differ: isEmpty treats the text "null" as empty and counts
 * only space, tab, CR and LF as blank, while isBlank trims every character up to U+0020.
 */
package com.miterix.utilslibrary;

import android.text.TextUtils;

public class StringUtils {
    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty( String str ) {
        // The four-letter text "null" counts as empty, so isEmpty("null") is true while
        // isBlank("null") is false.
        if (str == null || "".equals(str) || str.equals("null")) return true;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\r':
                case '\n':
                    break;
                default:
                    // Any other character, including a form feed or a non-breaking space, makes
                    // the string non-empty.
                    return false;
            }
        }
        return true;
    }


    // 密码格式
    public static boolean isPasswordFormat(String teamPassword) {
        // Length counts UTF-16 units. A null argument throws, which isValidPassword checks for
        // first.
        return teamPassword.length() >= 6 && teamPassword.length() <= 16;
    }

    public static boolean compareNumTo(String a, String b) {
        try{
            c:
            {
                // Each labeled block replaces an empty argument, or one that
                // RegexUtils.Companion.isNumber rejects, with "0" before comparing. For example,
                // "" against "" compares 0 > 0 and returns false.
                if(!isEmpty(a) && RegexUtils.Companion.isNumber(a))
                    break c;
                a = "0";
            }

            b:
            {
                if(!isEmpty(b) && RegexUtils.Companion.isNumber(b))
                    break b;
                b = "0";
            }
            // A parse failure is caught below and also yields false.
            return Double.parseDouble(a) > Double.parseDouble(b);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isLetter( String noinvite){
        // Only ASCII letters pass. An empty string returns true because no character resets the
        // flag.
        boolean flag = true;
        char[] cha = noinvite.toCharArray();
        for ( int i = 0; i < cha.length; i++) {
            flag = ( cha[i] >= 'a' && cha[i] <= 'z') || ( cha[i] >= 'A' && cha[i] <= 'Z');
            if (!flag) {
                return false;
            }
        }
        return flag;
    }

    //隐藏手机号
    public static String showMobile( String mobile) {
        String prefix = "";
        // For input longer than 11 characters, the leading extra part is kept and only the last 11
        // are masked; "0012345678901" gives "00" + "123****8901".
        if(mobile.length() > 11){
            prefix = mobile.substring(0,mobile.length()-11);
            mobile = mobile.substring(mobile.length()-11);
        }
        // Input shorter than 7 characters returns "", since the mask covers positions 3 to 6.
        if (TextUtils.isEmpty(mobile)||mobile.length() < 7)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            if (i >= 3 && i < 7) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return prefix+sb.toString();
    }


    //隐藏邮箱
    public static String hideMail( String email){
        if (isEmpty(email)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int index = email.lastIndexOf('@');
        for ( int i = 0; i < email.length(); i++) {
            char c = email.charAt(i);
            if (i >= 2 && i < index) {
                if (i == 2) {
                    sb.append("****");
                }
                continue;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        // trim removes every character up to U+0020, so "\f" is blank here but not for isEmpty.
        return str == null || str.trim().isEmpty();
    }

    /**
     * 手机号中间四位打码，同showMobile
     */
    public static String maskPhone(String mobile) {
        // showMobile would throw on null, so null maps to "" here.
        if (mobile == null) {
            return "";
        }
        return showMobile(mobile);
    }

    /**
     * 长度6-16位，同isPasswordFormat，null为false
     */
    public static boolean isValidPassword(String password) {
        return password != null && isPasswordFormat(password);
    }

    public static boolean isPasswordLengthValid(String password) {
        return isValidPassword(password);
    }
}
