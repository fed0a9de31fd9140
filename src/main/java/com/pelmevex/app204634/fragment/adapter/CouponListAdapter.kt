/*
 * Shows coupons in a RecyclerView list that always ends with one footer row reflecting the paging
 * state. setData installs the list and addData appends pages to it. getItemCount and
 * getItemViewType reserve the last position for the footer, which bindFooter draws from
 * footerState as set through setFooterState. In check mode each row shows a checkbox. Tapping it
 * updates the coupon's isChecked flag and the shared checkedCoupons list, then reports the
 * selected count through clickCheck. Tapping "load more" or "retry" in the footer calls
 * againGetDatas.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.coupon.CouponDesActivity
import com.pelmevex.app204634.activity.coupon.CouponDetailActivity
import com.pelmevex.app204634.util.CouponUtil
import com.pelmevex.app204634.util.JumpUtils
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtil
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

class CouponListAdapter(
        var context: Context,
        var clickCheck: (selectCount: Int) -> Unit,
        var againGetDatas: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setData runs, and addData appends only into the list that setData stored.
     */
    var coupons: MutableList<CouponBean>? = null
    /**
     * Changed only through setCheckMode; onBindViewHolder reads it to show or hide each row's
     * checkbox.
     */
    private var checkMode = false
    /**
     * View type for coupon rows; its default of 0 differs from footerType (1).
     */
    var itemType = 0
    /**
     * Kept in step with the beans' isChecked flags by the checkbox click, selectAll and
     * clearSelection; getCheckedCouponIds reads it.
     */
    var checkedCoupons = mutableListOf<CouponBean>() //选择后的优惠券

    /**
     * Starts in the 1104 state, so the footer offers "load more" until setFooterState changes it.
     */
    private var footerState = 1104

    private val footerType = 1

    fun addData(data: List<CouponBean>?) {
        if (data != null) {
            // New rows start at the old size; with 10 coupons and 5 added, rows 10 to 14 are
            // inserted and the footer moves to 15.
            var itemCount = coupons?.size ?: 0
            coupons?.addAll(data)
            notifyItemRangeInserted(itemCount, data.size)
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the footer, so a null or empty list still yields one row.
        return (if (coupons != null) coupons?.size ?: 0 else 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer; with 3 coupons the count is 4 and position 3 gets
        // footerType.
        if ((position + 1) == itemCount) {
            return footerType
        }
        return itemType
    }

    // 1103: loading, 1104: load more, 1105: no more, 1106: retry
    fun bindFooter(viewHolder: FooterHolder){
        // A state outside 1103 to 1106 changes nothing, so the footer keeps what it last showed.
        when(footerState){
            1103->{
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
            }
            1104->{
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
                // The listener is set on each bind in this state, so a tap asks the caller to
                // fetch the next page.
                viewHolder.loadMoreText.setOnClickListener {
                    againGetDatas()
                }
            }
            1105->{
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.againText.visibility = View.GONE
            }
            1106->{
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.VISIBLE
                viewHolder.againText.setOnClickListener {
                    againGetDatas()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHold -> {
                // Set on every bind because recycled holders keep the visibility from their
                // previous row.
                if (checkMode) {
                    holder.checkView.visibility = View.VISIBLE
                } else {
                    holder.checkView.visibility = View.GONE
                }

                // Every bind collapses the description, so a row that was expanded and then
                // recycled comes back collapsed.
                holder.desLayout.visibility = View.GONE
                holder.borderLayout.visibility = View.GONE
                holder.moreArrow.setImageResource(R.mipmap.icon_arraw_down_e5)
                // The adapter position equals the list index because the footer is only ever last.
                val bean = coupons?.get(position)
                if (bean != null && bean.isChecked) {
                    holder.checkView.setImageResource(R.mipmap.select_vip_card)
                } else {
                    holder.checkView.setImageResource(R.mipmap.icon_checkbox_unselect)
                }

                // The coupon image is loaded from the icon, or from an empty string when there is
                // none, so a recycled view drops its previous image.
                QfImage.loadImage(holder.couponImage, bean?.icon
                        ?: "", ImageOptions.Companion.builder().build())

                QfImage.loadImage(holder.iconView, bean?.store_icon
                        ?: "", ImageOptions.Companion.builder().build())
                holder.nameView.text = bean?.store_name
                holder.titleView.text = bean?.name
                holder.timeView.text = bean?.expire_text.toString()

                // A non-empty cash value is shown as is; otherwise the label comes from the type
                // code, and codes other than 1 to 4 set no text here.
                if (TextUtils.isEmpty(bean?.cash)) {
                    when (bean?.type ?: 0) {
                        1 -> {
                            holder.typeView.text = "实物核销券"
                        }
                        2 -> {
                            holder.typeView.text = "现金核销券"
                        }
                        3 -> {
                            holder.typeView.text = "福利券"

                        }
                        4 -> {
                            holder.typeView.text = "商城券"
                        }
                    }
                } else {
                    holder.typeView.text = bean?.cash
                }
                holder.rulesView.text = bean?.remark

                // Shows a placeholder when the coupon has no description.
                if (TextUtils.isEmpty(bean?.desc)) {
                    holder.desView.text = "暂无"
                } else {
                    holder.desView.text = bean?.desc
                }

                holder.storeLayout.setOnClickListener {
                    // Quick repeated taps are ignored so the route is not opened twice.
                    if (ClickUtil.isFastClick()) return@setOnClickListener
                    JumpUtils.routeUrlWithLogin(context, bean?.store_direct ?: "", false)
                }
                holder.useView.setOnClickListener {
                    if (ClickUtil.isFastClick()) return@setOnClickListener

                    // Type 3 coupons are claimed through CouponUtil with the id, or 0 when it is
                    // missing; every other type opens the detail screen.
                    val withGet = bean?.type == 3
                    if (!withGet) {
                        val intent = Intent(context, CouponDetailActivity::class.java)
                        intent.putExtra("coupon_id", bean?.user_coupon_id)
                        context.startActivity(intent)
                    } else {
                        CouponUtil.receiveCoupon(context, bean?.user_coupon_id ?: 0)
                    }
                }

                // A tap anywhere on the row opens the description screen with the same coupon id
                // extra.
                holder.itemView.setOnClickListener {
                    if (ClickUtil.isFastClick()) return@setOnClickListener
                    val intent = Intent(context, CouponDesActivity::class.java)
                    intent.putExtra("coupon_id", bean?.user_coupon_id)
                    context.startActivity(intent)
                }

            }
            else->{
                // Every holder that is not an ItemHold is cast to FooterHolder, since
                // onCreateViewHolder creates only these two kinds.
                bindFooter(holder as FooterHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // The branches are tested in order, so itemType is matched before footerType.
            itemType -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_coupon_common, parent, false)
                return ItemHold(inflate)
            }
            footerType->{
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
                return FooterHolder(inflate)
            }
            else -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_coupon_common, parent, false)
                return ItemHold(inflate)
            }
        }

    }

    /**
     * Holds the four state views that bindFooter switches between.
     */
    inner class FooterHolder(view:View):RecyclerView.ViewHolder(view){
        var progressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)
        var noMoreText = itemView.findViewById<TextView>(R.id.tv_footer_nomore)
        var againText = itemView.findViewById<TextView>(R.id.tv_footer_again)
        var loadMoreText = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)
        var footerLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)
    }

    /**
     * Listeners are attached once in init and look up the bean at tap time from layoutPosition, so
     * they follow the holder through recycling.
     */
    inner class ItemHold(view: View) : RecyclerView.ViewHolder(view) {
        var borderLayout = itemView.findViewById<LinearLayout>(R.id.ll_border_coupon_common)
        var checkView = itemView.findViewById<ImageView>(R.id.iv_check_coupon_common)
        var couponImage = itemView.findViewById<ImageView>(R.id.iv_coupon_common)
        var storeLayout = itemView.findViewById<LinearLayout>(R.id.ll_store_coupon)
        var iconView = itemView.findViewById<ImageView>(R.id.icon_coupon_common)
        var nameView = itemView.findViewById<TextView>(R.id.tv_name_coupon_common)
        var titleView = itemView.findViewById<TextView>(R.id.tv_title_coupon_common)
        var timeView = itemView.findViewById<TextView>(R.id.tv_time_coupon_common)
        var moreLayout = itemView.findViewById<LinearLayout>(R.id.ll_more_coupon_common)
        var typeView = itemView.findViewById<TextView>(R.id.tv_type_coupon_common)
        var rulesView = itemView.findViewById<TextView>(R.id.tv_rules_coupon_common)
        var useView = itemView.findViewById<TextView>(R.id.tv_use_coupon_common)
        var desLayout = itemView.findViewById<LinearLayout>(R.id.ll_des_coupon_common)
        var desView = itemView.findViewById<TextView>(R.id.tv_des_coupon_common)
        var moreArrow = itemView.findViewById<ImageView>(R.id.iv_more_coupon_common)

        init {
            checkView.visibility = View.GONE
            desLayout.visibility = View.GONE
            checkView.setOnClickListener {
                // The coupon is read from the current list at the time of the tap, not captured at
                // bind time.
                val bean = coupons?.get(layoutPosition)
                if (bean != null && bean.isChecked) {
                    checkView.setImageResource(R.mipmap.icon_checkbox_unselect)
                    bean.isChecked = false
                    // The contains checks keep each coupon at most once in checkedCoupons.
                    if (checkedCoupons.contains(bean)) {
                        checkedCoupons.remove(bean)
                    }
                } else {
                    checkView.setImageResource(R.mipmap.select_vip_card)
                    bean?.isChecked = true
                    if (!checkedCoupons.contains(bean)) {
                        checkedCoupons.add(bean!!)
                    }
                }
                // Redraws the row so its icon matches the flag, then reports the new selection
                // size to the host.
                notifyItemChanged(layoutPosition)
                clickCheck(checkedCoupons.size)

            }
            moreLayout.setOnClickListener {
                // Expansion is tracked only by the view's visibility and not on the bean, so
                // rebinding resets it.
                if (desLayout.visibility == View.GONE) {
                    desLayout.visibility = View.VISIBLE
                    borderLayout.visibility = View.VISIBLE
                    moreArrow.setImageResource(R.mipmap.icon_arraw_up_e5)
                } else {
                    desLayout.visibility = View.GONE
                    borderLayout.visibility = View.GONE
                    moreArrow.setImageResource(R.mipmap.icon_arraw_down_e5)
                }
            }
        }
    }

    fun clearSelection() {
        // Drops the selected coupons from the list, clears the flags on those left, empties the
        // selection and redraws everything.
        coupons?.removeAll(checkedCoupons)
        for (i in 0 until (coupons?.size ?: 0)) {
            coupons?.get(i)?.isChecked = false
        }
        checkedCoupons.clear()
        notifyDataSetChanged()
    }

    /**
     * Joins the selected ids with commas in selection order; ids 5 and 9 give "5,9".
     */
    fun getCheckedCouponIds(): String {
        var couponIds: String = ""
        for (i in 0 until checkedCoupons.size) {
            if (i == 0) {
                couponIds += checkedCoupons[i].user_coupon_id
            } else {
                couponIds += "," + checkedCoupons[i].user_coupon_id
            }
        }
        return couponIds
    }

    fun setData(list: MutableList<CouponBean>?) {
        // Stores the given list itself rather than a copy, so later addData calls append into the
        // caller's list.
        this.coupons = list
        notifyDataSetChanged()
    }

    /**
     * 全选
     */
    fun selectAll(isAllChecked: Boolean) {
        // Sets every coupon's flag to the same value.
        for (i in 0 until (coupons?.size ?: 0)) {
            val bean = coupons?.get(i)
            bean?.isChecked = isAllChecked
        }

        // Rebuilds the selection as either the whole list or nothing, matching the flags just set.
        checkedCoupons.clear()
        if (isAllChecked)
            coupons?.let { checkedCoupons.addAll(it) }

        notifyDataSetChanged()
    }

    /**
     * 编辑状态
     */
    fun setCheckMode(isCheck: Boolean) {
        // A full refresh is needed because every row's checkbox visibility depends on this flag.
        this.checkMode = isCheck
        notifyDataSetChanged()
    }

    fun setFooterState(type:Int){
        footerState = type
        // Redraws only the footer, which is always at the last position.
        notifyItemChanged(itemCount-1)
    }
}
