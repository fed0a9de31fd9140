/*
 * Shows a ranking list with one footer row after the last entry. The footer reflects the load
 * state set through setFooterState. setNewData swaps in the list, and addData appends a page to it
 * in place. The first three rows show medal icons and later rows show the entry's rank text.
 * Tapping an entry routes to its direct target through JumpUtils. Tapping the footer's load-more
 * or try-again text calls retryAction so the caller can fetch again.
 */
package com.pelmevex.app204634.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.RankEntity
import com.pelmevex.app204634.util.JumpUtils
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

class DatingCharmAdapter(var context: Context, var retryAction: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rankList: MutableList<RankEntity>? = null
    /**
     * These view type codes are returned by getItemViewType and matched again in
     * onCreateViewHolder.
     */
    var itemViewType = 0
    val footerViewType = 1
    /**
     * Starts in the load-more state. A value outside 1103–1106 hits the empty else branch, so the
     * footer keeps whatever visibility it had when last bound.
     */
    private var footerState: Int = 1104
    override fun getItemCount(): Int {
        val count = rankList?.size ?: 0
        // An empty or null list yields no rows, not even the footer. Otherwise one row is added
        // for the footer; for example, 10 entries give 11 rows, with entries at positions 0–9 and
        // the footer at 10.
        if (count == 0) return 0
        return count + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position.
        if (position + 1 == itemCount) {
            return footerViewType
        }
        return itemViewType
    }

    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            // loading: only the progress bar
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
            }
            // load more, clickable
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE

                // The listener is reset on every bind. The load-more and try-again states both end
                // in the same retryAction.
                viewHolder.loadMoreText.setOnClickListener {
                    onFooterRetryClick()
                }
            }
            // no more data
            1105 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.againText.visibility = View.GONE
            }
            // try again, clickable
            1106 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.VISIBLE

                viewHolder.againText.setOnClickListener {
                    onFooterAgainClick()
                }
            }
            else -> {
            }
        }
    }

    fun addData(data: List<RankEntity>?) {
        data?.let {
            // The old size is the first new position. For example, 10 stored entries plus 5 new
            // ones notify an insert at 10 with count 5, and the footer moves from position 10 to
            // 15.
            val startPos = rankList?.size ?: 0
            rankList?.addAll(it)
            notifyItemRangeInserted(startPos, it.size)

        }
    }

    private fun onFooterRetryClick() {
        retryAction()
    }

    private fun onFooterAgainClick() {
        retryAction()
    }

    private fun onItemClick(entity: RankEntity?) {
        // Passes the entry's direct value, which may be null, and false through unchanged to
        // JumpUtils.
        JumpUtils.routeUrlWithLogin(context, entity?.direct, false)
    }

    fun setFooterState(type: Int) {
        footerState = type
        // itemCount - 1 is the footer position, so only the footer row is rebound.
        notifyItemChanged(itemCount - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHold) {
            val item = rankList?.get(position)
            // Medals follow the row position, not the rank field. The rank text is shown only from
            // the fourth row on.
            when (position) {
                0 -> {
                    holder.rankIcon.visibility = View.VISIBLE
                    holder.rankText.visibility = View.GONE
                    holder.rankIcon.setImageResource(R.mipmap.ic_num_1)
                }
                1 -> {
                    holder.rankIcon.visibility = View.VISIBLE
                    holder.rankText.visibility = View.GONE
                    holder.rankIcon.setImageResource(R.mipmap.ic_num_2)
                }
                2 -> {
                    holder.rankIcon.visibility = View.VISIBLE
                    holder.rankText.visibility = View.GONE
                    holder.rankIcon.setImageResource(R.mipmap.ic_num_3)
                }
                else -> {
                    holder.rankIcon.visibility = View.GONE
                    holder.rankText.visibility = View.VISIBLE
                    holder.rankText.text = item?.rank
                }
            }
            // A null avatar becomes an empty string, and the default avatar covers both loading
            // and failure. All images are cropped to a circle.
            QfImage.loadImage(
                holder.avatarView,
                item?.avatar ?: "",
                ImageOptions.Companion
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .circleCrop()
                    .build()
            )
            holder.nameView.text = item?.receiver_name
            holder.hotView.text = item?.hot
            holder.itemView.setOnClickListener {
                onItemClick(item)
            }
        } else {
            // onCreateViewHolder builds only ItemHold and FooterHolder, so any holder that is not
            // ItemHold is the footer.
            bindFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemViewType) {
            val parents = ItemHold(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_datingcharm, parent, false)

            )
            return parents
        } else if (viewType == footerViewType) {
            val parents = FooterHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_footer, parent, false)

            )
            return parents
        } else {
            val parents = ItemHold(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_datingcharm, parent, false)

            )
            return parents
        }
    }

    fun setNewData(list: MutableList<RankEntity>?) {
        // The adapter keeps this same list instance, and addData later appends to it in place, so
        // the caller's list sees those additions.
        rankList = list
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rankIcon: ImageView = itemView.findViewById(R.id.iv_num_item_datingcharm)
        var rankText: TextView = itemView.findViewById(R.id.tv_num_item_datingcharm)
        var avatarView: ImageView =
            itemView.findViewById(R.id.iv_avatar_item_datingcharm)
        var nameView: TextView = itemView.findViewById(R.id.tv_name_item_datingcharm)
        var hotView: TextView = itemView.findViewById(R.id.tv_count_item_datingcharm)
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }

}
