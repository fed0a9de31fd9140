/*
 * App-side contract that RouterHelper calls for what it cannot do itself: building intents,
 * routing urls, opening topics, searching addresses and mapping a QfRouterClass to an activity
 * class. Until one is set, RouterHelper gives null, 0 or false instead.
 */
package com.cyrofen.base.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * What the app does for the library's routes; set once through RouterHelper.setCallback.
 */
public interface RouterCallback {

    Intent createIntent(@NonNull Context context, String url, Bundle bundle);

    /**
     * The int result is returned unchanged by RouterHelper.openDirect and Route.navigate.
     */
    int routeUrl(@NonNull Context context, String url, @Nullable Boolean hasSplash);

    void routeUrlForTid(@NonNull Context context, String url, int slot, int tid);

    void onOpenTopic(@NonNull Context context, int forumSectionId, @NonNull String forumSectionName, @NonNull String statId, String subId, int version, @NonNull String fromStr);

    void searchAddress(@NonNull Context context, @Nullable String latitude, @Nullable String longitude, @Nullable String extra1, boolean map_type, @NonNull String extra3, @NonNull DataCallback<MapAddressResultData> callback);

    Class getActivityClass(QfRouterClass qfRouterClass);
}
