/*
 * One cell of the bottom reply bar, inflated from every_button_item. It shows either an
 * input-style area with a hint and an optional pen icon, or an icon button with optional message
 * text; a badge can appear in both modes. bind picks the mode from EveryButtonData.isInput and
 * fills the views. It also stores data and position. updateLayout is called by the container once
 * the button is attached. It sets margins, width and weight from the same mode and the total
 * button count.
 */
package com.pelmevex.app204634.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.EveryButtonData;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

public class EveryButton extends LinearLayout {
    public Context context;
    public RelativeLayout normalButton;
    public RImageView icon;
    public ImageView badgeIcon;
    public RTextView badgeText;
    public ImageView penIcon;
    public TextView hintText;
    public LinearLayout edContent;
    public int position;
    public EveryButtonData data;
    public RelativeLayout root;
    public RRelativeLayout inputLayout;
    public TextView messageText;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the view fields are looked up once, right after
     * construction.
     */
    public final void initViews(Context context) {
        this.context = context;
        View parent = View.inflate(context, R.layout.every_button_item, this);
        icon = parent.findViewById(R.id.iv_icon);
        badgeIcon = parent.findViewById(R.id.iv_badge);
        badgeText = parent.findViewById(R.id.tv_budge);
        normalButton = parent.findViewById(R.id.rl_normal_button);
        penIcon = parent.findViewById(R.id.iv_pen);
        hintText = parent.findViewById(R.id.tv_hint_text);
        edContent = parent.findViewById(R.id.ll_ed_content);
        inputLayout = parent.findViewById(R.id.rl_input);
        root = parent.findViewById(R.id.root);
        messageText = parent.findViewById(R.id.tv_message);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * 传入数据，绑定在此view之上
     */
    public void bind(int totalSize, int position, EveryButtonData data) {
        this.data = data;
        this.position = position;

        // The two modes are mutually exclusive: one layout is made visible and the other is set to
        // GONE.
        if (data.isInput()) {
            normalButton.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(data.msg);
            if (data.isNeedPen()) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }


        } else {
            normalButton.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // A resource id of -1 means no local icon, so the image falls back to icon_url. Both
            // paths use the same placeholder and error colour.
            if (data.getIconResource() != -1) {
                QfImage.INSTANCE.loadResource(icon, data.getIconResource(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).applyDefaults().build());
            } else {
                QfImage.INSTANCE.loadUrlWithOptions(icon, data.icon_url, ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).applyDefaults().build());
            }
            // An empty msg hides the text instead of leaving a blank gap.
            if (StringUtils.isEmpty(data.msg)) {
                messageText.setVisibility(GONE);
            } else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(data.msg);
            }

        }

        //徽标，如果不为0，则显示
        if (StringUtils.isEmpty(data.badge) || "0".equals(data.badge)) {
            badgeText.setVisibility(GONE);
        } else {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(data.badge);

        }

    }

    /**
     * Makes the input content wrap its size and centre horizontally in its parent. The cast
     * requires that parent to be a RelativeLayout.
     */
    public final void adjustInputWidth() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edContent.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        edContent.setLayoutParams(layoutParams);
    }

    /**
     * The cast needs a LinearLayout parent, so this runs only after addView. For [input, icon,
     * icon], the input gets 13dp margins and weight 1, and its content is not centred; each icon
     * gets a fixed 50dp width.
     */
    public void updateLayout(int size, int position, EveryButtonData data) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (data.isInput()) {
            layoutParams.leftMargin = DensityUtil.dp2px(context, 13);
            layoutParams.rightMargin = DensityUtil.dp2px(context, 13);
            // The input content is centred when it is the only button, or the first of exactly
            // two.
            if (size == 1) {
                adjustInputWidth();
            } else if (size == 2) {
                if (position == 0) {
                    adjustInputWidth();
                }
            }
            // Weight 1 lets the input take the width left over by the fixed-width icon buttons.
            layoutParams.weight = 1.0f;
        } else {
            layoutParams.width = DensityUtil.dp2px(getContext(), 50);
        }
        setLayoutParams(layoutParams);
    }
}
