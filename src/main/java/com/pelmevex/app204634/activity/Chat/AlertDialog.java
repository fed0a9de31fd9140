/*
 * Shows an optional title and a message in a dialog-styled screen, and hands the caller's position
 * extra back when the user confirms. All extras are read once in init; only position is carried
 * into the result.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * 对话框样式的提示页：extras title、msg、cancel（是否显示取消）、position（确定时原样带回）。
 * 确定返回 RESULT_OK，取消或返回键直接关闭
 */
public class AlertDialog extends BaseActivity {

    public TextView titleView;
    public TextView msgView;
    public TextView cancelView;
    public TextView okView;
    private int position;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_alert_dialog);
        titleView = findViewById(R.id.tv_title);
        msgView = findViewById(R.id.tv_msg);
        cancelView = findViewById(R.id.btn_cancel);
        okView = findViewById(R.id.btn_ok);
        String title = getIntent().getStringExtra("title");
        String msg = getIntent().getStringExtra("msg");
        // -1 when the caller passed none; the value is returned unchanged in the OK result.
        position = getIntent().getIntExtra("position", -1);
        // An empty or missing title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        msgView.setText(msg);
        cancelView.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
        // Cancel finishes without calling setResult, so the caller gets the default cancelled
        // result and no position.
        cancelView.setOnClickListener(v -> finish());
        okView.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("position", position));
            finish();
        });
    }

    @Override
    public void setAppTheme() {
    }
}
