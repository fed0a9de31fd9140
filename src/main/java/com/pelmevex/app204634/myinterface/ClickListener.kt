/*
 * Callback for a click that carries item data and an optional position defaulting to 0.
 */
package com.pelmevex.app204634.myinterface

interface ClickListener<T> {
    fun onClick(postion:Int? = 0, data: T)
}
