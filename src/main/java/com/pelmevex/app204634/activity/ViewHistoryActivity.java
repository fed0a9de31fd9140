/*
 * Shows the browsing history inside a ViewHistoryFragment and keeps a clear button in the toolbar
 * in step with the fragment's item count. init binds the annotated views, then initView loads the
 * fragment and registers a count listener that shows the button when the count is above zero and
 * hides it otherwise. Tapping clear opens a two-button confirmation whose confirm empties the
 * fragment and rechecks its count, while tapping back finishes the activity.
 */
package com.pelmevex.app204634.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.ViewHistoryFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

/**
 * 浏览历史
 */
public class ViewHistoryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public ViewHistoryFragment historyFragment;

    /**
     * ButterKnife.bind must come before initView, which uses the bound toolbar, title and layouts.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_history);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(this);
        rl_clear_msg.setOnClickListener(this);
    }

    public final void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tvTitle);
        initListener();
        historyFragment = new ViewHistoryFragment();
        loadRootFragment(R.id.fl, historyFragment);
        historyFragment.setCountListener(new ViewHistoryFragment.OnCountChangedListener() {
            @Override
            public void onCountChanged(int size) {
                // For example, a count of 3 shows the clear button and a count of 0 hides it.
                if (size > 0){
                    rl_clear_msg.setVisibility(View.VISIBLE);
                }else {
                    rl_clear_msg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_clear_msg:
                // A new dialog is built on every tap, and its two listeners capture that instance.
                Custom2btnDialog dialog = new Custom2btnDialog(this);
                dialog.setContent("确定要清空吗", "清空", "取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After emptying, the count is read again so the button hides at zero
                        // without waiting for the listener.
                        historyFragment.showEmpty();
                        if (historyFragment.getItemCount() <= 0){
                            rl_clear_msg.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
