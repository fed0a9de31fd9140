/*
 * Builds the all-replies list from one VideoAllReplyAdapter per reply, on top of
 * BaseQfDelegateAdapter. Loaded module items of type 123 become reply adapters, unless a reply
 * with that id is already shown. addReply puts a newly posted reply at the top and removeReply
 * drops one by id. Both then reset the adapter list and refresh everything.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyResultEntity

/**
 * “全部回复”列表：每条回复（类型 123）一个 VideoAllReplyAdapter，新回复插在最前
 */
class VideoAllReplyListAdapter(
    context: Context,
    private val sideId: Int,
    private val fragmentManager: FragmentManager?,
    viewPool: RecyclerView.RecycledViewPool,
    layoutManager: VirtualLayoutManager?,
    private val comeFrom: Int,
    private val isPubAuthor: Boolean
) : BaseQfDelegateAdapter(context, viewPool, layoutManager) {

    override fun addExtraSingleData(adapters: MutableList<QfModuleAdapter<*, *>>, itemEntity: ModuleItemEntity) {
        if (itemEntity.type == 123) {
            // Items whose data does not convert to a reply are skipped.
            val replyEntity = getInfoFlowEntity<PaiReplyEntity>(itemEntity.data, PaiReplyEntity::class.java) ?: return
            // Duplicates are matched by reply id, so a loaded page that repeats a reply already
            // shown, such as one just inserted at the top, does not add it twice.
            val exists = findAdaptersByType(VideoAllReplyAdapter::class.java).any { it.mEntity.id == replyEntity.id }
            if (!exists) {
                val replyAdapter = VideoAllReplyAdapter(mContext, fragmentManager, replyEntity, sideId)
                replyAdapter.setDividerType(itemEntity.line)
                adapters.add(replyAdapter)
            }
        }
    }

    fun addReply(reply: PaiReplyResultEntity?) {
        val replyEntity = reply?.data ?: return
        val replyAdapter = VideoAllReplyAdapter(mContext, fragmentManager, replyEntity, sideId)
        replyAdapter.setDividerType(reply.line)
        adapters.add(0, replyAdapter)
        setQfAdapters(adapters)
        notifyDataSetChanged()
    }

    fun removeReply(replyId: Int) {
        val target = findAdaptersByType(VideoAllReplyAdapter::class.java).firstOrNull { it.mEntity.id == replyId } ?: return
        adapters.remove(target)
        setQfAdapters(adapters)
        notifyDataSetChanged()
        // Once the last reply is removed, the footer switches to state 1108.
        if (adapters.size == 0) {
            setFooterState(1108)
        }
    }
}
