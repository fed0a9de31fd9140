/*
 * Edits a group's announcement. init prefills the text from the "announcement" extra, and the
 * toolbar's tv_right button sends the trimmed text through modifyGroupNotice for the group in the
 * "groupId" extra. A success toasts, sets RESULT_OK and closes the screen; any other outcome only
 * toasts and leaves the editor open.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 编辑群公告；extras：groupId，announcement 当前公告
 */
public class GroupAnnouncementEditActivity extends BaseActivity {

    public Toolbar toolbar;
    public EditText etAnnouncement;
    public int groupId;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement_edit);
        setSlidrCanBack();
        // A missing extra gives group id 0, which is sent unchanged.
        groupId = getIntent().getIntExtra("groupId", 0);
        toolbar = findViewById(R.id.toolbar);
        etAnnouncement = findViewById(R.id.et_announcement);
        setBaseBackToolbar(toolbar, "群公告");
        String announcement = getIntent().getStringExtra("announcement");
        if (announcement != null) {
            etAnnouncement.setText(announcement);
            // Puts the cursor after the prefilled text.
            etAnnouncement.setSelection(announcement.length());
        }
        // The text is trimmed before sending, and an empty announcement is not rejected.
        findViewById(R.id.tv_right).setOnClickListener(v -> save(etAnnouncement.getText().toString().trim()));
    }

    @Override
    public void setAppTheme() {
    }

    public final void save(String notice) {
        RetrofitUtils.getInstance().createService(ChatService.class)
                .modifyGroupNotice(groupId, notice)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        showToast("发布成功");
                        // RESULT_OK has to be set before finish for the caller to receive it.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        showToast("发布失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // A non-success return code shows the server's own message text.
                        showToast(entity.getText());
                    }
                });
    }
}
