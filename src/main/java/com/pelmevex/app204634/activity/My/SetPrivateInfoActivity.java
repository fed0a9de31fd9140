/*
 * Shows the user's privacy choices as groups of option views and changes them one tap at a time.
 * loadPrivacy fetches the current settings and marks one view in each group. Each tap sends the
 * new value, and a SetCallback marks the tapped view only after the server accepts it, so a failed
 * request leaves the old mark in place. Most groups mark a view by its selected state; the meet
 * privacy group marks it by showing a check image.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.activity.MeetBlackListActivity;
import com.pelmevex.app204634.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ActivitySetPrivateInfoBinding;
import com.pelmevex.app204634.entity.SettingPrivacyEntity;
import com.pelmevex.app204634.entity.my.PrivateStatusEntity;

import app.api.UserApi;
import retrofit2.Call;

/**
 * Privacy settings (user/privacy-list): who sees the user's lists and how far back, video download, who may
 * chat, dating visibility; each choice is sent at once (user/privacy-set, message/chat-permissions-set,
 * user/meet-privacy-set). Also the entries to both black lists and to account deletion.
 */
public class SetPrivateInfoActivity extends BaseActivity {
    private ActivitySetPrivateInfoBinding binding;
    /**
     * In each array the order is the value: for the user, time and video groups, the index tapped
     * is the value sent.
     */
    private View[] userViews;
    private View[] timeViews;
    private View[] videoViews;
    private View[] chatViews;
    private View[] friendViews;
    /**
     * Maps chat view index to server value; for example, tapping the third chat view sends
     * CHAT_FOLLOW.
     */
    private static final int[] CHAT_VALUES = {PrivateStatusEntity.CHAT_ACCEPT_ALL, PrivateStatusEntity.CHAT_FOLLOW_FANS,
            PrivateStatusEntity.CHAT_FOLLOW, PrivateStatusEntity.CHAT_ACCEPT_NONE};

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivitySetPrivateInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initExtraViews();
        setSlideBack();
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        binding.btnBack.setOnClickListener(v -> finish());
        userViews = new View[]{binding.tvAllUser, binding.tvLogin, binding.tvFollowFans, binding.tvFollow, binding.tvSelf};
        timeViews = new View[]{binding.tvTimeAll, binding.tvHalfYear, binding.tvOneMonth, binding.tvTenDay};
        videoViews = new View[]{binding.tvForbidDown, binding.tvAllowDown};
        chatViews = new View[]{binding.tvChatAll, binding.tvChatFollowFans, binding.tvChatFollow, binding.tvChatNone};
        // These check images are marked by visibility, while the taps come from the matching rows
        // in friendRows at the same index.
        friendViews = new View[]{binding.imvCheckOpen, binding.imvCheckFriend, binding.imvCheckPrivate, binding.imvCheckExit};
        for (int i = 0; i < userViews.length; i++) {
            // Copied into a final local, because the lambda cannot capture the changing loop
            // variable.
            final int value = i;
            userViews[i].setOnClickListener(v -> setPrivacy(PrivateStatusEntity.TYPE_USER, value, userViews, value));
        }
        for (int i = 0; i < timeViews.length; i++) {
            final int value = i;
            timeViews[i].setOnClickListener(v -> setPrivacy(PrivateStatusEntity.TYPE_TIME, value, timeViews, value));
        }
        for (int i = 0; i < videoViews.length; i++) {
            final int value = i;
            videoViews[i].setOnClickListener(v -> setPrivacy(PrivateStatusEntity.TYPE_VIDEO, value, videoViews, value));
        }
        for (int i = 0; i < chatViews.length; i++) {
            final int index = i;
            // Chat permission uses its own endpoint and sends the mapped value, while the callback
            // marks the tapped index.
            chatViews[i].setOnClickListener(v -> RetrofitUtils.getInstance().create(UserApi.class)
                    .setChatPermissions(CHAT_VALUES[index]).enqueue(new SetCallback(chatViews, index)));
        }
        View[] friendRows = {binding.rlFriendOpen, binding.rlFriendOnly, binding.rlFriendPrivate, binding.rlFriendExit};
        for (int i = 0; i < friendRows.length; i++) {
            final int value = i;
            // The row index itself is the meet privacy value that is sent.
            friendRows[i].setOnClickListener(v -> RetrofitUtils.getInstance().create(UserApi.class)
                    .setMeetPrivacy(value).enqueue(new SetCallback(friendViews, value)));
        }
        binding.llBlackList.setOnClickListener(v -> startActivity(new Intent(mContext, BlackListActivity.class)));
        binding.llMeetblackList.setOnClickListener(v -> startActivity(new Intent(mContext, MeetBlackListActivity.class)));
        binding.tvAccountLogout.setOnClickListener(v -> startActivity(new Intent(mContext, AccountLogoutActivity.class)));
        loadPrivacy();
    }

    private void loadPrivacy() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(UserApi.class).getPrivacyList().enqueue(new QfCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> entity) {
                mLoadingView.dismissLoadingView();
                PrivateStatusEntity.Data data = entity.getData();
                // When data is missing, the loading view is still dismissed and no option in any
                // group is marked.
                if (data == null) {
                    return;
                }
                check(userViews, data.getUser_list_who());
                check(timeViews, data.getUser_list_how_long());
                check(videoViews, data.getVideo_download());
                // Chat is matched by value, not by index, so a value outside CHAT_VALUES leaves no
                // chat view selected.
                for (int i = 0; i < CHAT_VALUES.length; i++) {
                    chatViews[i].setSelected(CHAT_VALUES[i] == data.getChat_privacy_status());
                }
                checkFriend(data.getPrivacy_status());
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                // Both failure paths show a retry that runs the whole load again.
                mLoadingView.setOnFailedClickListener(v -> loadPrivacy());
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadPrivacy());
            }
        });
    }

    /**
     * Every caller passes the same number as value and index, because in these groups the view
     * position is the server value.
     */
    private void setPrivacy(int type, int value, View[] views, int index) {
        RetrofitUtils.getInstance().create(UserApi.class).setPrivacy(type, value).enqueue(new SetCallback(views, index));
    }

    /**
     * An index outside the array, such as -1, clears every mark in the group.
     */
    private void check(View[] views, int index) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == index);
        }
    }

    private void checkFriend(int index) {
        for (int i = 0; i < friendViews.length; i++) {
            // INVISIBLE rather than GONE keeps each row's layout fixed while its check is hidden.
            friendViews[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Marks the chosen option once the server has taken it.
     */
    private class SetCallback extends QfCallback<BaseEntity<SettingPrivacyEntity.Data>> {
        private final View[] views;
        private final int index;

        SetCallback(View[] views, int index) {
            this.views = views;
            this.index = index;
        }

        @Override
        public void onSuc(BaseEntity<SettingPrivacyEntity.Data> entity) {
            // A reference comparison picks the visibility marking for the check images; every
            // other group uses selection.
            if (views == friendViews) {
                checkFriend(index);
            } else {
                check(views, index);
            }
        }

        @Override
        public void onAfter() {
        }

        @Override
        public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int httpCode) {
        }

        @Override
        public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> entity, int ret) {
        }
    }
}
