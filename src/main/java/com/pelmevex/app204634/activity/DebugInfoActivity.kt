/*
 * A debug tools menu: init only sets up the toolbar, and viewClick maps each clicked row id to a
 * screen to open. Four rows open DebugDetailInfoActivity with a "type" extra from 1 to 4, which
 * picks the basic, device, push or location section there. The other rows open X5SettingActivity,
 * FileExplorerActivity or CrashListActivity without extras, and the finish row closes this screen.
 */
package com.pelmevex.app204634.activity

import com.pelmevex.app204634.base.binding
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.Setting.help.X5SettingActivity
import com.pelmevex.app204634.databinding.ActivityDebuginfoBinding
import com.pelmevex.app204634.util.crash.CrashListActivity
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.yc.monitorfilelib.FileExplorerActivity

/**
 * 调试信息页面
 */
class DebugInfoActivity : BaseActivity() {

    private val binding by binding<ActivityDebuginfoBinding>()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {
    }

    fun viewClick(view: View?) {
        // A null view or an id with no branch is ignored.
        when (view?.id) {
            R.id.rl_finish_debuginfo -> finish() //返回
            // These type numbers must match the when branches in DebugDetailInfoActivity.init. A
            // number that matches none of them opens that screen with an empty list.
            R.id.rl_base_debuginfo -> {
                //基本信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1))
            }
            R.id.rl_device_debuginfo -> {
                //设备信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2))
            }
            R.id.rl_push_debuginfo -> {
                //推送相关
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3))
            }
            // Type 4 makes the detail screen ask for location permission as soon as it opens.
            R.id.rl_baidu_lbs_debuginfo -> {
                //百度定位信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4))
            }
            R.id.rl_x5_setting -> {
                //X5的设置
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                //文件Feature
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log -> {
                //查看错误日志
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }
}
