/*
 * Holds a FollowRecommendActivity in a mutable property and defines no behavior.
 */
package com.jalnenor.follow

import com.pelmevex.app204634.followinfoflow.FollowRecommendActivity

class FollowRecommendDelegate(var followRecommendActivity: FollowRecommendActivity) {

}
