/*
 * Builds vertical slide animations for showing and hiding a view. Each call wraps a single
 * TranslateAnimation in an AnimationSet that keeps the view at its end position, using the shared
 * durations below. Offsets are absolute pixels on the Y axis, where positive means downward. If
 * construction throws, the method returns null, so callers must handle a null animation.
 */
package com.pelmevex.app204634.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object SlideAnimation {

    /**
     * 入场动画时长
     */
    const val inDuration: Int = 350

    /**
     * 退场动画时长
     */
    const val outDuration: Int = 350


    /**
     * 模拟一个从下方滑入的动画
     * @params context 上下文
     */
    fun slideIn(context: Context, fromYDelta: Int): Animation? {
        try {
            val animationSet: AnimationSet = AnimationSet(context, null)
            // Without fillAfter the view would snap back to its layout position when the animation
            // ends.
            animationSet.fillAfter = true
            val translateAnimation: TranslateAnimation =
                TranslateAnimation(0.0F, 0.0F, fromYDelta.toFloat(), 0.0F)
            translateAnimation.duration = inDuration.toLong()
            animationSet.addAnimation(translateAnimation)
            return animationSet
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 模拟一个滑出的动画
     * @param context 上下文
     */
    fun slideOut(context: Context, toYDelta: Int): Animation? {
        try {
            val animationSet: AnimationSet = AnimationSet(context, null)
            // Keeps the slid-out view at its final offset instead of jumping back into place.
            animationSet.fillAfter = true
            val translateAnimation: TranslateAnimation =
                TranslateAnimation(0.0F, 0.0F, 0.0F, toYDelta.toFloat())
            translateAnimation.duration = outDuration.toLong()
            animationSet.addAnimation(translateAnimation)
            return animationSet
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }
}
