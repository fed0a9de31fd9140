/*
 * Shows one of four debug sections as label/value DebugBean rows in a vertical list, chosen by the
 * integer "type" extra and handed to DebugDetailInfoAdapter. Types 1 to 3 fill the list inside
 * init from resources, device helpers and push state kept on MyApplication, then call setData
 * once. Type 4 adds no rows in init, so setData first gets an empty list. The permission check
 * later appends rows, either from the location callback or as a no-permission message, and calls
 * setData again with the same list. That one mutable list is shared by every step and only ever
 * grows.
 */
package com.pelmevex.app204634.activity

import com.pelmevex.app204634.base.binding
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrofen.base.util.DeviceInfo
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app204634.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app204634.entity.DebugBean
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.PermissionUtils
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.cyrofen.base.entity.LocationResultEntity
import com.miterix.utilslibrary.DeviceUtils
import com.cyrofen.base.util.UmengUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.NotificationUtils
import com.miterix.utilslibrary.ResourceUtils
import com.pelmevex.app204634.base.retrofit.HostManager
import location.LocationCallback
import location.LocationProviderFactory
import kotlin.properties.Delegates

/**
 * @description 设备信息详细页面
 */
class DebugDetailInfoActivity : BaseActivity() {

    private val binding by binding<ActivityDebuginfoDetailBinding>()
    var list = mutableListOf<DebugBean>()
    /**
     * Reading this before init assigns it throws, because Delegates.notNull has no initial value.
     */
    var type: Int by Delegates.notNull()
    /**
     * Nullable only so that the later callbacks check it before calling setData; init sets it
     * before anything can use it.
     */
    var infoAdapter: DebugDetailInfoAdapter? = null

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.rvDebuginfoDetail.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.rvDebuginfoDetail.adapter = infoAdapter
        // A missing extra gives 1, the basic info section. A value outside 1 to 4 matches no
        // branch, so the list stays empty and the title keeps its layout text.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.textviewTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", JumpUtils.getChannel()))
                list.add(DebugBean("当前host地址:", HostManager.HOST))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // Only 0, 1 and 2 have their own labels; any other value of this integer resource,
                // for example 3, shows "All".
                val yunShowStatus = resources.getInteger(R.integer.cloud_content_open)
                val cloudContentStatus: String = when (yunShowStatus) {
                    0 -> "无"
                    1 -> "云小说"
                    2 -> "云视频-云内容"
                    else -> "All"
                }
                list.add(DebugBean("当前穿山甲集成:", cloudContentStatus))
            }
            2 -> {
                binding.textviewTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", "${Build.VERSION.SDK_INT}"))
                list.add(DebugBean("操作系统:", DeviceUtils.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceUtils.getManufacturer()))
                list.add(DebugBean("是否支持64位：", "${DensityUtil.is64Bit()}"))
                list.add(DebugBean("设备号：", DeviceInfo.getDeviceId()))
                list.add(DebugBean("UMID：", UmengUtils.getUmid()))
            }
            3 -> {
                binding.textviewTitle.text = "友盟信息"
                list.add(DebugBean("友盟的DeviceToken:", UmengUtils.getDeviceToken(), true))
                // This row has an empty label and value and passes the same token as its fourth
                // argument, so the adapter gets it in a separate row.
                list.add(DebugBean("", "", false, UmengUtils.getDeviceToken()))
                var status = false
                var notificationMessage = MyApplication.pushErrStr
                // Status is "on" only when both the push flag and system notifications are
                // enabled. For example, pushStatus true with notifications off shows the "off"
                // text followed by the message below.
                if (MyApplication.pushStatus && NotificationUtils.isNotificationEnabled(mContext)) {
                    status = true
                } else {
                    status = false
                }
                // The prefix is added only when system notifications are off. If pushStatus is
                // false but notifications are on, the message is just pushErrStr.
                if (!NotificationUtils.isNotificationEnabled(mContext)) {
                    notificationMessage = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }
                list.add(
                    DebugBean(
                        "设备推送开启状态:",
                        if (status) "开启" else "关闭 ==>$notificationMessage"
                    )
                )
                // A non-empty vendor token adds three rows. An empty or null token adds one row,
                // and a null thirdPushTokenErr is shown as the text "null" by the string template.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "${MyApplication.thirdPushTokenErr}"))
                }
            }
            // No rows are added here; they arrive after the permission result, so the setData call
            // below shows nothing at first.
            4 -> {
                //百度定位
                requestLocationPermission()
            }
        }
        infoAdapter?.setData(list)
    }

    private fun requestLocationPermission() {
        // Sends the permission result to exactly one of the two methods below.
        PermissionUtils.checkLocationPermission(
            this,
            "",
            object : PermissionUtils.PermissionCallback {
                override fun hasPermission() {
                    showBaiduLocation()
                }

                override fun noPermission() {
                    showNoLocationPermission()
                }
            })
    }

    private fun showBaiduLocation() {
        binding.textviewTitle.text = "百度定位"
        // Each success appends two more rows to the shared list, so every later callback adds to
        // what is already there. A null resultEntity shows "null" for longitude, latitude and
        // address through the safe calls.
        LocationProviderFactory.getProvider().requestLocation(mContext, object : LocationCallback {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    list!!.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>${resultEntity?.longitude}" + "\n" +
                                    "纬度Latitude=>${resultEntity?.latitude}", true
                        )
                    )
                    list!!.add(DebugBean("地址Address", "${resultEntity?.address}", true))
                }
                if (infoAdapter != null) {
                    infoAdapter?.setData(list)
                }
            }

            // A failure adds no row, so the page keeps whatever init left, which for type 4 is an
            // empty list.
            override fun locationError(errorMessage: String?) {
            }
        }, true)
    }

    private fun showNoLocationPermission() {
        binding.textviewTitle.text = "百度定位"
        // Adds a single message row whose value is empty.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        if (infoAdapter != null) {
            infoAdapter?.setData(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setAppTheme() {
    }

    fun viewClick(view: View?) {
        // A null view or any id other than the finish row does nothing.
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> finish()
        }
    }
}
