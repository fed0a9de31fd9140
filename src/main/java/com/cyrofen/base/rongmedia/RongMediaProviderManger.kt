/*
 * Stores the injected IRongMediaProvider. Until inject runs, getProvider builds a fresh
 * EmptyRongMediaProvider on each call and keeps none.
 */
package com.cyrofen.base.rongmedia

class RongMediaProviderManger {
    companion object {

        private var iProvider: IRongMediaProvider? = null

        private var holdProvider: EmptyRongMediaProvider? = null


        @JvmStatic
        fun getProvider(): IRongMediaProvider {
            return iProvider ?: EmptyRongMediaProvider()
        }

        @JvmStatic
        fun inject(provider: IRongMediaProvider) {
            iProvider = provider
        }
    }
}
