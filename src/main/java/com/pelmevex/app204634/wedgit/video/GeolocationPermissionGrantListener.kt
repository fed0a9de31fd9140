/*
 * Passes a runtime permission result to an X5 web view's geolocation callback for origin. Denied
 * answers false and granted answers true, both with false as the last argument. A null callback
 * turns both methods into no-ops.
 */
package com.pelmevex.app204634.wedgit.video

import com.hjq.permissions.OnPermissionCallback
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback

class GeolocationPermissionGrantListener (private val callback: GeolocationPermissionsCallback?, private val origin: String?) : OnPermissionCallback {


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
