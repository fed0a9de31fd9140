/*
 * Wraps the search API and the local search history, branching on the searchMode setting from
 * BaseSettingUtils. Requests go through RetrofitUtils with QfCallback handlers whose outcomes are
 * mapped onto NormalResultCallback, so callers see onSuc or onFail and, for top searches only,
 * onAfter. Only mode 2 sends stats and fetches suggestions. When the mode changes, the stored
 * history is trimmed on an IO coroutine. buildSearchIntent picks the search screen or a URL jump
 * based on the mode.
 */
package com.pelmevex.app204634.powerfusearch

import android.content.Context
import android.content.Intent
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.myinterface.NormalResultCallback
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app204634.powerfusearch.entity.InfoFlowTopSearchEntity
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.Utils
import com.cyrofen.base.entity.BaseEntity
import com.miterix.dbhelper.DbUtil
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

object PowerfulSearchUtils {


    // 统计搜索次数
    fun searchStats( keyWord: String){
        // Only mode 2 sends stats; in any other mode the method returns before building a request.
        if (BaseSettingUtils.getInstance().searchMode != 2) {
            return
        }
        // Nothing waits for this call, and every handler is empty, so neither success nor failure
        // has any effect.
        RetrofitUtils.getInstance().creatBaseApi(PowerfulSearchService::class.java).searchStats(keyWord).enqueue(object : QfCallback<BaseEntity<Any>>() {
            override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onSuc(response: BaseEntity<Any>?) {
            }

            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
            }

            override fun onAfter() {
            }

        })
    }

    /**
     * 切换搜索样式时，只保留10条搜索记录
     */
    fun checkPowerfulSearchState(nowMode: Int) {
        // Defaults to 1 if nothing was stored. This method only reads the key and never writes it,
        // so trimming runs again on each call while the stored value differs from nowMode.
        val lastMode = SpUtils.getInstance().getInt("last_search_mode", 1)
        if (lastMode != nowMode) {
            keepTenSearchColumn()
        }
    }

    /**
     * 删除多余的搜索记录，只保留10条
     */
    private fun keepTenSearchColumn() {
        // The method returns at once. The trimming finishes later, outside any lifecycle.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val itemEntities = DbUtil.getSearchHistoryItemEntityHelper().queryAll()
                if (itemEntities == null || itemEntities.isEmpty()) {
                    return@withContext
                }
                if (itemEntities.size > 10) {
                    // Example: with 15 rows, subList(0, 5) deletes the first five rows in
                    // queryAll's order and keeps the last 10.
                    val deleteList = itemEntities.subList(0, itemEntities.size - 10)
                    DbUtil.getSearchHistoryItemEntityHelper().delete(deleteList)
                }
            }
        }
    }

    fun getTopSearchData(normalResultCallback: NormalResultCallback<InfoFlowTopSearchEntity>) {
        RetrofitUtils.getInstance().creatBaseApi(PowerfulSearchService::class.java).getTopSearchData().enqueue(object : QfCallback<BaseEntity<InfoFlowTopSearchEntity>>() {
            override fun onSuc(response: BaseEntity<InfoFlowTopSearchEntity>?) {
                val data = response?.data
                // A successful response with no items counts as a failure, so onSuc only ever
                // receives a non-empty item list.
                if (data?.items == null || data.items.isEmpty()) {
                    normalResultCallback.onFail(Throwable("热搜数据获取失败"))
                    return
                }
                normalResultCallback.onSuc(data)
            }

            override fun onOtherRet(response: BaseEntity<InfoFlowTopSearchEntity>?, ret: Int) {
                // A non-success ret passes the server text as the Throwable message, and that text
                // may be null.
                normalResultCallback.onFail(Throwable(response?.text))
            }

            override fun onFail(call: Call<BaseEntity<InfoFlowTopSearchEntity>>?, t: Throwable?, httpCode: Int) {
                // A transport failure discards the original throwable and HTTP code and reports a
                // fixed message instead.
                normalResultCallback.onFail(Throwable("热搜数据获取失败"))
            }

            override fun onAfter() {
                normalResultCallback.onAfter()
            }
        })
    }

    fun getSearchRecommend(moduleTitle: String?, moduleId: Int, normalResultCallback: NormalResultCallback<List<String>>) {
        // Outside mode 2 no callback fires at all, so the caller never gets onFail or onAfter.
        if (BaseSettingUtils.getInstance().searchMode != 2) {
            return
        }
        // A null or empty title fails at once, without sending a request.
        if (moduleTitle == null || moduleTitle.isEmpty()) {
            normalResultCallback.onFail(Throwable("标题为空"))
            return
        }
        // moduleTitle is sent as the keyword and moduleId as the feed_id.
        RetrofitUtils.getInstance().creatBaseApi(PowerfulSearchService::class.java).getSearchRecommendData(moduleTitle, moduleId).enqueue(object : QfCallback<BaseEntity<List<String>>>() {
            override fun onSuc(response: BaseEntity<List<String>>?) {
                val data = response?.data
                // An empty suggestion list is reported as a failure rather than as an empty
                // success.
                if (data == null || data.isEmpty()) {
                    normalResultCallback.onFail(Throwable("推荐列表为空"))
                    return
                }
                normalResultCallback.onSuc(data)
            }

            override fun onOtherRet(response: BaseEntity<List<String>>?, ret: Int) {
                normalResultCallback.onFail(Throwable(response?.text))
            }

            override fun onFail(call: Call<BaseEntity<List<String>>>?, t: Throwable?, httpCode: Int) {
                normalResultCallback.onFail(Throwable("推荐列表为空"))
            }

            // onAfter is not forwarded here, unlike in getTopSearchData.
            override fun onAfter() {

            }
        })
    }

    fun buildSearchIntent(context: Context, keyWord: String?): Intent? {
        val intent = Intent()
        // Modes 1 and 2 return an intent for the caller to start. Mode 3 jumps to search_Url
        // directly and returns null. Any other mode falls through and returns an intent with no
        // target class, carrying only the hint.
        when (BaseSettingUtils.getInstance().searchMode) {
            1 -> intent.setClass(context, ForumSearchActivity::class.java)
            2 -> intent.setClass(context, PowerfulSearchActivity::class.java)
            3 -> {
                Utils.jumpIntent(context, BaseSettingUtils.getInstance().search_Url, false)
                return null
            }
        }
        // keyWord may be null and is passed through as the hint extra.
        intent.putExtra("hint", keyWord)
        return intent
    }

}
