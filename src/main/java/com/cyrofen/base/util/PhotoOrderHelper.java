/*
 * Lazily created singleton that stores a photo list as fastjson text in SpUtils, under
 * "classify_photo_order_" plus the field key. A later put with the same key replaces the earlier
 * value.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

/**
 * Keeps the order of the publish form's photos after a drag, under a key per photo field.
 */
public class PhotoOrderHelper {

    private static final String PREFIX = "classify_photo_order_";
    private static PhotoOrderHelper instance;

    public static synchronized PhotoOrderHelper get(Context context) {
        if (instance == null) {
            instance = new PhotoOrderHelper();
        }
        return instance;
    }

    public void put(String key, List<?> photos) {
        SpUtils.getInstance().putString(PREFIX + key, JSON.toJSONString(photos));
    }
}
