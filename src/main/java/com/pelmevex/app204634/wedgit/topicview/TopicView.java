/*
 * A horizontal LinearLayout whose children are centred vertically. The one- and two-argument
 * constructors chain to the three-argument one, which sets orientation and gravity, so every way
 * of building the view gets the same layout.
 */
package com.pelmevex.app204634.wedgit.topicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The row of a post's topics on the publish page.
 */
public class TopicView extends LinearLayout {

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
