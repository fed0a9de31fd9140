/*
 * Builds the base URL for network calls, and on the one site that isTargetSite accepts it prefers
 * an IP address over HostManager.HOST. The init block subscribes to BaseSettingUtils settings and,
 * when open_happy_dns is 1, saves one IP under an MMKV key, taken from the first happy_dns_ip
 * entry whose domain appears in HostManager.HOST. getHostOrIp reads that key and falls back to
 * getFixIp, and cleanIp blanks the key.
 */
package com.pelmevex.app204634.base.retrofit

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.pelmevex.app204634.common.AppConfig
import com.pelmevex.app204634.util.BaseSettingUtils

object IpHostManager {
    private const val CUSTOM_SITE_IP = "custom_site_ip"

    // Fallback IP for the sites that may be reached by IP
    private fun getFixIp(): String {
        // An empty result means getHostOrIp falls back to HostManager.HOST when nothing has been
        // stored yet.
        return when (AppConfig.SIDEID) {
            1820 -> "203.0.113.10"
            2083 -> "203.0.113.20"
            else -> ""
        }
    }

    init {
        BaseSettingUtils.getInstance().subscribe {
            if (it.initIndexEntity.open_happy_dns == 1 && isTargetSite()) {
                val happy_dns_ip = it.initIndexEntity.happy_dns_ip
                val firstOrNull = happy_dns_ip.firstOrNull {
                   HostManager.HOST.contains(it.domain)
                }
                // Picks one address at random each time the settings arrive, so later settings can
                // replace the stored IP with a different one.
                firstOrNull?.ip?.random()?.let { ip->
                    if (isTargetSite() && !TextUtils.isEmpty(ip)) {
                        val ipFinal = ip
                        MMKV.defaultMMKV().putString(
                            CUSTOM_SITE_IP, ipFinal
                        )
                    }
                }
            }
        }
    }

    fun isTargetSite(): Boolean {
        return when (AppConfig.SIDEID) {
            2083 -> true
            else -> false
        }
    }


    fun cleanIp() {
        MMKV.defaultMMKV().putString(
            CUSTOM_SITE_IP, ""
        )
    }

    fun getHostOrIp(): String {
        return if (isTargetSite()) {
            val fixIp = getFixIp()
            // A stored value is used in place of the fixed IP even when it is empty, as after
            // cleanIp, and an empty value gives HostManager.HOST.
            val ip: String? = MMKV.defaultMMKV().getString(CUSTOM_SITE_IP, fixIp)
            if(!TextUtils.isEmpty(ip)) {
                "http://$ip/"
            } else {
                HostManager.HOST
            }
        } else {
            HostManager.HOST
        }
    }

}
