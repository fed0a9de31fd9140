/*
 * Lets the user write or edit a text summary and returns it through a static DataCallback.
 * navToActivity stores the callback, the edit flag and the current summary in the companion before
 * starting the activity. initView reads these values to prefill c when editing and to show b only
 * for a non-empty summary. A click on f passes the trimmed text back unless it has between 1 and
 * 15 characters, and a click on b passes back an empty string.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.pelmevex.app204634.databinding.ActivitySummaryBinding
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.KeyboardUtils
import com.cyrofen.base.wedgit.listener.DataCallback

class SummaryActivity:BaseActivity() {
    private val viewBinding:ActivitySummaryBinding by binding()

    override fun setAppTheme() {

    }

    /**
     * These companion fields stay set after the activity finishes, so callBack keeps its reference
     * until the next navToActivity call replaces it.
     */
    companion object Instance{
        var callBack: DataCallback<String>?=null
        var summary=""
        var isEdit=false
        @JvmStatic
        fun navToActivity(context: Context, isEdit:Boolean, summary:String, callback:DataCallback<String>?){
            val intent=Intent(context,SummaryActivity::class.java)
            Instance.callBack=callback
            Instance.isEdit=isEdit
            Instance.summary=summary
            context.startActivity(intent)
        }
    }

    private fun initListeners() {
        viewBinding.e.setOnClickListener {
            onBackPressed()
        }
        viewBinding.f.setOnClickListener {
            val summary=("${viewBinding.c.text}").trim()
            // Empty text is accepted and clears the summary. For example, "abc" (length 3) shows
            // the toast and keeps the activity open, while 16 or more characters are accepted.
            if(summary.isNotEmpty()&&summary.length<16){
                val toast=Toast.makeText(mContext,"摘要不得少于16个字",Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER,0,0)
                toast.show()
            }else{
                KeyboardUtils.hideSoftInput(this)
                callBack?.getData(summary)
              finish()
            }
        }
        viewBinding.b.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Sends the same empty string as submitting blank text, so the caller sees both cases
            // alike.
            callBack?.getData("")
           finish()
        }
    }

    private fun initView() {
        if(isEdit){
          viewBinding.c.apply {
              setText(summary)
          }
        }
        // This checks the stored summary even when isEdit is false, so b is shown whenever a
        // non-empty summary was passed in.
        if(StringUtils.isEmpty(summary)){
           viewBinding.b.visibility=View.GONE
        }else{
            viewBinding.b.visibility=View.VISIBLE
        }
    }


    override fun init(savedInstanceState: Bundle?) {
      initView()
      initListeners()
    }
}
