/*
 * Observable wrapper for a goods list response with a ret code and a text message.
 */
package com.pelmevex.app204634.newforum.entity

import androidx.databinding.BaseObservable

class GoodsEntity (
    var data:List<GoodEntity>,
    var ret:Int,
    var text: String
) : BaseObservable()
