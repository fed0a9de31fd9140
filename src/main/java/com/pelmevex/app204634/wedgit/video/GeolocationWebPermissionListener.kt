/*
 * Does the same for the platform WebView's GeolocationPermissions.Callback. Granted answers true
 * even when only some permissions were given, and the answer is never retained. A null callback
 * does nothing.
 */
package com.pelmevex.app204634.wedgit.video

import android.webkit.GeolocationPermissions
import com.hjq.permissions.OnPermissionCallback

class GeolocationWebPermissionListener (private val callback: GeolocationPermissions.Callback?, private val origin: String?) : OnPermissionCallback {


    override fun onDenied(denied: MutableList<String>, quick: Boolean) {
        if(callback!=null){
            callback.invoke(origin, false, false)
        }
    }

    override fun onGranted(granted: MutableList<String>, all: Boolean) {
        if(callback!=null){
            callback.invoke(origin, true,false)
        }
    }
}
