/*
 * Shows a circular-edged avatar image inside a thin border that can flip between two colors to
 * mark selection. The view is a FrameLayout holding one ImageView that fills it. Each of the four
 * constructors runs the same setup: draw the unselected stroke, pad by the stroke width, then add
 * the image view. Callers then use changeSelectState to recolor the border and loadAvatar to fill
 * the image.
 */
package com.pelmevex.app204634.wedgit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.ViewGroup
import com.pelmevex.app204634.util.QfImageHelper
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.setRoundRectStroke

class StrokeAvatar : FrameLayout {

    /**
     * One dp converted to pixels, for example 3 px at a density of 3. The property initializer
     * runs after the superclass call, so context is already available here.
     */
    private var usualSize:Int = DeviceUtils.dp2px(context,1f)

    /**
     * 头像imageView
     * */
    private lateinit var avatar:ImageView

    constructor(context: Context):super(context) {
        // The stroke width and the padding are both usualSize, so the child image stops just
        // inside the border and does not draw over it.
        setRoundRectStroke(0,300,usualSize)
        setPadding(usualSize,usualSize,usualSize, usualSize)

        avatar = ImageView(context)
        // MATCH_PARENT fills the padded area, so the image size follows the view's size minus the
        // border.
        avatar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(avatar)
    }
    constructor(context: Context,attrs:AttributeSet?):super(context,attrs) {
        setRoundRectStroke(0,300,usualSize)
        setPadding(usualSize,usualSize,usualSize, usualSize)

        avatar = ImageView(context)
        avatar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(avatar)
    }
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr) {
        setRoundRectStroke(0,300,usualSize)
        setPadding(usualSize,usualSize,usualSize, usualSize)

        avatar = ImageView(context)
        avatar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(avatar)
    }

    constructor(context: Context,attrs:AttributeSet?,defStyleAttr:Int,defStyleRes:Int):super(context,attrs,defStyleAttr,defStyleRes) {
        setRoundRectStroke(0,300,usualSize)
        setPadding(usualSize,usualSize,usualSize, usualSize)

        avatar = ImageView(context)
        avatar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(avatar)
    }

    /**
     * 改变选中状态
     * @param select 是否是被选中的状态,0不是 ,1是
     * */
    public fun changeSelectState(select:Int = 0) {
        // Only 0 gives the transparent (ARGB 0) border. Any other value, such as 2, counts as
        // selected and draws the highlight color.
        if (select == 0) {
            setRoundRectStroke(0,300,usualSize)
        }else {
            setRoundRectStroke(Color.parseColor("#FF7A7A"),300,usualSize)
        }
    }

    /**
     * 加载头像
     * @param url 头像地址
     * */
    public fun loadAvatar(url:String?) {
        // A null url is passed on as an empty string, so the helper always receives a non-null
        // value.
        QfImageHelper.loadAvatar(this.avatar,url?:"")
    }
}
