/*
 * Sends address searches and location picks to one of two implementations. On every call it
 * compares the lbs_type string resource with "tianditu". Any other value, including an empty one,
 * takes the second branch. Both methods hand their arguments and callback through unchanged.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Context;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.freemap.FreeMapActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;

import com.cyrofen.base.router.MapAddrSearchHolder;

import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * Picks the map implementation according to the configured lbs_type.
 */
public class LbsMapRouter {

    /**
     * Compared with equals on the constant, so a missing match falls to the default branch instead
     * of throwing.
     */
    public static final String LBS_TIANDITU = "tianditu";

    public static void searchAddress(Context context, String params, String lat, String lon, boolean isWhole, String tk, DataCallback<MapAddressResultData> cb) {
        if (LBS_TIANDITU.equals(context.getString(R.string.lbs_type))) {
            MapAddrSearchHolder.TiandituAddrHolder.search(context, params, lat, lon, isWhole, tk, cb);
        } else MapAddrSearchHolder.MapAddrCallbackHolder.search(context, params, lat, lon, isWhole, tk, cb);
    }

    /**
     * The tianditu branch opens FreeMapActivity, and the default branch opens
     * PaiPublishChoosePoiActivity. The picked result arrives through cb.
     */
    public static void pickLocation(Context context, String lat, String lon, String address, DataCallback<MapAddressResultData> cb) {
        if (LBS_TIANDITU.equals(context.getString(R.string.lbs_type))) {
            FreeMapActivity.startWithCallBack(context, lat, lon, address, cb);
        } else PaiPublishChoosePoiActivity.startWithCallBack(context, lat, lon, address, cb);
    }
}
