/*
 * Builds a horizontal row of text buttons from the queued MenuItems and shows it as a popup just
 * above the anchor view. Callers chain create, setType and addItem, then call show. Tapping a
 * button dismisses the popup and then runs that item's listener.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miterix.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息长按菜单：一行文字按钮，显示在消息上方。type 1 为收到的消息，2 为发出的消息
 */
public class ChatLongClickPopupWindow extends PopupWindow {

    public final Context context;
    public final List<MenuItem> items = new ArrayList<>();
    /**
     * Defaults to 1, so the popup lines up with the anchor's left edge unless setType(2) is
     * called.
     */
    public int type = 1;

    public ChatLongClickPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setType(int type) {
        this.type = type;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    /**
     * The anchor's position on screen and its width decide where the popup goes, so the anchor
     * should be laid out before show is called.
     */
    public void show(View anchor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#4C4C4C"));
        background.setCornerRadius(DensityUtil.dp2px(context, 4));
        layout.setBackground(background);
        int padding = DensityUtil.dp2px(context, 12);
        for (final MenuItem item : items) {
            TextView textView = new TextView(context);
            textView.setText(item.getText());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the item's action runs, so the action finds the popup
                    // already closed.
                    dismiss();
                    item.getClickListener().onClick(v);
                }
            });
            layout.addView(textView);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a non-null transparent background, lets a
        // tap outside the popup or the Back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The layout is measured with UNSPECIFIED specs before showing, because its width and
        // height are needed to position it and are not known until layout.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 收到的消息靠左对齐，发出的消息靠右对齐
        int x = type == 2 ? location[0] + anchor.getWidth() - layout.getMeasuredWidth() : location[0];
        // The y value is the anchor's top minus the popup's height, so the popup sits directly
        // above the message.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - layout.getMeasuredHeight());
    }

    public interface MenuItem {
        @NonNull
        String getText();

        @NonNull
        View.OnClickListener getClickListener();
    }
}
