/*
 * Two-button consent dialog whose body text mixes plain strings with two tappable links: one opens
 * the privacy policy and the other the service terms, both through PageNavigator. The constructor
 * runs initDialog, which makes the dialog non-dismissable, sizes the content area, styles the text
 * and buttons, and builds the styled text into contentText2. showPermissionDialog then hands that
 * text, a title and the two button labels to the superclass.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.common.AppConfig;
import app.dialog.TwoButtonDialog;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.SpanUtils;

public class PrivacyDialog extends TwoButtonDialog {

    public Context context;
    /**
     * Styled body text produced by buildPrivacyText. It is null until the constructor has run, and
     * showPermissionDialog passes it on as the content.
     */
    public SpannableStringBuilder contentText2;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initDialog();
    }

    /**
     * Disables both outside touches and the back key, so neither can close the dialog. The content
     * layout's params are cast to FrameLayout.LayoutParams, which throws if its parent is another
     * layout type. Width is 82.6% of the screen width: 1080 px gives (int) 892.08 = 892. The value
     * -2 is WRAP_CONTENT for the height.
     */
    public final void initDialog() {
        setScrollable(false);//是否滚动
        setCanceledOnTouchOutside(false);//触摸外部不取消
        setCancelable(false);
        TextView contentText = getContentText();
        contentText.setGravity(Gravity.START);
        // A transparent highlight stops a tapped link from drawing a coloured background box while
        // pressed.
        contentText.setHighlightColor(Color.TRANSPARENT);
        View contentLayout = getContentLayout();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getScreenWidth(this.context) * 0.826);//82.6%
        layoutParams.height = -2;
        contentLayout.setLayoutParams(layoutParams);
        //行间隔
        contentText.setLineSpacing(21.0f, 1);
        //内边距
        contentText.setPadding(23, 19, 27, 21);
        //最大高度
        contentText.setMaxHeight(AppConfig.SCREENHEIGHT - DensityUtil.dp2px(this.context, 200));
        //取消按钮颜色
        getCancelButton().setTextColor(this.context.getResources().getColor(R.color.color_999999));
        applyLinkColor();
        buildPrivacyText(contentText);
    }

    /**
     * The order of appends is the reading order: a lead-in string, the privacy link, a connector,
     * the service link, then one sentence that joins two strings around the app name. Each
     * setClickSpan follows the append it styles, so only the two link strings become tappable. The
     * empty appends add no characters.
     */
    public final void buildPrivacyText(TextView contentText) {
        contentText2 = SpanUtils.with(contentText)
                .append(this.context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(this.context.getString(R.string.base_function_dialog_content_privacy)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The super call runs first, so the colour and underline set after it
                        // override the default link styling.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));//设置超链接的颜色蓝色
                        ds.setUnderlineText(false);//设置超链接下面无横线
                    }
                })
                .append(this.context.getString(R.string.base_function_dialog_content_and)).append(this.context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openServiceProvision(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));//设置超链接的颜色蓝色
                        ds.setUnderlineText(false);//设置超链接下面无横线
                    }
                })
                .append("").append(this.context.getString(R.string.base_function_dialog_content_we_not_provide) + this.context.getString(R.string.app_name) + this.context.getString(R.string.base_function_dialog_content_choose_mode)).append("")
                .create();
    }

    /**
     * 权限提示弹窗
     */
    public void showPermissionDialog() {
        // Uses contentText2, so it relies on the constructor having built the text. The first
        // button label is the allow text and the second is the basic-mode text.
        showTitleAndTwoButtons(this.context.getString(R.string.base_function_dialog_title), contentText2, this.context.getString(R.string.base_function_dialog_allow), this.context.getString(R.string.base_function_dialog_use_base));
    }

    public final void applyLinkColor() {
        getOkButton().setTextColor(this.context.getResources().getColor(R.color.color_4c9ee8));
    }
}
