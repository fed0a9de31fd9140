/*
 * Adds small helpers: list spacing through an item decoration, an item-click setter for
 * BaseBindingAdapter, and a sideways shake animation.
 */
package com.cyrofen.base.base.kt

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing px between the rows of the list, none above the first.
 */
fun RecyclerView.setItemSpacing(spacing: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0 and views no longer in the adapter (position -1) get no offset. Each call
            // adds another decoration, so spacing adds up.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = spacing
            }
        }
    })
}

fun <T> BaseBindingAdapter<T, *>.setOnItemClick(listener: (T, View, Int) -> Unit) {
    onItemClick = listener
}

/**
 * Shakes the view sideways, e.g. to show that an entered password is wrong.
 */
fun shake(view: View) {
    // Eight keyframes spread over 500 ms, damping from 20 px down to 0, so the view ends where it
    // began.
    ObjectAnimator.ofFloat(view, "translationX", 0f, 20f, -20f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500)
        .start()
}
