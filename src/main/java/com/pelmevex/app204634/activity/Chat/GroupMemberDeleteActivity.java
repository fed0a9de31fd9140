/*
 * Removes members from a group. getData loads getAtUserList for the group id from the "groupId"
 * extra into GroupMemberDeleteAdapter, which reports the selected user ids back through
 * OnUserAddListener. Each report replaces selectedUsers and updates the tv_right count. Tapping
 * that label runs commit, which posts the group id and the ids to deleteChatGroupUser and finishes
 * on success. The flow matches the invite screen, with a different list source, endpoint and
 * labels.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.GroupMemberDeleteAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.GroupSelectContactsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 从群里移除成员；extras：groupId
 */
public class GroupMemberDeleteActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView tvRight;
    public ListView listView;
    public GroupMemberDeleteAdapter adapter;
    public int groupId;
    /**
     * Replaced as a whole by each adapter callback; commit refuses to send while it is empty.
     */
    public List<Integer> selectedUsers = new ArrayList<>();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_select);
        setSlidrCanBack();
        groupId = getIntent().getIntExtra("groupId", 0);
        toolbar = findViewById(R.id.toolbar);
        tvRight = findViewById(R.id.tv_right);
        listView = findViewById(R.id.listView);
        setBaseBackToolbar(toolbar, "移除成员");
        // The adapter is created without data, and getData fills it.
        adapter = new GroupMemberDeleteAdapter(this);
        adapter.setOnUserAddListener(new GroupMemberDeleteAdapter.OnUserAddListener() {
            @Override
            public void onUserAdd(List<Integer> users) {
                selectedUsers = users;
                updateCommitText();
            }
        });
        listView.setAdapter(adapter);
        tvRight.setOnClickListener(v -> commit());
        updateCommitText();
        // updateCommitText runs before the first fetch, so the button shows plain 移除 while the
        // list loads.
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    public final void updateCommitText() {
        // Two selected members give 移除(2); none gives the bare label.
        tvRight.setText(selectedUsers.isEmpty() ? "移除" : "移除(" + selectedUsers.size() + ")");
    }

    public final void getData() {
        // Every call shows the loading view again, including a retry from the failed view.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getAtUserList(groupId)
                .enqueue(new QfCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (entity.getData() != null) {
                            // Results are appended with addAllData; a null list leaves the adapter
                            // as it was.
                            adapter.addAllData(entity.getData());
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    public final void showFailed(int code) {
        if (mLoadingView != null) {
            mLoadingView.showFailed(code);
            // The retry listener is attached again on each failure and just calls getData.
            mLoadingView.setOnFailedClickListener(v -> getData());
        }
    }

    /**
     * 提交选中的用户，成功后关闭
     */
    public final void commit() {
        // An empty selection only shows a toast, and no request is made.
        if (selectedUsers.isEmpty()) {
            showToast("请选择用户");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        // The removal list is the same object the adapter last reported, stored in the map by
        // reference.
        params.put("uids", selectedUsers);
        RetrofitUtils.getInstance().createService(ChatService.class)
                .deleteChatGroupUser(params)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        showToast("移除成功");
                        // The screen closes after a successful removal without setting a result.
                        finish();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        showToast("移除失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        // A refusal from the server shows the returned text; a transport failure
                        // shows the fixed 移除失败 toast.
                        showToast(entity.getText());
                    }
                });
    }
}
