/*
 * Bottom sheet built in code: a scrolling column of filter lists above reset and confirm buttons,
 * sized to 80% of the screen height. The initial filter string is parsed first, because the place
 * and option flags it holds must be set before the lists are created. Options are marked by their
 * enable field, which the adapters show and change. Reset clears those flags, and confirm closes
 * the sheet and hands onResult the JSON built from them. loginVip decides whether the advanced
 * lists are visible and whether their choices count.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app204634.entity.my.MakeFriendsData
import com.pelmevex.app204634.wedgit.adapter.MeetFilterAdapter
import com.miterix.utilslibrary.DensityUtil

/**
 * Dating filter sheet: the search groups for everyone and the advanced groups for members
 * (loginVip == 1). The result is the "search" array the meet list takes: one {name, val} per
 * chosen entry, name being the group's name, plus {habitation, address} when a place was picked.
 */
class FriendFilterDialog(
    context: Context,
    private var loginVip: Int,
    private val searchOptions: List<MakeFriendsData.ListOptionsEntity>?,
    private val advancedOptions: List<MakeFriendsData.ListOptionsEntity>?,
    initFilter: String?,
    private val onResult: (String) -> Unit
) : BottomSheetDialog(context) {

    /**
     * Chosen place; null means no limit and keeps it out of the result.
     */
    private var habitation: String? = null
    /**
     * Every list's adapter, so reset can redraw them all.
     */
    private val adapters = ArrayList<MeetFilterAdapter>()
    private val advancedList: RecyclerView
    private val advancedLockedText: TextView

    init {
        // Must come before createList, which reads habitation as the place to show.
        val initial = parseFilter(initFilter)
        habitation = initial["habitation"]
        // Marks the saved choices on the option objects before any adapter sees them.
        applyFilter(searchOptions, initial)
        applyFilter(advancedOptions, initial)

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val scroll = NestedScrollView(context)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        scroll.addView(content)
        content.addView(createList(searchOptions))
        val padding = DensityUtil.dp2px(context, 15f)
        advancedLockedText = TextView(context).apply {
            text = "开通会员后可使用高级筛选"
            setTextColor(Color.parseColor("#999999"))
            setPadding(padding, padding, padding, padding)
        }
        // Built even when there are no advanced options, so updateAdvancedState always has a view;
        // it is added to the layout only when options exist.
        advancedList = createList(advancedOptions)
        if (!advancedOptions.isNullOrEmpty()) {
            content.addView(TextView(context).apply {
                text = "高级筛选"
                setTextColor(Color.parseColor("#222222"))
                setPadding(padding, padding, padding, 0)
            })
            content.addView(advancedLockedText)
            content.addView(advancedList)
        }
        // Height 0 with weight 1 lets the scroll take all the room above the buttons.
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val reset = TextView(context).apply {
            text = "重置"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#222222"))
            setPadding(padding, padding, padding, padding)
            setOnClickListener { resetFilter() }
        }
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#757BF7"))
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                dismiss()
                onResult(buildResult())
            }
        }
        buttons.addView(reset, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(confirm, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        // For example, a 2000-pixel screen gives a 1600-pixel sheet.
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DensityUtil.getScreenHeight(context) * 0.8f).toInt()))
        updateAdvancedState()
    }

    /**
     * 1 shows the advanced groups; any other value keeps them locked and leaves them out of the
     * result.
     */
    fun setLoginVip(loginVip: Int) {
        this.loginVip = loginVip
        updateAdvancedState()
    }

    private fun updateAdvancedState() {
        val unlocked = loginVip == 1
        advancedList.visibility = if (unlocked) RecyclerView.VISIBLE else RecyclerView.GONE
        advancedLockedText.visibility = if (unlocked) TextView.GONE else TextView.VISIBLE
    }

    private fun createList(options: List<MakeFriendsData.ListOptionsEntity>?): RecyclerView {
        // The same default is passed twice; it is an empty string when no place was saved.
        val defaultPlace = habitation ?: ""
        val adapter = MeetFilterAdapter(context, defaultPlace, defaultPlace, object : MeetFilterAdapter.OnFilterActionListener {
            override fun onAddressSelected(addr: String) {
                habitation = addr
            }

            override fun onOptionSelected(bean: MakeFriendsData.OptionsEntity?) {
            }

            // Tapping the location clears the place, so it drops out of the result.
            override fun onLocationClicked(tv: TextView) {
                habitation = null
                tv.text = "不限"
            }
        })
        adapter.setData(options)
        adapters.add(adapter)
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Off, so the outer NestedScrollView does the scrolling.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }

    /**
     * Clears the chosen entries; the place row keeps its address, as the row shows it.
     */
    private fun resetFilter() {
        for (options in listOf(searchOptions, advancedOptions)) {
            // Clears every option, advanced ones included, whatever loginVip is.
            options?.forEach { group -> group.options?.forEach { it.enable = 0 } }
        }
        adapters.forEach { it.notifyDataSetChanged() }
    }

    private fun buildResult(): String {
        val result = JSONArray()
        val groups = ArrayList<MakeFriendsData.ListOptionsEntity>()
        searchOptions?.let { groups.addAll(it) }
        // Advanced choices count only for members, even when their flags were set from the initial
        // filter.
        if (loginVip == 1) {
            advancedOptions?.let { groups.addAll(it) }
        }
        for (group in groups) {
            // For example, group G with option b enabled and place X give
            // [{"name":"G","val":"b"},{"name":"habitation","val":"X"}].
            group.options?.filter { it.enable == 1 }?.forEach {
                result.add(JSONObject().apply {
                    put("name", group.name)
                    put("val", it.`val`)
                })
            }
        }
        habitation?.let {
            result.add(JSONObject().apply {
                put("name", "habitation")
                put("val", it)
            })
        }
        return result.toJSONString()
    }

    private fun parseFilter(filter: String?): Map<String, String> {
        val map = HashMap<String, String>()
        try {
            // Null gives an empty map. Bad JSON or a non-object entry stops parsing and keeps what
            // was read so far. A later entry with the same name overwrites an earlier one.
            JSON.parseArray(filter ?: return map)?.forEach {
                val item = it as JSONObject
                map[item.getString("name")] = item.getString("val")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    private fun applyFilter(options: List<MakeFriendsData.ListOptionsEntity>?, filter: Map<String, String>) {
        options?.forEach { group ->
            val chosen = filter[group.name] ?: return@forEach
            group.options?.forEach { it.enable = if (it.`val` == chosen) 1 else 0 }
        }
    }
}
