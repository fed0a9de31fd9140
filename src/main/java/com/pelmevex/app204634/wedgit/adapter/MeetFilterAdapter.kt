/*
 * Builds a filter panel in which each row is one option group from MakeFriendsData. The row named
 * "habitation" shows a location label and picker instead of a grid. Every other row hosts a nested
 * MeetFilterItemAdapter grid of chips, and chip selections are forwarded to
 * OnFilterActionListener. Long grids get a text toggle that hides or shows the grid. A single
 * AddressDialog is created on the first tap and reused after that.
 */
package com.pelmevex.app204634.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.wedgit.dialog.address.AddressDialog
import com.pelmevex.app204634.entity.my.MakeFriendsData

class MeetFilterAdapter(
    private val context: Context,
    private val defultpro: String,
    private val defultcity: String,
    private val click: OnFilterActionListener
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * Null until setData is called, and getItemCount reports 0 until then.
     */
    private var options: List<MakeFriendsData.ListOptionsEntity>? = null
    private var addressDialog: AddressDialog? = null

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)
        var menuText: TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)
        var lineView: View = itemView.findViewById(R.id.line_item_meet_filter)
        var rootLocation: LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
        var locationLayout: LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
        var locationText: TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)
        var againLocationLayout: LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
    }

    override fun getItemCount(): Int = options?.size ?: 0

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = options?.get(position)
        // Rows whose name contains "height" or "income" use three wider columns instead of four,
        // and they have a lower threshold for showing the toggle.
        val isWideStyle = item?.name?.let { it.contains("height")  || it.contains("income")} ?: false
        // The branches yield the nested adapter, or null for the location row, and its item count
        // decides below whether a toggle is needed.
        val sub = if (item?.name == "habitation") {
            holder.rootLocation.visibility = LinearLayout.VISIBLE
            holder.recyclerView.visibility = LinearLayout.GONE
            // When province and city are equal, only one is shown, so "A" and "A" gives "A".
            // Otherwise the two are joined with no separator.
            holder.locationText.text = if (defultcity == defultpro) defultpro else defultpro + defultcity
            holder.locationLayout.setOnClickListener { showAddressDialog(holder, it) }
            holder.againLocationLayout.setOnClickListener { onLocationClick(holder, it) }
            null
        } else {
            holder.rootLocation.visibility = LinearLayout.GONE
            holder.recyclerView.visibility = LinearLayout.VISIBLE
            
            // The layout manager and the adapter are rebuilt on every bind, so a recycled row
            // never keeps the previous group's chips or column count.
            if (isWideStyle) {
                holder.recyclerView.layoutManager = GridLayoutManager(context, 3)
            } else {
                holder.recyclerView.layoutManager = GridLayoutManager(context, 4)
            }
            val adapter = MeetFilterItemAdapter(context, item?.name, item?.desc) { bean ->
                click.onOptionSelected(bean)
            }
            holder.recyclerView.adapter = adapter
            adapter.setData(item?.options)
            adapter
        }
        // Example: a wide group with 7 options gets the toggle, while any other group needs more
        // than 8. "want_height" contains "height", so only the wide rule applies to it.
        val wideNeedsExpand = isWideStyle && (sub?.itemCount ?: 0) > 6
        val needExpand = item?.name != "want_height" && (sub?.itemCount ?: 0) > 8
        
        // Rows always start expanded, so the toggle first shows the collapse label. The line stays
        // hidden until a grid is collapsed.
        if (item?.name != "habitation" && (wideNeedsExpand || needExpand)) {
            holder.menuText.visibility = TextView.VISIBLE
            holder.lineView.visibility = View.GONE
            holder.menuText.text = context.getString(R.string.plate_collapse)
            holder.menuText.setOnClickListener { onToggleExpand(holder, it) }
        } else {
            holder.menuText.visibility = TextView.GONE
            holder.lineView.visibility = View.GONE
        }
        holder.nameText.text = item?.desc
    }

    /**
     * The dialog's select listener captures the holder from the first tap, and later taps reuse
     * the same dialog and listener.
     */
    private fun showAddressDialog(holder: ItemHold, view: View) {
        if (addressDialog == null) {
            addressDialog = AddressDialog(context, defultpro, defultcity).apply {
                setOnAddressSelectListener { addr -> onAddressPicked(holder, addr) }
            }
        }
        addressDialog?.show()
    }

    /**
     * The label is updated at once, and then the chosen address goes to the listener.
     */
    private fun onAddressPicked(holder: ItemHold, addr: String) {
        holder.locationText.text = addr
        click.onAddressSelected(addr)
    }

    private fun onLocationClick(holder: ItemHold, view: View) {
        // The label TextView itself is passed rather than its text, so the listener gets the view.
        click.onLocationClicked(holder.locationText)
    }

    /**
     * The grid's current visibility serves as the expanded state, so that state lives only in the
     * views and the next bind resets it.
     */
    private fun onToggleExpand(holder: ItemHold, view: View) {
        if (holder.recyclerView.visibility == RecyclerView.VISIBLE) {
            holder.recyclerView.visibility = RecyclerView.GONE
            holder.lineView.visibility = RecyclerView.VISIBLE
            holder.menuText.text = context.getString(R.string.plate_expand)
        } else {
            holder.recyclerView.visibility = RecyclerView.VISIBLE
            holder.lineView.visibility = RecyclerView.GONE
            holder.menuText.text = context.getString(R.string.plate_collapse)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false)
        return ItemHold(view)
    }

    /**
     * Replaces the whole list and rebinds every row, which also rebuilds every nested grid
     * adapter.
     */
    fun setData(list: List<MakeFriendsData.ListOptionsEntity>?) {
        this.options = list
        notifyDataSetChanged()
    }

    /**
     * Callbacks out of the panel: address picks from the dialog, chip selections from the nested
     * grids, and taps on the second location area.
     */
    interface OnFilterActionListener {
        fun onAddressSelected(addr: String)
        fun onOptionSelected(bean: MakeFriendsData.OptionsEntity?)
        fun onLocationClicked(tv: TextView)
    }
}
