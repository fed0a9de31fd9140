/*
 * Screen for editing two switches of a ChoosePraiseAndReplyEntity, who may reply and who may like,
 * which arrives through the intent and goes back through a static callback. naveToActivity stores
 * the listener in the companion and starts the activity; init reads the entity, fills the labels
 * and wires the buttons. Each row opens a BottomChooseSettingDialog whose choice writes 1 or 0
 * into the entity and relabels the row. Only the confirm button passes the edited entity to the
 * callback; the other button just leaves.
 */
package com.pelmevex.app204634.activity.Pai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app204634.databinding.ActivityChoosePraiseAndReplySettingBinding
import com.pelmevex.app204634.entity.ChoosePraiseAndReplyEntity
import com.pelmevex.app204634.newforum.widget.BottomChooseSettingDialog
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.wedgit.listener.DataCallback
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener

class ChoosePraiseAndReplySettingActivity : BaseActivity() {
    // Inflating the binding also sets it as the content view
    private val binding by lazy {
        val viewBinding = ActivityChoosePraiseAndReplySettingBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    lateinit var choosePraiseAndReplyEntity: ChoosePraiseAndReplyEntity

    override fun init(savedInstanceState: Bundle?) {
        // The extra must hold an entity, since the cast is to a non-null type and throws
        // otherwise.
        choosePraiseAndReplyEntity = intent.getSerializableExtra("data") as ChoosePraiseAndReplyEntity
        refreshSettingTexts()

        binding.c.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
               onBackPressed()
                // The callback runs after onBackPressed, with the same entity object the dialogs
                // edited.
                callBack.getData(choosePraiseAndReplyEntity)
            }
        })

        binding.b.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
               onBackPressed()
            }
        })
        binding.d.setOnClickListener {
            showReplySetting()
        }

        binding.e.setOnClickListener {
            showLikeSetting()
        }
    }

    private fun showReplySetting() {
        BottomChooseSettingDialog(mContext).apply {
            // The dialog opens with the current state, where 1 counts as allowed; its boolean
            // answer maps true to 1 and false to 0.
            setData(choosePraiseAndReplyEntity.allow_reply == 1){
                if (it) {
                    choosePraiseAndReplyEntity.allow_reply = 1
                } else {
                    choosePraiseAndReplyEntity.allow_reply = 0
                }
                refreshSettingTexts()
            }
            show()
        }
    }

    private fun showLikeSetting() {
        BottomChooseSettingDialog(mContext).apply {
            setData(choosePraiseAndReplyEntity.allow_like == 1){
                if (it) {
                    choosePraiseAndReplyEntity.allow_like = 1
                } else {
                    choosePraiseAndReplyEntity.allow_like = 0
                }
                refreshSettingTexts()
            }
            show()
        }
    }

    private fun refreshSettingTexts() {
        // Any value other than 1, such as 0, is shown with the forbidden label.
        if (choosePraiseAndReplyEntity.allow_reply == 1){
            binding.f.text = "所有人"
        } else {
            binding.f.text = "禁止任何人"
        }

        if (choosePraiseAndReplyEntity.allow_like == 1){
            binding.g.text = "所有人"
        } else {
            binding.g.text = "禁止任何人"
        }
    }

    override fun setAppTheme() {}

    companion object {
        /**
         * Shared by every launch, so the listener from the latest naveToActivity call wins;
         * reading it before any call throws, as it is lateinit.
         */
        lateinit var callBack: DataCallback<ChoosePraiseAndReplyEntity>

        @JvmStatic
        fun naveToActivity(
            context: Context, data: ChoosePraiseAndReplyEntity?,
            getDataListener: DataCallback<ChoosePraiseAndReplyEntity>
        ) {
            val intent = Intent(context, ChoosePraiseAndReplySettingActivity::class.java)
            intent.putExtra("data", data)
            callBack = getDataListener
            context.startActivity(intent)
        }
    }
}
