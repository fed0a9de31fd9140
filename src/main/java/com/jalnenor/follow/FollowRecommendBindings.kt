/*
 * Data-binding adapters that restyle follow controls from person state. One adapter swaps an image
 * view's background between the selected and unselected icons. Another sets a text view's fill
 * color and label from a person's followed flag. A third sets a text view's stroke and text color
 * from a boolean. Each adapter reads only its arguments and writes to the view it is given, with
 * no shared state.
 */
@file:JvmName("FollowRecommendModelKt")

package com.jalnenor.follow

import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.GradientDrawable
import androidx.databinding.BindingAdapter
import com.pelmevex.app204634.R
import com.jalnenor.follow.entity.PersonEntity
import com.miterix.utilslibrary.DeviceUtils

@BindingAdapter("switchSelectState")
fun switchSelectState(imageView: ImageView, person: PersonEntity?) {
    val resources = imageView.context
    // A null person, or an isSelect of false or null, gets the unselected icon; only isSelect ==
    // true selects.
    val drawable = if (person == null) {
        resources.getDrawable(R.mipmap.icon_follow_unselect)
    } else if (person.isSelect == true) {
        resources.getDrawable(R.mipmap.icon_follow_selected)
    } else {
        resources.getDrawable(R.mipmap.icon_follow_unselect)
    }
    imageView.background = drawable
}

@BindingAdapter("changeItemFollowState")
fun changeItemFollowState(tvFollow: TextView, personEntity: PersonEntity?) {
    // The background must already be a GradientDrawable or the cast throws; the color change then
    // applies to this view's own mutated copy of that drawable.
    val background = tvFollow.background
    val drawable = background.mutate() as GradientDrawable
    // A null personEntity leaves the view unchanged, keeping whatever color and text it last had.
    if (personEntity != null) {
        // Only hasFollowed == 1 counts as followed; every other value gets the blue fill and the
        // other label.
        if (personEntity.hasFollowed == 1) {
            drawable.setColor(tvFollow.context.resources.getColor(com.easemob.R.color.color_d9d9d9))
            tvFollow.text = "已关注"
        } else {
            drawable.setColor(tvFollow.context.resources.getColor(com.easemob.R.color.color_4B8DFF))
            tvFollow.text = "关注"
        }
    }

}

//更改关注按钮状态
@BindingAdapter("changeFollowState")
fun changeFollowState(tvStartUse: TextView, hasFollowed: Boolean) {

    val context = tvStartUse.context
    val background = tvStartUse.background
    val drawable = background as GradientDrawable
    if (hasFollowed) {
        // Both branches use the same 0.5 dp stroke width, converted to pixels; only the stroke and
        // text colors differ.
        drawable.setStroke(
                DeviceUtils.dp2px(context, 0.5f),
                context.resources.getColor(com.easemob.R.color.color_4B8DFF)
        )
        tvStartUse.setTextColor(context.resources.getColor(com.easemob.R.color.color_4B8DFF))

    } else {
        drawable.setStroke(
                DeviceUtils.dp2px(context, 0.5f),
                context.resources.getColor(com.easemob.R.color.color_e4e4e4)
        )
        tvStartUse.setTextColor(context.resources.getColor(com.easemob.R.color.color_e6e6e6))


    }
}
