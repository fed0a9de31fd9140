/*
 * Shows another user's dating profile, requested with the user_id extra through
 * MeetApi.getProfile. The view binding is created lazily, and its first access in init both
 * inflates and installs the layout. The list uses a VirtualLayoutManager whose recycled view pool
 * is shared with DatingHomeAdapter. A successful load feeds the adapter and sets the title to the
 * adapter's top header username. A failure shows the failed view.
 */
package com.pelmevex.app204634.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.DatingHomeAdapter
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.home.DataEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

/**
 * 交友主页：按 "user_id" 读取对方的交友资料，头部与资料卡由 DatingHomeAdapter 组装
 */
class DatingHomeActivity : BaseActivity() {

    /**
     * Reading binding the first time inflates the layout and sets it as the content view. No view
     * lookup may happen before that first access.
     */
    val binding by lazy(DatingHomeActivityBindingInitializer(this))

    var userId: String = ""
    lateinit var adapter: DatingHomeAdapter

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes "", which is still sent to getProfile.
        userId = intent?.getStringExtra("user_id") ?: ""
        val root = binding.root
        root.findViewById<View>(R.id.rl_back_dating_home)!!.setOnClickListener { finish() }
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_dating_home)!!
        val layoutManager = VirtualLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager
        adapter = DatingHomeAdapter(mContext, recyclerView.recycledViewPool, layoutManager)
        recyclerView.adapter = adapter
        mLoadingView.showLoading()
        loadData()
    }

    fun loadData() {
        RetrofitUtils.getInstance().create(MeetApi::class.java).getProfile(userId)
            .enqueue(object : QfCallback<BaseEntity<DataEntity>>() {
                override fun onSuc(entity: BaseEntity<DataEntity>?) {
                    mLoadingView.dismissLoadingView()
                    // A reply without data leaves the list empty and the title unchanged.
                    val data = entity?.data ?: return
                    adapter.loadData(data)
                    // Read after adapter.loadData so that the header built from this reply
                    // supplies the name.
                    binding.root.findViewById<TextView>(R.id.tv_title_dating_home)!!.text = adapter.topHeader?.username
                }

                override fun onFail(call: Call<BaseEntity<DataEntity>>?, t: Throwable?, httpCode: Int) {
                    mLoadingView.showFailed(httpCode)
                    // The retry shows loading again and repeats the same request for userId.
                    mLoadingView.setOnFailedClickListener {
                        mLoadingView.showLoading()
                        loadData()
                    }
                }

                override fun onOtherRet(entity: BaseEntity<DataEntity>?, ret: Int) {
                    mLoadingView.showFailed(ret)
                }

                override fun onAfter() {
                }
            })
    }
}
