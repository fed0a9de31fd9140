/*
 * Carries an optional list of web share entities, which starts as null until assigned.
 */
package com.pelmevex.app204634.event.webview

import com.pelmevex.app204634.entity.CusShareEntity

class CusShareEvent {
    var list: List<CusShareEntity>? = null   //web共享数据
}
