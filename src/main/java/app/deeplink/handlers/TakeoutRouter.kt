/*
 * Handles tbk-takeout links through two chained Retrofit calls to WaiMaiApi. getAuthorization runs
 * first for a platform code, and getLink runs for the same code only if the account is bound. The
 * resulting mini_direct URL is opened with JumpUtils.routeUrlWithLogin on whichever activity is on
 * top when the response arrives. getTarget returns null at once, since all the work happens in the
 * callbacks. Failed calls and non-success returns do nothing, so no screen opens in those cases.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app204634.entity.WaiMaiLinkEntity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.util.JumpUtils
import com.miterix.utilslibrary.ActivityUtils
import com.pelmevex.app204634.base.retrofit.QfCallback
import network.api.WaiMaiApi
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import app.router.UrlHandler

class TakeoutRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        parseTakeOut(uri)
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    //外卖
    fun parseTakeOut(uri: Uri) {
        var type: Int
        // Platform codes: mt gives 1, elm gives 3, and any other or missing value gives 2. The elm
        // check runs second and overrides that default.
        if ("mt" == uri.getQueryParameter("platform")) {
            type = 1
        } else {
            type = 2
        }
        if ("elm" == uri.getQueryParameter("platform")) {
            type = 3
        }
        val call: Call<BaseEntity<WaiMaiAuthorizationEntity>?> =
            RetrofitUtils.getInstance().create(
                WaiMaiApi::class.java
            ).getAuthorization(type)
        call.enqueue(TakeoutAuthCallback(type))
    }

    /**
     * Keeps the platform code so the follow-up getLink call asks for the same platform as the
     * authorization check.
     */
    class TakeoutAuthCallback(val type: Int) :
        QfCallback<BaseEntity<WaiMaiAuthorizationEntity>?>() {
        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            var ifAuthorization = false
            // Only a bind value of exactly 1 counts as authorized; a null response, null data or
            // null bind leaves it false.
            response?.data?.let {
                if (it.bind != null) {
                    ifAuthorization = it.bind == 1
                }
            }
            if (ifAuthorization) {
                RetrofitUtils.getInstance().create(WaiMaiApi::class.java)
                    .getLink(type).enqueue(object : QfCallback<BaseEntity<WaiMaiLinkEntity>?>() {
                        override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                            // A null at any step leaves url null, and that null is still passed to
                            // routeUrlWithLogin.
                            val url = response?.data?.wechat?.mini_direct
                            JumpUtils.routeUrlWithLogin(
                                ActivityUtils.getTopActivity(),
                                url,
                                true
                            )
                        }

                        override fun onOtherRet(
                            response: BaseEntity<WaiMaiLinkEntity>?,
                            ret: Int
                        ) {
                        }

                        override fun onFail(
                            call: Call<BaseEntity<WaiMaiLinkEntity>?>?,
                            t: Throwable?,
                            httpCode: Int
                        ) {
                        }

                        override fun onAfter() {}
                    })
            }
        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {
        }

        override fun onFail(
            call: Call<BaseEntity<WaiMaiAuthorizationEntity>?>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onAfter() {}
    }
}
