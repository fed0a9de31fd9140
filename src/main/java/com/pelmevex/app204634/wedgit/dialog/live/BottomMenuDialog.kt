/*
 * A bottom sheet built in code with eight rows. Each row is a LinearLayout given a fixed resource
 * id, and a tap hands that id to the listener, so callers tell rows apart by id. The mirror row
 * holds a non-clickable Switch whose state changes only through setSwitchChecked. refresh sets the
 * screen-live row's text from isScreenStreaming. setOrientation lays the rows out as a column in
 * portrait and as one evenly shared row otherwise.
 */
package com.pelmevex.app204634.wedgit.dialog.live

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.live.isScreenStreaming
import com.miterix.utilslibrary.DensityUtil

/**
 * 直播中的更多菜单：切换摄像头、美颜、静音、镜像、屏幕直播、横竖屏、封面、滤镜；点击把条目 id 交给调用方
 */
class BottomMenuDialog(context: Context) : BottomSheetDialog(context) {

    private var itemClickListener: ((Int) -> Unit)? = null
    private val root = LinearLayout(context)
    private val mirrorSwitch = Switch(context)
    private val screenLiveText = TextView(context)

    init {
        root.orientation = LinearLayout.VERTICAL
        addItem(R.id.ll_switch_camera_bottom_menu, TextView(context).apply { text = "切换摄像头" })
        addItem(R.id.ll_filter_camera_bottom_menu, TextView(context).apply { text = "美颜" })
        addItem(R.id.ll_voice_camera_bottom_menu, TextView(context).apply { text = "静音" })
        mirrorSwitch.text = "镜像"
        // Not clickable, so the tap reaches the row's listener and the shown state follows only
        // setSwitchChecked.
        mirrorSwitch.isClickable = false
        addItem(R.id.ll_mirror_live_camera_bottom_menu, mirrorSwitch)
        addItem(R.id.ll_screen_live_camera_bottom_menu, screenLiveText)
        addItem(R.id.ll_screen_bottom_menu, TextView(context).apply { text = "横竖屏" })
        addItem(R.id.ll_fengmian_bottom_menu, TextView(context).apply { text = "封面" })
        addItem(R.id.ll_splash_bottom_menu, TextView(context).apply { text = "滤镜" })
        // Sets the screen-live label before the first show; call it again whenever the streaming
        // state changes.
        refresh()
        setContentView(root)
    }

    private fun addItem(id: Int, label: TextView) {
        val item = LinearLayout(context)
        item.id = id
        item.gravity = Gravity.CENTER_VERTICAL
        val padding = DensityUtil.dp2px(context, 14f)
        item.setPadding(padding, padding, padding, padding)
        item.addView(label, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Sends the row's resource id, not its position, so reordering the addItem calls does not
        // change what callers receive.
        item.setOnClickListener { itemClickListener?.invoke(id) }
        root.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setSwitchChecked(checked: Boolean) {
        mirrorSwitch.isChecked = checked
    }

    /**
     * 屏幕直播条目随推流状态显示“切回摄像头”或“屏幕直播”
     */
    fun refresh() {
        screenLiveText.text = if (isScreenStreaming()) "切回摄像头直播" else "屏幕直播"
    }

    fun setOrientation(orientation: Int) {
        // In landscape each row gets width 0 and weight 1, so the eight rows split the width
        // evenly; in portrait they take the full width with no weight.
        root.orientation = if (orientation == Configuration.ORIENTATION_PORTRAIT) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val horizontal = root.orientation == LinearLayout.HORIZONTAL
        for (i in 0 until root.childCount) {
            root.getChildAt(i).layoutParams = LinearLayout.LayoutParams(if (horizontal) 0 else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, if (horizontal) 1f else 0f)
        }
    }
}
