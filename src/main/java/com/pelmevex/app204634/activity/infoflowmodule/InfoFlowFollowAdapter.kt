/*
 * Supplies exactly one row to a vlayout-based list: a single follow-feed item in a linear layout.
 * The adapter holds the item data and inflates one view holder. It passes the holder the context,
 * data, fragment manager, shared view pool and delegate adapter. It also passes itself, so
 * applyLike can be reached, and a dialog listener that removes a blacklisted user's items through
 * the delegate adapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import app.infoflow.DelegateAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.quadalio.module.R
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.cyrofen.base.util.NumberUtils
import app.dialog.PaiItemDialog

class InfoFlowFollowAdapter(private val mContext: Context, var data: InfoFollowEntity?, private val mFragmentManager: FragmentManager, private val recycledViewPool: RecyclerView.RecycledViewPool, internal val mDelegateAdapter: DelegateAdapter2) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): InfoFollowEntity? {
        return data
    }

    /**
     * 设置应用喜欢状态
     */
    fun applyLike(isLike: Int) {
        data?.is_like = isLike
        val likeNum = data?.like_num
        var currentCount = 0
        // like_num is stored as a string, and a null, empty or non-numeric value counts as 0. For
        // example, "5" becomes "6" on a like and "4" on an unlike. "0" is left unchanged on an
        // unlike, so the count never drops below zero, while "abc" becomes "1" on a like.
        if (likeNum?.isNotEmpty() == true && NumberUtils.isNumeric(data?.like_num)) {
            currentCount = data?.like_num!!.toInt()
        }
        if (isLike == 1) {
            data?.like_num = (currentCount + 1).toString()
        } else if (currentCount > 0) {
            data?.like_num = (currentCount - 1).toString()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports view type 120, and getItemCount returns 1, so this adapter always
        // renders one item.
        return 120
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(view)
    }

    override fun onQfBindViewHolder(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        holder.bindData(mContext, data, mFragmentManager, this, mDelegateAdapter, recycledViewPool,object :PaiItemDialog.PaiItemListener{
            override fun onDeleted(id: Int) {
            }

            // Deletion is not handled here; only blacklisting changes the list.
            override fun onBlacklisted(uid: Int) {
                mDelegateAdapter.deleteUserWithId(uid)
            }

        })
    }

}
