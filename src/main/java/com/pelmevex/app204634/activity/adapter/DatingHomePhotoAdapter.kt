/*
 * Binds a profile's photo and video entries into a RecyclerView and adds one footer cell after the
 * last entry. When isAllVisible is false, only the entry at position 0 is shown plainly. Every
 * later entry gets a lock overlay and a rounded Glide load, and tapping it calls unlockListener
 * instead of opening a viewer. Tapping an open entry starts VideoFullScreenActivity when it has a
 * video_url, and otherwise DatingPhotoActivity with the whole list. onBindViewHolder records each
 * holder in holderMap, so updateExpandText can only change the footer after that position has been
 * bound.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyrofen.base.wedgit.GlideRoundTransform

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.DatingPhotoActivity
import com.pelmevex.app204634.activity.VideoFullScreenActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyrofen.base.entity.my.PhotoInfoEntity

import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

import java.io.Serializable

/**
 * 首页相册图片适配器
 * isAllVisible 为 true 时，图片不会锁住
 */
class DatingHomePhotoAdapter(
    var mContext: Context,
    var attaches: List<PhotoInfoEntity>?,//照片
    var isAllVisible: Boolean = false,//是否全部可见（是否有权限解锁）
    var isMyself: Boolean,//是否是我自己
    var unlockListener: () -> Unit//点击锁住的图片时回调
) :
    RecyclerView.Adapter<DatingHomePhotoAdapter.ViewHolder>() {
    /**
     * Filled by onBindViewHolder with the holder last bound at each position; updateExpandText
     * reads it to reach the footer.
     */
    var holderMap: MutableMap<Int, ViewHolder> = mutableMapOf()

    /**
     * Rewrites every entry of type 0 to type 1, once, at construction. The entry objects are
     * changed in place, so the list later handed to DatingPhotoActivity carries the new type.
     */
    init {
        for (i in 0 until (attaches?.size ?: 0)) {
            if (attaches?.get(i)?.type == 0) {
                attaches?.get(i)?.type = 1
            }
        }
    }

    /**
     * A null or empty list gives 0, so the footer never shows on its own. Otherwise one slot is
     * added: for example, 3 entries give 4 items, and index 3 is the footer.
     */
    override fun getItemCount(): Int {
        if ((attaches?.size ?: 0) == 0) {
            return 0
        }
        return (attaches?.size ?: 0) + 1
    }

    /**
     * Appends the read_more string to s for the footer text. When s equals the release string the
     * white arrow icon is used, otherwise btn_back. If the position has not been bound yet, the
     * safe calls make this do nothing.
     */
    fun updateExpandText(position: Int, s: String) {
        holderMap[position]?.moreTextView?.text = s + mContext.resources.getString(R.string.read_more)
        if (s == mContext.resources.getString(R.string.release)) {
            holderMap[position]?.moreIconView?.setImageResource(R.mipmap.ad_arrow_white_rigtht)
        } else {
            holderMap[position]?.moreIconView?.setImageResource(R.mipmap.btn_back)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holderMap[position] = holder

        // The last index, equal to attaches.size, is the footer; with 3 entries that is position
        // 3.
        if (position == itemCount - 1) {
            //加载更多
            holder.moreLayout.visibility = View.VISIBLE
        } else {
            val bean = attaches?.get(position)
            val url = bean?.big_url ?: ""
            // Any non-empty video_url marks the entry as a video, and big_url is still loaded as
            // its cover.
            val isVideo = !TextUtils.isEmpty(bean?.video_url)

            //加载图片（锁住，没锁）
            if (isAllVisible) {
                holder.lockLayout.visibility = View.GONE
                QfImage.loadImage(
                    holder.photoView, url,
                    ImageOptions.create().placeholder(R.color.color_c5c5c5).error(R.color.color_c5c5c5).build()
                )
                if (isVideo) {
                    holder.videoIconView.visibility = View.VISIBLE
                } else {
                    holder.videoIconView.visibility = View.GONE
                }
            } else {//没权限
                if (position == 0) {//第一张可以放开
                    holder.lockLayout.visibility = View.GONE
                    QfImage.loadImage(
                        holder.photoView, url,
                        ImageOptions.create().placeholder(R.color.color_c5c5c5).error(R.color.color_c5c5c5).build()
                    )
                    if (isVideo) {
                        holder.videoIconView.visibility = View.VISIBLE
                    } else {
                        holder.videoIconView.visibility = View.GONE
                    }
                } else {//其他不能看，锁住状态
                    // Locked entries hide the video badge and load through Glide with
                    // GlideRoundTransform and a dark placeholder, instead of through QfImage.
                    holder.lockLayout.visibility = View.VISIBLE
                    holder.videoIconView.visibility = View.GONE
                    Glide.with(mContext).load(url).placeholder(R.color.color_333333)
                        .error(R.color.color_333333).dontAnimate()
                        .apply(RequestOptions.bitmapTransform(GlideRoundTransform(45))).into(
                            holder.photoView
                        )
                }
            }

            // The lock check repeats the bind-time rule, using the position captured when this
            // listener was set.
            holder.itemView.setOnClickListener {
                if (isAllVisible || position == 0) {
                    if (isVideo) {
                        val mIntent = Intent(mContext, VideoFullScreenActivity::class.java)
                        mIntent.putExtra("video_path", bean?.video_url)
                        mIntent.putExtra("cover_url", bean?.big_url)
                        mIntent.putExtra("", false)
                        mIntent.putExtra("", false)
                        mContext.startActivity(mIntent)
                    } else {
                        val intent = Intent(mContext, DatingPhotoActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("showMenu", true)
                        // Passes the whole list, not only the tapped entry; the cast succeeds only
                        // if the list object is Serializable.
                        intent.putExtra("data", attaches as Serializable?)
                        intent.putExtra("canDrag", false)
                        intent.putExtra("canSelect", false)
                        intent.putExtra("isAllVisible",isAllVisible)
                        intent.putExtra("isMySelf", isMyself)
                        mContext.startActivity(intent)
                    }
                } else {
                    //解锁相册
                    unlockListener.invoke()
                }
            }
            // Resets the footer view, since a holder recycled from the footer cell would otherwise
            // keep it visible.
            holder.moreLayout.visibility = View.GONE
        }

    }

    /**
     * Looks up the photo, badge, lock and footer views once per inflated item, so each bind reuses
     * them.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var photoView: ImageView =
            itemView.findViewById(R.id.iv_datinghome_photo)
        var videoIconView: ImageView = itemView.findViewById(R.id.iv_video_datinghome_photo)
        var lockLayout: RelativeLayout = itemView.findViewById(R.id.rl_lock_datinghome_photo)
        var moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more_datinghome_photo)
        var moreIconView: ImageView = itemView.findViewById(R.id.iv_more_datinghome_photo)
        var moreTextView: TextView = itemView.findViewById(R.id.tv_more_datinghome_photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_datinghome_photo,
                parent, false
            )
        )
    }
}
