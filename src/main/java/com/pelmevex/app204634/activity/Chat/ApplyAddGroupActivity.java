/*
 * Lets the user send a request to join a group, with a typed reason. ButterKnife fills the view
 * fields in init, and onClick routes the back and commit buttons. applyAdd checks the trimmed
 * reason, disables the button and posts the request through ChatApi. The button is enabled again
 * when the call finishes, whatever the outcome; success also closes the screen.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.ChatApi;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * 申请加入群组；extras：add_gid 群 id，add_tips 提示文字
 */
public class ApplyAddGroupActivity extends BaseActivity {

    public TextView tv_tips;
    public Toolbar toolbar;
    public RelativeLayout btn_back;
    public VariableStateButton btn_commit;
    public EditText et_reason;
    /**
     * Group id from the add_gid extra; 0 when the extra is absent.
     */
    public int gid;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_add_group);
        // Binding has to run before toolbar is used a few lines below; until then the view fields
        // are null.
        ButterKnife.bind(this);
        setSlidrCanBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        gid = getIntent().getIntExtra("add_gid", 0);
        tv_tips.setText(getIntent().getStringExtra("add_tips"));
    }

    @Override
    public void setAppTheme() {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_commit) {
            // The reason is trimmed, so a reason of only spaces counts as empty and is rejected
            // with a prompt.
            applyAdd(et_reason.getText().toString().trim());
        }
    }

    public final void applyAdd(String reason) {
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入申请理由");
            return;
        }
        // Disabled while the request is in flight so a second tap cannot send a duplicate; onAfter
        // enables it again after success, failure or any other return code.
        btn_commit.setEnabled(false);
        RetrofitUtils.getInstance().createService(ChatApi.class)
                .applyAddGroup(gid, reason)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        showToast("申请已发送");
                        finish();
                    }

                    @Override
                    public void onAfter() {
                        btn_commit.setEnabled(true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        showToast("申请失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // For other server return codes the server's own text is shown.
                        showToast(entity.getText());
                    }
                });
    }
}
