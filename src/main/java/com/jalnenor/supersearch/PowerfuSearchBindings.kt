/*
 * Binding adapters for the search screen. They fill a tag flow with history keywords, and switch
 * the search bar between cancel mode and search mode from the model's keyword and hint. They also
 * set the edit text's hint and text, and configure a gradient bar's colors and height.
 */
@file:JvmName("PowerfuSearchModelKt")

package com.jalnenor.supersearch

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelmevex.app204634.R
import com.pelmevex.app204634.wedgit.FlowTagLayout
import com.jalnenor.supersearch.widget.FlowTagLayoutDelegate
import com.jalnenor.supersearch.widget.GradualColorDelegateSearchBarDelegate
import com.jalnenor.supersearch.widget.SearchBarDelegate
import com.miterix.dbhelper.model.SearchHistoryItemEntity

@BindingAdapter("fillContent")
fun fillContent(
    flowTagLayout: FlowTagLayoutDelegate,
    historyList: List<SearchHistoryItemEntity>?
) {
    // A null or empty list returns before setLabels, so any labels already shown stay in place.
    if (historyList == null || historyList.isEmpty()) {
        return
    }
    // reversed() builds a new list, so the last history entry is shown first and historyList
    // itself is untouched.
    flowTagLayout.setLabels(historyList.reversed(), object : FlowTagLayout.LabelTextProvider<SearchHistoryItemEntity> {
        override fun getLabelText(view: TextView?, position: Int, entity: SearchHistoryItemEntity?): CharSequence {
            view?.text = entity?.keyword
            // A null entity, or a null or empty keyword, yields an empty label; the !! below only
            // runs after this check passes.
            if (entity?.keyword.isNullOrEmpty()) return ""
            return entity!!.keyword
        }
    })
}
@BindingAdapter("changeSearchBtn")
fun changeSearchBtn(searchForumBar: SearchBarDelegate, powerfulSearchModel: PowerfulSearchModel) {
    // Cancel mode 1001 applies only when both keyword and hint are null or empty. For example,
    // keyword "" with hint "abc" gives search mode 1000.
    if (powerfulSearchModel.nowSearchKeyWord.value.isNullOrEmpty() &&
            powerfulSearchModel.searchHint.value.isNullOrEmpty()) {
        searchForumBar.setmTypeSearch(1001)
        searchForumBar.getmSearchTxt().setText(searchForumBar.context.getString(R.string.cancel))
    } else {
        searchForumBar.setmTypeSearch(1000)
        searchForumBar.getmSearchTxt().setText(searchForumBar.context.getString(R.string.search))
    }
}
@BindingAdapter("fillHint")
fun fillHint(searchForumBar: SearchBarDelegate, searchBarHint: String?) {
    if (searchBarHint.isNullOrEmpty()){
        searchForumBar.searchEditText.hint = searchForumBar.context.getString(R.string.search_forum)
    }else{
        searchForumBar.searchEditText.hint = searchBarHint
    }
}
@BindingAdapter("fillKeyWord")
fun fillKeyWord(searchForumBar: SearchBarDelegate, keyWord: String?) {
    if (keyWord.isNullOrEmpty()) {
        // An empty keyword clears the field directly rather than passing "" through setSearchText.
        searchForumBar.searchEditText.setText("")
    }else{
        searchForumBar.setSearchText(keyWord)
    }
}

@BindingAdapter("changeHeight")
fun changeHeight(view: GradualColorDelegateSearchBarDelegate, height: Int) {

    // Four colors at stops 0, 0.1, 0.2 and 1; the last two are equal, so the span from 0.2 to 1 is
    // one solid color.
    view.setColorAttribute(intArrayOf(
            Color.parseColor("#E1ECFF"),
            Color.parseColor("#ECF3FF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF")),
            floatArrayOf(0f, 0.1f, 0.2f, 1f)
    )
    // The view must already have layout params; assigning them back applies the new height and
    // requests a relayout.
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}
