/*
 * init copies the show_range options from the publish config held by ForumPublishDataManager. It
 * marks the option whose type equals the stored showRange and lists the options with an inline
 * adapter. Tapping any row, including the marked one, sends that row's type through the static
 * callBack and closes the screen.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.newforum.entity.ShowRangeBean
import com.pelmevex.app204634.newforum.utils.ForumPublishDataManager

/**
 * Picks who may see the post from the publish config's show_range list and returns the chosen type.
 */
class ChooseWatchLimitsActivity : BaseActivity() {

    companion object Instance {
        var callBack: ((String) -> Unit)? = null
        /**
         * Compared as a string with each ShowRangeBean type to decide which row gets the check
         * mark.
         */
        var showRange = "0"

        @JvmStatic
        fun navToActivity(context: Context, showRange: String?, callback: (String) -> Unit) {
            Instance.callBack = callback
            Instance.showRange = showRange ?: "0"
            context.startActivity(Intent(context, ChooseWatchLimitsActivity::class.java))
        }
    }

    private val ranges = arrayListOf<ShowRangeBean>()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_choose_watch_limits)
        setSlideBack()
        // If the config or its show_range list is missing, the list stays empty and no rows are
        // shown.
        ForumPublishDataManager.getInstance().publishInitConfig?.show_range?.let { ranges.addAll(it) }
        // addAll copies references, so isSelect is written onto the config's own bean objects. If
        // no type matches, no row is marked.
        ranges.forEach { it.isSelect = it.type == showRange }
        findViewById<View>(R.id.rl_finish)!!.setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = ranges.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_watch_limit, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val range = ranges[position]
                holder.itemView.findViewById<TextView>(R.id.tv_title)!!.text = range.title
                holder.itemView.findViewById<TextView>(R.id.tv_desc)!!.text = range.desc
                // INVISIBLE keeps the check mark's space, so marked and unmarked rows line up.
                holder.itemView.findViewById<ImageView>(R.id.iv_select)!!.visibility = if (range.isSelect) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    // Returns the type even when it equals the current one; the caller decides
                    // whether anything changed.
                    callBack?.invoke(range.type)
                    finish()
                }
            }
        }
    }
}
