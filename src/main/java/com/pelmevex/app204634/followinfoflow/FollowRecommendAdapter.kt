/*
 * Binds recommended people into data-binding rows and forwards row and follow-button taps to a
 * single FollowListener. followAllUsers marks every loaded person as followed and redraws the
 * whole list. The companion's getRecommendPeople turns feed beans into PersonEntity items,
 * stamping each with selection flags, and its list can serve as this adapter's data.
 */
package com.pelmevex.app204634.followinfoflow

import android.content.Context
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.databinding.BaseBindingRecyclerViewAdapter
import com.pelmevex.app204634.entity.MyFriendsEntity
import com.jalnenor.RecommendItemBinding
import com.jalnenor.follow.entity.PersonEntity

class FollowRecommendAdapter(mContext: Context, layoutID: Int, datas: ArrayList<PersonEntity>?) :
    BaseBindingRecyclerViewAdapter<PersonEntity, RecommendItemBinding>(mContext, layoutID, datas) {

    var listener: FollowListener? = null

    /**
     * Row taps go to onItemClick, and both followParticipate and tvFollow go to onSelectClick;
     * each click reads listener at that moment, so a listener set after binding still receives it,
     * while position is the one captured at bind time.
     */
    override fun bindData(binding: RecommendItemBinding, position: Int) {
        binding?.root?.setOnClickListener {
            listener?.onItemClick(position, binding.itemModel)
        }
        binding?.followParticipate?.setOnClickListener {
            listener?.onSelectClick(position, binding.itemModel)
        }
        binding?.tvFollow?.setOnClickListener {
            listener?.onSelectClick(position, binding.itemModel)
        }
    }

    /**
     * 当前列表一键关注
     */
    fun followAllUsers() {
        if (!datas.isNullOrEmpty()) {
            datas!!.forEach {
                it.hasFollowed = 1
            }
        }
        // The list is redrawn even when there was no data to mark.
        notifyDataSetChanged()
    }

    override val layoutId: Int
        get() = R.layout.item_follow_recommend

    interface FollowListener {
        fun onItemClick(position: Int, data: PersonEntity)     // 跳个人页

        fun onSelectClick(position: Int, data: PersonEntity)
    }

    fun setOnClickListener(listener: FollowListener?) {
        this.listener = listener
    }

    companion object {

        const val IN_FOLLOW_RECOMMEND = 0      // 推荐页
        const val IN_FOLLOW_FLOW = 1           // 关注流

        // 获取推荐关注列表
        fun getRecommendPeople(
            recommends: List<MyFriendsEntity.FeedBean>?,
            isSelect: Boolean,
            selectType: Int
        ): ArrayList<PersonEntity> {
            val personList = ArrayList<PersonEntity>()
            // Null or empty input yields an empty list.
            if (recommends.isNullOrEmpty()) return personList
            for (i in 0..recommends.size - 1) {
                val data = recommends[i].data
                // Each bean's data gets the shared select flag and selectType before being added,
                // so every returned person carries the same two values.
                data.select = isSelect
                data.selectType = selectType        // 1 关注相关tab页所关注的用户 2 关注列表最底部tab推荐的用户
                personList.add(data)
            }
            return personList
        }
    }
}
