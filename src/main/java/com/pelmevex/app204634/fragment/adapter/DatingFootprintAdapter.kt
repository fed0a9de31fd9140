/*
 * Shows a list of MeetRecordListEntity visitor records in a RecyclerView, with one footer row
 * after them whenever the list is not empty. setData replaces the list and addData appends pages
 * to it. onBindViewHolder fills each record row from the record's user data, opens
 * DatingHomeActivity on a row tap, and starts the greeting flow through getHiData from the option
 * text. setFooterState changes which of four footer views bindFooter shows, and the footer's
 * load-more and retry clicks send message 1104 or 1106 to the Handler given to the constructor.
 */
package com.pelmevex.app204634.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.DatingHomeActivity
import com.pelmevex.app204634.entity.MeetRecordListEntity
import com.pelmevex.app204634.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app204634.entity.pai.PaiHiEntity
import com.pelmevex.app204634.util.DatingHiUtil
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.wedgit.dialog.GreetDialog
import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil

import com.miterix.dbhelper.utils.UserDataUtils

import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

import java.util.regex.Pattern

/**
 * type decides whether the visit-count line is shown: it is visible only when type is 1. mHandler
 * receives the footer's click messages.
 */
class DatingFootprintAdapter(context: Context, private var type: Int, mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, but the inflater and padding below are built once from the context given
     * at construction.
     */
    var mContext: Context = context

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * View type 0 marks record rows and view type 1 marks the footer; onCreateViewHolder and
     * getItemViewType must agree on these values.
     */
    private var itemViewType = 0

    private val footerViewType = 1

    private var entities: MutableList<MeetRecordListEntity?>? = null

    private val handler = mHandler

    /**
     * Footer state codes: 1103 loading, 1104 load more, 1105 no more, 1106 retry. The adapter
     * starts in the load-more state.
     */
    private var footerState = 1104

    /**
     * 15dp converted to pixels, passed as the third argument to every
     * ViewShapeUtil.setShapeBackground call here.
     */
    private val padding = DensityUtil.dp2px(mContext, 15f)

    fun addData(data: List<MeetRecordListEntity>) {
        // New rows start right after the existing records. For example, with 10 records, adding 5
        // announces positions 10 to 14, so the footer moves down to position 15.
        val start = if (entities != null) {
            entities!!.size
        } else {
            0
        }
        // Appends into the same list object that setData stored.
        if (entities != null) {
            entities!!.addAll(data)
        }
        notifyItemRangeInserted(start, data.size)
    }

    override fun getItemCount(): Int {
        val itemCount = if (entities != null) {
            entities!!.size
        } else {
            0
        }
        // An empty or null list shows no rows at all, not even the footer. Otherwise one extra row
        // is added for the footer, so 10 records give 11 rows.
        if (itemCount == 0) {
            return 0
        }
        return itemCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer. For example, with 11 rows, position 10 gets type
        // 1.
        if (position + 1 == itemCount) {
            return footerViewType
        }
        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val data = if (entities != null) {
                entities!![position]
            } else {
                null
            }
            // Set on every bind so that recycled holders pick up the current type.
            if (type == 1) {
                holder.numText.visibility = View.VISIBLE
            } else {
                holder.numText.visibility = View.GONE
            }
            try {
                if (data != null) {
                    data.user?.data?.let { headerData ->
                        QfImage.loadImage(holder.avatarView, headerData.avatar ?: "", ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                        holder.nameText.text = headerData.username
                        val is_vip = headerData.is_vip()
                        // The VIP badge shows only when is_vip() returns exactly 1. Null or any
                        // other value hides it.
                        if (is_vip != null && is_vip == 1) {
                            holder.vipIcon.visibility = View.VISIBLE
                        } else {
                            holder.vipIcon.visibility = View.GONE
                        }
                        val gender = headerData.gender
                        // Gender 1 gets the blue background and the boy icon. Any other value,
                        // including null, takes the else branch.
                        if (gender != null && gender == 1) {
                            ViewShapeUtil.setShapeBackground(
                                (holder).ageLayout,
                                Color.parseColor("#3BC9FF"),
                                padding
                            )
                            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                        } else {
                            ViewShapeUtil.setShapeBackground(
                                (holder).ageLayout,
                                Color.parseColor("#FF6596"),
                                padding
                            )
                            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                        }
                        holder.ageText.text = headerData.age
                        // Empty or null height and education hide their labels, so a recycled row
                        // never shows values from an earlier user.
                        if (TextUtils.isEmpty(headerData.height)) {
                            holder.heightText.visibility = View.GONE
                        } else {
                            holder.heightText.visibility = View.VISIBLE
                            holder.heightText.text = headerData.height
                        }

                        if (TextUtils.isEmpty(headerData.education)) {
                            holder.educationText.visibility = View.GONE
                        } else {
                            holder.educationText.visibility = View.VISIBLE
                            holder.educationText.text = headerData.education
                        }
                        holder.optionText.text = mContext.getString(R.string.sayhi)
                        holder.closeIcon.setOnClickListener {

                        }
                        holder.optionText.setOnClickListener {
                            if (ClickUtil.isFastClick()) {
                                return@setOnClickListener
                            }
                            // Users who are not logged in are sent to the login screen instead of
                            // the greeting flow.
                            if (!UserDataUtils.getInstance().isLogin()) {
                                PageNavigator.launchLoginFromAppContext()
                                return@setOnClickListener
                            }
                            getHiData(headerData)
                        }
                        holder.itemView.setOnClickListener {
                            if (ClickUtil.isFastClick()) {
                                return@setOnClickListener
                            }
                            val intent = Intent(mContext, DatingHomeActivity::class.java)
                            // The id is passed as a string through the template, so a null user_id
                            // arrives as the text "null".
                            intent.putExtra("user_id", "${headerData.user_id}")
                            mContext.startActivity(intent)
                        }
                    }
                }
                // Built as "times_desc · last_access_desc", where the separator is exactly three
                // characters: a space, a middle dot, and a space.
                val descAndLast =
                    "${data?.times_desc} \u00B7 ${data?.last_access_desc}"
                val spanned = SpannableStringBuilder(descAndLast)
                val foreColor = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Only the first run of digits in times_desc is coloured. For example, in "Visited
                // 3 times · 2h ago" only the "3" at index 8 turns purple. A null times_desc makes
                // matcher throw, which the catch below absorbs, so numText keeps its previous
                // text.
                val matcher = Pattern.compile("[0-9]+").matcher(data?.times_desc)
                if (matcher.find()) {
                    spanned.setSpan(foreColor, matcher.start(), matcher.start() + matcher.group().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val foreColor2 = ForegroundColorSpan(Color.parseColor("#999999"))
                // The grey span starts after times_desc plus the three separator characters. For
                // the example above, 15 + 3 = 18, so the grey covers "2h ago" up to the end.
                spanned.setSpan(
                    foreColor2, 3 + (data?.times_desc?.length
                        ?: 0), descAndLast.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.numText.text = spanned
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            bindFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type that is not recognised falls back to the record layout.
        if (viewType == itemViewType) {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            return ItemHolder(view)
        }
        return if (viewType == footerViewType) {
            val view = inflater.inflate(R.layout.item_footer, parent, false)
            FooterHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        }
    }

    /**
     * Declared inner so that init can read the adapter's padding.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView = itemView.findViewById(R.id.avatar_item_dating_footprint) as ImageView
        var nameText = itemView.findViewById(R.id.name_item_dating_footprint) as TextView
        var closeIcon = itemView.findViewById(R.id.iv_close_dating_footprint) as ImageView
        var optionText = itemView.findViewById(R.id.tv_option_dating_footprint) as TextView
        var vipIcon = itemView.findViewById(R.id.vip_item_dating_footprint) as ImageView
        var ageLayout = itemView.findViewById(R.id.ll_age_dating_footprint) as LinearLayout
        var sexIcon = itemView.findViewById(R.id.iv_sex_dating_footprint) as ImageView
        var ageText = itemView.findViewById(R.id.age_item_dating_footprint) as TextView
        var heightText = itemView.findViewById(R.id.height_item_dating_footprint) as TextView
        var educationText = itemView.findViewById(R.id.education_item_dating_footprint) as TextView
        var numText = itemView.findViewById(R.id.num_item_dating_footprint) as TextView

        /**
         * These backgrounds do not depend on the data, so they are set once per holder instead of
         * on every bind.
         */
        init {
            ViewShapeUtil.setShapeBackground(
                heightText,
                Color.parseColor("#7C92FC"),
                padding
            )
            ViewShapeUtil.setShapeBackground(
                educationText,
                Color.parseColor("#469BFC"),
                padding
            )
        }
    }


    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById<TextView>(R.id.tv_footer_nomore)
        var retryText: TextView = itemView.findViewById<TextView>(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)
    }


    fun bindFooter(holder: FooterHolder) {
        // Each known state shows exactly one of the four footer views. An unknown code leaves the
        // footer's visibility as it was.
        when (footerState) {
            // loading
            1103 -> {
                holder.progressBar.visibility = View.VISIBLE
                holder.loadMoreText.visibility = View.GONE
                holder.noMoreText.visibility = View.GONE
                holder.retryText.visibility = View.GONE
            }
            // load more
            1104 -> {
                holder.progressBar.visibility = View.GONE
                holder.loadMoreText.visibility = View.VISIBLE
                holder.noMoreText.visibility = View.GONE
                holder.retryText.visibility = View.GONE
                // The Handler receives the same code as the state, 1104. The Handler's owner is
                // expected to load the next page and then call setFooterState.
                holder.loadMoreText.setOnClickListener {
                    handler.sendEmptyMessage(1104)
                }
            }
            // no more
            1105 -> {
                holder.loadMoreText.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.noMoreText.visibility = View.VISIBLE
                holder.retryText.visibility = View.GONE
            }
            // retry
            1106 -> {
                holder.loadMoreText.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.noMoreText.visibility = View.GONE
                holder.retryText.visibility = View.VISIBLE
                // Sends 1106 so that the Handler's owner can repeat the failed load.
                holder.retryText.setOnClickListener {
                    handler.sendEmptyMessage(1106)
                }
            }
        }
    }


    fun setFooterState(state: Int) {
        footerState = state
        // itemCount - 1 is the footer position, so only the footer is rebound.
        notifyItemChanged(itemCount - 1)
    }

    fun setData(list: MutableList<MeetRecordListEntity?>?) {
        // The list is stored by reference, not copied, so later calls to addData change the
        // caller's list too.
        this.entities = list
        notifyDataSetChanged()
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        // No refresh is triggered here, so the new type only affects rows bound after this call.
        this.type = type
    }

    fun getHiData(bean: DatingHomeHeaderEntity) {
        // user_id 为 null 用 0 代替
        DatingHiUtil.loadHiList(bean.user_id?.toInt() ?: 0) { data, error ->
            if (error == 0) {
                // The greeting dialog opens only when the callback reports error 0 and a non-empty
                // list. A zero-error response with no entries shows data.text as a toast instead.
                // A non-zero error does nothing.
                if (data?.data != null && (data.data?.size ?: 0) > 0) {
                    // The string "DatingFootprintActivity" is passed to GreetDialog as its second
                    // constructor argument.
                    val hiDialog = GreetDialog(
                        mContext,
                        "DatingFootprintActivity"
                    )
                    hiDialog.showRecommend(
                        bean.user_id?.toInt() ?: 0,
                        data.data as MutableList<PaiHiEntity.PaiHiData>?,
                        bean.avatar,
                        bean.username,
                        bean.is_vip() != null && bean.is_vip() == 1
                    )
                    return@loadHiList
                }
                // The empty-string concatenation turns a null text into the word "null" in the
                // toast.
                Toast.makeText(mContext, "" + data?.text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
