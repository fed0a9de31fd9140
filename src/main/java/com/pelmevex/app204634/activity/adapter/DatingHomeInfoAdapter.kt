/*
 * Fills a single-row list module with one dating profile's info card: VIP status, dating details,
 * tags, gifts, the popularity ranking and a report entry. onCreateViewHolder inflates one layout,
 * and NormalHolder finds every view and gives each nested list its layout manager once.
 * onQfBindViewHolder then fills that holder from extEntity. Which sections are visible depends on
 * the login_vip and chat_unlock flags and on whether the logged-in user owns the profile. Click
 * listeners go to the private handlers below, which start the gift, ranking or payment activities
 * or open the report dialog.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.DatingGiftActivity
import com.pelmevex.app204634.activity.DatingGiftPopularityActivity
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity
import com.pelmevex.app204634.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app204634.entity.home.ExtItemEntity
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.wedgit.AutoLineFeedLayoutManager
import com.pelmevex.app204634.wedgit.dialog.ReportShieldDialog
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.cyrofen.qfui.rlayout.RLinearLayout
import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.StringUtils
import com.miterix.dbhelper.utils.UserDataUtils

class DatingHomeInfoAdapter(
        private var mContext: Context,
        private var extEntity: ExtItemEntity,
        var headEntity: DatingHomeHeaderEntity,
        private var pool: RecyclerView.RecycledViewPool
        ) : QfModuleAdapter<ExtItemEntity, DatingHomeInfoAdapter.NormalHolder>() {

    /**
     * Read from headEntity once, when the adapter is built, so reassigning headEntity later does
     * not change the crown or text chosen in binding.
     */
    private var isVip = headEntity.is_vip() == 1
    private var username = headEntity.username ?: ""

    /**
     * The whole card is one row, so position is never used to pick data.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Hands the module framework the same entity that binding reads from.
     */
    override fun getBindData(): ExtItemEntity {
        return extEntity
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalHolder {
        val root =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.item_datinghome_info, parent, false)
        return NormalHolder(root)
    }

    override fun onQfBindViewHolder(
        holder: NormalHolder,
        position: Int,
        offsetTotal: Int
    ) {
        // Any exception stops the rest of binding and is only printed, so views set before the
        // failure keep their new state and later ones keep their old state.
        try {
            //当前登录用户是否就是该资料的主人
            val isSelf = UserDataUtils.getInstance().getUid().toString() == extEntity?.chat_info?.user_id.toString()

            //隐藏会员标记或显示
            if (isVip) {
                holder.vipIcon.setImageResource(R.mipmap.ic_crown_yellow)
                // With vip_speed_up of 3, the text becomes "3" followed by the vip_speed string.
                holder.vipText.text =
                        extEntity.achievement?.vip_speed_up.toString() + mContext.getString(R.string.vip_speed)
            } else {
                holder.vipIcon.setImageResource(R.mipmap.ic_crown_grey)
                holder.vipText.text = mContext.getString(R.string.not_vip)
            }
            //会员/购买的用户显示交友卡片
            if ((extEntity.login_vip != null && extEntity.login_vip == 1) || (extEntity.chat_unlock != null && extEntity.chat_unlock == 1)) {

                holder.datingInfoLayout.visibility = View.VISIBLE
                if ((extEntity.tags == null || extEntity.tags!!.isEmpty()) && (extEntity.tags == null || extEntity.tags!!.size != 0)) {
                    holder.tagsInfoLayout.visibility = View.GONE
                } else {
                    val tagsAdapter = TagsAdapter(mContext)
                    holder.tagsRecycler.setAdapter(tagsAdapter)
                    tagsAdapter.setData(extEntity.tags?.toList())
                    holder.tagsInfoLayout.visibility = View.VISIBLE
                }
                //更多VIP去购买
                if (StringUtils.isEmpty(extEntity.vip_alert)) {
                    holder.hintNoVipIcon.visibility = View.GONE
                } else {
                    holder.hintNoVipIcon.visibility = View.VISIBLE
                    holder.hintNoVipIcon.setImageResource(R.mipmap.ic_xu_novip)
                }
            } else {
                //没买VIP显示
                if (isSelf) {
                    holder.datingInfoLayout.visibility = View.VISIBLE
                    if ((extEntity.tags == null || extEntity.tags!!.isEmpty()) && (extEntity.tags == null || extEntity.tags!!.size != 0)) {
                        holder.tagsInfoLayout.visibility = View.VISIBLE
                    } else {
                        holder.tagsInfoLayout.visibility = View.GONE
                    }
                } else {
                    holder.datingInfoLayout.visibility = View.GONE
                    holder.tagsInfoLayout.visibility = View.GONE
                }
                // In this branch the hint icon is always shown, with a different image from the
                // unlocked case.
                holder.hintNoVipIcon.visibility = View.VISIBLE
                holder.hintNoVipIcon.setImageResource(R.mipmap.ic_hint_novip)
            }
            // This check runs after the visibility choice above, so a missing jiaoyou_info hides
            // the card even for VIP or unlocked viewers.
            if (extEntity.jiaoyou_info != null)  {
                val info = extEntity.jiaoyou_info
                                //*基本信息
                val baseAdapter = DatingHomeBaseInfoAdapter(mContext, info?.base)
                holder.baseRecycler.setAdapter(baseAdapter)

                //*财产信息
                val assetsAdapter = DatingHomeBaseInfoAdapter(mContext,info?.assets)
                holder.assetsRecycler.setAdapter(assetsAdapter)

                //*收入信息
                val incomeAdapter = DatingHomeBaseInfoAdapter(mContext,info?.income)
                holder.incomeRecycler.setAdapter(incomeAdapter)

                //备注
                if (info?.note != null && (info?.note?.size ?: 0) > 0) {
                    holder.bakText.setText(info?.note?.get(0)?.text)
                }
            } else {
                holder.datingInfoLayout.visibility = View.GONE
            }

            //有礼物时显示礼物图标并可点击
            if ((extEntity.achievement?.gift_num ?: 0) > 0) {
                holder.giftsIcon.setImageResource(R.mipmap.ic_gifts)

                holder.giftLayout.setOnClickListener {
                    onGiftClick(isSelf)
                }
            } else {
                holder.giftsIcon.setImageResource(R.mipmap.ic_no_gift)
            }
            // Built as gift label, then the count, then the unit string.
            holder.giftNumText.text =
                    mContext.getString(R.string.gift) + extEntity.achievement?.gift_num + mContext.getString(
                        R.string.individual
                    )

            //受欢迎排行
            holder.rankLayout.setOnClickListener {
                onGiftPopularityClick()
            }

            //vip去充值
            holder.vipLayout.setOnClickListener {
                onPayFriendsClick()
            }
            holder.hintNoVipIcon.setOnClickListener {
                onPayFriendsEntryClick()
            }

            //举报
            if (isSelf) {
                holder.reportLayout.visibility = View.GONE
            } else {
                holder.reportLayout.visibility = View.VISIBLE
                holder.reportLayout.setOnClickListener {
                    onUserDialogClick()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared inner so the init block can use the adapter's mContext.
     */
    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var datingInfoLayout: RLinearLayout = itemView.findViewById<RLinearLayout>(R.id.ll_dating_info)
        var tagsInfoLayout: RLinearLayout = itemView.findViewById<RLinearLayout>(R.id.ll_tags_info)
        var hintNoVipIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_hint_novip_info)          //提示不是会员
        var rankLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_rank_datinghome)
        var giftLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_gift_datinghome)
        var vipLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_vip_datinghome)
        var giftsIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_gifts_datinghome)
        var giftNumText: TextView = itemView.findViewById<TextView>(R.id.tv_gift_num_datinghome)
        var vipIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_vip_datinghome)
        var vipText: TextView = itemView.findViewById<TextView>(R.id.tv_vip_datinghome)

        var baseRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_base_dating_info)
        var assetsRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_assets_dating_info)
        var incomeRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_income_dating_info)
        var noteRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_note_dating_info)
        var bakText: TextView = itemView.findViewById<TextView>(R.id.tv_bak_dating_info)
        var tagsRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_tags_dating_info)
        var reportLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_report_info)
        var userIdText: TextView = itemView.findViewById<TextView>(R.id.tv_userid_info)

        /**
         * Layout managers are set once per holder, so each bind only has to swap in new adapters.
         */
        init {
            baseRecycler.setLayoutManager(AutoLineFeedLayoutManager())
            assetsRecycler.setLayoutManager(AutoLineFeedLayoutManager())
            incomeRecycler.setLayoutManager(AutoLineFeedLayoutManager())
            noteRecycler.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
            tagsRecycler.setLayoutManager(AutoLineFeedLayoutManager())
        }
    }

    /**
     * The owner opens their own gift screen; any other viewer opens the popularity screen for the
     * profile's user under the "uid" extra.
     */
    private fun onGiftClick(isSelf: Boolean) {
        // Returns without navigating when ClickUtil.isFastClick() returns true; the same guard
        // starts each click handler below.
        if (ClickUtil.isFastClick()) return
        if (isSelf) {
            val intent = Intent(mContext, DatingGiftActivity::class.java)
            mContext.startActivity(intent)
        } else {
            val intent = Intent(mContext, DatingGiftPopularityActivity::class.java)
            intent.putExtra("uid",extEntity?.chat_info?.user_id)
            mContext.startActivity(intent)
        }
    }

    //打开排行榜
    private fun onGiftPopularityClick() {
        if (ClickUtil.isFastClick()) return
        // Opens the popularity screen for whichever user this card shows, whether or not it is the
        // viewer.
        val intent = Intent(mContext, DatingGiftPopularityActivity::class.java)
        intent.putExtra("uid",extEntity?.chat_info?.user_id)
        mContext.startActivity(intent)
    }

    //付费vip
    private fun onPayFriendsClick() {
        if (ClickUtil.isFastClick()) return
        // Reached from the VIP row; onPayFriendsEntryClick opens the same screen from the hint
        // icon.
        val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
        mContext.startActivity(intent)
    }

    //付费vip
    private fun onPayFriendsEntryClick() {
        if (ClickUtil.isFastClick()) return
        // Same destination as onPayFriendsClick, kept separate because it is bound to
        // hintNoVipIcon.
        val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
        mContext.startActivity(intent)
    }
    //举报拉黑
    private fun onUserDialogClick() {
        if (ClickUtil.isFastClick()) return
        // A logged-out user is sent to the login page and no dialog opens.
        if (!UserDataUtils.getInstance().isLogin()) {//未登录先去登录
            PageNavigator.launchLoginFromAppContext()
            return
        }
        // A missing user id becomes "0" before it is converted to the Int the dialog takes.
        val uid = extEntity?.chat_info?.user_id ?: "0"
        ReportShieldDialog(mContext, uid.toInt()).show()
    }

}
