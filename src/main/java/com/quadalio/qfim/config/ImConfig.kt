/*
 * Holds IM settings: a mutable server host, a page size of 20, and directory paths that are
 * resolved once, when the object is first used.
 */
package com.quadalio.qfim.config

import com.miterix.utilslibrary.ApplicationUtils

import java.io.File

object ImConfig {
    var HOST: String = "ims.chat-service.example" // IM服务域名
    const val PAGE_SIZE = 20
    /**
     * 图片压缩路径
     */
    val IMAGE_COMPRESS_DIR = ApplicationUtils.getApp().getExternalFilesDir("im_image")?.path.plus(File.separator)

    /**
     * 语音保存路径
     */
    val VOICE_SAVE_DIR = ApplicationUtils.getApp().getExternalFilesDir("im_voice")?.path.plus(File.separator)

    /**
     * 日志输出文件路径
     */
    val LOG_DIR = ApplicationUtils.getApp().cacheDir.path.plus(File.separator).plus("im_log").plus(File.separator)
}
