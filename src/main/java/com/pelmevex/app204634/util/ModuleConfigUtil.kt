/*
 * Builds Module objects that describe a screen's top bar. Every builder sets a white three-part
 * bar_color, a Left part with left_option 100 and a Center part with center_option 2 and title
 * color #333333. Each one differs only in its title and its right-side entrances.
 * getCommunityModule and createTabModule start from clone() of the module that ConfigProvider
 * holds for a type, or from a blank Module when there is none. They then replace its left, center
 * and right parts. createDefaultModule and createMyModule start from a blank Module.
 */
package com.pelmevex.app204634.util

import android.content.Context
import android.text.TextUtils
import com.pelmevex.app204634.R
import com.cyrofen.skinlibrary.ConfigProvider
import com.cyrofen.skinlibrary.bean.config.Center
import com.cyrofen.skinlibrary.bean.config.Entrance
import com.cyrofen.skinlibrary.bean.config.Left
import com.cyrofen.skinlibrary.bean.config.Module
import com.cyrofen.skinlibrary.bean.config.Right
import com.miterix.utilslibrary.ResourceUtils

object ModuleConfigUtil {

    fun createDefaultModule(): Module {
        val module = Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        val left = Left()
        left.left_option = 100
        module.left = left
        val center = Center()
        center.center_option = 2
        // tab_name is read from a Module created just above, so the title is its initial tab_name
        // when that is non-empty and 社区 otherwise.
        if (!TextUtils.isEmpty(module.tab_name)) {
            center.title = module.tab_name
        } else {
            center.title = "社区"
        }
        center.title_color = "#333333"
        module.center = center
        val right = Right()
        // The right part gets exactly one flat entrance, with a fixed direct URI and icon name,
        // tinted black.
        val list = arrayListOf<Entrance>()
        val entrance = Entrance()
        entrance.direct = "qianfanyidong://forumpublish?need_login=true"
        entrance.icon = "icon_forum_publish"
        entrance.tintColor = "#000000"
        list.add(entrance)
        right.flat_entrances = list
        module.right = right
        return module
    }

    fun getCommunityModule(context: Context): Module {
        val m = ConfigProvider.getInstance(context).getModuleByType("community")
        // With no configured community module, a blank Module is used and the title falls back to
        // 社区. A configured tab_name wins over that fallback.
        val module = (m?.clone() ?: Module()).apply {
            bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        }

        val left = Left()
        left.left_option = 100
        module.left = left
        val center = Center()
        center.center_option = 2
        if (!TextUtils.isEmpty(module.tab_name)) {
            center.title = module.tab_name
        } else {
            center.title = "社区"
        }
        center.title_color = "#333333"
        module.center = center
        val right = Right()
        val list = arrayListOf<Entrance>()
        val entrance = Entrance()
        entrance.direct = "qianfanyidong://forumpublish?need_login=true"
        entrance.icon = "icon_forum_publish"
        entrance.tintColor = "#000000"
        list.add(entrance)
        right.flat_entrances = list
        module.right = right
        return module
    }


    /**
     * Unlike the other builders, this one reports to the caller, through titleColor, whether the
     * title should be treated as light.
     */
    fun createMyModule(context: Context, titleColor: (isLight: Boolean) -> Unit): Module {
        val module = Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        val center = Center().setCenter_option(2).setTitle("我").setTitle_color("#333333")
        module.center = center
        val enties = ArrayList<Entrance>()
        // The scheme of the settings entrance comes from the app_name_pinyin string resource,
        // giving <that string>://setting.
        val entrance =
            Entrance().setIcon("icon_my_set").setDirect("${ResourceUtils.getString(R.string.app_name_pinyin)}://setting")
        enties.add(entrance)
        val right = Right().setFlat_entrances(enties)
        module.right = right
        module.statusbar_icon_color = "black"
        val left = Left().setLeft_option(100)
        module.left = left
        // titleColor(true) is called for black status-bar icons. Otherwise titleColor(false) is
        // called and the left part's back_color is set to white.
        if ("black" == module.statusbar_icon_color) {
            //黑色
            titleColor(true)
        } else {
            //白色
            titleColor(false)
            module.left.back_color = "#ffffff"
        }
        return module
    }

    /**
     * The title falls back to the caller's tabName instead of a fixed word, and the right part is
     * an empty Right with no entrances.
     */
    fun createTabModule(context: Context, tabType: String, tabName: String): Module {
        val module =
            ConfigProvider.getInstance(context).getModuleByType(tabType)?.clone() ?: Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")

        val left = Left()
        left.left_option = 100
        module.left = left

        val center = Center()
        center.center_option = 2
        center.title_color = "#333333"

        if (!TextUtils.isEmpty(module.tab_name)) {
            center.title = module.tab_name
        } else {
            center.title = tabName
        }
        module.center = center
        val right = Right()
        module.right = right
        return module
    }
}
