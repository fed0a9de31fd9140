/*
 * Web-page helpers: confirmAndLoad decides whether a url needs a one-time confirmation before one
 * of two caller blocks runs, isCache returns a fixed true, and getAuthScene finds the permission
 * scene text for a url. Confirmation relies on the whiteConfirm list from BaseSettingUtils and on
 * a set of already confirmed domains kept in MMKV.
 */
package com.pelmevex.app204634.webviewlibrary

import android.view.View
import com.pelmevex.app204634.entity.InitIndexEntity
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.wedgit.dialog.WhiteConfirmDialog
import com.tencent.mmkv.MMKV
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.ApplicationUtils

class WebViewConfig {
    companion object{
        /**
         * 确认并跳转
         */
        fun confirmAndLoad(reLoad: Boolean,
                           url: String,
                           loadBlock: () -> Unit,
                           reloadBlock: () -> Unit
        ) {
            // A logged-out user never sees the confirmation dialog; the choice between the reload
            // and load blocks is the same in all three paths.
            if (!UserDataUtils.getInstance().isLogin) { //未登录就直接跳转
                if (reLoad) {
                    reloadBlock()
                } else {
                    loadBlock()
                }
                return
            }
            // Each entry carries a domain, a display name and content; the domain is matched and
            // stored, and the name and content fill the dialog.
            val whiteConfirm = BaseSettingUtils.getInstance().whiteConfirm
            // Confirmed domains are kept per user id, so another account on the same device is
            // asked again.
            val hasConfirmList = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserDataUtils.getInstance().uid, HashSet())
            var needConfirm: InitIndexEntity.WhiteDomain.Confirm? =
                null//需要确认的网址
            for (i in whiteConfirm.indices) {
                val item = whiteConfirm[i]
                // Matching is a plain substring test on the url, and the first unconfirmed entry
                // in list order wins.
                if (url.contains(item.domain) && hasConfirmList?.contains(item.domain) != true) {
                    // 是否在需要确认列表中和是否在确认过的列表中
                    needConfirm = item
                    break
                }
            }
            val finalNeedConfirm = needConfirm
            // 需要确认
            if (finalNeedConfirm != null) {
                val dialog =
                    WhiteConfirmDialog(
                        ApplicationUtils.getTopActivity()!!
                    )
                dialog.setContent(finalNeedConfirm.name, finalNeedConfirm.content)
                dialog.okButton.setOnClickListener {
                    // The domain is stored only when the user presses OK; cancel leaves it
                    // unconfirmed, so the dialog appears on the next load.
                    hasConfirmList!!.add(finalNeedConfirm.domain)
                    val set = MMKV.defaultMMKV()
                    // The whole set, now holding the new domain, is written back under the same
                    // key.
                    set .putStringSet("has_confirm_list_" + UserDataUtils.getInstance().uid, hasConfirmList)
                    dialog.dismiss()
                    if (reLoad) {
                        reloadBlock()
                    } else {
                        loadBlock()
                    }
                }
                // Cancel only closes the dialog and neither block runs, so the page is not opened.
                dialog.cancelButton.setOnClickListener { v: View? -> dialog.dismiss() }
                dialog.show()
            } else {
                if (reLoad) {
                    reloadBlock()
                } else {
                    loadBlock()
                }
            }
        }

        /**
         * 是否开启本地缓存
         */
        fun isCache(): Boolean {
            // Fixed true; no setting is read.
            return true
        }

        /**
         * 页面申请相机、存储权限时的使用场景说明
         */
        fun getAuthScene(url: String?, list: List<InitIndexEntity.H5Auth>?): String {
            // A null or empty url, or a null list, gives "" without scanning.
            if (url.isNullOrEmpty() || list == null) {
                return ""
            }
            for (item in list) {
                // This is a substring match, as in confirmAndLoad; entries with an empty domain
                // are skipped, the first match in list order wins, and a match with a null scene
                // gives "".
                if (!item.domain.isNullOrEmpty() && url.contains(item.domain)) {
                    return item.scene ?: ""
                }
            }
            return ""
        }
    }
}
