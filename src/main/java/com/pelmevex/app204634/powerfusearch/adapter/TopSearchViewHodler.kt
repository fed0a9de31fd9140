/*
 * Plain holder for a top-search row that adds nothing to BaseView.
 */
package com.pelmevex.app204634.powerfusearch.adapter

import android.view.View

import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView

class TopSearchViewHodler(itemView: View) : BaseView(itemView)
