package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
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
        userMap.clear()
        users?.forEach { userMap[it.uid] = it.uid }
        setList(users?.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val size = DensityUtil.dp2px(context, if (isVideo) 24f else 30f)
        val imageView = ImageView(context)
        val params = RecyclerView.LayoutParams(size, size)
        params.marginEnd = DensityUtil.dp2px(context, 4f)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return AvatarHolder(imageView)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        AvatarLoader.loadAvatar(holder.imageView, list?.get(position)?.avatar)
        holder.imageView.setOnClickListener { clickListener?.invoke() }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class AvatarHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
