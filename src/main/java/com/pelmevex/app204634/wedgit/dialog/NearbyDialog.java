/*
 * Builds the filter sheet in code, with no layout file. The constructor stacks three option rows
 * from createRow and a confirm bar inside a vertical LinearLayout. Each row's click handlers write
 * into the shared chosen array at that row's index and restyle only that row's items. Confirm
 * closes the sheet and then reads the array.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miterix.utilslibrary.DensityUtil;

/**
 * Nearby filter sheet: one row each for sex, age range and distance; the chosen index of each row
 * (0 is 不限) goes to the listener when 确定 is tapped.
 */
public class NearbyDialog extends BottomSheetDialog {

    private static final String[] SEXES = {"不限", "男", "女"};
    private static final String[] AGE_RANGES = {"不限", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    private static final String[] DISTANCES = {"不限", "15分钟内", "1小时内", "1天内", "3天内"};

    /**
     * Slots 0, 1 and 2 hold sex, age and distance, matching the row numbers passed to createRow.
     * All start at 0, and nothing resets them, so choices persist across show calls.
     */
    private final int[] chosen = new int[3];
    private OnFilterSelectedListener onFilterSelectedListener;

    public NearbyDialog(Context context) {
        super(context);
        // 15dp in pixels for this screen, used as padding for the rows and the confirm bar.
        int padding = DensityUtil.dp2px(context, 15f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createRow(context, 0, "性别", SEXES, padding));
        root.addView(createRow(context, 1, "年龄", AGE_RANGES, padding));
        root.addView(createRow(context, 2, "距离", DISTANCES, padding));
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#757BF7"));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet first. The values passed are array indexes, so choosing 男,
                // 23-26岁 and 1天内 gives 1, 2 and 3.
                dismiss();
                if (onFilterSelectedListener != null) {
                    onFilterSelectedListener.onFilterSelected(chosen[0], chosen[1], chosen[2]);
                }
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    private LinearLayout createRow(Context context, final int row, String name, String[] options, int padding) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // With no bottom padding, stacked rows are spaced only by their top padding.
        layout.setPadding(padding, padding, padding, 0);
        TextView title = new TextView(context);
        title.setText(name);
        title.setTextColor(Color.parseColor("#222222"));
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every item's listener in this row shares this array, so a tap can restyle its sibling
        // items.
        final TextView[] items = new TextView[options.length];
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            items[i] = new TextView(context);
            items[i].setText(options[i]);
            items[i].setGravity(Gravity.CENTER);
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes only this row's slot and items. The other rows keep their state.
                    chosen[row] = index;
                    for (int j = 0; j < items.length; j++) {
                        items[j].setSelected(j == index);
                        items[j].setTextColor(Color.parseColor(j == index ? "#757BF7" : "#999999"));
                    }
                }
            });
            // The first option starts highlighted, matching the 0 already in chosen.
            items[i].setSelected(i == 0);
            items[i].setTextColor(Color.parseColor(i == 0 ? "#757BF7" : "#999999"));
            // Zero width with weight 1 splits the space left after the title evenly, so the age
            // row gets five equal cells.
            layout.addView(items[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return layout;
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener onFilterSelectedListener) {
        this.onFilterSelectedListener = onFilterSelectedListener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int sex, int ageRange, int distance);
    }
}
