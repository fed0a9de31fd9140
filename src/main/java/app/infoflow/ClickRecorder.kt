/*
 * Records each clicked id once, as a string, in a persisted string set under the "clickedList"
 * key.
 */
package app.infoflow

import com.miterix.utilslibrary.sharedpreferences.SpUtils

object ClickRecorder {
    fun recordClick(id: Int) {
        val newId = id.toString()
        // A missing set starts as a new empty one.
        val clickedList = SpUtils.getInstance().getStringSet("clickedList", null) ?: HashSet<String>()
        if (!clickedList.contains(newId)) {
            clickedList.add(newId)
            SpUtils.getInstance().putStringSet("clickedList", clickedList)
        }
    }
}
