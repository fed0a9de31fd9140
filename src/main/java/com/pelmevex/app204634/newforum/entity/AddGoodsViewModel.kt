/*
 * ViewModel holding a mutable list of goods responses that outlives configuration changes.
 */
package com.pelmevex.app204634.newforum.entity

import androidx.lifecycle.ViewModel

class AddGoodsViewModel : ViewModel() {
    var goodsEntities = arrayListOf<GoodsEntity>()
}
