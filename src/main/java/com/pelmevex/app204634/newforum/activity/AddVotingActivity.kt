/*
 * Edits a vote item in place. navToActivity stores the caller's entity statically, init marks it
 * as a vote, and init hands it to VoteOptionAdapter for the title and option rows. Complete reads
 * the title and options from that same entity, so edits made in the list must land on it before
 * they are checked. Complete passes the entity back, delete passes null, and cancel passes
 * nothing.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.newforum.adapter.VoteOptionAdapter
import com.pelmevex.app204634.newforum.entity.ForumItemEntity
import com.cyrofen.base.wedgit.listener.DataCallback

/**
 * Adds or edits the vote of a post: a title and at least two options. On finish the vote item goes
 * back through callBack; deleting an existing vote sends null.
 */
class AddVotingActivity : BaseActivity() {

    companion object Instance {
        var callBack: DataCallback<ForumItemEntity?>? = null
        var isEdit = false
        var canDelete = false
        /**
         * Replaced on every navToActivity call; the default applies only if the screen opens
         * without one.
         */
        var forumItemEntity: ForumItemEntity = ForumItemEntity()

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, canDelete: Boolean, entity: ForumItemEntity, callback: DataCallback<ForumItemEntity?>?) {
            Instance.isEdit = isEdit
            Instance.canDelete = canDelete
            Instance.forumItemEntity = entity
            Instance.callBack = callback
            context.startActivity(Intent(context, AddVotingActivity::class.java))
        }
    }

    private lateinit var adapter: VoteOptionAdapter

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_voting)
        setSlideBack()
        val entity = forumItemEntity
        // Forces the vote type even when the entity arrived with another type.
        entity.setType(ForumItemEntity.TYPE_VOTE_3)
        adapter = VoteOptionAdapter(mContext, entity)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        // Pads a short vote up to two option rows. For example, one existing option adds one blank
        // row, and two or more options add none.
        if (entity.options.size < 2) {
            adapter.setOptionCount(2 - entity.options.size)
        }
        val deleteView = findViewById<View>(R.id.tv_delete_vote)!!
        // Shown only when editing an existing vote and the caller allows removal.
        deleteView.visibility = if (isEdit && canDelete) View.VISIBLE else View.GONE
        deleteView.setOnClickListener {
            callBack?.getData(null)
            finish()
        }
        findViewById<View>(R.id.tv_add_option)!!.setOnClickListener { adapter.addVoteOption() }
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.tv_complete)!!.setOnClickListener {
            // Dropping focus first means any field that saves its text on losing focus has done so
            // before the checks read the entity.
            currentFocus?.clearFocus()
            if (entity.title.isNullOrEmpty()) {
                Toast.makeText(mContext, "请输入投票主题", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Every option needs content; one blank row is enough to block completion.
            if (entity.options.any { it.content.isNullOrEmpty() }) {
                Toast.makeText(mContext, "请填写选项内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            callBack?.getData(entity)
            finish()
        }
    }
}
