/*
 * Extension functions on ImageView that pass the receiver view and their argument to the matching
 * QfImageHelper.loadAvatar overload. A drawable resource, URL string or Uri can be given,
 * optionally with a fallback drawable.
 */
package com.pelmevex.app204634.util

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * QfImageHelper 扩展函数
 * 提供 ImageView 的链式调用风格
 *
 * 使用示例：
 * ```kotlin
 * ivAvatar.loadAvatar(R.drawable.ic_default_avatar)
 * ivAvatar.loadAvatar(user.avatar)
 * ```
 */

fun ImageView.loadAvatar(@DrawableRes resId: Int) {
    QfImageHelper.loadAvatar(this, resId)
}

fun ImageView.loadAvatar(url: String) {
    QfImageHelper.loadAvatar(this, url)
}

/**
 * The defaultRes variants pass the fallback resource on to QfImageHelper unchanged.
 */
fun ImageView.loadAvatar(url: String, @DrawableRes defaultRes: Int) {
    QfImageHelper.loadAvatar(this, url, defaultRes)
}

fun ImageView.loadAvatar(uri: Uri) {
    QfImageHelper.loadAvatar(this, uri)
}

fun ImageView.loadAvatar(uri: Uri, @DrawableRes defaultRes: Int) {
    QfImageHelper.loadAvatar(this, uri, defaultRes)
}
