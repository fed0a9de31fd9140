/*
 * Shows a dialog with an optional title, optional content and up to three stacked item buttons,
 * all from one fixed layout. The constructor sets the layout and binds the views at once, so the
 * listener setters and getItemOne work before show. Every show overload funnels into the
 * five-argument one, passing "" for each missing part. That method hides each empty part, gives
 * the last visible item a corner background, then shows the dialog.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * 自定义多按钮系统弹框 标题 & 内容 & 3个按钮
 */
public class CustomItemTitleDialog extends Dialog {
    private TextView tvTitle, tvContent;
    private TextView tvItemOne, tvItemTwo, tvItemThree;
    private Context mContext;

    /**
     * Defaults to the app's DialogTheme style.
     */
    public CustomItemTitleDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public CustomItemTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    private void init() {
        // Must run before the findViewById calls, which search the content set here.
        setContentView(R.layout.layout_custom_item_title_dialog);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvItemOne = findViewById(R.id.tv_item_one);
        tvItemTwo = findViewById(R.id.tv_item_two);
        tvItemThree = findViewById(R.id.tv_item_three);
    }
    /**
     * Title, content and two items; the third item is hidden.
     */
    public void show(String title, String content, String itemOne, String itemTwo) {
        show(title, content, itemOne, itemTwo, "");
    }
    public void show(String content, String itemOne) {
        show("", content, itemOne, "", "");
    }


    public void show(String content, String itemOne, String itemTwo) {
        show("", content, itemOne, itemTwo, "");
    }

    /**
     * Any part that StringUtils.isEmpty reports as empty is set to GONE instead of being filled.
     */
    public void show(String title, String content, String itemOne, String itemTwo, String itemThree) {
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            // A title pushes the content down with margins of 32, 20, 32 and 17 dp (left, top,
            // right, bottom); the cast assumes the content sits in a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.setMargins(DeviceUtils.dp2px(mContext, 32), DeviceUtils.dp2px(mContext, 20), DeviceUtils.dp2px(mContext, 32), DeviceUtils.dp2px(mContext, 17));
            tvContent.setLayoutParams(layoutParams);
        }
        if (StringUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(itemOne)) {
            tvItemOne.setVisibility(View.GONE);
        } else {
            tvItemOne.setText(itemOne);
            tvItemOne.setVisibility(View.VISIBLE);
            // The last visible item gets the corner background and the others a square one.
            // Traced: items "A","","" give A corners; "A","B","" give A square and B corners;
            // "A","","C" give A square and C corners.
            if (StringUtils.isEmpty(itemTwo) && StringUtils.isEmpty(itemThree)) {
                tvItemOne.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
            } else {
                tvItemOne.setBackgroundResource(R.drawable.selector_bg_grey_transparent);
            }
        }

        if (StringUtils.isEmpty(itemTwo)) {
            tvItemTwo.setVisibility(View.GONE);
        } else {
            tvItemTwo.setText(itemTwo);
            tvItemTwo.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(itemThree)) {
                tvItemTwo.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
            } else {
                tvItemTwo.setBackgroundResource(R.drawable.selector_bg_grey_transparent);
            }
        }

        if (StringUtils.isEmpty(itemThree)) {
            tvItemThree.setVisibility(View.GONE);
        } else {
            tvItemThree.setText(itemThree);
            tvItemThree.setVisibility(View.VISIBLE);
            // When present, the third item is always last, so it always gets corners.
            tvItemThree.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
        }
        show();
    }

    /**
     * Listeners stay on the views across show calls; nothing here dismisses the dialog.
     */
    public void setItemOneClickListener(View.OnClickListener itemOneClickListener) {
        tvItemOne.setOnClickListener(itemOneClickListener);
    }

    public void setItemTwoClickListener(View.OnClickListener itemOneClickListener) {
        tvItemTwo.setOnClickListener(itemOneClickListener);
    }

    public void setItemThreeClickListener(View.OnClickListener itemOneClickListener) {
        tvItemThree.setOnClickListener(itemOneClickListener);
    }

    public TextView getItemOne() {
        return tvItemOne;
    }
}
