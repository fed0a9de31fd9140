/*
 * Builds its layout in code: a vertical LinearLayout holding a list above a button. init wires up
 * the adapter and its two callbacks, then calls loadRecommend, which fills the adapter
 * asynchronously. followSelected reads the selection flags at tap time, so it acts on whatever the
 * list holds at that moment. Selection state lives on each PersonEntity, not in the activity.
 */
package com.pelmevex.app204634.followinfoflow

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.follow.entity.PersonEntity
import com.pelmevex.app204634.apiservice.FollowInfoFlowService
import com.pelmevex.app204634.apiservice.UserService
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.follow.FollowRecommendEntity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.router.RouterHelper
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DensityUtil
import retrofit2.Call

/**
 * 推荐关注：列出推荐的用户（默认全选），点行看个人页，点勾选切换；底部按钮关注选中的用户后关闭
 */
class FollowRecommendActivity : BaseActivity() {

    /**
     * lateinit: assigned in init before loadRecommend runs, so the request callback and the button
     * can use it without null checks.
     */
    private lateinit var adapter: FollowRecommendAdapter

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val recyclerView = RecyclerView(this)
        // Height 0 with weight 1 lets the list take all the height the button leaves, so the
        // button stays pinned at the bottom.
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val tvStart = TextView(this)
        tvStart.text = "关注并进入"
        tvStart.gravity = Gravity.CENTER
        // Converts 14 dp to pixels for the screen density; at density 3.0, for example, this gives
        // 42 px on every side.
        val padding = DensityUtil.dp2px(this, 14f)
        tvStart.setPadding(padding, padding, padding, padding)
        root.addView(tvStart, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)

        // Starts empty; loadRecommend replaces the list once the request succeeds.
        adapter = FollowRecommendAdapter(this, 4, ArrayList())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnClickListener(object : FollowRecommendAdapter.FollowListener {
            override fun onItemClick(position: Int, data: PersonEntity) {
                RouterHelper.build("user/").withParam("uid", "${data.uid}").navigate(this@FollowRecommendActivity)
            }

            override fun onSelectClick(position: Int, data: PersonEntity) {
                // Flips the flag on the entity itself so that followSelected sees it later, and
                // redraws only this row.
                data.isSelect = !data.isSelect
                adapter.notifyItemChanged(position)
            }
        })
        tvStart.setOnClickListener { followSelected() }
        loadRecommend()
    }

    private fun loadRecommend() {
        // Asks for page 1 with 20 users. Failures and other return codes do nothing, so the list
        // just stays empty.
        RetrofitUtils.getInstance().creatBaseApi(FollowInfoFlowService::class.java)
            .getRecommendUsers(1, 20, FollowRecommendAdapter.IN_FOLLOW_RECOMMEND)
            .enqueue(object : QfCallback<BaseEntity<FollowRecommendEntity>>() {
                override fun onSuc(response: BaseEntity<FollowRecommendEntity>?) {
                    // Replaces the whole list and redraws it; the safe calls pass null on when the
                    // response, data or list is missing.
                    adapter.datas = FollowRecommendAdapter.getRecommendPeople(response?.data?.list, true, 1)
                    adapter.notifyDataSetChanged()
                }

                override fun onOtherRet(response: BaseEntity<FollowRecommendEntity>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<FollowRecommendEntity>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    private fun followSelected() {
        // Joins the uids of the selected rows with commas, so uids 5 and 9 give "5,9". A null list
        // or no selection gives an empty string.
        val ids = adapter.datas?.filter { it.isSelect }?.joinToString(",") { "${it.uid}" } ?: ""
        // With nothing selected, or no data loaded yet, the screen closes without sending a
        // request.
        if (ids.isEmpty()) {
            finish()
            return
        }
        // Only a successful reply closes the screen; after a failure the user stays here and can
        // tap again.
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
            .followUsers("", ids, 1)
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    finish()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }
}
