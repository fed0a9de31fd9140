/*
 * Looks up the views of one image cell once, when the holder is created, and precomputes from the
 * screen width the two sizes FollowFlowImageAdapter uses when binding. It also calls changeCircle
 * on the cover view with a white colour at creation.
 */
package com.pelmevex.app204634.followinfoflow

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.pelmevex.app204634.wedgit.FrescoCirclePicCoverView
import com.facebook.drawee.view.SimpleDraweeView
import com.miterix.utilslibrary.DeviceUtils

/**
 * @ 关注流多图holder 普通布局
 */

class FollowFlowImageHolder(itemView: View) : BaseViewHolder(itemView) {

    val llImage: LinearLayout = getView(R.id.ll_content)
    val clImage: ConstraintLayout = getView(R.id.cl_image)
    val sdvContent: SimpleDraweeView = getView(R.id.sdv_content)
    val fcpCover: FrescoCirclePicCoverView = getView(R.id.fcp_cover)
    val gifIcon: ImageView = getView(R.id.iv_gif_icon)
    val rlCount: RelativeLayout = getView(R.id.rl_count)
    val tvCount: TextView = getView(R.id.tv_count)

    /**
     * Size cap for a single image: 55% of the screen width, for example 594 px on a 1080 px
     * screen.
     */
    val normalWidth = (DeviceUtils.screenWidth(itemView.context) * 0.55f).toInt()
    /**
     * Side of a square cell in the three-wide grid: screen width minus 2×14 dp and 4×6 dp, divided
     * by three; at 1080 px and density 3 this is (1080 − 84 − 72) / 3 = 308.
     */
    val imageWith =
        (DeviceUtils.screenWidth(itemView.context) - DeviceUtils.dp2px(itemView.context, 14f) * 2 -
                DeviceUtils.dp2px(itemView.context, 6f) * 4) / 3

    init {
        fcpCover.changeCircle(1, DeviceUtils.dp2px(itemView.context, 6f), Color.WHITE)
    }
}
