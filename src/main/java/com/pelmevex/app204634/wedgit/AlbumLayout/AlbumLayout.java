/*
 * Shows a list of attachments as a grid of square thumbnails, three to a row, each loading its
 * picture by URL and reporting its position when tapped. setAttaches rebuilds every child view
 * from the list and asks for a new layout. onMeasure and onLayout both derive the same cell size
 * from the width, so measured and placed sizes agree. Spacing is added only between cells; padding
 * goes around the whole grid.
 */
package com.pelmevex.app204634.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrofen.base.wedgit.listener.OnAlbumClickListener;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's pictures in the personal album: square thumbnails, {@link #COLUMNS} per row, wrapping to
 * as many rows as needed. Tapping thumbnail i reports i to the {@link OnAlbumClickListener}.
 */
public class AlbumLayout extends ViewGroup {

    /**
     * Used for the row count, the cell width and each child's row and column, so all three stay in
     * step if it changes.
     */
    public static final int COLUMNS = 3;

    private final List<AttachesEntity> attaches = new ArrayList<>();
    private OnAlbumClickListener onAlbumClickListener;
    private int spacing;

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default gap is 3dp converted to pixels for this screen; setSpacing replaces it with
        // a raw pixel value.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setAttaches(List<AttachesEntity> list) {
        attaches.clear();
        if (list != null) {
            attaches.addAll(list);
        }
        // Every thumbnail view is rebuilt on each call, so a null or empty list leaves the grid
        // empty with zero height.
        removeAllViews();
        for (int i = 0; i < attaches.size(); i++) {
            // The click listener needs an effectively final copy of i, so each thumbnail keeps its
            // own position.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAlbumClickListener != null) {
                        onAlbumClickListener.onAlbumClick(index);
                    }
                }
            });
            addView(imageView);
            QfImage.INSTANCE.loadImage(imageView, attaches.get(i).getUrl());
        }
        requestLayout();
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.onAlbumClickListener = listener;
    }

    public void setSpacing(int px) {
        spacing = px;
        requestLayout();
    }

    /** Rows needed for {@code count} thumbnails. */
    public static int getRowCount(int count) {
        // Ceiling division: 0 gives 0 rows, 1 to 3 give 1, 4 gives 2, and 7 gives 3.
        return (count + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int rows = getRowCount(getChildCount());
        // No rows means zero height, with no padding either. Otherwise, 4 thumbnails with a 100px
        // cell and 9px spacing give 2 rows: 2*100 + 1*9 = 209 plus the vertical padding.
        // resolveSize then fits this to the parent's height spec.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / COLUMNS, col = i % COLUMNS;
            // Each column and row is shifted by one cell plus one gap; thumbnail 4 lands at row 1,
            // column 1.
            int left = getPaddingLeft() + col * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int cellSize(int width) {
        // The width minus padding and the two gaps, split three ways. For example, a width of 309
        // with no padding and a spacing of 3 gives (309-6)/3 = 101. The result is clamped at zero
        // so a very narrow width never produces negative cells.
        int inner = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * spacing;
        return Math.max(0, inner / COLUMNS);
    }
}
