/*
 * Shows a paged history of coupons in a RecyclerView, adding one footer row after the last coupon
 * whenever the list is not empty. The caller passes the first page to setData, appends later pages
 * with addData, and changes the footer with setFooterState. Tapping the footer's texts calls
 * againGetData so the caller can fetch again. Each coupon row shows a status badge chosen by the
 * adapter-wide couponStatus, along with store, name, value and description text. Taps on a row go
 * to the store link, claim the coupon or open the detail screen.
 */
package com.pelmevex.app204634.fragment.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.coupon.CouponDetailActivity
import com.pelmevex.app204634.util.CouponUtil
import com.pelmevex.app204634.util.JumpUtils
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtil
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

/**
 * couponStatus picks the same badge for every row, and againGetData is the callback behind the
 * footer's tappable texts.
 */
class CouponHistoryAdapter(
    var context: Context,
    var couponStatus: Int,
    private var againGetData: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData, which stores the caller's list itself, so appends in addData also
     * change that list.
     */
    private var couponList: MutableList<CouponBean>? = null
    /**
     * Starts at 1104, the branch of updateFooter that shows the load-more text.
     */
    private var footerState = 1104
    /**
     * The two view types are 0 for coupons and 1 for the footer. getItemViewType returns them and
     * onCreateViewHolder matches on them.
     */
    private var itemType = 0
    private val footerType = 1

    /**
     * 加载更多
     */
    fun addData(data: MutableList<CouponBean>) {
        // The size is taken before appending. With 10 coupons and 5 new ones, rows 10 to 14 are
        // reported as inserted, and the footer moves from position 10 to 15.
        val startPos = couponList?.size ?: 0
        couponList?.addAll(data)
        notifyItemRangeInserted(startPos, data.size)
    }

    override fun getItemCount(): Int {
        val count = couponList?.size ?: 0
        // An empty list gives zero rows, so the footer never shows alone. Otherwise there is one
        // extra row: 10 coupons give 11 rows, with the footer at position 10.
        return if (count == 0) {
            0
        } else {
            count + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer. With itemCount 11, position 10 matches because 10
        // + 1 == 11.
        return if (position + 1 == itemCount) {
            footerType
        } else {
            itemType
        }
    }


    /**
     * 修改底部状态
     */
    fun updateFooter(viewHolder: FooterHolder) {
        // Each known state makes exactly one of the four footer views visible. The 1104 and 1106
        // branches both wire their text to againGetData. Any other value leaves the views
        // unchanged.
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
                viewHolder.loadMoreText.setOnClickListener {
                    againGetData.invoke()
                }
            }
            1106 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.VISIBLE
                viewHolder.againText.setOnClickListener {
                    againGetData.invoke()
                }
            }
            1105 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.againText.visibility = View.GONE
            }
        }
    }

    /**
     * Coupon rows index couponList directly by position. This works because the footer is always
     * the last row and never comes before a coupon.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHold) {
            val bean = couponList?.get(position)
            // A couponStatus other than 2, 3 or 4 sets no badge image.
            when (couponStatus) {
                2 -> {
                    holder.statusIcon.setImageResource(R.mipmap.icon_used)
                }
                3 -> {
                    holder.statusIcon.setImageResource(R.mipmap.icon_deleted)
                }
                4 -> {
                    holder.statusIcon.setImageResource(R.mipmap.icon_expired)
                }
            }
            // The coupon image is loaded from the icon when present, otherwise an empty string is
            // loaded so a recycled row drops the previous image. The store icon is always loaded,
            // with an empty string standing in for null.
            if (!TextUtils.isEmpty(bean?.icon)) {
                QfImage.loadImage(holder.couponIcon, bean?.icon ?: "", ImageOptions.Companion.builder().build())
            } else {
                QfImage.loadImage(holder.couponIcon, "", ImageOptions.Companion.builder().build())
            }
            QfImage.loadImage(
                holder.icon,
                bean?.store_icon ?: "",
                ImageOptions.Companion.builder().build()
            )
            holder.storeNameText.text = bean?.store_name
            holder.nameText.text = bean?.name
            holder.remarkText.text = bean?.remark
            // When cash is empty, the value text falls back to a label chosen by coupon type 1 to
            // 4. Otherwise the cash string is shown as it is.
            if (TextUtils.isEmpty(bean?.cash)) {
                when (bean?.type ?: 0) {
                    1 -> {
                        holder.cashText.text = "实物核销券"
                    }
                    2 -> {
                        holder.cashText.text = "现金核销券"
                    }
                    3 -> {
                        holder.cashText.text = "福利券"
                    }
                    4 -> {
                        holder.cashText.text = "商城券"
                    }
                }
            } else {
                holder.cashText.text = bean?.cash
            }
            holder.expireText.text = bean?.expire_text.toString()
            if (TextUtils.isEmpty(bean?.desc)) {
                holder.descText.text = "暂无"
            } else {
                holder.descText.text = bean?.desc
            }
            // The listeners are set again on every bind, so they capture the bean for the current
            // position. isFastClick drops taps that come in quick succession.
            holder.storeLayout.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                JumpUtils.routeUrlWithLogin(context, bean?.store_direct ?: "", false)
            }
            holder.itemView.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // Type 3 coupons are claimed in place through CouponUtil. Every other type opens
                // CouponDetailActivity, passing user_coupon_id under the key "coupon_id".
                val isFuli = bean?.type == 3
                if (isFuli) {
                    CouponUtil.receiveCoupon(context, bean?.user_coupon_id ?: 0)
                } else {
                    val couponIt = Intent(context, CouponDetailActivity::class.java)
                    couponIt.putExtra("coupon_id", bean?.user_coupon_id)
                    context.startActivity(couponIt)
                }
            }
        } else {
            // Any holder that is not an ItemHold is treated as the footer.
            updateFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // A view type that is neither known type falls back to the coupon layout.
        if (viewType == itemType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_coupon_common, parent, false)
            viewHolder = ItemHold(view)
        } else if (viewType == footerType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
            viewHolder = FooterHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_coupon_common, parent, false)
            viewHolder = ItemHold(view)
        }
        return viewHolder
    }

    /**
     * 设置底部状态
     */
    fun setFooterState(type: Int) {
        // The footer is always the last row, so notifying itemCount - 1 rebinds only the footer,
        // and that rebind runs updateFooter with the new state.
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    /**
     * 设置数据
     */
    fun setData(list: MutableList<CouponBean>) {
        // The whole list is replaced, so every row is invalidated rather than a range.
        couponList = list
        notifyDataSetChanged()
    }

    /**
     * Looks up all row views once per holder. Only some of them are touched in onBindViewHolder;
     * the rest are shown or hidden by the holder itself.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var icon: ImageView = itemView.findViewById(R.id.icon_coupon_common)
        var storeNameText: TextView = itemView.findViewById(R.id.tv_name_coupon_common)
        var nameText: TextView = itemView.findViewById(R.id.tv_title_coupon_common)
        var remarkText: TextView = itemView.findViewById(R.id.tv_rules_coupon_common)
        var expireText: TextView = itemView.findViewById(R.id.tv_time_coupon_common)
        var cashText: TextView = itemView.findViewById(R.id.tv_type_coupon_common)
        var useText: TextView = itemView.findViewById(R.id.tv_use_coupon_common)
        var checkIcon: ImageView = itemView.findViewById(R.id.iv_check_coupon_common)
        var borderLayout: LinearLayout = itemView.findViewById(R.id.ll_border_coupon_common)
        var descLayout: LinearLayout = itemView.findViewById(R.id.ll_des_coupon_common)
        var descText: TextView = itemView.findViewById(R.id.tv_des_coupon_common)
        var moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more_coupon_common)
        var moreIcon: ImageView = itemView.findViewById(R.id.iv_more_coupon_common)
        var statusLayout: RelativeLayout = itemView.findViewById(R.id.rl_status_coupon_common)
        var statusIcon: ImageView = itemView.findViewById(R.id.iv_status_coupon_common)
        var couponIcon: ImageView = itemView.findViewById(R.id.iv_coupon_common)
        var storeLayout: LinearLayout = itemView.findViewById(R.id.ll_store_coupon)

        /**
         * Each new holder starts with the check icon hidden, the status area shown and the
         * description collapsed. The more button toggles the description.
         */
        init {
            checkIcon.visibility = View.GONE
            descLayout.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            moreLayout.setOnClickListener {
                toggleDetail()
            }
        }

        /**
         * Shows or hides the description and border together and swaps the arrow icon to match.
         * The expansion state is kept in the views, not in couponList, so it stays with the holder
         * when the holder is rebound to another coupon.
         */
        private fun toggleDetail() {
            if (descLayout.visibility == View.GONE) {
                descLayout.visibility = View.VISIBLE
                borderLayout.visibility = View.VISIBLE
                moreIcon.setImageResource(R.mipmap.icon_arraw_up_e5)
            } else {
                descLayout.visibility = View.GONE
                borderLayout.visibility = View.GONE
                moreIcon.setImageResource(R.mipmap.icon_arraw_down_e5)
            }
        }
    }

    /**
     * Holds the footer views whose visibility updateFooter switches according to footerState.
     */
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }
}
