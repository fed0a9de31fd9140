/*
 * A stateless singleton usable wherever a () -> Unit callback is wanted; every call sends the same
 * event.
 */
package com.pelmevex.app204634.activity.adapter

import com.pelmevex.app204634.MyApplication

internal object UnlockPhotoListener : () -> Unit {
    override fun invoke() {
        // Posts the plain string event "unlock_img" on the app bus.
        MyApplication.getBus().post("unlock_img")
    }
}
