/*
 * Receives a download's lifecycle events, with progress as a whole percent.
 */
package app.download

interface DownloadListener {

    fun onStart()

    fun onProgress(progress: Int)

    fun onSuccess(path: String)

    fun onFailure(reason: String)
}
