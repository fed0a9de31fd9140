/*
 * A small badge view that inflates one layout holding an image view and a text view. loadSelf
 * picks one of them by type, shows it, hides the other, and hands off to one of the two loadSdv
 * overloads or to loadTv. Those loaders size the chosen child, fill it, and then set its changed
 * layout params back. The two child references are filled once in the constructors and used by
 * every later call.
 */
package com.pelmevex.app204634.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.pelmevex.app204634.R
import com.facebook.drawee.view.SimpleDraweeView
import com.miterix.imageloader.ImageLoader
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.IntegerUtils

class CustomSubscript : RelativeLayout {

    private var sdvSubscript: SimpleDraweeView ? = null

    private var tvSubscriptView: TextView ? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // Because attachToRoot is true, inflate returns this view itself, and the finds below
        // search the badge's own children.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_custom_subscript, this, true)
        sdvSubscript = view.findViewById(R.id.sdv_subscript)
        tvSubscriptView = view.findViewById(R.id.tv_subscript)
    }

    /***
     * 一级接口,判断加载类型
     * @param type 代表类型；  0为隐藏，1、2为本地图片（使用resId），3为网络图片（args为图片地址），
      （为 4 时 第二个参数需要填写view的背景id，第三个参数填写文字内容）
     * @param resId 图片或背景的资源 id，需要和width，height 配合使用
     * @param args 当为 3 时为图片地址，当为 4 时为文字内容
     */
    fun loadSelf(
        type: Int,
        @DrawableRes resId:  Int?,
        args: String?,
        width: Int?,
        height: Int?
    ) {
        // Any type other than 0 to 4 changes nothing. Type 0 hides the whole view and types 1 to
        // 4 make it visible again.
        if (type in 1..4) visibility = View.VISIBLE
        // Types 1 and 2 behave the same. Types 1 and 2 need a non-null resId, and types 3 and 4
        // need non-null args.
        when (type) {
            0 -> visibility = View.GONE
            1, 2 -> {
                sdvSubscript?.visibility = View.VISIBLE
                tvSubscriptView?.visibility = View.GONE
                loadSdv(resId!!,width,height)
            }
            3 -> {
                sdvSubscript?.visibility = View.VISIBLE
                tvSubscriptView?.visibility = View.GONE
                loadSdv(args!! ,width,height)
            }
            4 -> {
                sdvSubscript?.visibility = View.GONE
                tvSubscriptView?.visibility = View.VISIBLE
                loadTv(resId,args!!,width,height)
            }
        }
    }

    /**
     * 设置需要显示的角标 网络图
     */
    fun loadSdv(
        imageUrl: String,
        width: Int?,
        height: Int?
    ) {
        // A 0 in either width or height drops both given values for a fixed 32 by 15 default. For
        // example, width 0 with height 20 still gives the default. Otherwise both must be
        // non-null: width 20 and height 10 reach DeviceUtils.dp2px as 20f and 10f.
        val params: ViewGroup.LayoutParams = sdvSubscript!!.layoutParams
        if (width == 0 || height == 0) {
            params.height = DeviceUtils.dp2px(context, 15f)
            params.width = DeviceUtils.dp2px(context, 32f)
        } else {
            params.height = DeviceUtils.dp2px(context, height!!.toFloat())
            params.width = DeviceUtils.dp2px(context, width!!.toFloat())
        }
        sdvSubscript?.let {
            ImageLoader.load(it,imageUrl)
            // The mutated params are assigned back so the view is laid out again with the new
            // size.
            sdvSubscript?.layoutParams = params
        }
    }

    /**
     * 设置需要显示的角标 本地图
     */

    fun loadSdv(
        @DrawableRes resId: Int,
        width: Int?,
        height: Int?
    ) {
        val params: ViewGroup.LayoutParams = sdvSubscript!!.layoutParams
        if (width == 0 || height == 0) {
            // The local-resource default is 14 by 14, unlike the 32 by 15 default of the URL
            // overload.
            params.height = DeviceUtils.dp2px(context, 14f)
            params.width = DeviceUtils.dp2px(context, 14f)
        } else {
            params.height = DeviceUtils.dp2px(context, height!!.toFloat())
            params.width = DeviceUtils.dp2px(context, width!!.toFloat())
        }
        sdvSubscript?.let {
            it.setActualImageResource(resId)
            sdvSubscript?.layoutParams = params
        }
    }

    /**
     * 设置需要显示的角标 文字控件
     */
    fun loadTv(
        resId: Int?,
        count: String,
        width: Int?,
        height: Int?
    ) {
        val params: ViewGroup.LayoutParams = tvSubscriptView!!.layoutParams
        if (width == 0 || height == 0) {
            // For the text badge, a 0 means wrap the content rather than use a fixed size.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = DeviceUtils.dp2px(context, height!!.toFloat())
            params.width = DeviceUtils.dp2px(context, width!!.toFloat())
        }

        tvSubscriptView?.let {
            // A resId of 0 keeps the current background. Any other value must be non-null and a
            // drawable id.
            if (resId != 0) {
                it.background = it.context.getDrawable(resId!!)
            }
            // The shown text is whatever IntegerUtils.countJudge returns for count, not count
            // itself.
            it.text = IntegerUtils.countJudge(count)
            tvSubscriptView?.layoutParams = params
        }
    }


    /**
     * 返回角标控件
     */
    fun getTvSubscript(): TextView {
        // Non-null once a constructor has run, so callers can style the text badge directly.
        return tvSubscriptView!!
    }


    /**
     * 设置右边距
     */
    fun setRightMargin(rightMargin: Int) {
        // The parent must have given this view MarginLayoutParams, or the cast throws. Reassigning
        // the params requests a new layout with the converted margin.
        val params = layoutParams as MarginLayoutParams
        params.rightMargin = DeviceUtils.dp2px(context, rightMargin.toFloat())
        layoutParams = params
    }
}
