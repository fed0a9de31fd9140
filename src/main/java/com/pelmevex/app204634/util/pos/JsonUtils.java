/*
 * Static helpers that convert between JSON text, maps and typed objects through fastjson.
 */
package com.pelmevex.app204634.util.pos;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JsonUtils {
    public static Map<String, String> jsonToMap(String jsonStr) {
        Map<String, String> VariableMap;
        Log.w("", jsonStr);
        // The parsed JSON object is cast straight to a string map, so values are not converted to
        // strings.
        VariableMap = (Map<String, String>) JSONObject.parse(jsonStr);

        return VariableMap;
    }


    /**
     * Re-serialises data to a JSON string and parses that into the requested class, returning null
     * when either step throws.
     */
    public static <T> T getInfoFlowEntity(Object data, Class T) {
        try {
            String s = JSONObject.toJSONString(data);
            return (T) JSON.parseObject(s, T);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
