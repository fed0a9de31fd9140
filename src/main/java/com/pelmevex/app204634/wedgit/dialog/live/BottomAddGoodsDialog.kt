/*
 * A bottom sheet built in code that lists a live broadcast's goods as title and price lines, with
 * an add entry that opens AddGoodsActivity. Its behaviour splits on liveId. At zero or below, the
 * list is kept in SpUtils, with the full entries under goodsList and their ids under goods. Above
 * zero, it is loaded from and added to the server through LiveService. refresh must be called
 * again after setLiveId for the list to switch source, and every reload ends in showGoods, which
 * reports the count to the listener.
 */
package com.pelmevex.app204634.wedgit.dialog.live

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app204634.apiservice.LiveService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.live.LiveGoodsEntity
import com.pelmevex.app204634.newforum.activity.AddGoodsActivity
import com.pelmevex.app204634.newforum.entity.ForumItemEntity
import com.pelmevex.app204634.newforum.entity.GoodEntity
import com.pelmevex.app204634.util.live.add_live_goods
import com.pelmevex.app204634.util.live.goods_live
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.wedgit.listener.DataCallback
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import retrofit2.Call

/**
 * 直播商品：列出已选商品，“添加商品”去店铺里挑选。直播创建前（liveId <= 0）选中的商品 id 记在 SpUtils "goods"，
 * 直播开始后由直播页上传；之后直接提交到本场直播
 */
class BottomAddGoodsDialog(context: Context, private val type: Int, private var liveId: Int) : BottomSheetDialog(context) {

    /**
     * Receives the number of goods after each redraw of the list.
     */
    interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }

    private var countChangedListener: OnCountChangedListener? = null
    /**
     * The goods on screen; refresh clears and refills it, and picks made before a live exists are
     * appended to it.
     */
    private val goods = ArrayList<LiveGoodsEntity>()
    private val listLayout = LinearLayout(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val padding = DensityUtil.dp2px(context, 16f)
        root.setPadding(padding, padding, padding, padding)
        listLayout.orientation = LinearLayout.VERTICAL
        root.addView(listLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(TextView(context).apply {
            text = "添加商品"
            setOnClickListener { chooseGoods() }
        })
        setContentView(root)
        // When liveId is zero or below, this first redraw runs before any listener can be set, so
        // its count is reported to no one.
        refresh()
    }

    fun setOnCountChangedListener(listener: OnCountChangedListener) {
        countChangedListener = listener
    }

    fun setLiveId(liveId: Int) {
        this.liveId = liveId
    }

    fun refresh() {
        // Local mode rebuilds the list from the saved goodsList JSON; if nothing is saved, the
        // list stays empty.
        if (liveId <= 0) {
            goods.clear()
            SpUtils.getInstance().getString("goodsList", null)?.let {
                goods.addAll(JSON.parseArray(it, LiveGoodsEntity::class.java))
            }
            showGoods()
            return
        }
        RetrofitUtils.getInstance().create(LiveService::class.java).livegoods(goods_live, liveId)
            .enqueue(object : QfCallback<BaseEntity<List<LiveGoodsEntity>>>() {
                override fun onSuc(response: BaseEntity<List<LiveGoodsEntity>>?) {
                    goods.clear()
                    // A null response or null data leaves the list empty; onOtherRet and onFail do
                    // nothing, so the current list stays on screen.
                    response?.data?.let { goods.addAll(it) }
                    showGoods()
                }

                override fun onOtherRet(response: BaseEntity<List<LiveGoodsEntity>>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<List<LiveGoodsEntity>>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    private fun showGoods() {
        listLayout.removeAllViews()
        for (item in goods) {
            listLayout.addView(TextView(context).apply {
                text = "${item.data?.title ?: ""}  ¥${item.data?.price ?: ""}"
            })
        }
        countChangedListener?.onCountChanged(goods.size)
    }

    private fun chooseGoods() {
        AddGoodsActivity.navToActivity(context, goods, object : DataCallback<List<ForumItemEntity>> {
            override fun getData(data: List<ForumItemEntity>?) {
                val picked = data ?: return
                // Null or non-numeric target ids are dropped; picks with targets 12, abc and 7
                // send [12, 7] to the server.
                val ids = picked.mapNotNull { it.target_id?.toIntOrNull() }
                if (liveId <= 0) {
                    for (item in picked) {
                        val good = GoodEntity()
                        // A missing or non-numeric target id becomes 0 here, and that 0 is still
                        // written into the goods id list below.
                        good.id = item.target_id?.toIntOrNull() ?: 0
                        good.title = item.content ?: ""
                        good.cover = item.cover ?: ""
                        goods.add(LiveGoodsEntity().apply { this.data = good })
                    }
                    // Both keys are rewritten from the whole list, so earlier local picks are
                    // kept, and the same item picked twice is stored twice.
                    SpUtils.getInstance().put("goods", JSON.toJSONString(goods.mapNotNull { it.data?.id }))
                    SpUtils.getInstance().put("goodsList", JSON.toJSONString(goods))
                    showGoods()
                } else {
                    RetrofitUtils.getInstance().create(LiveService::class.java)
                        .addgoods(add_live_goods, liveId, ids.toIntArray())
                        .enqueue(object : QfCallback<BaseEntity<String>>() {
                            override fun onSuc(response: BaseEntity<String>?) {
                                // Reloads from the server so that the list and the count show what
                                // the live now holds.
                                refresh()
                            }

                            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}

                            override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}

                            override fun onAfter() {}
                        })
                }
            }
        })
    }
}
