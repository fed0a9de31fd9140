/*
 * Binds AiDeclarationItem rows and keeps at most one selected mark_id, where 0 means nothing is
 * selected. The selected row gets the select icon and every other row gets the unselect icon. An
 * empty desc hides the description view.
 */
package com.pelmevex.app204634.activity.adapter

import android.text.TextUtils
import android.view.View
import com.pelmevex.app204634.R
import com.cyrofen.base.base.kt.BaseBindingAdapter
import com.cyrofen.base.base.kt.BaseBindingVH
import com.cyrofen.base.entity.AiDeclarationItem
import com.miterix.base.databinding.ItemAiDeclarationBinding

class AiDeclarationAdapter : BaseBindingAdapter<AiDeclarationItem, ItemAiDeclarationBinding>() {

    private var selectedId: Int = 0

    fun getSelectedId(): Int = selectedId

    override fun bindData(holder: BaseBindingVH<ItemAiDeclarationBinding>, position: Int, item: AiDeclarationItem?) {
        holder.binding.run {
            if (item != null) {
                textView.text = item.mark
                // isEmpty is true for both null and "", so either one hides the description view.
                if (TextUtils.isEmpty(item.desc)) {
                    tvDesc.visibility = View.GONE
                } else {
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text = item.desc
                }

                if (selectedId == item.mark_id) {
                    ivIcon.setImageResource(R.mipmap.ic_ai_select)
                } else {
                    ivIcon.setImageResource(R.mipmap.ic_ai_unselect)
                }
            }
        }
    }

    fun toggleSelection(id: Int) {
        // Tapping the selected id clears the selection, and any other id replaces it. For example,
        // with 5 selected, toggle(5) gives 0 and toggle(7) gives 7.
        selectedId = if (selectedId == id) 0 else id
        // A full refresh is used because both the old and the new selected rows must change their
        // icons.
        notifyDataSetChanged()
    }
}
