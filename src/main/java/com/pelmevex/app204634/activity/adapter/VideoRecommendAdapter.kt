/*
 * Shows recommended video covers as plain ImageViews built in code, from a list fixed at
 * construction. Tapping a cover routes, with a login check, to an app link built from that entry's
 * id.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.pai.newpai.PaiRecommendVideoEntity
import com.pelmevex.app204634.util.JumpUtils
import com.cyrofen.base.util.AvatarLoader

/**
 * 推荐视频九宫格：每格一张封面，点开对应的视频动态
 */
class VideoRecommendAdapter(
    private val context: Context,
    private val list: List<PaiRecommendVideoEntity>?
) : RecyclerView.Adapter<VideoRecommendAdapter.CoverHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder {
        val imageView = ImageView(context)
        // The row height is a third of the parent's measured width, so 900 pixels give 300-pixel
        // rows. Before the parent is measured the width is 0, and the height falls back to wrap
        // content.
        val size = parent.measuredWidth / 3
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return CoverHolder(imageView)
    }

    override fun onBindViewHolder(holder: CoverHolder, position: Int) {
        val entity = list?.get(position) ?: return
        AvatarLoader.load(holder.imageView, entity.imgUrl)
        holder.imageView.setOnClickListener {
            JumpUtils.routeUrlWithLogin(
                context,
                context.getString(R.string.app_name_pinyin) + "://side?sid=" + entity.id,
                false
            )
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class CoverHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
