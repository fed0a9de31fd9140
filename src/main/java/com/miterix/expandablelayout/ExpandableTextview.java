package com.miterix.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;

/**
 * 可折叠的文字：超过maxCollapsedLines行时折叠，点击expand_collapse展开或收起。
 * 文字和按钮取子View expandable_text、expand_collapse，没有文字子View时自建一个。
 */
public class ExpandableTextview extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 8;

    private TextView mTv;
    private View mButton;
    private boolean mCollapsed = true;
    private boolean mShowCollapsed = true;
    private OnExpandStateChangeListener mListener;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;

    public ExpandableTextview(Context context) {
        this(context, null);
    }

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (mTv != null) {
            return;
        }
        mTv = findViewById(R.id.expandable_text);
        if (mTv == null) {
            mTv = new TextView(getContext());
            addView(mTv, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mButton = findViewById(R.id.expand_collapse);
        if (mButton != null) {
            mButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        mCollapsed = !mCollapsed;
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        applyState();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * false时总是全部显示，不折叠
     */
    public void setShowCollapsed(boolean showCollapsed) {
        mShowCollapsed = showCollapsed;
        applyState();
    }

    public void setText(CharSequence text) {
        findViews();
        mTv.setText(text);
        applyState();
    }

    /**
     * 列表里按position记住每条的折叠状态
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mCollapsed = collapsedStatus.get(position, true);
        setText(text);
    }

    public TextView getmTv() {
        return mTv;
    }

    public CharSequence getText() {
        findViews();
        return mTv.getText();
    }

    private void applyState() {
        if (mTv == null) {
            return;
        }
        mTv.setMaxLines(Integer.MAX_VALUE);
        mTv.post(new Runnable() {
            @Override
            public void run() {
                boolean overflow = mTv.getLineCount() > MAX_COLLAPSED_LINES;
                boolean collapse = mShowCollapsed && overflow && mCollapsed;
                mTv.setMaxLines(collapse ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
                if (mButton != null) {
                    mButton.setVisibility(mShowCollapsed && overflow ? VISIBLE : GONE);
                }
            }
        });
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
