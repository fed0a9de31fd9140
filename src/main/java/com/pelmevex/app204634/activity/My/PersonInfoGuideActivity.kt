/*
 * Shows the person-info guide layout and finishes when its close button is tapped.
 */
package com.pelmevex.app204634.activity.My

import android.os.Bundle
import android.view.View

import com.pelmevex.app204634.databinding.ActivityPersonInfoGuideBinding
import com.pelmevex.app204634.base.BaseActivity

class PersonInfoGuideActivity: BaseActivity() {
    /**
     * Inflating also attaches the layout as content; this happens on first access, in init.
     */
    private val binding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { onBackClick(it) }
    }

    override fun setAppTheme() {

    }
}
