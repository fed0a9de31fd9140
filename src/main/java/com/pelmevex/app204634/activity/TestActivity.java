/*
 * Test screen that connects a ChatExpressionView to an EditText from activity_test; start launches
 * it from any Context.
 */
package com.pelmevex.app204634.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    public EditText editText;
    public ChatExpressionView expressionView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        expressionView = findViewById(R.id.chat_expression);
        editText = findViewById(R.id.edittext);
        // Runs after both views are found, because the expression view needs the fragment manager
        // and the text field it writes into.
        expressionView.init(getSupportFragmentManager(), editText);
    }
}
