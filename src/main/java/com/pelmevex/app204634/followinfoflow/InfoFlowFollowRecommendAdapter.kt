/*
 * Feeds a list of recommended people into a single-row vlayout module whose holder hosts a nested
 * FollowRecommendAdapter. Each bind passes the list, a footer value and click callbacks to that
 * inner adapter, and sets a hint whose text and tap action depend on login state. Follow taps go
 * to followUser, which calls UserService and, on success, marks the person followed and refreshes
 * the module. The setters change the contents of the constructor's list in place, and that same
 * list object is what each bind passes to the inner adapter.
 */
package com.pelmevex.app204634.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.apiservice.UserService
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.util.IntentUtils
import com.pelmevex.app204634.util.Utils
import com.jalnenor.follow.entity.PersonEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import retrofit2.Call

class InfoFlowFollowRecommendAdapter(
    private val mContext: Context,
    private val recommendPeople: ArrayList<PersonEntity>?
) : QfModuleAdapter<ArrayList<PersonEntity>, InfoFlowFollowRecommendHolder>() {
    init {
        LogUtils.d("aaaa")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowRecommendHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_module_follow_recommend, parent, false)
        return InfoFlowFollowRecommendHolder(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): ArrayList<PersonEntity>? {
        return recommendPeople
    }

    /**
     * Runs for the module's one row and passes the list and listener again each time, so a refresh
     * after a follow or a list change reaches the inner adapter.
     */
    override fun onQfBindViewHolder(holder: InfoFlowFollowRecommendHolder, position: Int, offsetTotal: Int) {
        val followRecommendAdapter = holder.followRecommendAdapter
        if (followRecommendAdapter != null) {
            followRecommendAdapter.setData(recommendPeople)
            followRecommendAdapter.setFooter(1107)
            followRecommendAdapter.setOnClickListener(object : FollowRecommendAdapter.FollowListener {
                override fun onItemClick(position: Int, data: PersonEntity) {
                    // Opens the tapped person's user page through a scheme link built from their
                    // uid.
                    Utils.jumpIntent(
                        followRecommendAdapter.mContext,
                        IntentUtils.addScheme("://user/?uid=" + data?.uid),
                        false
                    )
                }

                override fun onSelectClick(position: Int, data: PersonEntity) {
                    // Following needs a logged-in user; otherwise jumpIntent is called with an
                    // empty target and true.
                    if (UserDataUtils.getInstance().isLogin) {
                        followUser(data!!)
                    } else {
                        Utils.jumpIntent(followRecommendAdapter.mContext, "", true)
                    }
                }
            })
        }
        // The text follows the login state at bind time, so a login change shows only after the
        // next rebind.
        val message =
            if (UserDataUtils.getInstance().isLogin) "暂无更多内容\n快去多关注一些人填满这里吧" else "您还未登录，点我去登录~"
        holder.tvMessage.text = message
        // Tapping the hint does nothing for a logged-in user.
        holder.llHint.setOnClickListener {
            if (!UserDataUtils.getInstance().isLogin) {
                Utils.jumpIntent(mContext, "", true)
            }
        }
    }

    fun followUser(personEntity: PersonEntity) {
        RetrofitUtils.getInstance()
            .creatBaseApi(UserService::class.java)
            .followUser(personEntity.user_id.toString() + "", 1)
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>) {
                    // Changes the shared entity itself, so the rebind that follows hands the
                    // followed state to the inner list; a failure leaves it unchanged.
                    personEntity.hasFollowed = 1
                    this@InfoFlowFollowRecommendAdapter.notifyDataSetChanged()
                }

                override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<String>, ret: Int) {
                }

                override fun onAfter() {
                }
            })
    }

    /**
     * A null argument is ignored; if the held list is null, nothing is stored but a refresh still
     * runs.
     */
    fun setRecommendPeople(recommends: ArrayList<PersonEntity>?) {
        if (recommends != null) {
            if (recommendPeople != null) {
                recommendPeople.clear()
            }
            recommendPeople?.addAll(recommends)
            notifyDataSetChanged()
        }
    }

    fun addRecommendPeople(recommends: ArrayList<PersonEntity>?) {
        if (recommends != null) {
            recommendPeople?.addAll(recommends)
            notifyDataSetChanged()
        }
    }

    /**
     * One row whatever the list size, including zero, since the whole list sits inside that row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 9002
    }
}
