/*
 * Starts preloading reward videos through CloudAdUtils and reports a finished video back to the H5
 * page. It does so by calling the page's named callback with the result code and a JSON body.
 */
package com.cyrofen.base.util

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.js.FunctionCallback
import com.pelmevex.app204634.util.CloudAdUtils
import com.miterix.qfwebview.IWebView
import com.miterix.utilslibrary.LogUtils

/**
 * Reward ("inspire") videos that H5 pages ask for: the page is told the result of the video with
 * the nonce the ad screen reported.
 */
object InspireVideoHelper {

    fun preload(context: Context?, type: Int, tag: String?) {
        LogUtils.e("InspireVideoHelper", "preload type==>$type tag==>$tag")
        // context must be non-null: the !! throws before any preload is attempted.
        CloudAdUtils.preLoadInspireVideo(context!!, type, tag)
    }

    fun notifyResult(webView: IWebView?, result: Int, nonce: String?, callbackName: String?) {
        if (callbackName.isNullOrEmpty()) {
            return
        }
        val data = JSONObject()
        // A missing nonce is sent as an empty string, so the page always receives a nonce field.
        data["nonce"] = nonce ?: ""
        FunctionCallback.callBack(webView, result, data.toJSONString(), callbackName)
    }
}
