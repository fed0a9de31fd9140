/*
 * Builds request signatures and secret keys. getCodeSign and getCodeSignV5 concatenate the request
 * JSON, URI, the key from getQfSecretKey, the timestamp and an optional sv, then return the
 * uppercase MD5 hex of that text. sign instead builds a sorted key=value string ending in a secret
 * and hashes it the same way. Both secret keys are assembled at call time from string resources by
 * reversing their concatenation, so no key is held in a field.
 */
package com.pelmevex.app204634.util;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SecretUtil {
    /**
     * Concatenation order is json, URI, key, ts, sv, with no separators. The receiving side must
     * rebuild the identical string, so changing the order or adding separators changes every
     * signature.
     */
    public static String getCodeSign(String URI, JSONObject params, String sv, long ts) {

        String forumKey = getQfSecretKey();
        String url = URI;
        String json = params.toString();

        StringBuilder builder = new StringBuilder();
        builder.append(json);
        builder.append(url);
        builder.append(forumKey);
        builder.append(ts);
        builder.append(sv);
        String plainText = builder.toString();
        String signStr = MD5Utils.getCode(plainText).toUpperCase();
        return signStr;
    }

    /**
     * Same as the five-argument variant, minus the trailing sv.
     */
    public static String getCodeSign(String URI, JSONObject params, long ts) {

        String forumKey = getQfSecretKey();
        String url = URI;
        String json = params.toString();

        StringBuilder builder = new StringBuilder();
        builder.append(json);
        builder.append(url);
        builder.append(forumKey);
        builder.append(ts);
        String plainText = builder.toString();
        String signStr = MD5Utils.getCode(plainText).toUpperCase();
        return signStr;
    }

    public static String getCodeSignV5(String URI, String json, long ts) {

        String forumKey = getQfSecretKey();
        String url = URI;
        // A null json becomes "" so the plain text starts directly with the URI instead of the
        // text "null".
        if (json == null || json.isEmpty()) {
            json = "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(json);
        builder.append(url);
        builder.append(forumKey);
        builder.append(ts);

        String plainText = builder.toString();
        String signStr = MD5Utils.getCode(plainText).toUpperCase();
        return signStr;
    }

    /**
     * The key is the reverse of forum_key followed by upload_key; the empty rightKey adds nothing
     * to it.
     */
    public static String getQfSecretKey() {
        String leftKey = ResourceUtils.getStringFromConfig(R.string.forum_key);
        String rightKey = "";
        return getQfSecretKey(leftKey, rightKey);
    }

    /** Joins the two strings and reverses the result ("ab", "cd" -> "dcba"), as Utils.getReverse did. */
    private static String reverse(String a, String b) {
        return new StringBuilder(a + b).reverse().toString();
    }

    private static String getQfSecretKey(String leftKey, String rightKey) {

        String key = reverse(leftKey + rightKey, ResourceUtils.getStringFromConfig(R.string.upload_key));

        return key;
    }

    public static String getImSecretKey() {
        String leftKey = ResourceUtils.getStringFromConfig(R.string.app_private_key_left);
        String rightKey = "";
        return getImSecretKey(leftKey, rightKey);
    }

    private static String getImSecretKey(String leftKey, String rightKey) {

        String key = reverse(leftKey + rightKey, ResourceUtils.getStringFromConfig(R.string.app_private_key_right));

        return key;
    }

    /**
     * Uses plain String.compareTo, so ordering is by UTF-16 code unit and case-sensitive: "Z"
     * sorts before "a".
     */
    static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }

    public static String sign(JSONObject paramsJSON, String secretKey) {
        String str = "";

        Map<String, String> params = new HashMap<>();
        for (Map.Entry entry : paramsJSON.entrySet()) {
            System.out.println(entry.getKey() + ":" + entry.getValue());
            // Values are stringified with "" +, so a null value becomes "null" and numbers use
            // their toString form.
            String value = "" + entry.getValue();
            // Values starting with "@" are left out of the signed string entirely.
            if (!value.startsWith("@")) {
                params.put((String) entry.getKey(), "" + entry.getValue());
            }
        }

        // The TreeMap sorts keys so the result does not depend on the JSON iteration order.
        Map<String, String> sortedParams = new TreeMap<>(new MapKeyComparator());
        sortedParams.putAll(params);

        Set<Map.Entry<String, String>> entrys = sortedParams.entrySet();

        for (Map.Entry<String, String> param : entrys) {
            str += param.getKey() + "=" + param.getValue() + "&";
        }
        // For {"b":2,"a":1} and secret s, the hashed text is "a=1&b=2&secret=s". An empty map
        // yields just "secret=s".
        str += "secret=" + secretKey;
        String md5Str = MD5Utils.getCode(str);
        LogUtils.d("md5Str", "md5Str:" + md5Str);
        return md5Str.toUpperCase();
    }

    public static class Param {
        String key;
        String value;

        public Param() {

        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    private static String getFomatHost(String host) {
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        LogUtils.d("fomatHost", "fomatHost:" + host);
        return host;
    }

}
