/*
 * Builds a PopupWindow lazily on first show. initAttributes runs first so a subclass can set
 * layout, size and focus through the fluent setters; then the layout is inflated, the window is
 * created, and initViews receives the content view. Later shows reuse the same window.
 * showAtAnchorView measures the content and turns the two gravity codes into offsets for
 * showAsDropDown.
 */
package com.qfui.popupwindowlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built by its subclass: initAttributes sets the content layout and size, initViews fills
 * the inflated content. It is shown next to an anchor view, placed by a vertical gravity (0
 * centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned) and a horizontal gravity
 * (0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned) plus an offset.
 */
public abstract class BasePopup<T extends BasePopup> {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    /**
     * The unchecked cast lets every setter return the subclass type for chaining. It holds as long
     * as T is the subclass itself.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContentView(int layoutId) {
        mLayoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setHeight(int height) {
        mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    private PopupWindow build() {
        // Runs once, so settings changed after the first show do not reach the existing window,
        // although mWidth and mHeight still feed the offset maths. mContext must be set before
        // this point.
        if (mPopupWindow == null) {
            initAttributes();
            View contentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            mPopupWindow = new PopupWindow(contentView, mWidth, mHeight);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setFocusable(mFocusAndOutsideEnable);
            mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
            initViews(contentView, self());
        }
        return mPopupWindow;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        PopupWindow popupWindow = build();
        View content = popupWindow.getContentView();
        // Measured with no limits to learn the content's natural size. A fixed positive width or
        // height takes precedence; WRAP_CONTENT and MATCH_PARENT are both negative, so they fall
        // back to the measurement.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mWidth > 0 ? mWidth : content.getMeasuredWidth();
        int height = mHeight > 0 ? mHeight : content.getMeasuredHeight();
        int offsetY;
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left, so offsetY 0 means
        // below. With anchor height 100 and popup height 40: above gives −140, top-aligned −100,
        // bottom-aligned −40, and centred −50 − 20 = −70.
        switch (vertGravity) {
            case 1:
                offsetY = -anchor.getHeight() - height;
                break;
            case 2:
                offsetY = 0;
                break;
            case 3:
                offsetY = -anchor.getHeight();
                break;
            case 4:
                offsetY = -height;
                break;
            default:
                offsetY = -anchor.getHeight() / 2 - height / 2;
                break;
        }
        int offsetX;
        // Offsets are measured from the anchor's left edge. With anchor width 200 and popup width
        // 80: left of gives −80, right of gives 200, right-aligned gives 120, and centred gives
        // 100 − 40 = 60. x and y are added afterwards.
        switch (horizGravity) {
            case 1:
                offsetX = -width;
                break;
            case 2:
                offsetX = anchor.getWidth();
                break;
            case 3:
                offsetX = 0;
                break;
            case 4:
                offsetX = anchor.getWidth() - width;
                break;
            default:
                offsetX = anchor.getWidth() / 2 - width / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }
}
