/*
 * Builds a string from four appended pieces and checks where each style call lands: a setter
 * styles the piece appended just before it and stops at that piece's end.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpanUtilsTest {

    @Test
    public void styleAppliesToThePieceAppendedBeforeIt() {
        // Piece offsets: "Tom：" covers 0 to 4, "hi" 4 to 6, "8" 6 to 7 and "元" 7 to 8. So the
        // color spans 0 to 4, and bold and size span 6 to 7.
        SpannableStringBuilder text = new SpanUtils().append("Tom：").setForegroundColor(Color.RED)
                .append("hi").append("8").setBold().setFontSize(12, true).append("元").create();
        assertEquals("Tom：hi8元", text.toString());
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(0, text.getSpanStart(colors[0]));
        assertEquals(4, text.getSpanEnd(colors[0]));
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        AbsoluteSizeSpan size = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(6, text.getSpanStart(bold));
        assertEquals(7, text.getSpanEnd(size));
        // Exclusive at both ends means text inserted later at 6 or 7 does not take the size.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(size));
    }
}
