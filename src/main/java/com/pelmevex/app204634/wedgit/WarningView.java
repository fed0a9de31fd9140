/*
 * Inflates its warning layout into itself and stays hidden until showWarning, which sets the text,
 * shows the strip and schedules the one shared hideRunnable.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelmevex.app204634.databinding.WarningViewBinding;

/**
 * A strip that shows a warning text (a wrong input, for example) for a few seconds and then hides
 * itself; a new warning restarts the time.
 */
public class WarningView extends LinearLayout {

    /**
     * Display time in milliseconds.
     */
    private static final long SHOW_TIME = 2000;

    private final WarningViewBinding binding;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WarningViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void showWarning(String warning) {
        binding.warningText.setText(warning);
        setVisibility(VISIBLE);
        // Removing the pending hide first gives each warning the full two seconds: a second
        // warning 1.5 s after the first keeps the strip up until 3.5 s.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_TIME);
    }
}
