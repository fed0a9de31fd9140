/*
 * Shows a vote editor as a RecyclerView list: row 0 edits the title of the shared ForumItemEntity,
 * and each later row edits one of its options, so there is one more row than there are options.
 * Edits, additions and removals change that entity in place and report it through
 * OptionListener.syncVotion, and notifyDataSetChanged rebinds every row. Each bind makes a new
 * TextWatcher that is attached only while the field has focus, so text set during binding is not
 * written back. The lastOneFocus flag carries a focus request from addVoteOption to the next bind
 * of the last row.
 */
package com.pelmevex.app204634.newforum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.newforum.widget.ExtendedEditText
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app204634.newforum.entity.ForumItemEntity
import com.miterix.utilslibrary.LogUtils

//添加投票适配器
class VoteOptionAdapter(
        var mContext: Context,
        var forumItemEntity: ForumItemEntity
) : RecyclerView.Adapter<VoteOptionAdapter.VoteOptionHolder>() {
    /**
     * Set by addVoteOption and cleared once the last row has requested focus during a bind.
     */
    private var lastOneFocus: Boolean = false
    /**
     * Receives the whole entity after any change to the title or options. Nothing is reported when
     * it is null.
     */
    private var optionListener: OptionListener? = null

    interface OptionListener {
        fun syncVotion(forumItemEntity: ForumItemEntity)
    }

    fun setOptionListener(optionListener: OptionListener) {
        this.optionListener = optionListener
    }

    /**
     * Calls addOption(null), syncs, rebinds, and then marks the last row to take focus when it is
     * next bound.
     */
    fun addVoteOption() {
        forumItemEntity.addOption(null)
        if (optionListener != null) {
            optionListener!!.syncVotion(forumItemEntity)
        }
        notifyDataSetChanged()
        lastOneFocus = true
    }

    override fun getItemCount(): Int {
        // The extra row is the title at position 0. For example, 3 options give 4 rows.
        return forumItemEntity.options.size + 1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoteOptionHolder, position: Int) {
        // A recycled holder may still carry the watcher of the row it showed before. Removing it
        // first keeps setText from writing into that other row's data.
        holder.textWatcher?.let { holder.etOptionContent.removeTextChangedListener(it) }
        if (position == 0) {
            holder.tvOptionName.text = "投票描述"
            holder.etOptionContent.hint = "请输入投票主题"
            holder.etOptionContent.setSingleLine(false)
            // An empty filter array clears the 16-character limit that a recycled option row may
            // have left.
            holder.etOptionContent.filters = arrayOf<InputFilter>()
            holder.etOptionContent.setText(forumItemEntity.title)
            holder.ivCancel.visibility = View.INVISIBLE
        } else {
            holder.tvOptionName.text = "选项" + position
            holder.etOptionContent.hint = "请输入选项" + position + "名称，16字以内"
            holder.etOptionContent.setSingleLine()
            holder.etOptionContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
            // Option rows are offset by one because of the title row. Position 2 shows options[1].
            holder.etOptionContent.setText(forumItemEntity.options[position - 1].content)
            holder.ivCancel.visibility = View.VISIBLE
        }
        // Position options.size is the last row. With 3 options, the divider is hidden only at
        // position 3.
        if (position == forumItemEntity.options.size) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // Removal is offered only while at least 3 options exist, which matches the guard in the
        // click handler.
        if (forumItemEntity.options.size < 3) {
            holder.ivCancel.visibility = View.INVISIBLE
        } else if (position != 0) {
            holder.ivCancel.visibility = View.VISIBLE
        }

        // Writes the edited text back to the title (position 0) or the matching option
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                var content = ""
                // A null or empty Editable is stored as "".
                if (null != s && 0 != s.length) {
                    content = s.toString()
                }
                if (position == 0) {
                    forumItemEntity.title = content
                } else {
                    forumItemEntity.options[position - 1].content = content
                }
                if (optionListener != null) {
                    optionListener!!.syncVotion(forumItemEntity)
                }
                LogUtils.log("ForumItemEntity", forumItemEntity.toString())
            }
        }

        // The watcher is attached on focus gain and removed on focus loss, so only typing by the
        // user updates the entity.
        holder.etOptionContent.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                holder.etOptionContent.addTextChangedListener(textWatcher)
            } else {
                holder.etOptionContent.removeTextChangedListener(textWatcher)
            }
        }
        holder.textWatcher = textWatcher
        // A field that already has focus gets no focus-change event, so the watcher is attached
        // here directly.
        if (holder.etOptionContent.hasFocus()) {
            holder.etOptionContent.addTextChangedListener(textWatcher)
        }
        holder.ivCancel.setOnClickListener {
            // With 3 options, a click at position 2 removes options[1]. With 2 options, only the
            // toast is shown.
            if (forumItemEntity.options.size > 2) {
                forumItemEntity.options.removeAt(position - 1)
                if (optionListener != null) {
                    optionListener!!.syncVotion(forumItemEntity)
                }
            } else {
                Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
            }

            LogUtils.log("ForumItemEntity", forumItemEntity.toString())
            // Rows after the removed one move up by one, so every row is rebound to refresh
            // positions, labels and captured indexes.
            notifyDataSetChanged()
            LogUtils.log("ForumItemEntity", forumItemEntity.toString())
        }

        if (lastOneFocus && position == forumItemEntity.options.size) {
            holder.etOptionContent.requestFocus()
            lastOneFocus = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteOptionHolder {
        return VoteOptionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voting_option, parent, false))
    }

    /**
     * Replaces the entity and rebinds. The listener is not called.
     */
    fun setData(forumItemEntity: ForumItemEntity) {
        this.forumItemEntity = forumItemEntity
        notifyDataSetChanged()
    }

    /**
     * Calls addOption(null) count times. A count of zero or less adds nothing, but the method
     * still rebinds and syncs.
     */
    fun setOptionCount(count: Int) {
        for (i in 0 until count) {
            forumItemEntity.addOption(null)
        }
        notifyDataSetChanged()
        if (optionListener != null) {
            optionListener!!.syncVotion(forumItemEntity)
        }
    }

    class VoteOptionHolder(view: View) : BaseView(view) {
        var tvOptionName: TextView = getView<TextView>(R.id.tv_option_name)
        var etOptionContent: ExtendedEditText = getView<ExtendedEditText>(R.id.et_option_content)
        var ivCancel: ImageView = getView<ImageView>(R.id.iv_cancel)
        var divider: View = getView<View>(R.id.divider)
        /**
         * The watcher from the last bind, kept so the next bind can detach it.
         */
        var textWatcher: TextWatcher? = null
    }

}
