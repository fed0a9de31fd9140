/*
 * Queues gift banners and shows them one at a time through a single manager. showGift adds to the
 * queue and starts a chain only when idle. Each step shows a banner dialog that ignores touches
 * and focus, then on the main looper closes it after SHOW_DURATION and starts the next. The chain
 * ends, dropping anything still queued, when the queue is empty or the fragment manager has
 * already saved its state.
 */
package com.pelmevex.app204634.wedgit.dialog.gift;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.databinding.LayoutGiftToastBinding;
import com.pelmevex.app204634.entity.gift.GiftDisplayEntity;
import com.quadalio.qfimage.QfImage;

import java.util.LinkedList;

/**
 * Shows the gifts others send in a live room one after another, each for a few seconds, in a
 * banner that does not take touches.
 */
public class GiftDisplayManager {

    /**
     * Milliseconds each banner stays on screen before the next.
     */
    public static final long SHOW_DURATION = 3000;

    private static GiftDisplayManager instance;

    private final LinkedList<GiftDisplayEntity> pending = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the first banner until showNext finds nothing more to show or cannot show.
     */
    private boolean showing = false;

    public static GiftDisplayManager getInstance() {
        if (instance == null) {
            instance = new GiftDisplayManager();
        }
        return instance;
    }

    public void showGift(GiftDisplayEntity entity, FragmentManager fm) {
        pending.add(entity);
        // While a chain runs, the new entry only waits in the queue; the running chain picks it
        // up.
        if (!showing) {
            showNext(fm);
        }
    }

    private void showNext(final FragmentManager fm) {
        GiftDisplayEntity entity = pending.poll();
        // Showing a fragment after state is saved throws, so the chain stops and drops the rest;
        // e.g. with three queued and the activity stopped after the first, the other two are never
        // shown.
        if (entity == null || fm.isStateSaved()) {
            showing = false;
            pending.clear();
            return;
        }
        showing = true;
        final GiftToastDialog dialog = new GiftToastDialog();
        dialog.entity = entity;
        dialog.show(fm, "gift_display");
        // The chain keeps the same FragmentManager until it ends, even if later showGift calls
        // pass a different one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // State may already be saved three seconds later, so a loss-allowing dismiss is
                // used.
                dialog.dismissAllowingStateLoss();
                showNext(fm);
            }
        }, SHOW_DURATION);
    }

    public static class GiftToastDialog extends DialogFragment {
        /**
         * Must be set before show; the fragment does not keep it in saved state.
         */
        public GiftDisplayEntity entity;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            return new Dialog(requireContext(), R.style.transparent_dialog);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            LayoutGiftToastBinding binding = LayoutGiftToastBinding.inflate(inflater, container, false);
            // With no entity the banner shows the layout with nothing filled in.
            if (entity != null) {
                QfImage.INSTANCE.loadImage(binding.ivAvatar, entity.getAvatar());
                QfImage.INSTANCE.loadImage(binding.rivGiftCover, entity.getGiftCover());
                binding.tvUserName.setText(entity.getUserName());
                binding.tvGiftName.setText(entity.getGiftName());
                // Shown as an x followed by the count, e.g. x3.
                binding.tvGiftNum.setText("x" + entity.getGiftCount());
            }
            return binding.getRoot();
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null) {
                // Wrap-sized and placed at the start edge, halfway down the screen.
                window.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // No dimming, and the flags let touches and focus go to the screen underneath.
                window.setDimAmount(0f);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }
}
