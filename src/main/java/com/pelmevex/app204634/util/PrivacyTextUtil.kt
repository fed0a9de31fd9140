/*
 * Shrinks the three privacy-notice TextViews to 10 sp when the font scale that FontUtils reports
 * is 1.4 or more. Below that, their sizes are left as they are.
 */
package com.pelmevex.app204634.util

import android.widget.TextView
import com.pelmevex.app204634.util.FontUtils

object PrivacyTextUtil {
    /**
     * 根据字体适配大小
     *
     * @param tvRead
     * @param tvPrivacy
     * @param tvService
     */
    fun adjustTextSize(
        tvRead: TextView,
        tvPrivacy: TextView,
        tvService: TextView
    ) {
        if (FontUtils.getFontScale() >= 1.4) {
            tvRead.textSize = 10f
            tvPrivacy.textSize = 10f
            tvService.textSize = 10f
        }
    }
}
