/*
 * Configures a consent dialog built on PrivacyDialog: an explanation text with links to policy
 * pages, and a checkbox row that must be ticked before OK stores consent. The constructor calls
 * initViews2, which styles the views, wires both buttons, then builds the two texts. The agreed
 * flag, flipped by the checkbox image span, sets the OK colour and decides whether OK saves
 * "checkIsAgreePrivacyPolicy" and sets AppSettings.initialized. agreementText keeps the row's
 * spannable so setCheckIcon can swap the icon in place. showPrivacyDialog puts the dialog on
 * screen.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.common.AppConfig;
import app.dialog.PrivacyDialog;
import app.setting.AppSettings;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 隐私政策弹窗
 */

public class PrivacyPolicyDialog extends PrivacyDialog {

    public Context context;
    public SpannableStringBuilder agreementText;
    /**
     * Starts false, so the dialog always opens unticked, with a grey OK button.
     */
    public boolean agreed = false;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews2();
    }

    public final void initViews2() {
        // Neither back nor touching outside closes the dialog; only the buttons do.
        setScrollable(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView mContent = getContentText();
        mContent.setGravity(Gravity.START);
        // A highlight colour of 0 (transparent) stops a tapped link from flashing a background.
        mContent.setHighlightColor(0);
        View mContentView = getContentLayout();
        // The cast requires the content layout's parent to be a FrameLayout; any other parent
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        // For a 1080 px wide screen: 1080 * 0.826 = 892.08, truncated to 892 px.
        layoutParams.width = (int) ((DensityUtil.getScreenWidth(context) * 0.826));
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(layoutParams);
        mContent.setLineSpacing(21.0F, 1f);
        mContent.setPadding(23, 19, 27, 21);
        // For example, a SCREENHEIGHT of 2400 caps the text at 800 px.
        mContent.setMaxHeight(AppConfig.SCREENHEIGHT / 3);


        TextView mHintText = getHintText();
        mHintText.setGravity(Gravity.START);
        mHintText.setLineSpacing(21.0F, 1f);
        mHintText.setPadding(23, 19, 27, 21);
        getCancelButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        // Since agreed is still false, this paints OK grey.
        updateAgreeColor();

        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without writing any preference.
                dismiss();
            }
        });

        getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consent is saved only while the box is ticked; otherwise a toast appears and the
                // dialog stays open.
                if (agreed) {
                    SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                    AppSettings.initialized = true;
                    dismiss();
                } else {
                    Toast.makeText(ActivityUtils.getContext(), "请先阅读并同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });

        setupPolicyText(mContent);
        setupAgreementRow(mHintText);
    }

    public final void setupPolicyText(TextView mContent) {
        // When this resource flag is true, an extra paragraph about the sharing SDK is added after
        // the main text.
        boolean overseaEnabled = ResourceUtils.getBoolean(R.bool.site_from_oversea);

        // Each setClickSpan follows the segment it makes clickable; a link's onClick opens that
        // page through PageNavigator.
        SpanUtils builder = SpanUtils.with(mContent)
                .append("请您务必审慎阅读、充分理解")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the default link paint, then replaces the colour and removes the
                        // underline.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openServiceProvision(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("各条款，以及阅读")
                .append("《第三方SDK清单》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openThirdPartySdkInstruction(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("。\n根据《常见类型移动互联网应用程序必要个人信息范围规定》，本App属于社区类APP，主要功能为资讯浏览、内容分享、即时通讯。必要个人信息为：网络信息（如网络类型、IP地址）、设备信息（如Android ID、OAID）、应用信息（如应用版本）。\n请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。你可以在\"设置\"中查看、变更、删除个人信息。")
                .append("");

        if (overseaEnabled) {
            builder.append("\n为了提供分享功能，我们的产品集成友盟+SDK，SDK将采集您的设备标识和您需要分享的社交账户。");
            builder.append("");
        }

        // create() assembles the segments, including the optional paragraph, into the final text.
        mContent.setText(builder.create());
    }

    public final void setupAgreementRow(TextView mHintText) {
        // Only the leading image is a toggle; tapping the plain words between links changes
        // nothing.
        agreementText = SpanUtils.with(mHintText)
                .appendImage(R.mipmap.ic_privacy_noselected, 2)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each tap flips agreed, swaps the icon and repaints OK, so icon, flag and
                        // button colour stay in step.
                        if (!agreed) {
                            agreed = true;
                            setCheckIcon(R.mipmap.ic_privacy_selected);
                            updateAgreeColor();
                        } else {
                            agreed = false;
                            setCheckIcon(R.mipmap.ic_privacy_noselected);
                            updateAgreeColor();
                        }
                    }
                })
                .append(" 我已阅读并同意")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageNavigator.openServiceProvision(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("")
                .create();

        // Kept in a field so setCheckIcon can add spans to the same object later.
        mHintText.setText(agreementText);
    }

    public void showPrivacyDialog() {
        // The constructor only builds the dialog; this call shows it, with the title and both
        // labels from string resources.
        showTitleAndTwoButtons(context.getString(R.string.privacy_policy_title), context.getString(R.string.agree), context.getString(R.string.disagree_privacy));
    }

    public final void updateAgreeColor() {
        if (agreed) {
            getOkButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
        } else {
            getOkButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    public final void setCheckIcon(int iconRes) {
        Pattern pattern = Pattern.compile("<img>");
        Matcher matcher = pattern.matcher(agreementText.toString());

        // Covers each "<img>" found in the plain text with a new image span; earlier spans are not
        // removed. If nothing matches, the text is still set again but the icon is unchanged.
        while (matcher.find()) {
            // 创建 ImageSpan
            agreementText.setSpan(
                    new SpanUtils.CustomImageSpan(iconRes, DynamicDrawableSpan.ALIGN_CENTER),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // 重新设置 Spannable
        getHintText().setText(agreementText);
    }

}
