/*
 * Shows at most three attachment images of a follow-flow post, each inflated from
 * item_follow_images into a FollowFlowImageHolder. getItemCount caps the cells at three, and when
 * there are four or more attachments the third cell shows a "+N" overlay counting the images left
 * out. onBindViewHolder loads each url with resizing, shows a gif badge from the url, then sizes
 * the image: a lone attachment keeps its aspect ratio against the holder's normalWidth, while
 * several get square cells of imageWith. Every position reports the same view type, so all cells
 * share one holder pool.
 */
package com.pelmevex.app204634.followinfoflow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.AttachesEntity
import com.miterix.imageloader.ImageLoader
import com.miterix.utilslibrary.image.PLUrlFormat

/**
 * @ recommend 图片布局
 */

@SuppressLint("SetTextI18n")
class FollowFlowImageAdapter(
    val context: Context,
    val attaches: List<AttachesEntity>?,
    val direct: String?
) : RecyclerView.Adapter<FollowFlowImageHolder>() {

    override fun getItemViewType(position: Int): Int {
        return 1038
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): FollowFlowImageHolder {
        val inflater = LayoutInflater.from(context)
        val view: View? = inflater.inflate(R.layout.item_follow_images, parent, false)
        return FollowFlowImageHolder(view!!)
    }

    override fun onBindViewHolder(holder: FollowFlowImageHolder, position: Int) {
        val llp = holder.clImage.layoutParams as MarginLayoutParams
        val layoutParams = holder.sdvContent.layoutParams

        // The non-null assertion holds because getItemCount returns 0 for a null or empty list, so
        // binding only runs with at least one attachment.
        val entity = attaches!![position]
        val fcpCover = holder.fcpCover
        fcpCover.visibility = View.VISIBLE
        ImageLoader.loadGifResize(holder.sdvContent, entity!!.url)
        // gif icon
        holder.gifIcon.visibility = if (PLUrlFormat.isGifUrl(entity.url)) View.VISIBLE else View.GONE

        // 4张屏蔽第四张并展示数量
        if (attaches != null && attaches.isNotEmpty() && attaches.size > 3) {
            // Example: 6 attachments give cells 0 to 2, and cell 2 hides the gif badge, zeroes
            // clImage's right margin and shows "+3".
            if (position == 2) {
                holder.gifIcon.visibility = View.GONE       // 数量大于图片的时候屏蔽gif icon
                holder.rlCount.visibility = View.VISIBLE
                llp.rightMargin = 0
                holder.tvCount.text = "+" + (attaches.size - 3)
            } else {
                holder.rlCount.visibility = View.GONE
            }
        } else {
            holder.rlCount.visibility = View.GONE
        }

        // Ratio is height over width, falling back to 1 (square) when either side is 0, which also
        // avoids dividing by zero.
        val ratio = if (entity.width != 0 && entity.height != 0) entity.height * 1.0f / entity.width else 1f
        if ( attaches == null || attaches.isEmpty()) {
            return
        } else  {
            // 一张图 最大裁剪55%  自适应宽高
            if (attaches?.size == 1) {
                // Example: normalWidth 594 and a 1000x500 image give ratio 0.5, so the view is 594
                // wide and 297 high.
                layoutParams.width = holder.normalWidth
                // 此处会隐式矫正过高的图片
                var w = (holder.normalWidth * ratio).toInt()
                if (w > holder.normalWidth) {
                    // A tall image is capped at normalWidth high, and its width shrinks to
                    // normalWidth/ratio. When the ratio is above about 3.33, the width is
                    // 0.3 of normalWidth instead.
                    if (holder.normalWidth * 1.0f / w < 0.3) {
                        // Example: ratio 4 with normalWidth 594 gives w 2376; 594/2376 is 0.25,
                        // below 0.3, so the width is 178 and the height 594.
                        layoutParams.width = (holder.normalWidth * 0.3f).toInt()
                    } else {
                        layoutParams.width = (holder.normalWidth / ratio).toInt()
                    }
                    // The height of a single image never exceeds normalWidth.
                    w = holder.normalWidth
                }
                layoutParams.height = w
            } else {
                // With two or more attachments every cell is a square of imageWith.
                layoutParams.width = holder.imageWith
                layoutParams.height = holder.imageWith
            }
            // The edited params, read from sdvContent, are set on llImage; setting layoutParams
            // requests a new layout with that size.
            holder.llImage.layoutParams = layoutParams
        }
    }

    override fun getItemCount(): Int {
        return if (null == attaches || 0 == attaches.size) {
            0
        } else {
            // Example: 2 attachments give 2 cells; 7 give 3 cells, with the rest counted by the
            // "+N" overlay.
            if (attaches.size < 4) attaches.size else 3
        }
    }
}
