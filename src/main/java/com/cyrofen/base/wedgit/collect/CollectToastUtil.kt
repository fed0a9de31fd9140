/*
 * Shows a centred short toast on the top activity after a collect, naming the folder when a name
 * can be read from the server's answer.
 */
package com.cyrofen.base.wedgit.collect

import android.view.Gravity
import android.widget.Toast
import com.miterix.utilslibrary.ActivityUtils

/**
 * Toast after a successful collect ("收藏成功", naming the folder when the server names one).
 * [favorite] is the server's favorite-folder answer (any shape: a name is read from its
 * favorite_name/name field when present); [tid] the collected item; [type] 1 = post, 2 = other content.
 */
object CollectToastUtil {

    fun message(folderName: String?): String =
        if (folderName.isNullOrEmpty()) "收藏成功" else "已收藏至「$folderName」"

    fun showCollectToast(favorite: Any?, tid: Int, type: Int) {
        // When no activity is on top, no toast is shown.
        val context = ActivityUtils.getTopActivity() ?: return
        val toast = Toast.makeText(context, message(folderName(favorite)), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    private fun folderName(favorite: Any?): String? {
        if (favorite == null) return null
        // favorite_name is tried before name. The first String value wins, and a null or
        // non-String value moves on to the next field.
        for (field in arrayOf("favorite_name", "name")) {
            try {
                // getDeclaredField sees only fields declared on the object's own class, not
                // inherited ones. A missing field throws and is skipped.
                val f = favorite.javaClass.getDeclaredField(field)
                f.isAccessible = true
                val v = f.get(favorite)
                if (v is String) return v
            } catch (e: Exception) {
                // not that shape
            }
        }
        return null
    }
}
