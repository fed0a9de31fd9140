/*
 * Shared singleton that asks GDTUtils for a native express ad, puts the loaded view into the
 * caller's container and forwards load, failure, click and close events to an AdLoadCallback.
 * Loaded views from every call collect in one list until release destroys them.
 */
package ads.callback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cyrofen.base.gdt.GDTNativeExpressListener
import com.pelmevex.app204634.util.GDTUtils

/**
 * Loads a native express ad for a position id into a container; release() destroys the loaded ads.
 */
class AdManager private constructor() {
    /**
     * Every ad view loaded since the last release, including views already replaced in their
     * container, so that release can destroy them all.
     */
    private val adViews = ArrayList<ViewGroup>()

    fun loadAd(context: Context, adId: String, container: ViewGroup, callback: AdLoadCallback) {
        GDTUtils.getNativeExpressADView(context, adId, object : GDTNativeExpressListener {
            override fun onADLoad(adView: ViewGroup) {
                // Clears any earlier ad so the container shows only the newest one; the old view
                // stays in adViews until release.
                container.removeAllViews()
                container.addView(adView)
                adViews.add(adView)
                callback.onLoaded()
            }

            // The Error is not passed on, so loadFail receives no detail about the failure.
            override fun onADLoadError(error: Error) {
                callback.loadFail()
            }

            override fun onRenderSuccess(adView: View) {
            }

            override fun onClick() {
                callback.onClick()
            }

            override fun onClose() {
                // Closing only empties the container; the view is destroyed on the next release.
                container.removeAllViews()
                callback.onClose()
            }
        })
    }

    /**
     * Destroys every ad view loaded so far.
     */
    fun release() {
        for (adView in adViews) {
            GDTUtils.destoryNativeExpressView(adView)
        }
        adViews.clear()
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
