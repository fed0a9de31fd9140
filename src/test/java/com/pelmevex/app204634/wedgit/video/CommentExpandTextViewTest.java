/*
 * Feeds CommentExpandTextView 60 short lines so the text folds: the view then shows a cut-down
 * text ending in "...全文" with one clickable span. Clicking that span makes the view show the full
 * text followed by "收起" and calls the listener's onExpand.
 */
package com.pelmevex.app204634.wedgit.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A long comment is folded behind "全文"; tapping it shows the whole text and tells the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentExpandTextViewTest {

    @Test
    public void longTextFoldsAndExpandsOnTap() {
        CommentExpandTextView view = new CommentExpandTextView(RuntimeEnvironment.getApplication());
        final boolean[] expanded = {false};
        view.setExpandListener(new CommentExpandTextView.OnExpandListener() {
            @Override
            public void onExpand(CommentExpandTextView v) {
                expanded[0] = true;
            }

            @Override
            public void onShrink(CommentExpandTextView v) {
            }
        });
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            text.append("line ").append(i).append('\n');
        }
        // The arguments after the text are 300, false and Color.BLACK.
        view.setContent(text, 300, false, Color.BLACK);

        CharSequence shown = view.getText();
        assertTrue(shown.toString().endsWith("...全文"));
        // Collects every ClickableSpan in the folded text; the last assertion checks there was
        // exactly one.
        ClickableSpan[] spans = ((Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class);
        spans[0].onClick(view);

        assertTrue(expanded[0]);
        assertTrue(view.getText().toString().startsWith(text.toString()));
        assertTrue(view.getText().toString().endsWith("收起"));
        assertEquals(1, spans.length);
    }
}
