/*
 * Screen for editing a picture in doodle, mosaic and clip modes, then saving the result as a JPEG
 * and handing its path back to the caller. navToActivity stores a result callback in a shared
 * holder before starting the screen. init decodes the image within a 1024 by 1024 bound and wires
 * the controls. onClick routes each button to the image view, while onModeClick and
 * refreshModeViews keep the panels and selection in step with the view's mode. onDestroy clears
 * the holder's callback.
 */
package com.pelmevex.app204634.activity.photo.editpic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.cyrofen.base.util.BitmapDecoder
import com.cyrofen.base.util.BitmapSaver
import com.cyrofen.base.wedgit.listener.DataCallback
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.photo.editpic.core.DoodleMaskEvents
import com.pelmevex.app204634.activity.photo.editpic.core.IMGMode
import com.pelmevex.app204634.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app204634.databinding.ActivityEditPicBinding
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.util.SaveTaskUtil
import com.miterix.utilslibrary.LogUtils
import com.pelmevex.app204634.newforum.callback.GetDataListener
import com.pelmevex.app204634.common.AppConfig
import app.holder.ResultCallbackHolder
import java.io.File

/**
 * des:编辑图片
 */
class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, and that first access also builds the extra views and sets the
     * content view, so the layout is attached the first time init touches binding.
     */
    val binding: ActivityEditPicBinding by lazy {
        ActivityEditPicBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    /**
     * Path of the source image from the "path" extra; null if the extra is missing.
     */
    var originPath: String? = null


    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024

        fun navToActivity(context: Context, path: String, listener: GetDataListener<String>) {
            // The result callback goes into the shared holder rather than the intent; the save
            // handler reads it back and onDestroy clears it.
            ResultCallbackHolder.Holder.INSTANCE.setCallback(DataCallback<String> { data -> listener.getData(data) })
            val intent = Intent(context, EditPicActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        binding.tvMskStyleOne.isSelected = true
        // Swaps the mosaic-back and undo icons between their enabled and disabled images as the
        // view reports whether undo is possible.
        binding.imgView.setDoodleMaskListener(object : DoodleMaskEvents.DoodleMaskListener {
            override fun onMskStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

        })
        val bitmap = BitmapDecoder.decodeSampled(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        // -1 is the ARGB int for opaque white, so drawing starts in white until a color is picked.
        binding.imgView.setPenColor(-1)
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId -> onPenColorChecked(group, checkedId) }
    }

    private fun onPenColorChecked(group: RadioGroup?, checkedId: Int) {
        // The pen color is read back from the group instead of being derived from checkedId.
        binding.imgView.setPenColor(binding.colorGroup.getCheckColor())
        LogUtils.d(binding.colorGroup.getCheckColor().toString() + "颜色")
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultCallbackHolder.Holder.INSTANCE.setCallback(null)
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        } else if (viewId == R.id.tv_club) {
            // Resetting to NONE first makes the next call always enter clip mode, because
            // onModeClick turns a mode off when it is already active; from CLIP it goes NONE then
            // CLIP again.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        } else if (viewId == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        } else if (viewId == R.id.btn_undo) {
            // Undo acts only in doodle or mosaic mode; in clip or no mode it does nothing.
            val mode = binding.imgView.mode
            if (mode === IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode === IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        } else if (viewId == R.id.iv_club_cancel) {
            // Cancel and finish both hide the clip panel, show the bottom bar and leave clip mode;
            // they differ only in discarding or applying the clip.
            binding.imgView.cancelClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.setVisibility(View.VISIBLE)
            onModeClick(IMGMode.NONE)
        } else if (viewId == R.id.iv_club_finish) {
            binding.imgView.doClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.setVisibility(View.VISIBLE)
            onModeClick(IMGMode.NONE)
        } else if (viewId == R.id.tv_original) {
            binding.imgView.resetClip()
        } else if (viewId == R.id.iv_rotate) {
            binding.imgView.doRotate()
        } else if (viewId == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        } else if (viewId == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        } else if (viewId == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        } else if (viewId == R.id.iv_finish_activty) {
            onBackPressed()
        } else if (viewId == R.id.tv_last_finish) {
            // Saves the edited bitmap at quality 100 to a file named after the current time in
            // milliseconds under the configured image folder.
            SaveTaskUtil.execute(BitmapSaver.save(
                binding.imgView.saveBitmap(),
                File(
                    AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis().toString() + ".jpg"
                ),
                100,
                true
            ),
                object : SaveTaskUtil.OnSaveListener {
                    override fun onError(message: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(filePath: String) {
                        // The screen is closed before the stored callback receives the saved path;
                        // the callback is fetched from the holder that onDestroy clears.
                        onBackPressed()
                        val dataCallback: DataCallback<String> = ResultCallbackHolder.Holder.INSTANCE.getCallback()
                        dataCallback.getData(filePath)
                    }
                })
        }
    }

    fun onModeClick(mode: IMGMode) {
        var mode = mode
        // Picking the mode that is already active toggles it off, e.g. pressing doodle twice goes
        // DOODLE then NONE.
        if (binding.imgView.mode === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.mode = mode
        refreshModeViews()
        // Only clip mode swaps the bottom bar for the clip panel; the cancel and finish buttons
        // swap it back.
        if (mode === IMGMode.CLIP) {
            binding.clipLayout.visibility = View.VISIBLE
            binding.bottomLayout.setVisibility(View.GONE)
        }
    }

    /**
     * 刷新View
     */
    fun refreshModeViews() {
        // Everything is reset first, then only the control and panel for the current mode are
        // turned back on, so clip and no mode leave both panels hidden.
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE
        val mode = binding.imgView.mode
        if (mode === IMGMode.DOODLE) {
            binding.tuya.isSelected = true
            binding.doodleLayout.visibility = View.VISIBLE
        } else if (mode === IMGMode.MOSAIC) {
            binding.tvMask.isSelected = true
            binding.mosaicLayout.visibility = View.VISIBLE
        }
    }
}
