// Stand-in for the maker's CsjSdk, the start-up entry of the closed Pangolin (CSJ) content SDK (not served here): init does
// nothing, so no ad and no content ever loads.
package com.cyrofen.base.util;

import android.app.Application;

public class CsjSdk {

    private static final CsjSdk INSTANCE = new CsjSdk();

    public static CsjSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, boolean agreePrivacy, String siteId, String appName, String debug, String settingFile, String appNamePinyin, int versionCode) {
    }
}
