/*
 * Static entry points forward setup and black-box retrieval to whichever provider
 * TDProviderManager currently returns. decodeString turns pairs of characters into text and
 * derives the two environment constants when the class loads.
 */
package com.cyrofen.base.tondun;

import android.content.Context;

public class TDUtils {
    /**
     * Both constants are computed once, when the class loads, and differ only in flag; either is
     * null if decodeString fails.
     */
    public static final String ENV_SANDBOX = decodeString("",82);
    public static final String ENV_PRODUCTION = decodeString("",56);

    public static void initTondun(Context mContext, String env) {
        TDProviderManager.getTdProvider().initTD(mContext,env);
    }

    public static String getBlackBox(Context mContext) {
        return TDProviderManager.getTdProvider().getBlacBox(mContext);
    }


    /**
     * Each pair of input characters becomes one byte: the first character's position in key gives
     * the high four bits and the second's the low four, and an odd trailing character is ignored.
     * The first byte is then XORed with a fixed constant. Each later byte is XORed with a
     * flag-derived value and with the preceding byte as it stood before this loop rewrote it. The
     * bytes become a String using the charset named by key, and any exception is printed and
     * returns null.
     */
    public static String decodeString(String encodeString,int flag){
        String s = null;
        try {
            int len = encodeString.length() / 2;
            char[] enchar = encodeString.toCharArray();
            String key = "";
            byte[] encbyte = new byte[len];
            int i, j;
            for (i = 0; i < len; ++i) {
                j = i << 1;
                encbyte[i] = (byte) ((key.indexOf(enchar[j]) << 4) | (key.indexOf(enchar[j + 1])));
            }
            byte k = (byte) (flag ^ 0x79 );
            byte b = (byte) (0x1a^0);
            encbyte[0] = (byte) (encbyte[0]^b);
            byte a = encbyte[0];
            byte h;
            for (i = 1; i < len; ++i) {
                h = encbyte[i];
                encbyte[i] = (byte) (a^encbyte[i]^k);
                a=h;
            }
            s =new String(encbyte, key);
        } catch (Exception e) {
            e.printStackTrace();
            // 解码失败,返回null
            return null;
        }
        return s;
    }
}
