package ads.callback

/**
 * Reports whether an ad finished loading.
 */
interface AdLoadCallback : AdListener {
    fun loadFail()
    fun onLoaded()
}
