package com.pelmevex.app204634.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseFragment
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.DatingRankEntity
import com.pelmevex.app204634.entity.UserSend
import com.pelmevex.app204634.fragment.adapter.DatingCharmAdapter
import retrofit2.Call

/**
 * One tab of a dating rank: arguments "type" (0 week / receive, 1 total / send) and "uid"; pages of 10 in a
 * DatingCharmAdapter, the next page when the list is scrolled to its footer.
 */
abstract class DatingRankFragment : BaseFragment() {

    var type = 0
    var uid = "0"
    var page = 1
    private var loading = false
    private var hasMore = true
    lateinit var adapter: DatingCharmAdapter
    lateinit var refreshLayout: SwipeRefreshLayout

    abstract fun requestRank(page: Int): Call<BaseEntity<DatingRankEntity>>

    open fun onUserSend(userSend: UserSend?) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_gift_week_list

    override fun init() {
        type = arguments?.getInt("type", 0) ?: 0
        uid = arguments?.getString("uid") ?: "0"
        adapter = DatingCharmAdapter(mContext) { loadData() }
        val recyclerView = getRootView().findViewById<RecyclerView>(R.id.rv_content)
        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                    && layoutManager.findLastVisibleItemPosition() + 1 == adapter.itemCount
                ) {
                    loadData()
                }
            }
        })
        refreshLayout = getRootView().findViewById(R.id.srf_refresh)
        refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        loadingView.showLoading(false)
        loadData()
    }

    fun loadData() {
        loading = true
        if (page > 1) {
            adapter.setFooterState(1103)
        }
        requestRank(page).enqueue(object : QfCallback<BaseEntity<DatingRankEntity>>() {
            override fun onSuc(t: BaseEntity<DatingRankEntity>) {
                loadingView.dismissLoadingView()
                val list = t.data?.list ?: arrayListOf()
                if (page == 1) {
                    adapter.setNewData(list.toMutableList())
                    onUserSend(t.data?.user_send)
                    if (list.isEmpty()) {
                        loadingView.showEmpty(false)
                    }
                } else {
                    adapter.addData(list)
                }
                hasMore = list.size >= 10
                adapter.setFooterState(if (hasMore) 1104 else 1105)
                page++
            }

            override fun onAfter() {
                loading = false
                refreshLayout.isRefreshing = false
            }

            override fun onFail(call: Call<BaseEntity<DatingRankEntity>>, t: Throwable, code: Int) {
                showError(code)
            }

            override fun onOtherRet(t: BaseEntity<DatingRankEntity>, ret: Int) {
                showError(ret)
            }
        })
    }

    private fun showError(code: Int) {
        if (page == 1) {
            loadingView.showFailed(false, code)
            loadingView.setOnFailedClickListener { loadData() }
        } else {
            adapter.setFooterState(1106)
        }
    }
}
