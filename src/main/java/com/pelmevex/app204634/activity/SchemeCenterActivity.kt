/*
 * Handles an incoming link with no screen of its own. If ActivityUtils reports MainTabActivity as
 * existing, the link's URL goes straight to JumpUtils. Otherwise StartActivity is launched with
 * the same data URI. Either way this activity finishes at once.
 */
package com.pelmevex.app204634.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.MainTabActivity
import com.pelmevex.app204634.util.JumpUtils
import com.miterix.utilslibrary.ActivityUtils

class SchemeCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityName = MainTabActivity::class.java
        if (ActivityUtils.isActivityExist(activityName)) {
            JumpUtils.routeUrlWithLogin(this, intent.data.toString(), false)
        } else {
            val intent = Intent(this, StartActivity::class.java)
            intent.data = this.intent.data
            startActivity(intent)
        }
        finish()
    }
}
