/*
 * Holds four nullable, mutable strings, type, name, url and callback, with data-class equality and
 * copy.
 */
package com.pelmevex.app204634.entity

data class CusShareEntity(var type: String?, var name: String?, var url: String?,var callback:String?)
