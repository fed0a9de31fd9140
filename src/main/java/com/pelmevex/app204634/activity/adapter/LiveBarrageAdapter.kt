/*
 * Renders chat lines for a live room as plain white TextViews built in code. setList replaces the
 * entries, while addList appends and animates only the new range. A long-press on a line passes
 * the sender's uid to the registered listener.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.entity.live.LiveBarrageEntity
import com.miterix.utilslibrary.DensityUtil

/**
 * 直播公屏：等级、昵称、内容（礼物消息带数量），长按回传发送者 uid
 */
class LiveBarrageAdapter(private val context: Context) :
    RecyclerView.Adapter<LiveBarrageAdapter.BarrageHolder>() {

    private var items: MutableList<LiveBarrageEntity>? = null
    /**
     * Exposes the backing list itself, so anyone who edits it must make the matching notify call.
     */
    val list: MutableList<LiveBarrageEntity>?
        get() = items
    private var longClickListener: ((Int?) -> Unit)? = null

    fun setOnItemLongClickListener(listener: (Int?) -> Unit) {
        longClickListener = listener
    }

    fun setList(data: List<LiveBarrageEntity>) {
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    fun addList(data: List<LiveBarrageEntity>) {
        // The start index is read before the list is created, so appending to no list inserts at
        // 0. For example, 5 entries followed by 3 more notify positions 5 to 7.
        val start = items?.size ?: 0
        if (items == null) items = ArrayList()
        items?.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarrageHolder {
        val textView = TextView(context)
        val padding = DensityUtil.dp2px(context, 4f)
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextColor(Color.WHITE)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BarrageHolder(textView)
    }

    override fun onBindViewHolder(holder: BarrageHolder, position: Int) {
        val entity = items?.get(position) ?: return
        val text = StringBuilder()
        if (!TextUtils.isEmpty(entity.level)) text.append(entity.level).append(" ")
        // Example: level "Lv3", name "A", content "rose" and gift_num "5" become "Lv3 A：rose x5".
        // A missing name or content becomes empty text.
        text.append(entity.username ?: "").append("：").append(entity.content ?: "")
        if (!TextUtils.isEmpty(entity.gift_num)) text.append(" x").append(entity.gift_num)
        holder.textView.text = text
        holder.textView.setOnLongClickListener {
            // uid may be null and is passed on as is; returning true consumes the press.
            longClickListener?.invoke(entity.uid)
            true
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class BarrageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
