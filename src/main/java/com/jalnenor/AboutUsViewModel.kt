package com.jalnenor

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AboutApi
import com.cyrofen.base.base.kt.ApiResult
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.BaseEntity
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.ResourceUtils
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.retrofit.HostManager
import com.pelmevex.app204634.entity.my.AboutUsEntity
import com.pelmevex.app204634.util.PageNavigator
import com.quadalio.qfim.config.ImConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * About page: the about text, the app name and version, and the hidden host switch that five quick taps on the
 * title or the logo show and hide (the API host from R.string.host, the chat host from R.array.chat_api).
 */
class AboutUsViewModel : BaseViewModel() {

    /**
     * Five taps whose first and last fall within 2000 ms toggle the host options.
     */
    private val maxClickCount = 5
    private val clickWindowMillis = 2000L
    /**
     * The last five tap times, oldest at index 0. It starts as zeros, which count as taps from
     * long ago, so the first toggle needs five real taps.
     */
    private var clickTimestamps = LongArray(maxClickCount)

    private val aboutInfo = MutableLiveData<AboutUsEntity>()
    private val hostOptionsVisible = MutableLiveData(false)
    private val hostInputVisible = MutableLiveData(false)
    private val apiHost = MutableLiveData(HostManager.HOST)
    private val inputHostText = MutableLiveData<String>()
    private val chatHost = MutableLiveData(ImConfig.HOST)
    private val nameAndVersion = MutableLiveData(
        ResourceUtils.getString(R.string.app_name) + " " + ResourceUtils.getString(R.string.versionName)
    )
    private var hostInputRoot: WeakReference<View>? = null

    /**
     * Runs once per view model. On a failed call or a null payload, aboutInfo stays unset and
     * observers get nothing.
     */
    init {
        viewModelScope.launch {
            val result = callApi(AboutApi::class.java) { it.fetchAboutUs() ?: BaseEntity() }
            if (result is ApiResult.Success && result.data() != null) {
                aboutInfo.value = result.data()
            }
        }
    }

    fun aboutInfo(): LiveData<AboutUsEntity> = aboutInfo

    fun hostOptionsVisible(): LiveData<Boolean> = hostOptionsVisible

    fun hostInputVisible(): LiveData<Boolean> = hostInputVisible

    fun apiHost(): LiveData<String> = apiHost

    fun inputHostText(): LiveData<String> = inputHostText

    fun chatHost(): LiveData<String> = chatHost

    fun nameAndVersion(): LiveData<String> = nameAndVersion

    fun loadState(): LiveData<LoadState> = getLoadingState()

    fun onTitleClick() {
        countClick()
    }

    /**
     * Logo taps count only while the host options are hidden, so the logo cannot hide them again.
     */
    fun shouldHandleLogoClick(): Boolean = hostOptionsVisible.value != true

    fun onLogoClick() {
        countClick()
    }

    fun shouldHandleCopyrightClick(): Boolean = aboutInfo.value?.bottom_text.isNullOrEmpty()

    fun onCopyrightClick() {
        countClick()
    }

    /**
     * Shifts the times left, records the current time, then tests whether the oldest of the five
     * is within the window. For example, taps at 100, 500, 900, 1300 and 1700 ms give a slot 0 of
     * 100, which is at least 1700 - 2000, so the options toggle. Resetting the array makes a sixth
     * tap start a fresh count instead of toggling again.
     */
    private fun countClick() {
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.size - 1)
        clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
            clickTimestamps = LongArray(maxClickCount)
            val show = hostOptionsVisible.value != true
            hostOptionsVisible.value = show
            // Hiding the options also hides the manual host input.
            if (!show) {
                hostInputVisible.value = false
            }
        }
    }

    /**
     * Picks the entry after the current host and wraps to the start. With this one-entry list,
     * (index + 1) % 1 is always 0, and an unknown current host gives indexOf -1, so the result is
     * always R.string.host.
     */
    fun selectHost() {
        val hosts = arrayOf(ResourceUtils.getString(R.string.host))
        val host = hosts[(hosts.indexOf(HostManager.HOST) + 1) % hosts.size]
        HostManager.updateHost(host)
        apiHost.value = host
    }

    /**
     * Keeps only a weak reference to the root view, so applyHost can find et_host later without
     * holding on to the view. When the input is shown, it is prefilled with the current host.
     */
    fun inputHost(view: View) {
        hostInputRoot = WeakReference(view.rootView)
        val show = hostInputVisible.value != true
        hostInputVisible.value = show
        if (show) {
            inputHostText.value = HostManager.HOST
        }
    }

    /**
     * Moves to the next chat_api entry with wrap-around, and starts at the first entry when the
     * current host is not in the list. chat_api must not be empty, because the modulo uses its
     * size. The choice is saved under im_host as well as set in ImConfig.HOST.
     */
    fun selectChatHost() {
        val hosts = ApplicationUtils.getApp().resources.getStringArray(R.array.chat_api)
        val host = hosts[(hosts.indexOf(ImConfig.HOST) + 1) % hosts.size]
        MMKV.defaultMMKV().encode("im_host", host)
        ImConfig.HOST = host
        chatHost.value = host
    }

    /**
     * Returns without a change if inputHost was never called, if the root view is gone or has no
     * et_host, or if the trimmed text is empty.
     */
    fun applyHost() {
        val etHost = hostInputRoot?.get()?.findViewById<EditText>(R.id.et_host) ?: return
        val host = etHost.text.toString().trim()
        if (host.isEmpty()) {
            return
        }
        HostManager.updateHost(host)
        apiHost.value = host
        hostInputVisible.value = false
    }

    /**
     * Does nothing when there is no top activity to open the page from.
     */
    fun openDisclaimer() {
        ActivityUtils.getTopActivity()?.let { PageNavigator.openDisclaimer(it) }
    }

    fun openPrivacy() {
        ActivityUtils.getTopActivity()?.let { PageNavigator.openPrivacyPolicy(it) }
    }
}
