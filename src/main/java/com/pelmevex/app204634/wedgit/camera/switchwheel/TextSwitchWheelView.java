/*
 * Shows the capture modes as labels in a narrow, centred ViewPager whose neighbouring pages remain
 * visible. The modes list decides page order and labels. setModes rebuilds the list and installs a
 * fresh adapter, and the page-change listener recolours labels and reports the mode at the new
 * page. Touches anywhere on the frame are forwarded to the pager. The constructor offers both
 * modes, so page 0 is photo and page 1 is video until setModes changes them.
 */
package com.pelmevex.app204634.wedgit.camera.switchwheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.activity.publish.camera.CameraConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera mode wheel: the labels "拍照" and "视频" side by side; the centred one is the current mode.
 * Swiping or tapping a label selects it and reports the {@link CameraConfig.CAPTURE_MODE}.
 * {@link #setModes(boolean, boolean)} chooses which modes are offered (page 0 is photo, 1 video when both).
 */
public class TextSwitchWheelView extends FrameLayout {

    public interface OnModeSelectedListener {
        void onCaptureModeSelected(CameraConfig.CAPTURE_MODE captureMode);
    }

    private final ViewPager viewPager;
    private final List<CameraConfig.CAPTURE_MODE> modes = new ArrayList<>();
    private OnModeSelectedListener listener;

    public TextSwitchWheelView(Context context) {
        this(context, null);
    }

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSwitchWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Clipping is disabled on both the pager and this frame, so the 64dp pager can draw the
        // side labels outside its own bounds.
        viewPager.setClipChildren(false);
        setClipChildren(false);
        int labelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        // The pager is one label wide and centred, so its current page sits in the middle of the
        // frame.
        LayoutParams lp = new LayoutParams(labelWidth, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        addView(viewPager, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshLabels();
                if (listener != null && position < modes.size()) {
                    listener.onCaptureModeSelected(modes.get(position));
                }
            }
        });
        setModes(true, true);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // touches beside the centred label still drive the pager
        return viewPager.onTouchEvent(event);
    }

    public void setModes(boolean showPhoto, boolean showVideo) {
        // The list is cleared and a new adapter installed, so pages always match the modes list.
        // With both flags false there are no pages.
        modes.clear();
        if (showPhoto) {
            modes.add(CameraConfig.CAPTURE_MODE.PHOTO);
        }
        if (showVideo) {
            modes.add(CameraConfig.CAPTURE_MODE.VIDEO);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return modes.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                TextView label = new TextView(container.getContext());
                label.setGravity(Gravity.CENTER);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                label.setText(modes.get(position) == CameraConfig.CAPTURE_MODE.PHOTO ? "拍照" : "视频");
                // The page index is stored as a tag so refreshLabels can find each label's
                // position among the pager's children.
                label.setTag(position);
                // Labels are coloured when created too, because pages instantiated after the last
                // refresh would otherwise keep the default colour.
                label.setTextColor(position == viewPager.getCurrentItem() ? Color.WHITE : Color.parseColor("#99FFFFFF"));
                label.setOnClickListener(v -> viewPager.setCurrentItem(position, true));
                container.addView(label);
                return label;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Recolours the labels already present for the current item after the adapter changes.
        refreshLabels();
    }

    private void refreshLabels() {
        // Only labels currently attached to the pager are recoloured. Later ones get their colour
        // in instantiateItem.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof TextView && child.getTag() instanceof Integer) {
                boolean selected = (Integer) child.getTag() == current;
                ((TextView) child).setTextColor(selected ? Color.WHITE : Color.parseColor("#99FFFFFF"));
            }
        }
    }

    public CameraConfig.CAPTURE_MODE getCurrentMode() {
        int i = viewPager.getCurrentItem();
        // Returns null when no modes are offered or the current item is out of range.
        return i < modes.size() ? modes.get(i) : null;
    }

    public ViewPager getWheelViewPager() {
        return viewPager;
    }

    public void setModeSelectedListener(OnModeSelectedListener listener) {
        this.listener = listener;
    }
}
