/*
 * Keeps one process-wide ILiveProvider. The companion's init injects a LiveViewProvider before any
 * getProvider or inject call can run, and a later inject replaces it.
 */
package com.cyrofen.base.live

import com.cyrofen.livelib.LiveViewProvider

class LiveProviderManager {
    companion object {
        private var iProvider: ILiveProvider? = null

        private var holdProvider: EmptyLiveProvider? = null

        init {
            inject(LiveViewProvider())
        }


        @JvmStatic
        fun getProvider(): ILiveProvider {
            return iProvider ?: EmptyLiveProvider()
        }

        @JvmStatic
        fun inject(provider: ILiveProvider) {
            iProvider = provider
        }
    }
}
