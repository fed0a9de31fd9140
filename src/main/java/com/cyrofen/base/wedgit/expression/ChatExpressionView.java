/*
 * Builds a ViewPager in code. Each init call stores a target, either an input or an expression
 * callback, and then sets a fresh adapter over a snapshot of ExpressionManager's classifications.
 * Each page is a seven-column grid whose cells map one-to-one to that classification's
 * expressions, so a tap at a grid index resolves to the matching expression. onExpressionClick
 * prefers the callback over the input. release clears both targets and drops the adapter, so later
 * taps do nothing until init is called again.
 */
package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.base.wedgit.adapter.EmojiAdapter;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.quadalio.DisplayRules;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression panel under an input: one page per expression classification, its expressions
 * in a grid. A tapped expression is written into the input at the cursor, or handed to the
 * expression callback when the panel was set up with one.
 */
public class ChatExpressionView extends LinearLayout {

    /**
     * Created and added once in the constructor; init only swaps its adapter, so calling init
     * again rebuilds all pages.
     */
    private final ViewPager mViewPager;
    private EditText mEditText;
    private DataCallback<EveryExpression> mExpressionCallback;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Input mode: taps insert at the cursor. The callback field is left as it was, so a callback
     * stored by an earlier init still takes precedence.
     */
    public void init(FragmentManager fragmentManager, EditText editText) {
        mEditText = editText;
        showPages();
    }

    public void init(FragmentManager fragmentManager, EditText editText, DataCallback<EveryBigSmileExpression> callback) {
        mEditText = editText;
        showPages();
    }

    /**
     * Callback mode: taps go to the callback, and any input stored by an earlier init is kept but
     * no longer written to.
     */
    public void init(FragmentManager fragmentManager, DataCallback<EveryExpression> callback) {
        mExpressionCallback = callback;
        showPages();
    }

    /**
     * Detaching the adapter removes the page views; call init again to show the panel.
     */
    public void release() {
        mEditText = null;
        mExpressionCallback = null;
        mViewPager.setAdapter(null);
    }

    private void onExpressionClick(EveryExpression expression) {
        if (mExpressionCallback != null) {
            mExpressionCallback.getData(expression);
        } else if (mEditText != null && mEditText.getText() != null) {
            // getSelectionStart returns -1 when the input has no selection, so it is clamped to 0
            // and the expression is inserted at the start instead of throwing.
            int start = Math.max(0, mEditText.getSelectionStart());
            // The name goes through NumberUtils.parseEmoji with the input's text size cast to int,
            // and the result is inserted at that position.
            mEditText.getText().insert(start, NumberUtils.parseEmoji(getContext(), expression.getName(), (int) mEditText.getTextSize()));
        }
    }

    private void showPages() {
        // Copied so the pages stay stable if ExpressionManager's list is refilled; a refill shows
        // only after the next init.
        final List<ExpressionClassification> classifications = new ArrayList<>(ExpressionManager.getInstance().getClassifications());
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With zero classifications the pager shows no pages.
                return classifications.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the grid view itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final List<EveryExpression> expressions = classifications.get(position).allExpression;
                List<Emojicon> emojis = new ArrayList<>();
                for (EveryExpression expression : expressions) {
                    // Emojicons are built in the same order as the expressions, so grid index i
                    // and expressions.get(i) always name the same item.
                    emojis.add(DisplayRules.getEmojiFromName(expression.getName()));
                }
                GridView grid = new GridView(container.getContext());
                grid.setNumColumns(7);
                grid.setGravity(Gravity.CENTER);
                // The adapter is given the full screen width in pixels, not the pager's width.
                grid.setAdapter(new EmojiAdapter(container.getContext(), emojis, getResources().getDisplayMetrics().widthPixels));
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // The grid position indexes this page's expression list directly.
                        onExpressionClick(expressions.get(index));
                    }
                });
                // The pager expects instantiateItem to add the page view to the container itself.
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the grid that instantiateItem added; the pager calls this for pages that
                // leave its offscreen range.
                container.removeView((View) object);
            }
        });
    }
}
