/*
 * Shows one centred line of text as the refresh header and rewrites it each time the refresh
 * layout reports a new state. The constructor builds the text view, gives the header its height
 * through vertical padding, and sets the first prompt. onStateChanged then swaps the text for the
 * four states it handles.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header: a line of text in the skin's main colour telling the user to
 * pull, to let go, that it is refreshing, and when it is done.
 */
public class QfRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final TextView mTitle;

    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The colour is read from the skin only once, here, and the header keeps it even if the
        // skin's main colour changes later.
        mTitle.setTextColor(ConfigHelper.getColorMainInt(context));
        mTitle.setGravity(Gravity.CENTER);
        // 16dp converted to pixels for this screen and used above and below the text; with a
        // wrap-content height, this padding decides how tall the header is.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mTitle.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mTitle, params);
        // Set before any state change so the header already reads as a pull prompt during the
        // first drag.
        mTitle.setText("下拉刷新");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitle.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                break;
            case RefreshFinish:
                mTitle.setText("刷新完成");
                break;
            // Any other state leaves the previous text showing.
            default:
                break;
        }
    }
}
