/*
 * Shows a dismissible notice as a single list row inside a vlayout-based module list. The adapter
 * holds one DatingAnnouncementEntity and binds its icon, text and optional close button. When the
 * entity's show_close flag is 1, tapping close runs hideMeetNotice. That call stores false under
 * "show_meet_notice" and posts "close_meet_notice" on the application bus, so whatever reacts to
 * that event decides what happens next.
 */
package com.pelmevex.app204634.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.home.DatingAnnouncementEntity
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

class JiaoyouFragmentNoticeAdapter(mContext: Context, announcementEntity: DatingAnnouncementEntity) :
    QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {

    /**
     * Set once by the constructor and never replaced, so getBindData and every bind read the same
     * entity.
     */
    private var announcementEntity: DatingAnnouncementEntity = announcementEntity
    private var inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): DatingAnnouncementEntity {
        return announcementEntity
    }

    override fun getItemCount(): Int {
        // The count is fixed at one row, whatever the entity contains.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = inflater.inflate(R.layout.item_jiaoyou_notice, parent, false)
        return ItemHold(view)
    }

    override fun onQfBindViewHolder(holder: ItemHold, position: Int, offsetTotal: Int) {
        // A null icon is passed as an empty string; placeholder and error share ic_tip, so a
        // missing or failed image still shows the tip icon.
        QfImage.loadImage(holder.icon, announcementEntity.icon ?: "",
            ImageOptions.placeholder(R.mipmap.ic_tip)
                .error(R.mipmap.ic_tip)
                .centerCrop()
                .build()
        )
        holder.content.text = announcementEntity.content
        val showClose = announcementEntity.show_close
        // A null show_close or any value other than 1 hides the button; the GONE branch also
        // resets a recycled holder that was shown before.
        if (showClose != null && showClose == 1) {
            holder.close.visibility = View.VISIBLE
            holder.close.setOnClickListener { v -> hideMeetNotice(v) }
        } else {
            holder.close.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Writes the preference first and then posts the event, so code that handles the event and
         * reads the flag sees false.
         */
        fun hideMeetNotice(view: View?) {
            SpUtils.getInstance().putBoolean("show_meet_notice", false)
            MyApplication.getBus().post("close_meet_notice")
        }
    }


    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.iv_tip_jiaoyou)
        var content: TextView = itemView.findViewById(R.id.tv_tip_jiaoyou)
        var close: ImageView = itemView.findViewById(R.id.iv_close_tip_jiaoyou)
    }
}
