/*
 * Builds and positions a one-row popup menu with a downward arrow beneath it. getInstance returns
 * a new MenuPop each time, and each getBuilder call starts a fresh Builder. The setters only
 * record settings; show builds the views, measures them, places the window over the touch point or
 * the anchor's top centre, and keeps the window so dismiss can close it. A tap on an entry passes
 * the bound anchor, its position and the entry index to the listener.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Dark horizontal pop menu shown above the point a list item was long-pressed ("复制 | 删除 | 举报"),
 * with a small arrow pointing at the finger. Built through {@link #getBuilder()}; a tap on an entry
 * reports the anchor view, the anchor's position and the entry index, then closes the menu.
 */
public class MenuPop {

    public interface OnPopuListItemClickListener {
        void onPopuListItemClick(View popAnchorView, int popAnchorViewPosition, int tag);
    }

    public interface PopDimiss {
        void popOnDimiss();
    }

    /**
     * Shared ARGB colour for the row background and the arrow, so the two draw as one shape.
     */
    private static final int BG = 0xE6222222;

    private final Context context;

    private MenuPop(Context context) {
        this.context = context;
    }

    public static MenuPop getInstance(Context context) {
        return new MenuPop(context);
    }

    public Builder getBuilder() {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int anchorPosition;
        private int rawX, rawY;
        /**
         * Arrow size in dp, converted only in show; the default is 20 by 10.
         */
        private int indicatorW = 20, indicatorH = 10;
        private String[] items = new String[0];
        private Integer[] drawables;
        private int drawableSize;
        private boolean dividerVisible = true;
        private int pressedColor = 0xFF444444;
        private int textSizeSp = 14;
        /**
         * Text padding in pixels. The constructor defaults to 20dp on the sides and 10dp top and
         * bottom.
         */
        private int padL, padT, padR, padB;
        private OnPopuListItemClickListener itemListener;
        private PopDimiss dismissListener;
        /**
         * The most recently shown window. Each show replaces it, so dismiss only closes the last
         * one.
         */
        private PopupWindow window;

        Builder(Context context) {
            this.context = context;
            int p = dp(10);
            padL = padR = p * 2;
            padT = padB = p;
        }

        public Builder bindView(View anchor, int position) {
            this.anchor = anchor;
            this.anchorPosition = position;
            return this;
        }

        /**
         * Screen coordinates of the touch. A value of 0 or less makes show fall back to the
         * anchor's horizontal centre or its top edge.
         */
        public Builder setPointers(int rawX, int rawY) {
            this.rawX = rawX;
            this.rawY = rawY;
            return this;
        }

        /**
         * The height passed in is halved and kept at least 1, so 20 gives a 10dp arrow and 1 gives
         * 1dp; the width is used as given.
         */
        public Builder setIndicatorViewSize(int widthDp, int heightDp) {
            indicatorW = widthDp;
            indicatorH = Math.max(1, heightDp / 2);
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            this.items = items == null ? new String[0] : items;
            return this;
        }

        public Builder setTextDrawableRes(Integer[] drawables) {
            this.drawables = drawables;
            return this;
        }

        public Builder setTextDrawableSize(int px) {
            this.drawableSize = px;
            return this;
        }

        public Builder setDividerVisibility(boolean visible) {
            this.dividerVisible = visible;
            return this;
        }

        public Builder setPressedBackgroundColor(int color) {
            this.pressedColor = color;
            return this;
        }

        public Builder setTextSize(int sp) {
            this.textSizeSp = sp;
            return this;
        }

        public Builder setTextPadding(int left, int top, int right, int bottom) {
            padL = left;
            padT = top;
            padR = right;
            padB = bottom;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener listener) {
            this.itemListener = listener;
            return this;
        }

        public Builder setPopDimissListener(PopDimiss listener) {
            this.dismissListener = listener;
            return this;
        }

        public void dismiss() {
            if (window != null) {
                window.dismiss();
            }
        }

        public PopupWindow show() {
            // Shows nothing and returns null without an anchor or entries, so callers must handle
            // a null window.
            if (anchor == null || items.length == 0) {
                return null;
            }
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(BG);
            bg.setCornerRadius(dp(4));
            row.setBackground(bg);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView tv = new TextView(context);
                tv.setText(items[i]);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(padL, padT, padR, padB);
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
                states.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
                tv.setBackground(states);
                // Entries beyond the icon array, or with a null or zero resource id, are shown as
                // plain text. An icon that resolves is placed above its text at drawableSize, or
                // 18dp when no size was set.
                if (drawables != null && i < drawables.length && drawables[i] != null && drawables[i] != 0) {
                    Drawable d = ContextCompat.getDrawable(context, drawables[i]);
                    if (d != null) {
                        int s = drawableSize > 0 ? drawableSize : dp(18);
                        d.setBounds(0, 0, s, s);
                        tv.setCompoundDrawables(null, d, null, null);
                        tv.setCompoundDrawablePadding(dp(4));
                    }
                }
                // The listener runs before the window is dismissed, and the dismiss listener fires
                // afterwards through setOnDismissListener.
                tv.setOnClickListener(v -> {
                    if (itemListener != null) {
                        itemListener.onPopuListItemClick(anchor, anchorPosition, index);
                    }
                    dismiss();
                });
                row.addView(tv);
                // Dividers go only between entries, so 3 entries get 2 one-pixel dividers.
                if (dividerVisible && i < items.length - 1) {
                    View divider = new View(context);
                    divider.setBackgroundColor(0x33FFFFFF);
                    row.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            column.addView(row);
            column.addView(new Arrow(context), new LinearLayout.LayoutParams(dp(indicatorW), dp(indicatorH)));
            // Measuring before the window exists gives the width and height that the position
            // arithmetic below needs.
            column.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // A focusable window, so it takes key and touch focus while shown.
            window = new PopupWindow(column, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setOnDismissListener(() -> {
                if (dismissListener != null) {
                    dismissListener.popOnDimiss();
                }
            });
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            int x = rawX > 0 ? rawX : loc[0] + anchor.getWidth() / 2;
            int y = rawY > 0 ? rawY : loc[1];
            int screenW = context.getResources().getDisplayMetrics().widthPixels;
            // The menu is centred on x and clamped to the screen. With a 1080px screen, a 400px
            // menu and x = 1000, the centred left of 800 is cut to 680.
            int left = Math.max(0, Math.min(screenW - column.getMeasuredWidth(), x - column.getMeasuredWidth() / 2));
            // The arrow tip sits 4dp above y; a touch near the top clamps the menu to 0, which can
            // cover the touch point.
            int top = Math.max(0, y - column.getMeasuredHeight() - dp(4));
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
            return window;
        }

        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Downward triangle that spans the full width at its top edge and ends in a point at the
     * bottom centre, under the menu row.
     */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context) {
            super(context);
            paint.setColor(BG);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() / 2f, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
