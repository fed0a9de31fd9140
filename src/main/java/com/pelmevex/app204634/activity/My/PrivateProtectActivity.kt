/*
 * Builds a privacy-management screen with a link to a personal-information guide, two switches
 * that store "do not save" flags for search and read history in MMKV, a dialog that withdraws
 * privacy-policy consent and exits the app, and a list of four runtime permissions with their
 * grant status. init attaches every listener and fills the list. It reaches the views through a
 * lazy binding, so the first view access also sets the content view. The permission rows hold no
 * state of their own: each bind reads the live grant status, and each tap opens the permission
 * settings through XXPermissions.
 */
package com.pelmevex.app204634.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.permissions.XXPermissions

import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app204634.entity.my.PrivatePermissionEntity
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.cyrofen.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityUtils

import app.setting.AppSettings

import com.miterix.utilslibrary.sharedpreferences.SpUtils

/**
 * 个人信息保护管理页面
 */
class PrivateProtectActivity : BaseActivity() {

    /** Per-activity ViewBinding */
    val bindingDelegate = lazy {
        // Runs once, on the first read of binding (the backButton access in init): it inflates the
        // layout and calls initExtraViews before setContentView, so the views are attached before
        // listeners are set on them.
        val binding = ActivityPrivateProtectBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    /**
     * Every access goes through bindingDelegate, so repeated reads return the same binding and
     * never inflate twice.
     */
    val binding: ActivityPrivateProtectBinding
        get() = bindingDelegate.value

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        initPersonInfoButton()
        initRevokeButton()
        initHistoryToggles()
        initPermissionList()
    }

    /**
     * 个人信息收集使用规则按钮
     */
    fun initPersonInfoButton() {
        binding.personInfoGuide.setOnClickListener {
            openPersonInfoGuide(it)
        }
    }

    /**
     * 浏览历史、搜索历史开关
     */
    fun initHistoryToggles() {
        // The switch state comes from the stored flag, which defaults to false when unset, so
        // history is saved until the user turns the switch on.
        binding.searchHistoryToggle.setToggle(
            MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!
        )
        // Each switch change is written to MMKV right away; the screen has no separate save step.
        binding.searchHistoryToggle.setOnToggleChanged {
            setNotSaveSearchHistory(it)
        }
        binding.readHistoryToggle.setToggle(
            MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!
        )
        binding.readHistoryToggle.setOnToggleChanged {
            setNotSaveReadHistory(it)
        }
    }

    /**
     * 权限列表
     */
    fun initPermissionList() {
        // The title wraps the app name in quotes, e.g. 允许"AppName".
        binding.permissionTitle.text = "允许\"${getString(R.string.app_name)}\""
        val permissionList: MutableList<PrivatePermissionEntity> = mutableListOf()
        permissionList.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、" +
                        "存储空间内的信息",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        permissionList.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                Manifest.permission.CAMERA
            )
        )
        permissionList.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                Manifest.permission.RECORD_AUDIO
            )
        )
        permissionList.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用" +
                        "于安全风控",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )

        // Rows appear in insertion order: storage, camera, microphone, fine location, so the
        // adapter positions run 0 to 3.
        binding.permissionRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.permissionRecyclerView.adapter = PermissionAdapter(this, permissionList)
        binding.permissionRecyclerView.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    /**
     * The switch value is stored as-is under "not_save_search_history", so true means search
     * history is not kept.
     */
    fun setNotSaveSearchHistory(isSave: Boolean) {
        if (isSave) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    /**
     * Same pattern as the search flag, using the key "not_save_read_history".
     */
    fun setNotSaveReadHistory(isSave: Boolean) {
        if (isSave) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }

    /**
     * 撤回协议按钮
     */
    fun initRevokeButton() {
        binding.revokeAgreement.setOnClickListener {
            showRevokeDialog(it)
        }
    }

    /**
     * Cancel only closes the dialog. Confirm, shown in red, closes it, clears the consent flag,
     * resets AppSettings.initialized, and then exits the app.
     */
    fun showRevokeDialog(it: View?) {
        Custom2btnDialog(this).apply {
            showInfo(
                "撤回个人信息保护政策同意，您将安全退出App，我们将停止在当前设备收集您的个人信息。",
                "撤回并退出",
                "取消"
            )
            getCancelButton().setOnClickListener {
                this.dismiss()
            }
            getConfirmButton().setTextColor(Color.RED)
            getConfirmButton().setOnClickListener {
                this.dismiss()
                // The consent flag lives in SpUtils, a different store from the MMKV history
                // flags, so withdrawing consent leaves those flags unchanged.
                SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false)
                AppSettings.initialized = false
                ActivityUtils.exitApp()
            }
        }
    }

    fun onBackClick(it: View?) {
        finish()
    }

    fun openPersonInfoGuide(it: View?) {
        startActivity(Intent(this, PersonInfoGuideActivity::class.java))
    }

    /**
     * Binds each PrivatePermissionEntity to an item_private_permission row, showing its name, its
     * description and a status label.
     */
    class PermissionAdapter(
        val activity: Activity,
        val permissionList: List<PrivatePermissionEntity>
    ) :
        RecyclerView.Adapter<BaseView>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            return BaseView(
                LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val permissionEntity = permissionList[position]
            holder.setText(R.id.tv_name, permissionEntity.name)
            holder.setText(R.id.tv_des, permissionEntity.des)
            // The grant status is read each time a row binds: a granted permission shows 已开启, any
            // other result shows 去设置.
            if (ContextCompat.checkSelfPermission(activity, permissionEntity.permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row, granted or not, opens the same settings screen; the row's permission is
            // not passed along.
            holder.itemView.setOnClickListener {
                openAppSettings(it)
            }
        }

        override fun getItemCount(): Int {
            return permissionList.size
        }

        /**
         * Opens the app's permission settings page through XXPermissions, hosted by the activity
         * given to the adapter.
         */
        fun openAppSettings(it: View?) {
            XXPermissions.startPermissionActivity(activity)
        }
    }
}
