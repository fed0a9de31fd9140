/*
 * initTD sets the service up with a context and an env string, and getBlacBox returns a String for
 * a context.
 */
package com.cyrofen.base.tondun;

import android.content.Context;

/**
 * 同盾设备指纹服务
 */
public interface ITDProvider {

    void initTD(Context mContext, String env);

    String getBlacBox(Context mContext);
}
