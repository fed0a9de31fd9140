/*
 * Holds a content string, a count, and a selection flag.
 */
package com.pelmevex.app204634.newforum.entity

data class ItemSelectEntity(var content: String = "", var count: Int = 0, var isSelect: Boolean = false)
