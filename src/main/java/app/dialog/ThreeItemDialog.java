/*
 * Shows an optional title, optional content and up to three tappable rows. The show helpers pass
 * fixed empty strings into bindItems, which hides every empty part, styles the rows and displays
 * the dialog. Row click handlers are set separately through the listener setters. None of the code
 * here dismisses the dialog on a row tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miterix.base.R;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

public class ThreeItemDialog extends Dialog {

    public Context context;
    public TextView titleText,contentText;
    public TextView itemOneView,itemTwoView,itemThreeView;


    public ThreeItemDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public ThreeItemDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    public TextView getItemOneView() {
        return itemOneView;
    }

    public final void initViews() {
        setContentView(R.layout.layout_custom_item_title_dialog);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        itemOneView = findViewById(R.id.tv_item_one);
        itemTwoView = findViewById(R.id.tv_item_two);
        itemThreeView = findViewById(R.id.tv_item_three);
    }

    public void setItemOneListener(View.OnClickListener listener) {
        itemOneView.setOnClickListener(listener);
    }

    public void setItemThreeListener(View.OnClickListener listener) {
        itemThreeView.setOnClickListener(listener);
    }

    public void setItemTwoListener(View.OnClickListener listener) {
        itemTwoView.setOnClickListener(listener);
    }

    /**
     * Only row one is filled, so it gets the rounded background as the last row.
     */
    public void showTwoItems(String content, String itemOneName) {
        bindItems("", content, itemOneName, "", "");
    }

    /**
     * Row one gets the plain background, and row two, now the last row, gets the rounded one.
     */
    public void showThreeItems(String content, String itemOneName,String itemTwoName) {
        bindItems("", content, itemOneName, itemTwoName, "");
    }

    public void showTitleAndItems(String title, String content, String itemOneName,String itemTwoName) {
        bindItems(title, content, itemOneName, itemTwoName, "");
    }

    /**
     * Empty arguments hide their views. The last visible row gets the rounded-corner background
     * and the rows above it get the plain one. For example, names ("A", "", "C") hide row two,
     * give row one the plain background and give row three the rounded one.
     */
    public void bindItems(String title, String content, String itemOneName,String itemTwoName,String itemThreeName) {

        if (StringUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);

            //margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(context, 32f), DensityUtil.dp2px(context, 20f),
                    DensityUtil.dp2px(context, 32f), DensityUtil.dp2px(context, 17f));
            contentText.setLayoutParams(layoutParams);
        }

        if (StringUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }


        // Row one checks both later names, so it is rounded only when it is the sole row.
        if (StringUtils.isEmpty(itemOneName)) {
            itemOneView.setVisibility(View.GONE);
        } else {
            itemOneView.setText(itemOneName);
            itemOneView.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(itemTwoName) && StringUtils.isEmpty(itemThreeName)) {
                itemOneView.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
            } else {
                itemOneView.setBackgroundResource(R.drawable.selector_bg_grey_transparent);
            }

        }

        if (StringUtils.isEmpty(itemTwoName)) {
            itemTwoView.setVisibility(View.GONE);
        } else {
            itemTwoView.setText(itemTwoName);
            itemTwoView.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(itemThreeName)) {
                itemTwoView.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
            } else {
                itemTwoView.setBackgroundResource(R.drawable.selector_bg_grey_transparent);
            }
        }

        if (StringUtils.isEmpty(itemThreeName)) {
            itemThreeView.setVisibility(View.GONE);
        } else {
            itemThreeView.setText(itemThreeName);
            itemThreeView.setVisibility(View.VISIBLE);
            itemThreeView.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
        }

        // Shows after every bind, so each helper call both updates and displays the dialog.
        this.show();
    }
}
