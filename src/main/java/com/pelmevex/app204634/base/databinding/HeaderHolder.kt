package com.pelmevex.app204634.base.databinding

import android.view.View
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView

//页面头部ViewHolder
class HeaderHolder(itemView: View) : BaseView(itemView)
