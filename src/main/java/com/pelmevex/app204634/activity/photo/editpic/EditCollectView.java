/*
 * One page of the multi-picture editor, wrapping an IMGView with doodle, mosaic and clip tools.
 * bindData must come first: it stores the FileEntity and mode callback, wires every button to
 * onClick, and loads the picture. Tool buttons go through onModeClick, which toggles the tool,
 * shows the matching panel and reports the new mode to the callback. Before saving, the page calls
 * finishEditing, which applies a pending clip and marks the FileEntity as edited. saveEdit then
 * writes the rendered picture to a new timestamped JPEG and points the FileEntity at it.
 */
package com.pelmevex.app204634.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.cyrofen.base.util.BitmapDecoder;
import com.cyrofen.base.util.BitmapSaver;
import com.cyrofen.base.util.SaveTaskUtil;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.editpic.core.DoodleMaskEvents;
import com.pelmevex.app204634.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app204634.activity.photo.editpic.core.MskStyleMode;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.databinding.ActivityEditPicBinding;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.io.File;

/**
 * 多图编辑页的一页：与 EditPicActivity 相同的编辑工具（涂鸦、裁剪、马赛克），编辑过的图片在保存时
 * 写成新文件并替换 FileEntity 的路径
 */
public class EditCollectView extends FrameLayout implements View.OnClickListener {

    private ActivityEditPicBinding binding;
    private FileEntity fileEntity;
    private DataCallback<IMGMode> modeCallback;
    /**
     * Set to true once either undo button becomes enabled or a clip is applied, and never set back
     * to false, so undoing every stroke still counts as an edit.
     */
    private boolean edited;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ActivityEditPicBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Must run before finishEditing or saveEdit, which use fileEntity. The listener is registered
     * before the bitmap is set because setImageBitmap reports both undo states as false at once.
     * That first report paints both undo icons disabled without marking the page edited.
     */
    public void bindData(Context context, FileEntity file, DataCallback<IMGMode> callback) {
        this.fileEntity = file;
        this.modeCallback = callback;
        binding.tuya.setOnClickListener(this);
        binding.tvClub.setOnClickListener(this);
        binding.tvMask.setOnClickListener(this);
        binding.btnUndo.setOnClickListener(this);
        binding.tvMskBack.setOnClickListener(this);
        binding.tvMskStyleOne.setOnClickListener(this);
        binding.tvMskStyleTwo.setOnClickListener(this);
        // Matches IMGView's default brush, COMMONMSK, so the highlighted style and the real brush
        // agree before any style is tapped.
        binding.tvMskStyleOne.setSelected(true);
        binding.imgView.setDoodleMaskListener(new DoodleMaskEvents.DoodleMaskListener() {
            @Override
            public void onMskStateChanged(boolean canCancel) {
                if (canCancel) {
                    edited = true;
                }
                binding.tvMskBack.setImageResource(canCancel ? R.mipmap.msk_back_enable : R.mipmap.msk_back);
            }

            @Override
            public void onCancelStateChanged(boolean canCancel) {
                if (canCancel) {
                    edited = true;
                }
                binding.btnUndo.setImageResource(canCancel ? R.mipmap.edip_pic_cancel_enable : R.mipmap.edip_pic_cancel);
            }
        });
        // The picture is decoded within EditPicActivity's size bounds. Every stroke, clip and
        // saved bitmap is measured in the pixels of this decoded bitmap, not of the file on disk.
        binding.imgView.setImageBitmap(BitmapDecoder.decodeSampled(file.getPath(), EditPicActivity.MAX_WIDTH, EditPicActivity.MAX_HEIGHT));
        // -1 is 0xFFFFFFFF as an int, opaque white. That is also IMGColorGroup's colour when no
        // button is checked.
        binding.imgView.setPenColor(-1);
        binding.colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The pen colour is read from the tint of the checked radio button. Strokes
                // already drawn keep the colour they were started with.
                binding.imgView.setPenColor(binding.colorGroup.getCheckColor());
            }
        });
    }

    /**
     * 结束当前工具（裁剪中则按当前框裁剪），并记下这张图是否编辑过
     */
    public void finishEditing() {
        // A clip frame that is still open is applied as it stands. doClip already sets the view's
        // mode to NONE, so the onModeClick(NONE) below does not toggle anything; it only hides the
        // panels and tells the callback.
        if (binding.imgView.getMode() == IMGMode.CLIP) {
            binding.imgView.doClip();
            edited = true;
        }
        onModeClick(IMGMode.NONE);
        // The FileEntity flag is only ever raised here, never cleared.
        if (edited) {
            fileEntity.setHasEdited(true);
        }
    }

    /**
     * Renders the picture with all strokes via saveBitmap and writes it at quality 100 to a new
     * file named by the current time. The original file is never overwritten. Only after a
     * successful write does the FileEntity take the new path, and then the callback gets true; a
     * failed write leaves the path alone and reports false.
     */
    public void saveEdit(final DataCallback<Boolean> callback) {
        SaveTaskUtil.execute(BitmapSaver.save(binding.imgView.saveBitmap(),
                new File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + ".jpg"), 100, true),
                new SaveTaskUtil.OnSaveListener() {
                    @Override
                    public void onError(String message) {
                        callback.getData(false);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        fileEntity.setPath(filePath);
                        callback.getData(true);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tuya) {
            onModeClick(IMGMode.DOODLE);
        } else if (viewId == R.id.tv_club) {
            // Setting NONE first stops the toggle rule from switching clip off when clip is
            // already active. Pressing clip therefore always restarts clip mode, and setMode(CLIP)
            // resets the frame to the whole picture. The callback sees NONE and then CLIP.
            onModeClick(IMGMode.NONE);
            onModeClick(IMGMode.CLIP);
        } else if (viewId == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC);
        } else if (viewId == R.id.btn_undo) {
            // One undo button serves both tools and follows the current mode. In NONE or CLIP mode
            // it does nothing.
            IMGMode mode = binding.imgView.getMode();
            if (mode == IMGMode.DOODLE) {
                binding.imgView.undoDoodle();
            } else if (mode == IMGMode.MOSAIC) {
                binding.imgView.undoMosaic();
            }
        } else if (viewId == R.id.tv_msk_back) {
            // The mosaic panel's own undo button removes the last mosaic stroke whatever the mode.
            binding.imgView.undoMosaic();
        } else if (viewId == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.setSelected(true);
            binding.tvMskStyleTwo.setSelected(false);
            // Only strokes started after this call use the new style, because each Stroke stores
            // the style it was drawn with.
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK);
        } else if (viewId == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.setSelected(false);
            binding.tvMskStyleTwo.setSelected(true);
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR);
        }
    }

    /**
     * 再点当前工具即退出该工具；模式变化告诉页面（非 NONE 时页面不能左右滑）
     */
    private void onModeClick(IMGMode mode) {
        // Tapping the active tool again turns it off. For example, tapping the doodle button in
        // DOODLE mode switches to NONE.
        if (binding.imgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }
        binding.imgView.setMode(mode);
        binding.tvMask.setSelected(mode == IMGMode.MOSAIC);
        binding.tuya.setSelected(mode == IMGMode.DOODLE);
        binding.doodleLayout.setVisibility(mode == IMGMode.DOODLE ? View.VISIBLE : View.GONE);
        binding.mosaicLayout.setVisibility(mode == IMGMode.MOSAIC ? View.VISIBLE : View.GONE);
        binding.clipLayout.setVisibility(mode == IMGMode.CLIP ? View.VISIBLE : View.GONE);
        // The bottom tool bar is hidden only while clipping, when the clip panel takes its place.
        binding.bottomLayout.setVisibility(mode == IMGMode.CLIP ? View.GONE : View.VISIBLE);
        if (modeCallback != null) {
            modeCallback.getData(mode);
        }
    }
}
