/*
 * A list that draws section labels in a strip along its right edge and turns touches on that strip
 * into jumps. sections() gates both: drawing and touch handling act only when the index is on and
 * the adapter is a SectionIndexer with at least one section. The strip is split into equal slots
 * over the list's full height, one per section, and drawing and touch use the same split.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A list with an index bar on its right edge (when fast scroll is on and the adapter indexes its
 * sections): the bar lists the sections, and touching a letter jumps to its section.
 */
public class IndexableListView extends ListView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Strip width of 20 dp in px; only touches that start inside it steer the list.
     */
    private final float mBarWidth;
    private boolean mIndexEnabled;
    /**
     * Set by a down inside the strip and held until up or cancel, so a drag that leaves the strip
     * keeps steering.
     */
    private boolean mTouchingBar;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarWidth = 20 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // Only records the flag for the index strip and redraws; the list's built-in fast scroller
        // is not switched on here.
        mIndexEnabled = enabled;
        invalidate();
    }

    /**
     * Returns null whenever no index should show, so callers test a single value.
     */
    private Object[] sections() {
        ListAdapter adapter = getAdapter();
        if (!mIndexEnabled || !(adapter instanceof SectionIndexer)) {
            return null;
        }
        Object[] sections = ((SectionIndexer) adapter).getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        // Slot height per section: 600 px with 10 sections gives 60 px per label.
        float step = (float) getHeight() / sections.length;
        float x = getWidth() - mBarWidth / 2f;
        for (int i = 0; i < sections.length; i++) {
            // Each label is centred in its slot, with the baseline at the slot's middle plus a
            // third of the text size to lower the text toward the visual centre.
            canvas.drawText(String.valueOf(sections[i]), x, step * i + step / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object[] sections = sections();
        if (sections != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() - mBarWidth) {
                mTouchingBar = true;
            }
            if (mTouchingBar) {
                // Uses the same slot math as drawing: y 250 in 600 px with 10 sections gives
                // section 4.
                int section = (int) (ev.getY() / getHeight() * sections.length);
                // Clamped because a drag can go above the top or below the bottom of the list.
                section = Math.max(0, Math.min(sections.length - 1, section));
                // getPositionForSection maps the section to an adapter position, and setSelection
                // jumps there without animating.
                setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
                if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    mTouchingBar = false;
                }
                // The event is used up here, so the list does not also scroll while the strip is
                // being dragged.
                return true;
            }
        }
        // Every other touch scrolls the list as usual.
        return super.onTouchEvent(ev);
    }
}
