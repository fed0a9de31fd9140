/*
 * Binds a one-row search module in a vlayout list, showing one of two displays chosen by the
 * entity's style. Style 1 fills a nested RecyclerView with the items and sizes a gradient behind
 * it. Style 2 feeds the items to an AutoTextView. Construction normalizes style first, and
 * onCreateViewHolder passes that style to InfoFlowTopViewHolder, which picks its visible widgets
 * once. getItemViewType keys holders by the same style, so each bind finds the widgets prepared
 * for its style. The header config is applied for both styles.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.myinterface.ClickListener
import com.pelmevex.app204634.powerfusearch.entity.InfoFlowTopSearchEntity
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.AutoTextView
import com.pelmevex.app204634.wedgit.CustomSubscript
import com.miterix.utilslibrary.DeviceUtils

class InfoFlowTopSearchAdapter(
    var mContext: Context,
    var mRecycledViewPool: RecyclerView.RecycledViewPool?,
    var infoFlowTopSearchEntity: InfoFlowTopSearchEntity
) :
    QfModuleAdapter<InfoFlowTopSearchEntity, InfoFlowTopViewHolder>() {
    /**
     * Any style other than 1 or 2, including null, is rewritten to 1 on the passed entity itself.
     * For example, style 3 becomes 1, and the holder, the bind and getBindData all read that
     * normalized value afterwards.
     */
    init {
        if (infoFlowTopSearchEntity.style == null || (infoFlowTopSearchEntity.style != 1 && infoFlowTopSearchEntity.style != 2)) {
            infoFlowTopSearchEntity.style = 1
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Style is read only here, when the holder decides which widgets it shows. Changing style
     * later would not reconfigure a holder that already exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowTopViewHolder {
        return InfoFlowTopViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_topsearch, parent, false),
            mContext,
            infoFlowTopSearchEntity.style,
            mRecycledViewPool
        )
    }

    /**
     * The header config is rebuilt from the entity's title and description fields on every bind.
     */
    override fun onQfBindViewHolder(holder: InfoFlowTopViewHolder, position: Int, offsetTotal: Int) {
        holder.topView
            .setConfig(
                ModuleTopConfig.Builder().title(infoFlowTopSearchEntity.title)
                    .show_title(infoFlowTopSearchEntity.show_title)
                    .desc_status(infoFlowTopSearchEntity.desc_status)
                    .desc_content(infoFlowTopSearchEntity.desc_content)
                    .desc_direct(infoFlowTopSearchEntity.direct)
                    .build()
            )

        if (infoFlowTopSearchEntity.style == 1) {
            // topSearchAdapter is set only for holders created with style 1, so ?.let skips the
            // data and click setup otherwise.
            holder.topSearchAdapter?.let {
                it.setData(infoFlowTopSearchEntity.items)
                // The click listener is replaced on each bind. A click passes the tapped item's
                // direct to Utils.jumpIntent with false, using the nested adapter's context.
                it.setOnClickLisener(object : ClickListener<TopSearchItemEntity> {
                    override fun onClick(postion: Int?, data: TopSearchItemEntity) {
                        Utils.jumpIntent(it.mContext, data?.direct, false)
                    }
                })
            }
            // The gradient view is stretched to the nested list's height, which is known only
            // after layout has run, so the resize waits for the listener below.
            val layoutParams = holder.gradualColor.layoutParams
            // A global layout listener is added on each bind and removes itself after its first
            // call, so listeners do not stack on the same view tree.
            holder.rlvTopSearch.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.rlvTopSearch.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Copies the measured height into the gradient's params. Reassigning
                        // layoutParams makes the gradient lay out again at that height.
                        layoutParams.height = holder.rlvTopSearch.height
                        holder.gradualColor.layoutParams = layoutParams
                    }
                })
        } else if (infoFlowTopSearchEntity.style == 2) {
            // A null list skips this block and an empty list returns from the bind, so in both
            // cases setViews is not called.
            infoFlowTopSearchEntity.items?.let {
                if (it.isNullOrEmpty()) {
                    return
                }
                holder.atvContent.setViews(it, object : AutoTextView.LayoutProvider<TopSearchItemEntity> {
                    // Builds one item view from scratch: it is inflated without a parent and given
                    // a drawable with a 13dp corner radius, 14dp horizontal and 4dp vertical
                    // padding, and a dot background on the subscript with a 5dp end margin.
                    override fun getItemLayout(position: Int, data: TopSearchItemEntity?): View {
                        val view = LayoutInflater.from(mContext).inflate(R.layout.item_view, null)
                        val linearLayout = view as LinearLayout
                        val llRoot = linearLayout.findViewById<LinearLayout>(R.id.ll_root)
                        val drawable = mContext.getDrawable(R.drawable.bg_corner_gift_low_gold) as GradientDrawable?
                        drawable?.setCornerRadius(
                            DeviceUtils.dp2px(
                                mContext,
                                13f
                            ).toFloat()
                        )
                        llRoot.setPadding(
                            DeviceUtils.dp2px(mContext, 14f),
                            DeviceUtils.dp2px(mContext, 4f),
                            DeviceUtils.dp2px(mContext, 14f),
                            DeviceUtils.dp2px(mContext, 4f)
                        )
                        llRoot.background = drawable
                        val tvTitle1 = linearLayout.findViewById<TextView>(R.id.tv_title1)
                        val csSubscript = linearLayout.findViewById<CustomSubscript>(R.id.cs_subscript)
                        // Null data or null content shows an empty title rather than the text
                        // "null".
                        tvTitle1.text = data?.content ?: ""
                        val layoutParams = csSubscript.layoutParams as ViewGroup.MarginLayoutParams?
                        layoutParams!!.marginEnd = DeviceUtils.dp2px(mContext, 5f)
                        // 圆点角标
                        csSubscript.background = (mContext.getDrawable(R.drawable.dot_top_search))
                        csSubscript.layoutParams = layoutParams
                        return linearLayout
                    }

                    // This only refreshes the title and click target on an existing view, and a
                    // null view is ignored.
                    override fun bindData(view: View?, data: TopSearchItemEntity?) {
                        view?.findViewById<TextView>(R.id.tv_title1)
                            ?.text = data?.content ?: ""
                        // Each click uses the direct of the item bound here, not one captured when
                        // the view was built.
                        view?.setOnClickListener { Utils.jumpIntent(mContext, data?.direct, false) }
                    }
                })
            }

        }
    }

    /**
     * One view type per style, so a holder built for one style is never reused for the other.
     */
    override fun getItemViewType(position: Int): Int {
        return if (infoFlowTopSearchEntity.style == 2) 2207 else 2203
    }

    /**
     * The whole module is a single row holding the header and all items.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Returns the entity with its style already normalized by init.
     */
    override fun getBindData(): InfoFlowTopSearchEntity {
        return infoFlowTopSearchEntity
    }

}
