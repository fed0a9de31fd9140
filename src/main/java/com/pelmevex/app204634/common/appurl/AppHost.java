/*
 * Resolves the server host from the config resources; for one specific package name, getHost
 * prefers the value setHost saved under the "local_host" preference key and falls back to the
 * configured host.
 */
package com.pelmevex.app204634.common.appurl;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class AppHost {
    /**
     * Always the configured host, read once at class load, ignoring any saved override.
     */
    public static String HOST_MAIN = ResourceUtils.getStringFromConfig(R.string.host);


    public static void setHost( String host) {
        SpUtils.getInstance().putString("local_host",host);
    }

    public static String getHost() {
        if (ResourceUtils.getStringFromConfig(R.string.package_name).equals("com.qianfanyidong.forum")) {
            return SpUtils.getInstance().getString("local_host",ResourceUtils.getStringFromConfig(R.string.host));
        } else {
            return ResourceUtils.getStringFromConfig(R.string.host);
        }
    }
}
