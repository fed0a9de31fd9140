/*
 * Lists blocked users, each row with a remove button, plus one footer row that is always the last
 * position. setData replaces the rows, addData appends them, and setFooterState redraws only the
 * footer. A remove tap sends a request through MeetApi. Only when that request succeeds is the
 * user dropped from the list and the emptiness reported to onEmpty.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.my.BlackListEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.quadalio.qfimage.QfImage
import retrofit2.Call

/**
 * 交友黑名单：每行可移出黑名单，最后一行是加载状态（1103 加载中，1104 加载更多，1105 没有更多）。
 * loadMore 在点击加载更多时调用；移出后列表为空时 onEmpty(true)。
 */
class MeetBlackListAdapter(
    var context: Context,
    var loadMore: () -> Unit,
    var onEmpty: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val list: MutableList<BlackListEntity.BadMan> = ArrayList()
    /**
     * Starts in the load-more state, so a fresh list shows the load-more text.
     */
    private var footerState = 1104
    private val itemType = 0
    private val footerType = 1

    override fun getItemCount(): Int {
        // The footer is present even with no users, so the count is never below 1.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) footerType else itemType
    }

    fun setData(data: List<BlackListEntity.BadMan>?) {
        list.clear()
        // A null list clears all rows and leaves only the footer.
        data?.let { list.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(data: List<BlackListEntity.BadMan>) {
        val start = list.size
        list.addAll(data)
        // New rows go in before the footer, which moves down by data.size without being rebound.
        notifyItemRangeInserted(start, data.size)
    }

    fun setFooterState(state: Int) {
        footerState = state
        // itemCount - 1 is always the footer position.
        notifyItemChanged(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == footerType) {
            return FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false))
        }
        return ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            // For states 1103, 1104 and 1105, exactly one of the three views shows. Any other
            // value hides all three.
            holder.progressBar.visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            holder.loadMoreText.visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            holder.noMoreText.visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            // This adapter never shows the retry text.
            holder.againText.visibility = View.GONE
            holder.loadMoreText.setOnClickListener { loadMore() }
            return
        }
        val badMan = list[position]
        val itemHolder = holder as ItemHolder
        QfImage.loadImage(itemHolder.avatar, badMan.avatar)
        itemHolder.name.text = badMan.username
        itemHolder.remove.setOnClickListener { removeBlack(badMan) }
    }

    private fun removeBlack(badMan: BlackListEntity.BadMan) {
        RetrofitUtils.getInstance().create(MeetApi::class.java).removeBlack(badMan.user_id)
            .enqueue(object : QfCallback<BaseEntity<Void>>() {
                override fun onSuc(entity: BaseEntity<Void>?) {
                    // The index is looked up again when the response arrives, because rows above
                    // may have been removed in the meantime. If the user is already gone, nothing
                    // is removed.
                    val index = list.indexOf(badMan)
                    if (index >= 0) {
                        list.removeAt(index)
                        notifyItemRemoved(index)
                    }
                    // Called after every successful response, even when the user was not found, so
                    // the owner can switch to its empty view.
                    onEmpty(list.isEmpty())
                }

                // Failures and other return codes leave the row in place.
                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<Void>>?, t: Throwable?, httpCode: Int) {
                }

                override fun onOtherRet(entity: BaseEntity<Void>?, ret: Int) {
                }
            })
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_black_avatar)!!
        val name: TextView = view.findViewById(R.id.tv_black_name)!!
        val remove: TextView = view.findViewById(R.id.tv_black_remove)!!
    }

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.pro_footer)!!
        val loadMoreText: TextView = view.findViewById(R.id.tv_footer_loadmore)!!
        val noMoreText: TextView = view.findViewById(R.id.tv_footer_nomore)!!
        val againText: TextView = view.findViewById(R.id.tv_footer_again)!!
    }
}
