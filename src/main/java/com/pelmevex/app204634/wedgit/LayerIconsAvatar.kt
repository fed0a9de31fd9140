/*
 * An avatar view with a stack of frame images drawn over it. The avatar goes into one image view,
 * and each frame URL gets its own image view inside a frame layout. Attributes read once at
 * construction decide circular or plain loading, the placeholder and the error image. loadSelf
 * loads the avatar and then the frames. A null or empty avatar address leaves the current image in
 * place, and a null or empty frame list removes any frames already shown.
 */
package com.pelmevex.app204634.wedgit

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.QfImageHelper
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.loadImage
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils

open class LayerIconsAvatar @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    private val TAG = "LayerIconsAvatar"

    private lateinit var sdAvatar: ImageView //头像
    private lateinit var frameLayout: FrameLayout//多图层布局
    /**
     * Chooses between QfImageHelper.loadAvatar and a plain loadImage call in setUserAvatar.
     */
    private var roundAsCircle = true //显示圆形头像对象

    /**
     * Only the non-circular path applies this. The circular path passes just the placeholder.
     */
    @DrawableRes
    internal var failureImage : Int = 0

    @DrawableRes
    private var placeholderImage : Int = 0//占位符默认头像

    /**
     * When true, setUserAvatar uses R.mipmap.icon_default_avatar instead of the styled
     * placeholder. The two match unless the placeholder attribute was set.
     */
    private var noPlaceImage = false//是否去除占位符


    private fun init(attrs: AttributeSet?) {
        //获取自定义属性
        val typeArray = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.LayersIconsAvatar
        )
        // Attributes are read by index within the LayersIconsAvatar styleable. Both resource ids
        // fall back to R.mipmap.icon_default_avatar.
        failureImage = typeArray.getResourceId(
            2,
            R.mipmap.icon_default_avatar
        )
        placeholderImage = typeArray.getResourceId(
            4,
            R.mipmap.icon_default_avatar
        )
        roundAsCircle = typeArray.getBoolean(0, true)
        noPlaceImage = typeArray.getBoolean(3, false)
        // The TypedArray must not be read after recycle, so every value is copied out first.
        typeArray.recycle()

        val view =
            LayoutInflater.from(mContext).inflate(R.layout.layout_layer_icon_avatar, this, true)
        sdAvatar = view.findViewById<ImageView>(R.id.sd_avatar)!!
        frameLayout = view.findViewById<FrameLayout>(R.id.fl_layer_icons)!!
        // Lets children draw beyond their own bounds.
        this.clipChildren = false
    }

    /**
     * 加载头像
     */
    fun setUserAvatar(avatarAddress: String?) {
        // This overload returns silently on an empty address. Only the Uri overload logs.
        if (StringUtils.isEmpty(avatarAddress)) {
            return
        }
        setUserAvatar(Uri.parse(avatarAddress))
    }

    /**
     * 加载头像
     *
     * @param uriFace
     */
    fun setUserAvatar(uriFace: Uri?) {
        if (uriFace != null && !StringUtils.isEmpty(uriFace.toString())) {

            val placeholder = if (noPlaceImage) R.mipmap.icon_default_avatar else placeholderImage
            if (roundAsCircle) {
                QfImageHelper.loadAvatar(
                    sdAvatar,
                    uriFace,
                    placeholder
                )
            } else {
                sdAvatar.loadImage(uriFace){
                    this.placeholder(placeholder)
                    this.errorImage(failureImage)
                }
            }
            return
        }
        LogUtils.e(TAG, "头像地址为空")
    }

    /**
     * 加载头像框
     *
     * @param urls 多个框地址
     */
    fun setIcons(urls: List<String>?) {
        if (urls != null && urls.isNotEmpty()) {
            setLayerBgs(urls)
            return
        }
        clearLayers()
    }

    /**
     * 是否显示头像框
     */
    fun isShowIcons(isShow: Boolean) {
        if (isShow) {
            frameLayout.visibility = View.VISIBLE
        } else {
            frameLayout.visibility = View.GONE
        }
    }

    /**
     * 清空头像框
     */
    fun clearLayers() {
        frameLayout.removeAllViews()
    }

    /**
     * 一级接口，加载自己
     */
    fun loadSelf(avatarAddress: String?, iconUrls: List<String>?) {
        setUserAvatar(avatarAddress)
        setIcons(iconUrls)
    }

    /**
     * The listener goes on the whole view, avatar and frames alike.
     */
    fun loadSelf(avatarAddress: String?, iconUrls: List<String>?, listener: OnClickListener) {
        setUserAvatar(avatarAddress)
        setIcons(iconUrls)
        setOnClickListener(listener)
    }

    /**
     * 背景图片的多图层
     *
     * @param urls 图片地址
     */
    private fun setLayerBgs(urls: List<String>?) {
        if (urls == null || urls.isEmpty()) {
            return
        }
        // Old frames are removed first, so repeated calls replace the stack rather than grow it.
        frameLayout.removeAllViews()
        for (i in urls.indices) {
            // Empty entries are skipped, so a list of only empty strings leaves the frame layout
            // empty.
            if (StringUtils.isEmpty(urls[i])) {
                continue
            }
            val sdBg = ImageView(mContext)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Transparent placeholder and error images keep a pending or failed frame from
            // covering the avatar.
            val options : ImageOptions = ImageOptions.Builder()
                .centerCrop()
                .errorImage(R.color.transparent)
                .placeholder(R.color.transparent)
                .build()
            QfImage.loadImage(
                sdBg,
                urls[i],
                options
            )
            // Children added later draw on top, so later URLs in the list sit over earlier ones.
            frameLayout.addView(sdBg, params)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Placed last, this
     * block runs after the defaults above are assigned. Placed before them, those defaults would
     * overwrite the values read from attributes.
     */
    init {
        init(attrs)
    }
}
