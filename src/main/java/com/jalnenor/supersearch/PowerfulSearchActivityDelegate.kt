package com.jalnenor.supersearch

import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity

/**
 * Holds the activity reference only.
 */
class PowerfulSearchActivityDelegate( var ativity: PowerfulSearchActivity) {

}
