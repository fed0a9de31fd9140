/*
 * Handles gold_recharge links by starting the wallet purchase screen for a logged-in user or the
 * login screen otherwise. getTarget always returns null because it starts the screen itself.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler

/**
 * @描述   金币充值
 */
class GoldRechargeRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserDataUtils.getInstance().isLogin()) {
            context.startActivity(Intent(context, MyWalletPurchaseActivity::class.java))
        } else {
            PageNavigator.startLoginActivity(context)
        }
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "gold_recharge" == host
    }
}
