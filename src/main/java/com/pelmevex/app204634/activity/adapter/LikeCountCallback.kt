/*
 * Updates a like-count label and a like icon from the server's reply about a declaration's likes.
 * On success, the label shows the returned num and the icon switches between the liked and unliked
 * images. The other callback outcomes leave both views as they were.
 */
package com.pelmevex.app204634.activity.adapter

import android.widget.ImageView
import android.widget.TextView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.DeclarationLikeEntity
import com.cyrofen.base.entity.BaseEntity

import com.pelmevex.app204634.base.retrofit.QfCallback

import retrofit2.Call

class LikeCountCallback(
    private val textView: TextView,
    private val imageView: ImageView
) : QfCallback<BaseEntity<DeclarationLikeEntity>>() {

    override fun onFail(call: Call<BaseEntity<DeclarationLikeEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(response: BaseEntity<DeclarationLikeEntity>?, ret: Int) {

    }

    override fun onAfter() {

    }

    override fun onSuc(response: BaseEntity<DeclarationLikeEntity>?) {
        // num is shown exactly as returned; a missing response or missing data sets null text,
        // which empties the label.
        textView.text = response?.data?.num
        // Only is_like equal to 1 counts as liked; 0, any other value or a missing field shows the
        // unliked icon.
        val like = response?.data?.is_like == 1
        if (like) {
            imageView.setImageResource(R.mipmap.ic_zan)
        } else {
            imageView.setImageResource(R.mipmap.ic_unzan)
        }
    }
}
