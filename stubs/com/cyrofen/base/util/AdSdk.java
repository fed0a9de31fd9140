// Stand-in for the maker's AdSdk, the start-up entry of the closed Pangolin (CSJ) ad SDK (not served here): init does
// nothing, so no ad and no content ever loads.
package com.cyrofen.base.util;

import android.app.Application;

public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, boolean agreePrivacy, String siteId, String appName, String debug, String settingFile, String appNamePinyin, int versionCode) {
    }
}
