/*
 * Fallback ITDProvider: initTD does nothing and getBlacBox always returns an empty string.
 */
package com.cyrofen.base.tondun;

import android.content.Context;

public class EmptyTDprovider implements ITDProvider {
    @Override
    public void initTD(Context mContext, String env) {

    }

    @Override
    public String getBlacBox(Context mContext) {
        return "";
    }
}
