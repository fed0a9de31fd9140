/*
 * Lets the user search goods by keyword, tick some of them for a post, and hand the ticked list
 * back. navToActivity stores hasChooseList and callBack in the companion before starting the
 * screen, and init reads them when it builds the adapter. search() fetches one page for the
 * current keyword and page. Scrolling near the end advances the page, while the keyboard search
 * action resets it to 1. Page 1 replaces the list and drives the loading view's empty and failed
 * states, and later pages only append.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.live.LiveGoodsEntity
import com.pelmevex.app204634.newforum.adapter.AddGoodsAdapter
import com.pelmevex.app204634.newforum.entity.ForumItemEntity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.wedgit.listener.DataCallback
import com.miterix.retrofitutils.RetrofitUtils
import app.api.ForumApi
import retrofit2.Call

/**
 * Searches the shop's goods (publish/goods-list) and returns the ticked ones; goods in
 * hasChooseList are shown as already chosen.
 */
class AddGoodsActivity : BaseActivity() {

    /**
     * Held statically because the activity is started with a bare Intent, so each navToActivity
     * call overwrites the previous values.
     */
    companion object Instance {
        @JvmStatic
        var hasChooseList: MutableList<LiveGoodsEntity>? = null
        var callBack: DataCallback<List<ForumItemEntity>>? = null

        @JvmStatic
        fun navToActivity(context: Context, hasChoose: MutableList<LiveGoodsEntity>?, callback: DataCallback<List<ForumItemEntity>>?) {
            hasChooseList = hasChoose
            callBack = callback
            context.startActivity(Intent(context, AddGoodsActivity::class.java))
        }
    }

    private lateinit var adapter: AddGoodsAdapter
    /**
     * The list handed to the adapter; search() clears and appends to it and then calls
     * notifyDataSetChanged.
     */
    private val goods = arrayListOf<ForumItemEntity>()
    private var keyword = ""
    private var page = 1
    /**
     * True while a request is in flight, so repeated scroll events cannot start a second page
     * load.
     */
    private var loading = false
    /**
     * Cleared when a page returns no goods. Only the scroll listener checks it, so a keyboard
     * search still runs and sets it again from its own result.
     */
    private var hasMore = true

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_goods)
        setSlideBack()
        val tvComplete = findViewById<TextView>(R.id.tv_complete)!!
        adapter = AddGoodsAdapter(hasChooseList, R.layout.item_add_goods, goods, object : AddGoodsAdapter.GoodsSelectListener {
            override fun goodsSelect(goodsEntitities: List<ForumItemEntity>) {
                // Called with the current selection; for example, three ticked goods show 完成(3),
                // and none shows the bare label.
                tvComplete.text = if (goodsEntitities.isEmpty()) "完成" else "完成(" + goodsEntitities.size + ")"
            }
        })
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page once the last visible row is within two of the end; with 20
                // rows, for example, this happens when position 18 comes into view.
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 2) {
                    page++
                    search()
                }
            }
        })
        findViewById<View>(R.id.rl_finish)!!.setOnClickListener { finish() }
        tvComplete.setOnClickListener {
            callBack?.getData(adapter.getSelectedGoods())
            finish()
        }
        val etSearch = findViewById<EditText>(R.id.et_search)!!
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etSearch.text.toString().trim()
                // Back to 1 so that onSuc clears the old results instead of appending to them.
                page = 1
                search()
                true
            } else {
                false
            }
        }
        // The full-screen loading view is used only for the first load; later pages load without
        // it.
        mLoadingView.showLoading(true)
        search()
    }

    private fun search() {
        // Set before the request so the scroll listener holds back until onAfter clears it.
        loading = true
        RetrofitUtils.getInstance().create(ForumApi::class.java).searchGoods(keyword, page)
            .enqueue(object : QfCallback<BaseEntity<List<ForumItemEntity>>>() {
                override fun onSuc(t: BaseEntity<List<ForumItemEntity>>) {
                    mLoadingView.dismissLoadingView()
                    // A null data field counts as an empty page.
                    val list = t.data ?: arrayListOf()
                    // There is no total count, so the end of the list is found by one extra
                    // request that returns nothing.
                    hasMore = list.isNotEmpty()
                    if (page == 1) {
                        goods.clear()
                    }
                    goods.addAll(list)
                    adapter.notifyDataSetChanged()
                    // The empty state appears only when the first page has nothing; an empty later
                    // page just ends paging.
                    if (page == 1 && goods.isEmpty()) {
                        mLoadingView.showEmpty(true)
                    }
                }

                override fun onAfter() {
                    loading = false
                }

                override fun onFail(call: Call<BaseEntity<List<ForumItemEntity>>>, t: Throwable, code: Int) {
                    // Errors on later pages stay silent. Only a first-page failure shows the retry
                    // view, which re-runs search() with the same keyword and page.
                    if (page == 1) {
                        mLoadingView.showFailed(true, code)
                        mLoadingView.setOnFailedClickListener { search() }
                    }
                }

                override fun onOtherRet(t: BaseEntity<List<ForumItemEntity>>, ret: Int) {
                    if (page == 1) {
                        mLoadingView.showFailed(true, ret)
                        mLoadingView.setOnFailedClickListener { search() }
                    }
                }
            })
    }
}
