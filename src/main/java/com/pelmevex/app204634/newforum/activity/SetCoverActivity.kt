/*
 * navToActivity parks the attachments, title and callback in the companion. init starts with no
 * image when there are no attachments and with one image otherwise. It gives that style and the
 * shared selectList to SetCoverRecycleView, whose picks complete later reads from selectList.
 * ChooseCoverStyleRecycleView reports style changes, which update both the field and the picker.
 * Complete checks the selection size against the style before returning a copy of the list
 * together with the style.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.entity.common.CommonAttachEntity
import com.pelmevex.app204634.newforum.adapter.SetCoverAdapter
import com.pelmevex.app204634.newforum.entity.CoverStyle
import com.pelmevex.app204634.newforum.widget.ChooseCoverStyleRecycleView
import com.pelmevex.app204634.newforum.widget.SetCoverRecycleView

/**
 * Chooses the post's cover style (no image, one image, three images, video) and the attachments
 * shown as cover; returns the chosen attachments and style.
 */
class SetCoverActivity : BaseActivity() {

    companion object Instance {
        var items: List<CommonAttachEntity> = arrayListOf()
        var title: String? = ""
        var callBack: ((MutableList<CommonAttachEntity>, Int) -> Unit)? = null

        @JvmStatic
        fun navToActivity(context: Context, items: List<CommonAttachEntity>, title: String?, callback: (MutableList<CommonAttachEntity>, Int) -> Unit) {
            Instance.items = items
            Instance.title = title
            Instance.callBack = callback
            context.startActivity(Intent(context, SetCoverActivity::class.java))
        }
    }

    /**
     * One of the CoverStyle ints, kept in step with the style view's choice.
     */
    private var style = CoverStyle.NOIMAGE
    private val selectList = arrayListOf<CommonAttachEntity>()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_set_cover)
        setSlideBack()
        findViewById<TextView>(R.id.tv_title)!!.text = title
        style = if (items.isEmpty()) CoverStyle.NOIMAGE else CoverStyle.ONEIMAGE
        val setCoverView = findViewById<SetCoverRecycleView>(R.id.set_cover_view)!!
        setCoverView.dealWithData(items, style, selectList, object : SetCoverAdapter.SelectImagesChangeListener {
            // Changes are not tracked here; complete reads selectList when it is pressed.
            override fun onChange(selectList: List<CommonAttachEntity>) {
            }
        })
        findViewById<ChooseCoverStyleRecycleView>(R.id.choose_style_view)!!.dealWithData(items, style, object : ChooseCoverStyleRecycleView.ChooseStyleListener {
            override fun getChooseStyle(style: Int) {
                this@SetCoverActivity.style = style
                setCoverView.setCurrentStyle(style)
                // Hides the image picker for the no-image style, where completion needs no picks.
                setCoverView.visibility = if (style == CoverStyle.NOIMAGE) View.GONE else View.VISIBLE
            }
        })
        findViewById<View>(R.id.rl_finish)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.tv_complete)!!.setOnClickListener {
            // Minimum picks per style: 3 for three images, 0 for no image, and 1 for everything
            // else. For example, THREEIMAGE with 2 picks shows the prompt asking for 3.
            val need = when (style) {
                CoverStyle.THREEIMAGE -> 3
                CoverStyle.NOIMAGE -> 0
                else -> 1
            }
            // This is only a lower bound, so more picks than needed still pass.
            if (selectList.size < need) {
                Toast.makeText(mContext, "请选择" + need + "个封面", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A copy is returned, so the caller does not hold the list this screen keeps editing.
            callBack?.invoke(ArrayList(selectList), style)
            finish()
        }
    }
}
