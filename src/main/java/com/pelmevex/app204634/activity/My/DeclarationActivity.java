/*
 * Edits a short declaration text, prefilled from the "DECLARATION" extra, with a counter showing
 * the length as "(n/60)". Leaving by the back key or the back area posts an OptionEvent of type 10
 * carrying the current text to the application bus, then finishes. A TextWatcher keeps currentText
 * in step with every edit, and that text is what gets posted.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.event.OptionEvent;

public class DeclarationActivity extends BaseActivity{

    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.et_declaration)
    EditText et_declaration;
    @BindView(R.id.tv_count)
    TextView tv_count;

    public String savedText;        // 最后一次持久化
    public String currentText;      // 编辑过程中

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        setSlideBack();
        ButterKnife.bind(this);

        // A missing extra becomes "", so the counter starts at "(0/60)" and the posted text is
        // never null.
        savedText = getIntent().getStringExtra("DECLARATION");

        if (savedText==null){
            savedText="";
        }
        et_declaration.setText(savedText);
        tv_count.setText("(" + savedText.length() + "/60)");

        bindTextWatcher();
    }

    /**
     * 统一提交逻辑（返回键和返回按钮共用）
     */
    public final void submitDeclaration() {
        postDeclarationAndFinish();
    }

    /**
     * currentText is read after setText, so closing without edits posts the prefilled text
     * unchanged.
     */
    public final void bindTextWatcher() {
        currentText = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(s.toString() + s.toString().length());
                // Typing "hello" sets the counter to "(5/60)"; here the count is only displayed.
                tv_count.setText("(" + s.toString().length() + "/60)");
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentText = s.toString();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 返回按钮点击
     */
    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:// 返回
                submitDeclaration();
                break;
        }
    }

    /**
     * Copies the text to savedText, posts the event, then finishes; both exits from the screen end
     * here.
     */
    public final void postDeclarationAndFinish() {
        savedText = currentText;
        OptionEvent event = new OptionEvent();
        event.setType(10);
        event.setContent(currentText);
        MyApplication.getBus().post(event);
        finish();
    }

    /**
     * 返回键点击
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen without posting.
        submitDeclaration();
    }

}
