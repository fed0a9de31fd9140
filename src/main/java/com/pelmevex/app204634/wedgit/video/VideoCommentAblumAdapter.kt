/*
 * Shows attached files from FileEntity paths, each with a thumbnail, a play marker for .mp4 files
 * and a delete button. setData replaces the backing list and addData appends to it, and both
 * notify RecyclerView. Tapping a video opens VideoPlayActivity, and tapping an image opens
 * SeeSelectedPhotoActivity over all non-video paths. Tapping delete removes the item and then
 * calls the callback given to setDeleteClistener, which must be set before any delete tap.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.Pai.VideoPlayActivity
import com.pelmevex.app204634.activity.photo.SeeSelectedPhotoActivity
import com.pelmevex.app204634.entity.photo.FileEntity
import com.pelmevex.app204634.newforum.callback.GetDataListener
import com.pelmevex.app204634.util.ImageUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.quadalio.qfimage.QfImage
import com.miterix.utilslibrary.StringUtils

class VideoCommentAblumAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list: MutableList<FileEntity>? = null
    private var mContext: Context = context
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    fun setData(list: List<FileEntity>) {
        // The cast keeps the caller's list object rather than copying it, so removals made by the
        // delete button also show in the caller's list, and getAllData returns that same object.
        this.list = list as MutableList<FileEntity>?
        notifyDataSetChanged()
    }

    fun addData(data: List<FileEntity>) {
        if (this.list == null) {
            this.list = ArrayList<FileEntity>()
        }
        // New items start at the old size: with 3 items, adding 2 notifies an insertion at
        // positions 3 and 4.
        val tempListIndex = this.list?.size ?: 0
        this.list?.addAll(data)
        notifyItemRangeInserted(tempListIndex, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_js_reply_attach, parent, false)
        return ItemHolder(view)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.sdv_attach)
        val isVideoIv: ImageView = itemView.findViewById(R.id.imv_center)
        val deleteIv: ImageView = itemView.findViewById(R.id.imv_delete)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val bean = list?.get(position)
        val path = bean?.path ?: ""
        // The path is turned into a URI and evicted from Fresco's memory and disk caches before
        // loading, so a file replaced at the same path is shown fresh instead of from the cache.
        val uri = ImageUtils.getUriWithPath(mContext, path)
        // 清除该路径在Fresco中的缓存
        val imagePipeline = Fresco.getImagePipeline()
        imagePipeline.evictFromMemoryCache(uri)
        imagePipeline.evictFromDiskCache(uri)
        imagePipeline.evictFromCache(uri)
        // An empty path gets no image load and leaves the overlay visibility as the recycled
        // holder had it.
        if (!StringUtils.isEmpty(path)) {
            QfImage.loadImage(holder.iv, path)
            if (path.endsWith(".mp4")) {
                holder.isVideoIv.visibility = View.VISIBLE
                // Any .mp4 path that does not end in comp.mp4 calls
                // MyApplication.setComressing(true) on every bind.
                if (!path.endsWith("comp.mp4")) {
                    MyApplication.setComressing(true)
                }
            } else {
                holder.isVideoIv.visibility = View.GONE
            }
        }

        holder.iv.setOnClickListener {
            try {
                if (path.endsWith(".mp4")) {
                    // Videos open the player with the path and the entity's width and height, with
                    // the long-click dialog turned off.
                    val intent = Intent(mContext, VideoPlayActivity::class.java)
                    intent.putExtra("video_path", path)
                    intent.putExtra("width", bean?.width)
                    intent.putExtra("height", bean?.height)
                    intent.putExtra("show_long_click_dialog", false)
                    mContext.startActivity(intent)
                } else {
                    var delete = 0
                    var hasVideo = false
                    // 获取剩余图片图片进行预览
                    val imageUrls = arrayListOf<String>()
                    // Walks the whole list in order and skips .mp4 entries, so the preview
                    // receives only images.
                    var i = 0
                    list?.size?.run {
                        while (i < this) {
                            val v = list?.get(i)?.path ?: ""
                            if (v.endsWith(".mp4")) {
                                if (!hasVideo) {
                                    hasVideo = true
                                }
                            } else {
                                imageUrls.add(v)
                            }
                            i++
                        }
                    }
                    // Finds the tapped path's index among the images: for a.jpg, v.mp4, b.jpg,
                    // tapping b.jpg gives imageUrls [a.jpg, b.jpg] and index 1. With duplicate
                    // paths the first match wins, and 0 is kept if nothing matches.
                    var i1 = 0
                    while (i1 <= imageUrls.size - 1) {
                        val v = imageUrls[i1]
                        if (v == path) {
                            delete = i1
                            break
                        }
                        i1++
                    }
                    SeeSelectedPhotoActivity.navToActivity(mContext, imageUrls, delete, object : GetDataListener<ArrayList<String>> {
                        override fun getData(result: ArrayList<String>?) {
                            // todo监听返回参数，根据最新的图片更新删除前面的图片
                            TODO("Not yet implemented")
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        holder.deleteIv.setOnClickListener {
            // position is the value captured when the row was bound; notifyItemRangeChanged from
            // it rebinds the later rows so their click listeners capture their new positions.
            list?.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list?.size ?: 0)
            mDeleteClistener()
        }
    }

    /**
     * This is set only through setDeleteClistener, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDeleteClistener: () -> Unit
    private fun delete(type: Int, result: ArrayList<String>?) {
        val iterator = list?.iterator()
        iterator?.run {
            while (hasNext()) {
                val item = next()
                val path = item?.path ?: ""
                if (type == 0) {
                    if (!path.endsWith(".mp4")) {
                        remove()
                    }
                } else {
                    if (!path.endsWith(".mp4") && result != null && !result.contains(path)) {
                        remove()
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // The count is zero until setData or addData supplies a list.
        return list?.size ?: 0
    }

    public fun getAllData(): List<FileEntity>? {
        return list
    }

    public fun setDeleteClistener(deleteClistener: () -> Unit) {
        mDeleteClistener = deleteClistener
    }
}
