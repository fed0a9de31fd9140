/*
 * Generic RecyclerView adapter that shows a list through data binding, with optional header and
 * footer rows around it. getItemViewType decides whether a row is the header, the footer or an
 * item. Item positions are shifted by headerCount when reading from datas. Each item is bound to
 * mVariableId and then passed to bindData. A footer row exists only after addUsualFooter, and
 * setFooter pushes a new state into it.
 */
package com.pelmevex.app204634.base.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.FooterHolder

abstract class BaseBindingRecyclerViewAdapter<T, B : ViewDataBinding?>(
    val mContext: Context,
    val mVariableId: Int,
    var datas: ArrayList<T>?
) : RecyclerView.Adapter<BaseView>() {
    /**
     * View-type ids for the extra rows; ordinary items use type 0 from super.getItemViewType.
     */
    companion object {
        const val HEADER: Int = 1001
        const val FOOTER: Int = 1002
    }

    private var headerCount = 0
    private var footerCount = 0
    /**
     * The footer state handed to FooterHolder.changeFooter on every footer bind; it starts at
     * 1107.
     */
    private var mFootState: Int = 1107

    private var mOnFooterClickListener: FooterHolder.OnFooterClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
        val baseView: BaseView
        when (viewType) {
            HEADER -> {
                val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                baseView = HeaderHolder(view)
            }
            FOOTER -> {
                val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                baseView = FooterHolder(view)
            }
            else -> {
                // Items are inflated from the subclass's layoutId. The binding is stored on the
                // holder so onBindViewHolder can reach it.
                val binding: B = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext),
                        layoutId, parent, false
                )
                val root: View? = binding!!.getRoot()
                val commonHolder:CommonHolder<B?> = CommonHolder(root!!)
                commonHolder.binding = binding
                baseView =  commonHolder
            }
        }
        return baseView
    }

    override fun onBindViewHolder(holder: BaseView, position: Int) {
        // A footer row gets the current state and a retry click that calls mOnFooterClickListener
        // when one is set.
        if (getItemViewType(position) == FOOTER) {
            (holder as FooterHolder).changeFooter(mFootState)
            holder.tvFail.setOnClickListener {
                if (mOnFooterClickListener != null) mOnFooterClickListener!!.OnTryAgain()
            }
        } else if (getItemViewType(position) != HEADER) {
            val bindBasicViewHolder = holder  as CommonHolder<*>
            val baseBindingViewModel:ViewDataBinding? = bindBasicViewHolder.binding as ViewDataBinding?
            baseBindingViewModel?.setVariable(mVariableId, datas?.get(position - headerCount))
            (bindBasicViewHolder.binding as ViewDataBinding?)?.executePendingBindings()
            // The position is reduced by headerCount so it indexes datas. For example, with one
            // header, adapter position 3 reads datas[2].
            bindData(bindBasicViewHolder.binding as B, position - headerCount)
        }
    }

    abstract val layoutId: Int
    override fun getItemViewType(position: Int): Int {
        // Without a header, the footer sits right after the data: with 5 items, position 5 is
        // FOOTER. That position exists only when footerCount is 1.
        if (headerCount == 0 && position == (datas?.size ?: 0)) {
            return FOOTER
        }
        if (headerCount != 0 && position == 0) {
            return HEADER
        }
        return if (headerCount != 0 && datas != null && position == datas!!.size + headerCount) {
            FOOTER
        } else super.getItemViewType(position)
    }

    /**
     * Null or empty data still counts the header and footer rows, so the footer can show on an
     * empty list.
     */
    override fun getItemCount(): Int {
        return if (datas == null || datas!!.isEmpty()) {
            footerCount + headerCount
        } else datas!!.size + footerCount + headerCount
    }

    fun addUsualFooter() {
        footerCount = 1
    }

    fun setData(datas: ArrayList<T>?) {
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * Empty input returns early, so no full refresh is triggered.
     */
    fun addData(datas: ArrayList<T>) {
        if (datas.isEmpty()) {
            return
        }
        // When datas is null a new list is created from the items.
        if (this.datas == null) this.datas = ArrayList(datas) else this.datas!!.addAll(datas)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, data: T?) {
        // Out-of-range positions and null items are ignored without notice.
        if (this.datas == null || this.datas!!.isEmpty() || position >= this.datas!!.size) {
            return
        }
        if (data == null) {
            return
        }
        this.datas!![position] = data
        notifyItemChanged(position)
    }

    fun setFooter(footeState: Int) {
        mFootState = footeState
        // The footer is the last row, so refreshing itemCount - 1 redraws only the footer when one
        // is present.
        notifyItemChanged(itemCount - 1)
    }

    abstract fun bindData(binding: B, position: Int)
}
