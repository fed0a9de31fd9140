/*
 * Wraps CoverSelectView in a bottom sheet with cancel, done and a down arrow. The selector's drag
 * callbacks are forwarded to the sheet's listener, and done reads the selector's current time,
 * reports it and dismisses. setVideo only passes the video through to the selector. The listener
 * may be set before or after the sheet is built, because every callback checks it when it fires.
 */
package com.pelmevex.app204634.wedgit.camera.cover;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelmevex.app204634.databinding.LayoutSelectCoverDialogBinding;

/**
 * Bottom sheet for choosing a video's cover frame: the frame strip with its selector, cancel and done.
 * Dragging reports {@link OnCoverSelectListener#onCoverChanging(int)}; "done" reports the chosen time
 * with {@link OnCoverSelectListener#onCoverSelected(int)} and closes the sheet.
 */
public class SelectCoverBottomSheetDialog extends BottomSheetDialog {

    public interface OnCoverSelectListener {
        void onCoverChanging(int timeMs);

        void onCoverSelected(int timeMs);
    }

    private final LayoutSelectCoverDialogBinding binding;
    private OnCoverSelectListener listener;

    public SelectCoverBottomSheetDialog(@NonNull Context context) {
        super(context);
        binding = LayoutSelectCoverDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvCancel.setText("取消");
        binding.tvFinish.setText("完成");
        // Adapts the selector's callbacks to this sheet's listener. Nothing is committed until
        // done is pressed.
        binding.coverSelectView.setOnSelectListener(new CoverSelectView.OnSelectListener() {
            @Override
            public void onChanging(int timeMs) {
                if (listener != null) {
                    listener.onCoverChanging(timeMs);
                }
            }

            @Override
            public void onSelected(int timeMs) {
                if (listener != null) {
                    listener.onCoverChanging(timeMs);
                }
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.imvDown.setOnClickListener(v -> dismiss());
        // Done reads getSelectedTime at click time, so it commits 0 if the selector was never
        // moved or the duration had not yet loaded.
        binding.tvFinish.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCoverSelected(binding.coverSelectView.getSelectedTime());
            }
            dismiss();
        });
    }

    public void setOnCoverSelectListener(OnCoverSelectListener listener) {
        this.listener = listener;
    }

    public void setVideo(String path, long videoWidth, long videoHeight) {
        binding.coverSelectView.setVideo(path, videoWidth, videoHeight);
    }
}
