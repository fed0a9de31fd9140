/*
 * Shared string constants for two visibility choices, one forbidding anyone and one allowing
 * everyone.
 */
package com.pelmevex.app204634.activity.Pai

object PaiVisibility {
    const val FORBID_ANYONE = "禁止任何人"
    const val EVERYONE = "所有人"
}
