/*
 * Builds SpannableStringBuilders for text views: a friend notice with a leading icon and a
 * trailing "查看详情" link, leading image or tag prefixes, and single-range colouring.
 * Context-dependent work reads ApplicationUtils.getTopActivity() at call time. Prefix helpers put
 * the image on a three-character "img" placeholder followed by a space, then append the caller's
 * text. Clickable parts use QFClickableSpan, which draws link text in a fixed blue without
 * underline. MyImageSpan adjusts the reported line metrics and the draw position to centre its
 * drawable on the text.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.PaiFriendActivity;
import com.pelmevex.app204634.wedgit.span.CenterImageSpan;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

public class SpannableUtil {

    public static final int FRIEND_STYLE_TEXT = 0;
    public static final int FRINED_STYPE_IMAGE = 1;

    /**
     * Each span is created on first use and then reused for every later friend span, so its
     * drawable comes from whichever context was on top at that first call.
     */
    private static CenterImageSpan friendImageSpan;
    private static CenterImageSpan friendDetailImageSpan;

    /**
     * Example: content "hi" gives "1 hi 查看详情" (length 9). The icon and the friend-list click cover
     * index 0 to 1, and the profile link covers 5 to 9.
     */
    public static SpannableStringBuilder addFriendSpan(String content, final int uid, int style) {
        //首位"1"为图标占位，末尾四个字为"查看详情"
        String message = "1" + " " + content + " " + "查看详情";

        final Context context = ApplicationUtils.getTopActivity();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(message);

        if (friendImageSpan == null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_friend_tag);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            friendImageSpan = new CenterImageSpan(drawable);
        }
        // Exclusive-exclusive so that text later inserted at either edge of the range does not
        // inherit the icon.
        spanBuilder.setSpan(friendImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new QFClickableSpan(ApplicationUtils.getTopActivity()) {
            @Override
            public void onClick(View widget) {
                try {
                    Intent intent = new Intent(context, PaiFriendActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        spanBuilder.setSpan(clickableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (friendDetailImageSpan == null) {
            Drawable drawableDetail = ContextCompat.getDrawable(context, R.mipmap.icon_pai_detail_video_ad_detail);
            if (drawableDetail != null) {
                // The detail image is shifted 2 px down by offsetting both the top and bottom of
                // its bounds.
                drawableDetail.setBounds(0, 2, drawableDetail.getIntrinsicWidth(), drawableDetail.getIntrinsicHeight() + 2);
            }

            friendDetailImageSpan = new CenterImageSpan(drawableDetail);
        }

        // In text style the last four characters stay visible as blue link text. In image style
        // the image replaces them, but the click span below still covers them.
        if (style == FRINED_STYPE_IMAGE) {
            spanBuilder.setSpan(friendDetailImageSpan, message.length() - 4, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan clickableSpan2 = new QFClickableSpan(ApplicationUtils.getTopActivity()) {
            @Override
            public void onClick(View widget) {
                try {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The uid is passed as a String extra, together with a fixed enter_type.
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("enter_type", "enter_jiayou");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        spanBuilder.setSpan(clickableSpan2, message.length() - 4, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanBuilder;
    }

    public static SpannableStringBuilder addImageSpan(SpannableStringBuilder spanBuilder, int resID, boolean fromDrawable) {
        Activity context = ApplicationUtils.getTopActivity();

        // Only "img" (0 to 3) is replaced by the image; the trailing space keeps a gap before the
        // appended text.
        SpannableStringBuilder spanBuilder1 = new SpannableStringBuilder("img ");
        if (fromDrawable) {
            // resID must name a drawable; if getDrawable returned null, setBounds would throw.
            Drawable drawable = ContextCompat.getDrawable(context, resID);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            spanBuilder1.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //自定义的ImageSpan
            MyImageSpan imgSpan = new MyImageSpan(context, resID);
            spanBuilder1.setSpan(imgSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spanBuilder1.append(spanBuilder);
        return spanBuilder1;
    }

    static class MyImageSpan extends ImageSpan {
        private  Context context;
        public MyImageSpan(Context context, int resourceId) {
            super(context, resourceId);
            this.context = context;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();//drawable的四个边界
            if (null != fm) {
                //获取文字的顶部到底部的距离（相当于字体的高度）
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeigt = fontMetricsInt.bottom - fontMetricsInt.top;
                //drawable高度的一半
                int drawableHeightHalf = (rect.bottom - rect.top) / 2;
                //字体高度的四分之一
                int fontHeigtQuarter = fontHeigt / 4;
                // top 为负数代表往上移，bottom为正数代表往下移
                int topAndBottom = drawableHeightHalf - fontHeigtQuarter;
                //由于基线的位置一般在字体的底部，所以这里我将drawable向上移了1/4个字体的高度，就是让drawable看起来和文字中线对齐
                fm.top = fm.ascent = -(drawableHeightHalf + fontHeigtQuarter);
                fm.bottom = topAndBottom;
                fm.descent = topAndBottom;
            }
            return rect.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            // save/restore keeps the translation from affecting later drawing on the shared
            // canvas.
            canvas.save();
            int transY = (bottom - top - b.getBounds().bottom) / 2 - DeviceUtils.dp2px(context,1) + top;
            canvas.translate(x, transY);//绘制图片位移一段距离
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Uses the same placeholder layout as the MyImageSpan branch of the builder variant, but sets
     * the result on the TextView instead of returning it.
     */
    public static void addImageSpan(TextView textView, SpannableStringBuilder spannableStringBuilder, int resid) {
        Activity context = ApplicationUtils.getTopActivity();
        //自定义的ImageSpan
        ImageSpan imgSpan = new MyImageSpan(context, resid);

        SpannableStringBuilder spanBuilder1 = new SpannableStringBuilder("img ");
        spanBuilder1.setSpan(imgSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder1.append(spannableStringBuilder);
        textView.setText(spanBuilder1);
    }

    static class QFClickableSpan extends ClickableSpan {

        /**
         * Held only to resolve the link colour in updateDrawState.
         */
        private Context context;

        public QFClickableSpan(Context context) {
            this.context = context;
        }

        /**
         * Empty by default; callers subclass it and override this method to act on taps.
         */
        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.blue_3d8ec1));
            ds.setUnderlineText(false);
        }
    }

    public static SpannableStringBuilder addTag(SpannableStringBuilder spanBuilder, Drawable tab) {
        SpannableStringBuilder spanBuilder1 = new SpannableStringBuilder("img ");
        // The tag's bounds are its intrinsic size plus 5 dp of extra width, using the top activity
        // to convert dp to px.
        tab.setBounds(0, 0, tab.getIntrinsicWidth()+DeviceUtils.dp2px(ApplicationUtils.getTopActivity(),5), tab.getIntrinsicHeight());
        CenterImageSpan imageSpan = new CenterImageSpan(tab);
        spanBuilder1.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder1.append(spanBuilder);
        return spanBuilder1;
    }

    public static SpannableString addColorSpan(String string, int start, int end, int color) {
        SpannableString ss = new SpannableString(string);
        // end is exclusive, and start and end must lie within the string or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
