/*
 * Binds filter options as rounded chips and keeps at most one of them selected. A tap rewrites the
 * enable flag of every option, stores the choice in SpUtils, redraws all chips and then calls
 * onChoose with the tapped option. Because of that order, the callback always runs after the
 * stored value is up to date.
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
import com.pelmevex.app204634.entity.my.MakeFriendsData.OptionsEntity
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil
import com.miterix.utilslibrary.sharedpreferences.SpUtils

/**
 * 交友页的快捷筛选条：点选一项（enable 为 1 表示选中）把它的 val 存为 "select_name"，
 * 再点一次取消；之后由 onChoose 重新加载列表，列表请求读取 "select_name"。
 */
class JiaoyouFragmentChooseAdapter(var context: Context, var onChoose: (OptionsEntity) -> Unit) :
    RecyclerView.Adapter<JiaoyouFragmentChooseAdapter.ChooseHolder>() {
    private var items: MutableList<OptionsEntity>? = null
    /**
     * Corner radius in pixels, converted once from 14dp for the context given to the constructor.
     */
    private val cornerRadius = DensityUtil.dp2px(context, 14f)

    fun setData(list: MutableList<OptionsEntity>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseHolder {
        return ChooseHolder(LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false))
    }

    override fun onBindViewHolder(holder: ChooseHolder, position: Int) {
        // A null list binds nothing; getItemCount already reports 0 in that case.
        val item = items?.get(position) ?: return
        holder.text.text = item.name
        if (item.enable == 1) {
            holder.text.setTextColor(Color.parseColor("#757BF7"))
            ViewShapeUtil.setRoundBackground(holder.text, Color.parseColor("#1a757BF7"), cornerRadius)
        } else {
            holder.text.setTextColor(Color.parseColor("#222222"))
            ViewShapeUtil.setRoundBackground(holder.text, Color.parseColor("#F2F2F2"), cornerRadius)
        }
        holder.text.setOnClickListener {
            // Tapping a selected chip clears it. With options A (enable 1) and B, tapping A leaves
            // both at 0 and stores an empty string, while tapping B leaves only B at 1.
            val select = item.enable != 1
            items?.forEach { it.enable = 0 }
            item.enable = if (select) 1 else 0
            // A selected option with a null val stores an empty string, the same value as clearing
            // the selection.
            SpUtils.getInstance().putString("select_name", if (select) item.`val` ?: "" else "")
            notifyDataSetChanged()
            onChoose(item)
        }
    }

    class ChooseHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_item_meet_filter)!!
    }
}
