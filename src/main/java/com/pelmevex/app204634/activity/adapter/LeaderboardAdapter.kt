/*
 * Shows a row of square avatar cells for ranked users, optionally ending in a text cell with a
 * total count. Any tap on any cell calls the single listener set by setClickListener. setUsers
 * refills the shared userMap, keyed and valued by uid, and then replaces the list.
 * setUsersWithCount also stores the count that turns the last cell into the count cell.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.entity.live.userBean
import com.cyrofen.base.util.AvatarLoader
import com.miterix.utilslibrary.DensityUtil

/**
 * 直播间/视频 打赏排行头像条，点击整条打开排行
 */
class LeaderboardAdapter(
    private val context: Context,
    private val userMap: MutableMap<Int?, Int?>,
    private val isVideo: Boolean
) : RecyclerView.Adapter<LeaderboardAdapter.AvatarHolder>() {

    private var list: MutableList<userBean>? = ArrayList()
    private var clickListener: (() -> Unit)? = null
    /**
     * -1 means no count is shown; any value of 0 or more makes the last position the count cell.
     */
    private var totalCount = -1

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun getList(): MutableList<userBean>? {
        return list
    }

    fun setList(list: MutableList<userBean>?) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * 服务端返回的排行用户，同时记入 userMap 以便礼物消息去重
     */
    fun setUsers(users: List<userBean>?) {
        // The map comes from the owner, so clearing it here also clears it for every other reader
        // of that map.
        userMap.clear()
        users?.forEach { userMap[it.uid] = it.uid }
        setList(users?.toMutableList())
    }

    /**
     * 打赏用户头像，最后一格（空的userBean）显示打赏总人数
     */
    fun setUsersWithCount(users: List<userBean>?, count: Int) {
        totalCount = count
        setUsers(users)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: three users and totalCount 12 give view types 0, 0, 1, so the third position
        // shows "12" instead of an avatar.
        return if (totalCount >= 0 && position == itemCount - 1) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        // Cells are square: 24dp in video mode and 30dp otherwise, with a 4dp margin after each
        // one.
        val size = DensityUtil.dp2px(context, if (isVideo) 24f else 30f)
        val params = RecyclerView.LayoutParams(size, size)
        params.marginEnd = DensityUtil.dp2px(context, 4f)
        if (viewType == 1) {
            val countView = TextView(context)
            countView.layoutParams = params
            countView.gravity = Gravity.CENTER
            countView.textSize = 10f
            countView.setTextColor(Color.parseColor("#666666"))
            return AvatarHolder(countView)
        }
        val imageView = ImageView(context)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return AvatarHolder(imageView)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        val view = holder.itemView
        if (view is TextView) {
            view.text = totalCount.toString()
        } else if (view is ImageView) {
            // Only avatar cells read the list, so the count cell never looks up a user.
            AvatarLoader.loadAvatar(view, list?.get(position)?.avatar)
        }
        view.setOnClickListener { clickListener?.invoke() }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class AvatarHolder(view: View) : RecyclerView.ViewHolder(view)
}
