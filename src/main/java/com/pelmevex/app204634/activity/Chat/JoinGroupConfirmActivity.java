/*
 * Shows a group's cover, name, description and member count so the user can confirm joining it.
 * The group id comes either from the gid query parameter of a viewed link or from a gid int extra.
 * init works out that id and how back navigation should behave, then getData fetches the group and
 * either fills the views or shows an empty or failed state. The join button passes the fields that
 * getData stored to GroupUtils.checkGroupState, so joining depends on a load having succeeded
 * first. When the group turns out to be full, that call opens showLateDialog, and showGroupFull
 * locks the button.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.chat.GroupInfoEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.util.GroupUtils;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import network.api.ChatService;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class JoinGroupConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_des)
    TextView tvGroupDes;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    /**
     * Filled in getData's success callback; joinGroup reads its im group id, name and cover from
     * here.
     */
    public GroupInfoEntity.DataEntity.Group group;
    /**
     * Zero means no usable id, and getData then shows the empty state instead of sending a
     * request.
     */
    public int groupId;
    public Custom2btnDialog dialog;
    /**
     * When true, back navigation goes through finishAndGoToMain instead of a plain finish.
     */
    public boolean goToMain = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_group_confirm);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        try {
            if (getIntent() != null) {
                // A link opened with ACTION_VIEW carries the id as the gid query parameter. If
                // that parameter is missing, parseInt throws and the catch below absorbs it, which
                // leaves groupId at 0 and goToMain false.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri data = getIntent().getData();
                    if (data != null) {
                        groupId = Integer.parseInt(data.getQueryParameter("gid"));
                    }
                    // If this screen is alone in its task, for example when a link opened it
                    // directly, back goes to the main screen rather than just ending the task.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                } else {
                    // Launches from inside the app pass the id as an int extra, defaulting to 0,
                    // and choose the back behaviour explicitly through isGoToMain.
                    groupId = getIntent().getIntExtra("gid", 0);
                    goToMain = getIntent().getBooleanExtra("isGoToMain", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setUniversalTitle(tvTitle);
        getData();

        // Retrying from the failed state repeats the whole load.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinGroup();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Requests the group with getInfoForApply. Transport failures and other return codes both show
     * the failed state with the status code, from which the retry click reloads.
     */
    public final void getData() {
        if (groupId == 0) {
            mLoadingView.showEmpty("该群组不存在");
            return;
        }
        mLoadingView.showLoading(true);
        ChatService chatService = RetrofitUtils.getInstance().create(ChatService.class);
        chatService.getInfoForApply(groupId).enqueue(
                new QfCallback<BaseEntity<GroupInfoEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupInfoEntity.DataEntity>> call, Throwable t, int statusCode) {
                        mLoadingView.showFailed(statusCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupInfoEntity.DataEntity> result, int statusCode) {
                        mLoadingView.showFailed(statusCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<GroupInfoEntity.DataEntity> result) {
                        try {
                            // Anything other than ret 0 with data leaves the views untouched.
                            if (result.getRet() == 0 && result.getData() != null) {
                                group = result.getData().getGroup();
                                // An is_close of 0 means the group is open; any other value shows
                                // the closed-group empty message instead of the details.
                                if (group.getIs_close() == 0) {
                                    mLoadingView.dismissLoadingView();
                                    if (!StringUtils.isEmpty(group.getCover())) {
                                        AvatarLoader.INSTANCE.display(ivGroup, Uri.parse(group.getCover()));
                                    }
                                    tvGroupName.setText(group.getName());
                                    tvGroupDes.setText(group.getDesc());
                                    // The count is wrapped for display, so 12 becomes 共12人.
                                    tvNum.setText("共" + group.getNum() + "人");
                                    // An is_max of 1 locks joining straight away, before the user
                                    // can tap the button.
                                    if (group.getIs_max() == 1) {
                                        showGroupFull();
                                    }
                                } else {
                                    mLoadingView.showEmpty("啊哦~群已被解散了");
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Disables the join button, greys it and relabels it. Also reached when the late dialog's
     * cancel button is pressed.
     */
    public final void showGroupFull() {
        btnJoin.setEnabled(false);
        btnJoin.setBackgroundResource(R.drawable.bg_chat_button_grey);
        btnJoin.setText("此群已满，无法加入");
    }

    /**
     * A user who is not logged in is sent to login and nothing else happens, so they must tap join
     * again afterwards. Otherwise the group from the last successful load is checked, and the full
     * callback opens the late dialog.
     */
    public final void joinGroup() {
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        GroupUtils.checkGroupState(mContext, groupId, group.getIm_group_id(), group.getName(), group.getCover(), new GroupUtils.GroupFullListener() {
            @Override
            public void groupFull() {
                showLateDialog();
            }
        });
    }

    /**
     * Tells the user the group filled up: OK closes this screen, while cancel keeps it open with
     * the join button locked.
     */
    public final void showLateDialog() {
        dialog = new Custom2btnDialog(mContext);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showGroupFull();
            }
        });
        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "看看别的", "知道了");
    }

    @Override
    public void onBackPressed() {
        // Follows the mode chosen in init.
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
