/*
 * Runs the search screen. init reads the hint and keyword extras into the shared
 * PowerfulSearchModel, fills the search bar, and wires the history tags, the clear button and the
 * hot search list. When a keyword was passed in, it searches at once. Every search path (typed
 * text, a history tag, or a hot search without a direct link) ends in search. search rewrites the
 * history stored through DbUtil, redraws it with showHistory, calls searchStats and routes to the
 * configured search URL. The model holds the current text that changeSearchBtn reads to update the
 * bar.
 */
package com.pelmevex.app204634.powerfusearch.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.supersearch.PowerfulSearchModel
import com.jalnenor.supersearch.changeSearchBtn
import com.jalnenor.supersearch.fillContent
import com.jalnenor.supersearch.fillHint
import com.jalnenor.supersearch.fillKeyWord
import com.jalnenor.supersearch.widget.FlowTagLayoutDelegate
import com.jalnenor.supersearch.widget.SearchBarDelegate
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.model.SearchHistoryItemEntity
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.myinterface.ClickListener
import com.pelmevex.app204634.myinterface.NormalResultCallback
import com.pelmevex.app204634.powerfusearch.PowerfulSearchUtils
import com.pelmevex.app204634.powerfusearch.adapter.TopSearchAdapter
import com.pelmevex.app204634.powerfusearch.entity.InfoFlowTopSearchEntity
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.wedgit.SearchForumBar

/**
 * 全局搜索: the search bar (extras "hint", "keyword"), the search history and the hot searches.
 * A search is counted, kept in the history and opened on the site's search page.
 */
class PowerfulSearchActivity : BaseActivity() {

    private lateinit var searchBar: SearchBarDelegate
    private lateinit var historyLayout: FlowTagLayoutDelegate
    private lateinit var historyTitle: View
    private lateinit var topSearchAdapter: TopSearchAdapter
    /**
     * Created on first use, which happens inside init, and scoped to this activity.
     */
    private val model by lazy { ViewModelProvider(this).get(PowerfulSearchModel::class.java) }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_powerful_search)
        searchBar = findViewById(R.id.search_bar)
        historyLayout = findViewById(R.id.ftl_search_history)
        historyTitle = findViewById(R.id.ll_search_history)
        searchBar.setActivity(this)

        // Either extra may be absent, which leaves the model value null; the fill functions and
        // the later emptiness check then receive that null.
        model.searchHint.value = intent.getStringExtra("hint")
        model.nowSearchKeyWord.value = intent.getStringExtra("keyword")
        fillHint(searchBar, model.searchHint.value)
        fillKeyWord(searchBar, model.nowSearchKeyWord.value)
        changeSearchBtn(searchBar, model)
        searchBar.setOnSearchListener(object : SearchForumBar.SearchForumListener {
            override fun onSearch(keyword: String) {
                // An empty submission falls back to the hint, so submitting with nothing typed
                // searches the shown hint. A null or empty hint makes search return at once.
                search(if (keyword.isEmpty()) model.searchHint.value else keyword)
            }

            override fun onTextChange(newText: String) {
                // The model keeps the live text so that changeSearchBtn can switch the button from
                // it.
                model.nowSearchKeyWord.value = newText
                changeSearchBtn(searchBar, model)
            }

            override fun onClean() {
            }
        })

        historyLayout.setOnLabelClickListener { _, data, _ ->
            if (data is SearchHistoryItemEntity) {
                search(data.keyword)
            }
        }
        findViewById<TextView>(R.id.tv_clear_history).setOnClickListener {
            // Every stored entry is deleted, then showHistory redraws from the database.
            DbUtil.getSearchHistoryItemEntityHelper().deleteAll()
            showHistory()
        }

        topSearchAdapter = TopSearchAdapter(this, 0)
        topSearchAdapter.setOnClickLisener(object : ClickListener<TopSearchItemEntity> {
            override fun onClick(postion: Int?, data: TopSearchItemEntity) {
                // A hot search with a direct link opens that link instead of searching, and it is
                // not added to the history. Otherwise its keyword is searched, or its content when
                // the keyword is null.
                if (!data.direct.isNullOrEmpty()) {
                    JumpUtils.routeUrlWithLogin(mContext, data.direct, false)
                } else {
                    search(data.keyword ?: data.content)
                }
            }
        })
        val topSearchList = findViewById<RecyclerView>(R.id.rv_top_search)
        topSearchList.layoutManager = LinearLayoutManager(this)
        topSearchList.adapter = topSearchAdapter
        PowerfulSearchUtils.getTopSearchData(object : NormalResultCallback<InfoFlowTopSearchEntity> {
            override fun onSuc(result: InfoFlowTopSearchEntity) {
                topSearchAdapter.setData(result.items)
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onBefore() {
            }

            override fun onAfter() {
            }
        })

        showHistory()
        // A passed-in keyword is searched at once, which also adds it to the history.
        if (!model.nowSearchKeyWord.value.isNullOrEmpty()) {
            search(model.nowSearchKeyWord.value)
        }
    }

    private fun showHistory() {
        val history = DbUtil.getSearchHistoryItemEntityHelper().queryAll()
        val empty = history.isNullOrEmpty()
        // The title and the tags hide together when the query returns null or an empty list.
        historyTitle.visibility = if (empty) View.GONE else View.VISIBLE
        historyLayout.visibility = if (empty) View.GONE else View.VISIBLE
        fillContent(historyLayout, history)
    }

    /**
     * Counts the search, moves the keyword to the end of the history and opens the search page
     * with it.
     */
    fun search(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        val helper = DbUtil.getSearchHistoryItemEntityHelper()
        // Every entry equal to the keyword is removed before saving, which keeps one entry per
        // keyword. A null query result skips the removal.
        helper.queryAll()?.filter { it.keyword == keyword }?.let { helper.delete(it) }
        helper.save(SearchHistoryItemEntity().apply { this.keyword = keyword })
        showHistory()
        PowerfulSearchUtils.searchStats(keyword)
        val searchUrl = BaseSettingUtils.getInstance().search_Url
        // Without a configured search URL, the keyword is still saved and counted, but no page
        // opens.
        if (searchUrl.isNullOrEmpty()) {
            return
        }
        // The keyword goes in as a query parameter, joined with & when the URL already has a ?.
        // For example, a base of /s?t=1 and the keyword a b give /s?t=1&keyword=a%20b.
        val url = searchUrl + (if (searchUrl.contains("?")) "&" else "?") + "keyword=" + Uri.encode(keyword)
        JumpUtils.routeUrlWithLogin(mContext, url, false)
    }

    override fun setAppTheme() {
    }
}
