/*
 * Loading dialog whose views come from the generated ProgressDialogBinding. Callers change the
 * text with setTextShow and the colours with setLightMode, or reach the views directly through the
 * public binding.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.databinding.ProgressDialogBinding;

/**
 * Spinner with a line of text, shown while a request runs; it cannot be cancelled by touch.
 */
public class MyProgressDialog extends Dialog {

    /**
     * Created once in the constructor. It is public so callers can reach the views without going
     * through methods.
     */
    public ProgressDialogBinding binding;

    public MyProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        binding = ProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only outside touches are blocked, so the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setTextShow(String text) {
        binding.tvLoadDialog.setText(text);
    }

    /**
     * White box with dark text instead of the default dark box.
     */
    public void setLightMode() {
        binding.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        binding.tvLoadDialog.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
    }
}
