/*
 * Relays location results to the activity's getGpsData as longitude and latitude strings; errors
 * pass two empty strings.
 */
package com.pelmevex.app204634.activity

import com.cyrofen.base.entity.LocationResultEntity
import location.LocationCallback

class LocationListener2(private val activity: NewFriendMeetActivity) : LocationCallback {

    override fun locationError(errorMessage: String?) {
        activity.getGpsData("", "")
    }

    override fun locationSuccess(resultEntity: LocationResultEntity?) {
        // A null result turns into the literal text "null" for both values.
        activity.getGpsData("${resultEntity?.longitude}", "${resultEntity?.latitude}")
    }
}
