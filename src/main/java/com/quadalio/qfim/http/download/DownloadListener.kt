/*
 * Callbacks for a download, all posted to the main thread by DownLoadUtils.
 */
package com.quadalio.qfim.http.download

interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Int)

    fun onSuccess(path: String)

    fun onFailure(reason: String)
}
