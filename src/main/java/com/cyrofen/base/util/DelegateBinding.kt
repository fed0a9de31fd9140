package com.cyrofen.base.util

import androidx.recyclerview.widget.RecyclerView

/**
 * 信息流的代理adapter和它的模块列表
 */
class DelegateBinding(val adapter: RecyclerView.Adapter<*>, val adapters: List<*>)
