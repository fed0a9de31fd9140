/*
 * Inflates a new page view for each position and uses that view as the page key. isViewFromObject
 * therefore compares the key with the view, and destroyItem removes it from the container.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app204634.R
import com.pelmevex.app204634.photoview.PhotoImageView.PhotoImageView
import com.cyrofen.base.entity.my.PhotoInfoEntity
import com.cyrofen.base.wedgit.listener.OnPhotoTapListener

/**
 * 交友大图浏览：点按图片 callback(1) 关闭；showMenu 时长按 callback(0) 打开相册
 */
class DatingBigPhotoAdapter(var context: Context, var showMenu: Boolean, var callback: (Int) -> Unit) : PagerAdapter() {
    private var photos: List<PhotoInfoEntity?> = ArrayList()

    fun setData(list: List<PhotoInfoEntity?>) {
        // Stores the caller's list itself, not a copy. Changing it without calling setData again
        // leaves the pager out of step.
        photos = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_big_photo_preview, container, false)
        val photoView = view.findViewById<PhotoImageView>(R.id.image)!!
        // The state label of this layout is always hidden here.
        view.findViewById<TextView>(R.id.tv_state)!!.visibility = View.GONE
        val entity = photos[position]
        // big_url is used when present, else url. A null entry gives a null path.
        photoView.setImagePath(entity?.big_url ?: entity?.url)
        photoView.setOnTapListener(OnPhotoTapListener { callback(1) })
        if (showMenu) {
            // Without showMenu no long-click listener is set, so long presses do nothing here.
            photoView.setOnImageLongClickListener { callback(0) }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
