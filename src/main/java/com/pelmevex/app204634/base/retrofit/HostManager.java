/*
 * Holds the API host in the static HOST, set at class load from the host resource, or from a saved
 * local_host value when package_name equals one fixed name.
 */
package com.pelmevex.app204634.base.retrofit;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ResourceUtils;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HostManager {
    public static String HOST = initHost();

    private static String initHost() {
        if (ResourceUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")) {
            return SpUtils.getInstance().getString("local_host", ResourceUtils.getString(R.string.host));
        } else {
            return ResourceUtils.getString(R.string.host);
        }
    }

    /**
     * Persists the value too, though initHost reads it back only for that package.
     */
    public static void updateHost(String host) {
        HOST = host;
        SpUtils.getInstance().putString("local_host", host);
    }
}
