/*
 * Loads the stored creation details of a group whose review is pending or was rejected, shows them
 * in the new-group layout, and lets a rejected group be resubmitted. init reads groupId and binds
 * the views, then getData fetches the details into pendData. showData allows editing only for the
 * rejected status. recreate sends the edited name and description together with the original
 * cover. recreate depends on pendData having been set by a successful getData; before that it
 * refuses to submit.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.GroupPendEntity;
import com.quadalio.qfimage.QfImage;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 审核中或未通过的群：显示创建时填写的资料和审核状态，未通过的群可修改后重新提交；extras：groupId
 */
public class GroupsPendActivity extends BaseActivity {

    public ImageView avatarView;
    public EditText nameInput;
    public EditText descriptionInput;
    public TextView createTipView;
    public VariableStateButton commitButton;
    /**
     * Read from the "groupId" extra, defaulting to 0 when absent; both the fetch and the
     * resubmission use it.
     */
    public int groupId;
    /**
     * The last loaded details, null until getData succeeds. Its cover is what recreate submits,
     * since this screen offers no way to change the cover.
     */
    public GroupPendEntity.GroupPendData pendData;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        setSlidrCanBack();
        groupId = getIntent().getIntExtra("groupId", 0);
        avatarView = findViewById(R.id.iv_group_avatar);
        nameInput = findViewById(R.id.et_group_name);
        descriptionInput = findViewById(R.id.et_group_description);
        createTipView = findViewById(R.id.tv_group_create);
        commitButton = findViewById(R.id.btn_commit);
        ((TextView) findViewById(R.id.tv_title)).setText("群审核");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // The commit button runs this class's recreate, which resubmits the group; showData
        // enables the button only for a rejected status.
        commitButton.setOnClickListener(v -> recreate());
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    public final void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getCreateInfo(groupId)
                .enqueue(new QfCallback<BaseEntity<GroupPendEntity.GroupPendData>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupPendEntity.GroupPendData> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // A success with no data leaves the views as inflated and pendData null,
                        // so a later recreate refuses to submit.
                        pendData = entity.getData();
                        if (pendData != null) {
                            showData(pendData);
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupPendEntity.GroupPendData>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupPendEntity.GroupPendData> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    public final void showFailed(int code) {
        // With no loading view a failure shows nothing; otherwise clicking the failed view retries
        // the same fetch.
        if (mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        }
    }

    /**
     * 状态 2 审核中，只能查看；3 未通过，显示原因并可重新提交
     */
    public final void showData(GroupPendEntity.GroupPendData data) {
        nameInput.setText(data.getName());
        descriptionInput.setText(data.getDesc());
        QfImage.INSTANCE.loadImage(avatarView, data.getCover());
        // Any status other than 3, including unexpected values, is handled like "under review":
        // the inputs and the button stay disabled.
        boolean rejected = data.getStatus() == 3;
        nameInput.setEnabled(rejected);
        descriptionInput.setEnabled(rejected);
        commitButton.setEnabled(rejected);
        commitButton.setText(rejected ? "重新提交" : "审核中");
        // The server's rejection reason is appended after the fixed prefix.
        createTipView.setText(rejected ? "审核未通过：" + data.getReason() : "群资料审核中，请耐心等待");
    }

    public final void recreate() {
        String name = nameInput.getText().toString().trim();
        // This check also fails while pendData is still null, and then the name prompt is shown
        // even if a name was typed.
        if (pendData == null || TextUtils.isEmpty(name)) {
            showToast("请输入群名称");
            return;
        }
        RetrofitUtils.getInstance().createService(ChatService.class)
                .recreateGroup(groupId, name, pendData.getCover(), descriptionInput.getText().toString().trim())
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        showToast("已重新提交审核");
                        // The screen closes only after the server accepts; a failure keeps the
                        // edited form open for another attempt.
                        finish();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        showToast("提交失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        showToast(entity.getText());
                    }
                });
    }
}
