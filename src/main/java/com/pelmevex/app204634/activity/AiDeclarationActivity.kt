/*
 * Lets the user pick one entry from a list loaded by AiDeclarationViewModel and returns its id to
 * the caller. The id comes in and goes out under the "ai_declaration_id" extra. It is preselected
 * in the adapter before the list arrives. Item taps then change the selection, and confirm sends
 * it back with RESULT_OK. The view model's loading state drives mLoadingView, and its items
 * LiveData feeds the adapter. requestData is called last, after both observers are attached.
 */
package com.pelmevex.app204634.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app204634.activity.adapter.AiDeclarationAdapter
import com.pelmevex.app204634.databinding.ActivityAiDeclarationBinding
import com.pelmevex.app204634.weboffonline.AiDeclarationViewModel
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.base.kt.setItemSpacing
import com.cyrofen.base.base.kt.setOnItemClick

class AiDeclarationActivity : BaseBindingActivity<ActivityAiDeclarationBinding, AiDeclarationViewModel>() {

    val mAdapter = AiDeclarationAdapter()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            // A missing extra gives 0, which is passed to toggleSelection like any other id.
            val initSelectedId = intent.getIntExtra("ai_declaration_id", 0)
            mAdapter.toggleSelection(initSelectedId)
            ivBack.setOnClickListener {
                // No setResult is made on this path, so the caller gets Android's default
                // RESULT_CANCELED.
                finish()
            }
            tvConfirm.setOnClickListener {
                val result = Intent().apply {
                    putExtra("ai_declaration_id", mAdapter.getSelectedId())
                }
                setResult(RESULT_OK, result)
                finish()
            }
            viewModel.getLoadingState().observe(this@AiDeclarationActivity) { resources ->
                when (resources) {
                    is LoadState.Loading -> mLoadingView.showLoading()
                    is LoadState.Success -> mLoadingView.dismissLoadingView()
                    is LoadState.Error -> mLoadingView.showFailed(resources.getCode(), resources.getMessage())
                    is LoadState.Empty -> mLoadingView.showEmpty()
                    else -> {}
                }
            }
            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            // 15 dp is converted to pixels with the system display metrics. For example, at
            // density 3.0 this gives 45 px; toInt truncates any fraction.
            recyclerView.setItemSpacing(
                spacing = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            mAdapter.setOnItemClick { item, _, _ ->
                mAdapter.toggleSelection(item.mark_id)
            }
            viewModel.items.observe(this@AiDeclarationActivity) {
                mAdapter.submitList(it)
            }
            viewModel.requestData()
        }
    }
}
