/*
 * Hosts a web shop inside binding.flContainer through a provider. The activity forwards back
 * presses, activity results, lifecycle calls and login changes to that provider. initData picks
 * the start URL, which a deep link may replace. It then loads the page, installs the page event
 * listener and matches the web session to the app's login state. Logging in fetches a token from
 * the server and hands it to the provider's sync; logging out calls syncNot. Every provider call
 * passes xiaoEWeb, so each one depends on load having run first in initData.
 */
package com.pelmevex.app204634.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.apiservice.XiaoEService
import com.pelmevex.app204634.base.databinding.BaseBindingActivity
import com.pelmevex.app204634.base.retrofit.HostManager
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.webview.ShareEntity
import com.pelmevex.app204634.entity.xiaoetong.XiaoETokenEntity
import com.pelmevex.app204634.event.LoginEvent
import com.pelmevex.app204634.event.LoginOutEvent
import com.pelmevex.app204634.util.IntentUtils
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog
import com.pelmevex.app204634.wedgit.share.OnShareDialogCallBack
import com.jalnenor.ActivityXiaoETongBinding
import com.jalnenor.xiaoetong.XiaoETongActivityDelegate
import com.jalnenor.xiaoetong.XiaoEViewModel
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.xiaoetong.XiaoETongEventListener
import com.cyrofen.base.xiaoetong.XiaoETongProviderManager
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.StringUtils
import retrofit2.Call

class XiaoETongActivity : BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>() {

    /**
     * The handle returned by load. It is passed back into every provider call and stays null until
     * initData runs.
     */
    var xiaoEWeb: Any? = null
    /**
     * Built on the first share request and reused after that.
     */
    var shareDialog: CusShareDialog? = null

    override fun initVariableId(): Int = 6

    override fun getLayoutId(): Int = R.layout.activity_xiao_e_tong

    override fun closeSlideBack(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        binding.activityDelegate = XiaoETongActivityDelegate(this)
        // This default URL is built from a string resource. Its host is the only host a deep link
        // may use.
        var url = "https://" + resources.getString(R.string.xiao_e_tong_app_id) + ".h5.xiaoeknow.com"
        // 外链跳转
        val action = intent.action
        // For VIEW intents, the url query parameter replaces the default only when it is non-empty
        // and passes isSameShopHost.
        if (Intent.ACTION_VIEW == action) {
            intent.data?.also {
                val outUrl = it.getQueryParameter("url")?.toString() ?: ""
                if (!StringUtils.isEmpty(outUrl) && isSameShopHost(outUrl, url)) {
                    url = outUrl
                }
            }
        }
        xiaoEWeb = XiaoETongProviderManager.getXiaoETongProvider().load(this, url, binding.flContainer, ConfigHelper.getColorMainInt(this))
        XiaoETongProviderManager.getXiaoETongProvider().setXiaoETongEventListener(xiaoEWeb, object : XiaoETongEventListener {
            override fun onTitleReceived(title: String?) {
                viewModel.titleLiveData.value = title
            }

            // Maps the page's share JSON into ShareEntity. ShareUrl is the provider's current page
            // URL, kept apart from share_link.
            override fun onShare(responseData: String) {
                val jo = JSON.parseObject(responseData)
                val shareTitle = jo.getString("share_title")
                val shareCoverImg = jo.getString("share_image")
                val shareSummary = jo.getString("share_content")
                val sharePath = jo.getString("share_link")
                val ShareUrl = "${XiaoETongProviderManager.getXiaoETongProvider().getUrl(xiaoEWeb)}"
                val category = "0"

                val share = ShareEntity(
                    category,
                    shareTitle,
                    sharePath,
                    shareSummary,
                    shareCoverImg,
                    3,
                    1,
                    "",
                    ShareUrl,
                    null,
                    ""
                )

                if (shareDialog == null) {
                    val builder = CusShareDialog.CusShareBuilder(mContext, 3).setHasCopy(true).setHasRefresh(true)
                    shareDialog = builder.build()
                }
                shareDialog?.showDialog(share, null)
                // The callback is set again on every share. Refresh reloads the current page.
                shareDialog?.setOnDialogClickCallBack(object : OnShareDialogCallBack() {
                    override fun onRefresh() {
                        XiaoETongProviderManager.getXiaoETongProvider().reload(xiaoEWeb)
                    }
                })
            }

            // If the user is already logged in, only the token is sent again. Otherwise the login
            // screen opens, and the LoginEvent that follows fetches the token.
            override fun onLogin() {
                if (UserDataUtils.getInstance().isLogin) {
                    requestAndSetToken()
                } else {
                    IntentUtils.goLogin(this@XiaoETongActivity)
                }
            }

            override fun onOutLink(link: String?) {

            }
        })
        // Syncs the web session with the app's login state when the page opens.
        if (UserDataUtils.getInstance().isLogin) {
            requestAndSetToken()
        } else {
            removeToken()
        }
    }

    /**
     * Accepts only https, in any letter case, on exactly the shop host, also compared without
     * case. An http link or another subdomain returns false. Port and path are not checked. If the
     * shop URL has no host, the result is false.
     */
    private fun isSameShopHost(candidate: String, shopUrl: String): Boolean {
        val target = Uri.parse(candidate)
        val shopHost = Uri.parse(shopUrl).host ?: return false
        return "https".equals(target.scheme, ignoreCase = true) &&
                shopHost.equals(target.host, ignoreCase = true)
    }

    // 获取token
    fun requestAndSetToken() {
        // An asynchronous request. Only onSuc acts: it passes token_key and token_value to sync,
        // or null if they are missing. Failures and other return codes change nothing.
        RetrofitUtils.getInstance().creatBaseApi(XiaoEService::class.java).getToken("${HostManager.HOST}plugins/xiaoe/login")
            .enqueue(object : QfCallback<BaseEntity<XiaoETokenEntity>>() {
                override fun onAfter() {
                }

                override fun onOtherRet(response: BaseEntity<XiaoETokenEntity>?, ret: Int) {
                }

                override fun onSuc(response: BaseEntity<XiaoETokenEntity>?) {
                    XiaoETongProviderManager.getXiaoETongProvider().sync(xiaoEWeb, response?.data?.token_key, response?.data?.token_value,)
                }

                override fun onFail(call: Call<BaseEntity<XiaoETokenEntity>>?, t: Throwable?, httpCode: Int) {
                }

            })
    }

    fun removeToken() {
        XiaoETongProviderManager.getXiaoETongProvider().syncNot(xiaoEWeb)
    }

    /**
     * Delivered through the bus registered in initData whenever login happens elsewhere in the
     * app.
     */
    fun onEvent(event: LoginEvent) {
        requestAndSetToken()
    }

    fun onEvent(event: LoginOutEvent) {
        removeToken()
    }

    /**
     * Goes back through the page history first. The activity finishes only when the provider
     * reports no page to go back to. onBackPressed routes here.
     */
    fun clickBack() {
        if (XiaoETongProviderManager.getXiaoETongProvider().canGoBack(xiaoEWeb)) {
            XiaoETongProviderManager.getXiaoETongProvider().handlerBack(xiaoEWeb)
        } else {
            finish()
        }
    }

    fun clickShare() {
        XiaoETongProviderManager.getXiaoETongProvider().share(xiaoEWeb)
    }

    /**
     * Closes at once, whatever the page history, unlike clickBack.
     */
    fun clickClose() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the provider with its codes and data unchanged.
        XiaoETongProviderManager.getXiaoETongProvider().handleOnActivityResult(xiaoEWeb, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        clickBack()
    }

    override fun onResume() {
        super.onResume()
        // Resume, pause and destroy are each forwarded after the super call, using the same
        // handle.
        XiaoETongProviderManager.getXiaoETongProvider().onResume(xiaoEWeb)
    }

    override fun onPause() {
        super.onPause()
        XiaoETongProviderManager.getXiaoETongProvider().onPause(xiaoEWeb)
    }

    override fun onDestroy() {
        super.onDestroy()
        XiaoETongProviderManager.getXiaoETongProvider().onDestroy(xiaoEWeb)
    }


}
