/*
 * Draws a vertical letter index strip along the right edge of a ListView, and turns touches on it
 * into list jumps. It is not a View itself. The host view must call layout when its size changes,
 * draw from its own drawing pass, and pass touch events to onTouchEvent. layout must run first,
 * because draw and hitTest read bounds. A touch's y position is mapped to a section, the list is
 * scrolled to that section's first position, and while a section is selected a large bubble
 * showing its label is drawn in the middle of the view.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;

public class SectionIndexBar {
    public Context context;
    public ListView listView = null;
    public SectionIndexer sectionIndexer = null;
    /**
     * Filled only when the adapter is a SectionIndexer. Otherwise it stays null, and touches and
     * labels are skipped.
     */
    public String[] sections = null;
    public RectF bounds;
    public float density;
    /**
     * Stays 0, so the bar fills the whole height and touches the right edge.
     */
    public float topPadding;
    public float scaledDensity;
    public float letterWidth;
    public float bubblePadding;
    public float scale = 1.0f;
    public int viewWidth, viewHeight;
    /**
     * Either 0 or 1. draw multiplies it by 35 to get the bar's background alpha, so the bar is
     * transparent when idle and alpha 35 during a drag.
     */
    public int pressedState = 0;
    /**
     * −1 means no bubble is drawn. Any other value is the index into sections whose label is shown
     * in the bubble.
     */
    public int selectedIndex = -1;

    public boolean hitTest(float x, float y) {
        // A point counts as a hit when it is at or to the right of the left edge and within the
        // bar's vertical span. x is not checked against the right edge.
        return (x >= bounds.left) && (y >= bounds.top) && (y <= (bounds.top + bounds.height()));
    }

    public boolean touching = false;

    public SectionIndexBar(Context context, ListView listView) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        // The adapter is read once, here. A different adapter set on the list later must be passed
        // to setAdapter.
        setAdapter(listView.getAdapter());
        // The bar is 30dp wide, and the bubble's padding is also 30dp.
        letterWidth = 30 * density;
        topPadding = 0;
        bubblePadding = 30 * density;

    }

    public void draw(Canvas canvas) {
        Paint indexbarPaint = new Paint();
        indexbarPaint.setColor(Color.BLACK);
        indexbarPaint.setAlpha((int) (35 * pressedState));
        indexbarPaint.setAntiAlias(true);
        // The background is drawn even when there are no sections.
        canvas.drawRoundRect(bounds, 5 * density, 5 * density, indexbarPaint);

        // If there is no section array, we are done.
        if (sections == null || sections.length <= 0)
            return;
        if (selectedIndex >= 0) {
            // Draw bubble and letter inside.
            Paint bubblePaint = new Paint();
            bubblePaint.setColor(Color.BLACK);
            bubblePaint.setAlpha(96);
            bubblePaint.setAntiAlias(true);
            bubblePaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
            Paint textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(50 * scaledDensity);

            // Bubble dimensions
            float bubbleHeight = bubblePadding * 2 + textPaint.descent() - textPaint.ascent();
            RectF bubble = new RectF(
                    (float) ((viewWidth - bubbleHeight) / 2),
                    (float) ((viewHeight - bubbleHeight) / 2),
                    (float) ((viewWidth - bubbleHeight) / 2 + bubbleHeight),
                    (float) ((viewHeight - bubbleHeight) / 2 + bubbleHeight));

            textPaint.setTextSize(50 * scaledDensity);

            // Get the width of the rendered string
            float textWid = textPaint.measureText(sections[selectedIndex]);

            canvas.drawRoundRect(bubble, 5 * density, 5 * density, bubblePaint);
            // The label is centred horizontally. Its baseline sits at top + padding − ascent;
            // ascent is negative, so the glyph tops line up with the padding.
            canvas.drawText(sections[selectedIndex], bubble.left + (bubbleHeight - textWid) / 2 - 1,
                    bubble.top + bubblePadding - textPaint.ascent() + 1, textPaint);
        }

        // Prepare the paint object
        Paint indexPaint = new Paint();
        indexPaint.setColor(ContextCompat.getColor(context, R.color.color_545454));
        indexPaint.setAntiAlias(true);
        indexPaint.setTextSize(12 * scaledDensity);

        // The bar's height is split evenly. For example, 1300 pixels with 26 sections gives 50
        // pixels per slot.
        float sectionHeight = (bounds.height() - 2 * topPadding) / sections.length;
        for (int i = 0; i < sections.length; i++) {
            // The first section is drawn with a larger text size
            if (i == 0) {
                // The first label is drawn at 22sp, and every later one at 12sp.
                indexPaint.setTextSize(22 * scaledDensity);
            } else {
                indexPaint.setTextSize(12 * scaledDensity);
            }
            // Each label is centred in its slot, vertically by its line height and horizontally by
            // its measured width.
            float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint.ascent())) / 2;
            float paddingLeft = (letterWidth - indexPaint.measureText(sections[i])) / 2;
            canvas.drawText(sections[i], bounds.left + paddingLeft,
                    bounds.top + topPadding + i * sectionHeight + paddingTop - indexPaint.ascent(), indexPaint);
        }
    }

    public final int getSectionForY(float y) {
        // Returns 0 when there are no sections, so callers always get an index. Positions above
        // the bar give 0, and positions at or below its bottom give the last section.
        if(sections==null||sections.length==0){
            return 0;
        }
        if (y < bounds.top + topPadding)
            return 0;
        else if (y >= bounds.top + bounds.height() - topPadding)
            return sections.length - 1;
        else
            return (int) ((y - bounds.top - topPadding) / ((bounds.height() - 2 * topPadding) / sections.length));
    }

    public void layout(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
        // The rectangle is letterWidth wide, with its right edge at viewWidth − topPadding and its
        // top and bottom inset by topPadding. oldw and oldh are not used.
        bounds = new RectF(viewWidth - topPadding - letterWidth, topPadding, viewWidth - topPadding, viewHeight
                - topPadding);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (sectionIndexer != null && hitTest(event.getX(), event.getY())) {
                    touching = true;
                    // With an indexer, a DOWN inside the bar starts a drag; returning true consumes it
                    // so the later MOVE and UP events arrive here.
                    selectedIndex = getSectionForY(event.getY());
                    // Jump to selected section i.e. scroll listView.
                    listView.setSelection(sectionIndexer.getPositionForSection(selectedIndex));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started, MOVE events are consumed even outside the bar, but the
                // selection only changes while the finger is over it. pressedState becomes 1 only
                // here, so the bar darkens once the finger moves.
                if (touching) {
                    if (hitTest(event.getX(), event.getY())) {
                        selectedIndex = getSectionForY(event.getY());
                        // Jump to selected section i.e. scroll listView.
                        listView.setSelection(sectionIndexer.getPositionForSection(selectedIndex));
                        pressedState = 1;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing clears the selection, so the bubble goes away. The host only sees this
                // after it redraws, because this class never invalidates anything.
                if (touching) {
                    touching = false;
                    selectedIndex = -1;
                    pressedState = 0;
                }
                break;
        }
        // Events that do not start or continue a drag return false, so the host can handle them.
        return false;
    }

    public void setAdapter(Adapter adapter) {
        // An adapter that is not a SectionIndexer leaves the earlier indexer and sections in
        // place.
        if (adapter instanceof SectionIndexer) {
            sectionIndexer = (SectionIndexer) adapter;
            sections = (String[]) sectionIndexer.getSections();
        }
    }

}
