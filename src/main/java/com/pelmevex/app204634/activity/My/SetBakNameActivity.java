/*
 * Edits and submits the remark name for one user. The box starts with the name that was passed in.
 * A text watcher keeps the save button enabled only when the text differs from that name, or on
 * first entry. Saving sends the trimmed text and, on success, posts it on the app bus and closes
 * the screen.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.event.person.BakNameEvent;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * Sets the remark name shown for another user (extras user_name, user_id, first_enter). On the
 * first entry the other user's name is prefilled and can be saved as it is.
 */
public class SetBakNameActivity extends BaseActivity {

    private EditText edit_bak_name;
    private Button btn_save;
    private String userName = "";
    private int userId;
    private boolean firstEnter;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_set_bak_name);
        setSlideBack();
        edit_bak_name = findViewById(R.id.edit_bak_name);
        btn_save = findViewById(R.id.btn_save);
        userName = getIntent().getStringExtra("user_name");
        // Defaults to 0 when the extra is missing.
        userId = getIntent().getIntExtra("user_id", 0);
        firstEnter = getIntent().getBooleanExtra("first_enter", false);
        // A missing name becomes empty, so setSelection and the equals check below always have a
        // string to work with.
        if (StringUtils.isEmpty(userName)) {
            userName = "";
        }
        edit_bak_name.setText(userName);
        edit_bak_name.setSelection(userName.length());
        // On first entry the unchanged name can be saved as it is; otherwise saving waits for an
        // edit.
        setSaveEnabled(firstEnter);
        edit_bak_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Compares the raw box text with the starting name, so editing back to exactly
                // that name disables save again.
                setSaveEnabled(firstEnter || !userName.equals(editable.toString()));
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made unclickable until the reply arrives, so repeated taps send one request;
                // both failure callbacks make it clickable again.
                btn_save.setClickable(false);
                submitBakName();
            }
        });
    }

    private void setSaveEnabled(boolean enabled) {
        btn_save.setEnabled(enabled);
        if (enabled) {
            // Both branches set the background and the text color, because each state replaces
            // both of them.
            btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }

    private void submitBakName() {
        final String bakName = edit_bak_name.getText().toString().trim();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).setBakName(userId, bakName).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // The event carries the trimmed name that was sent, not the raw text in the box.
                MyApplication.getBus().post(new BakNameEvent(bakName));
                Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                btn_save.setClickable(true);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                btn_save.setClickable(true);
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
