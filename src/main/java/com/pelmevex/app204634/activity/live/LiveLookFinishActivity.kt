/*
 * Shows the page a viewer sees after a watched broadcast ends: host name, avatar, view count, a
 * follow button and a link to the host's replay list. init copies the intent extras into fields,
 * and the click handler and the follow request read those fields later. Clicks reach onClick
 * through ButterKnife's @OnClick binding rather than through listeners set in code. Following
 * needs a logged-in user and otherwise opens the login screen; the replay list and live list are
 * opened as web URLs through JumpUtils.
 */
package com.pelmevex.app204634.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.activity.My.PersonHomeActivity
import com.pelmevex.app204634.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app204634.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.ActionReporter
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.StatusBarUtil

import app.api.UserApi

import com.miterix.dbhelper.utils.UserDataUtils

import com.miterix.retrofitutils.RetrofitUtils

import com.pelmevex.app204634.base.retrofit.QfCallback

import com.cyrofen.base.util.UrlConfig

import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    // 首次访问时加载布局并设置为内容视图
    val binding: ActivityLivelookfinishBinding by lazy {
        val inflated = ActivityLivelookfinishBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityLivelookfinishBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * These hold the extras from the launching intent so that the click handlers and followUser
     * can use them after init.
     */
    private var username: String? = null
    private var avatar: String? = null
    private var looknum: String? = null
    /**
     * A value of 0 means the viewer does not follow the host yet, and the follow button is shown.
     */
    private var isFollow = 0
    /**
     * Bundle.getInt returns 0 for a missing key, so the -1 fallback in init applies only when the
     * intent has no extras at all.
     */
    private var userId = 0


    override fun init(savedInstanceState: Bundle?) {
        val topLayout = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Reading binding on the line above has already set the content view, so ButterKnife can
        // find the views when it binds the @OnClick handlers here.
        ButterKnife.bind(this)
        try {
            // 启动Activity的时候传递的数据
            val extras = intent.extras
            username = extras?.getString("username")
            avatar = extras?.getString("avatar")
            looknum = extras?.getString("looknum")
            isFollow = extras?.getInt("isfollow") ?: 0
            // Reaches -1 only when extras is null.
            userId = extras?.getInt("uid") ?: -1

            // 设置顶部的状态栏
            var layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            layoutParams.height = statusBarHeight
            topLayout.viewTopStartliveProcessing.layoutParams = layoutParams
            val avatarView: ImageView = findViewById(R.id.iv_avatar_livelookfinish)
            AvatarLoader.loadImage(
                avatarView,
                Uri.parse(avatar ?: ""),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvNameLivelookfinish.text = username?:""
            // When no view count was passed, the label falls back to "1人看过".
            binding.tvNumLivelookfinish.text = (looknum?:"1" )+ "人看过"
            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }
            binding.btnGoReservetlist.text = username + "的回放列表"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Sends a follow request with userId as a string and the fixed value 1. On success it shows a
     * toast, hides the follow button and calls ActionReporter.report with 2. Failures and other
     * return codes are ignored without a message. A logged-out user is sent to LoginActivity
     * instead, and no request is made.
     */
    fun followUser() {
        if (UserDataUtils.getInstance().isLogin()) {
            RetrofitUtils.getInstance().create(UserApi::class.java).followUser(
                "" + userId,
                1
            )?.enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    ActionReporter.report(mContext, 2)
                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}
                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
                override fun onAfter() {}
            })
        } else {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    /**
     * This annotation, bound by ButterKnife in init, routes taps on these five views to onClick.
     */
    @OnClick(
        R.id.btn_go_reservetlist,
        R.id.iv_back_livelookfinish,
        R.id.btn_follow_livelookfinish,
        R.id.btn_user_livelookfinish,
        R.id.btn_back_livelookfinish
    )
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish -> {
                val intentPerson = Intent(mContext, PersonHomeActivity::class.java)
                // The uid is sent as a String extra even though it was received as an Int.
                intentPerson.putExtra("uid", "" + userId)
                startActivity(intentPerson)
            }
            R.id.btn_follow_livelookfinish -> followUser()
            R.id.btn_go_reservetlist -> {
                // Opens the host's replay list URL, with user_id and userName in the query, and
                // then closes this page.
                JumpUtils.routeUrlWithLogin(mContext,UrlConfig.getBaseUrl()+"store-view/live/list?user_id="+userId+"&userName="+username,false)
                finish()
            }
            // When the page was opened from the live list, closing it returns there. Otherwise the
            // general live list URL is opened first, so the user does not end up on an empty
            // screen.
            R.id.btn_back_livelookfinish -> if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra(
                    "isFromLiveList",
                    false
                )
            ) {

                finish()
            } else {
                JumpUtils.routeUrlWithLogin(mContext,UrlConfig.getBaseUrl()+"store-view/live/list",false)
                finish()
            }
        }

    }
}
