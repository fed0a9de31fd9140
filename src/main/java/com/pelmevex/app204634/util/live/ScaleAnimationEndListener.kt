/*
 * Adapts Animation.AnimationListener to StartLiveUtil.AnimationEndListener, forwarding each end
 * callback as one animationEnd call.
 */
package com.pelmevex.app204634.util.live

import android.view.animation.Animation

/**
 * Forwards only the end of the animation; start and repeat are ignored.
 */
class ScaleAnimationEndListener(private val animationEndListener: StartLiveUtil.AnimationEndListener) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // Runs for every end the animation reports, so a listener reused across animations fires
        // each time.
        animationEndListener.animationEnd()
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}
