/*
 * Data class wrapping one mutable string, so equality compares that string.
 */
package com.pelmevex.app204634.entity.video

data class VideoLog(var data: String)
