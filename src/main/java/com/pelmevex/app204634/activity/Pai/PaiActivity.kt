/*
 * Hosts a PaiCustomFragment in fl_container, configured from the skin module of type quanzi or
 * from built-in defaults. setAppTheme builds the module through initModuleConfig, and init passes
 * that module and its tab name to the fragment, so the fragment only gets a module if setAppTheme
 * ran first. The activity is registered on the app bus between init and onDestroy, and it
 * re-applies the night frame on an EmptyHolderH1 event.
 */
package com.pelmevex.app204634.activity.Pai

import android.os.Bundle
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.fragment.PaiCustomFragment
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.skinlibrary.bean.config.Center
import com.cyrofen.skinlibrary.bean.config.Left
import com.cyrofen.skinlibrary.bean.config.Module
import com.pelmevex.app204634.wedgit.EmptyHolderH1

class PaiActivity : BaseActivity() {
    private var module: Module? = null

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()
        MyApplication.getBus().register(this)
        val bundle = Bundle()
        // A null module or an empty tab name falls back to 本地圈.
        bundle.putString("top_tab_name", if (module?.tab_name.isNullOrEmpty()) "本地圈" else module?.tab_name)
        bundle.putBoolean("isInMaintab", false)
        val fragment = PaiCustomFragment.newInstance(bundle)

        fragment.setModule(module)

        loadRootFragment(R.id.fl_container, fragment)
    }

    private fun initModuleConfig() {
        if (com.cyrofen.skinlibrary.ConfigProvider.getInstance(mContext)
                .getModuleByType("quanzi") != null
        ) {
            // The provider's module is cloned before its left and right parts are overwritten
            // below.
            module = com.cyrofen.skinlibrary.ConfigProvider.getInstance(mContext)
                .getModuleByType("quanzi").clone()
        }
        if (module == null) {
            module = Module().apply {
                bar_color = arrayOf(
                    "#ffffff",
                    "#ffffff",
                    "#ffffff"
                )
                center = Center().apply {
                    setCenter_option(2)
                    setTitle("本地圈")
                    setTitle_color("#333333")
                }
                statusbar_icon_color = "black"
                info_list_type = 1
            }
        }
        // Left option 100 and no right part apply to both the configured and the default module.
        val left = Left()
        left.setLeft_option(100)
        module!!.left = left
        module!!.right = null

        if ("black" == module!!.statusbar_icon_color) {
            setStatusBarIconDark(true)
        } else {
            // With any icon color other than black, light icons are used and the back button color
            // is set to white.
            setStatusBarIconDark(false)
            module!!.left.setBack_color("#ffffff")
        }
    }

    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    fun onEvent(event: EmptyHolderH1?) {
        setNightFrame()
    }

    override fun setAppTheme() {
        setIsShowLoadingView(false)
        initModuleConfig()
    }
}
