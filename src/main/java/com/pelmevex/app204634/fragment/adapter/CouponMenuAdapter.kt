/*
 * Shows a list of coupon order options and highlights the one whose type equals selectedType.
 * setData replaces the list, and setItemsClickable turns the rows on or off. A tap stores the
 * tapped option's type, rebinds every row so only matching rows keep the highlight style, and then
 * passes the option to onItemClick.
 */
package com.pelmevex.app204634.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.cyrofen.base.entity.CouponOrderBean
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil

class CouponMenuAdapter(var context: Context, var onItemClick: (CouponOrderBean) -> Unit) :
    RecyclerView.Adapter<CouponMenuAdapter.ItemHold>() {


    var orderList: List<CouponOrderBean>? = null
    /**
     * Selection is matched by type, not by position. The start value -1 highlights nothing unless
     * an option has type -1, and several options that share a type are all highlighted together.
     */
    var selectedType: Int = -1
    private var clickable = true;

    override fun getItemCount(): Int {
        return orderList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = orderList?.get(position)
        // A null item gives a null type, which never equals the Int selectedType, so it gets the
        // plain grey style.
        if (item?.type == selectedType) {
            ViewShapeUtil.setStrokeBackground(
                holder.titleView,
                Color.WHITE,
                DensityUtil.dp2px(context, 14f),
                Color.parseColor("#FD4F2D"),
                DensityUtil.dp2px(context, 0.5f)
            )
            holder.titleView.setTextColor(Color.parseColor("#FD4F2D"))
        } else {
            ViewShapeUtil.setRoundBackground(
                holder.titleView,
                Color.parseColor("#F7F7F7"),
                DensityUtil.dp2px(context, 14f)
            )
            holder.titleView.setTextColor(Color.parseColor("#666666"))
        }
        // Only the first row shows the leading spacer.
        if (position == 0) {
            holder.leftSpace.visibility = View.VISIBLE
        } else {
            holder.leftSpace.visibility = View.GONE
        }
        holder.endView.visibility = View.INVISIBLE
        holder.titleView.text = item?.order_name
        // A disabled item view does not deliver the click set below, so clickable = false blocks
        // selection without removing the listener.
        holder.itemView.isEnabled = clickable
        holder.itemView.setOnClickListener {
            handleItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val parents = ItemHold(
            LayoutInflater.from(context).inflate(R.layout.item_menu_coupon, parent, false)
        )
        return parents
    }

    private fun handleItemClick(bean: CouponOrderBean?) {
        // A null type falls back to 0, and notifyDataSetChanged restyles every row for the new
        // selection before the callback runs.
        selectedType = bean?.type ?: 0
        notifyDataSetChanged()
        // The callback only takes a non-null bean, so a null bean raises IllegalStateException
        // here after the selection has already changed.
        onItemClick(bean ?: throw IllegalStateException("Required value was null."))
    }


    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView =
            itemView.findViewById(R.id.tv_menu_coupon)
        var leftSpace: View = itemView.findViewById(R.id.left_space_menu_coupon)
        var endView: View = itemView.findViewById(R.id.view_end_menu_coupon)
    }

    fun setData(list: List<CouponOrderBean>) {
        orderList = list
        notifyDataSetChanged()
    }

    fun setItemsClickable(isClick: Boolean) {
        // Rebinding all rows is what pushes the new enabled state onto rows that are already on
        // screen.
        clickable = isClick
        notifyDataSetChanged()
    }


}
