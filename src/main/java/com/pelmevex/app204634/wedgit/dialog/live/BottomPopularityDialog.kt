/*
 * A bottom sheet that shows a reward ranking inside a ScrollView. refresh requests page 1 of
 * giftlist for the current liveId and type, then rebuilds the rows from the reply, numbering them
 * from 1. Nothing loads until refresh is called, and setLiveId alone does not reload.
 */
package com.pelmevex.app204634.wedgit.dialog.live

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app204634.apiservice.LiveService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.forum.RankInfoEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DensityUtil
import retrofit2.Call

/**
 * 直播间人气榜：打赏排行（reward/reward-list），每行“名次 昵称 贡献”
 */
class BottomPopularityDialog(context: Context, private val type: Int, private var liveId: Int) : BottomSheetDialog(context) {

    private val listLayout = LinearLayout(context)

    init {
        listLayout.orientation = LinearLayout.VERTICAL
        val padding = DensityUtil.dp2px(context, 16f)
        listLayout.setPadding(padding, padding, padding, padding)
        val scrollView = ScrollView(context)
        scrollView.addView(listLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(scrollView)
    }

    /**
     * Only stores the id; call refresh afterwards to load that live's ranking.
     */
    fun setLiveId(liveId: Int) {
        this.liveId = liveId
    }

    fun refresh() {
        RetrofitUtils.getInstance().create(LiveService::class.java).giftlist(liveId, type, 1)
            .enqueue(object : QfCallback<BaseEntity<RankInfoEntity>>() {
                override fun onSuc(response: BaseEntity<RankInfoEntity>?) {
                    // Cleared only on success, so a failed request or another return code leaves
                    // the previous ranking on screen.
                    listLayout.removeAllViews()
                    val list = response?.data?.list
                    // A null or empty list shows one placeholder row instead of ranks.
                    if (list.isNullOrEmpty()) {
                        listLayout.addView(TextView(context).apply { text = "暂无打赏" })
                        return
                    }
                    list.forEachIndexed { index, item ->
                        listLayout.addView(TextView(context).apply {
                            // The index is zero-based, so the first entry reads 1, followed by the
                            // username and amount, each left blank when null.
                            text = "${index + 1}  ${item.user?.username ?: ""}  ${item.amount ?: ""}"
                        })
                    }
                }

                override fun onOtherRet(response: BaseEntity<RankInfoEntity>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<RankInfoEntity>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }
}
