/*
 * Shows one service account's profile, loaded by id from ChatService.getServiceAccountInfo. init
 * reads service_id, binds the views and the chat button, then calls getData. On success getData
 * fills the avatar, name, follower count and description. The loaded detail field is shared with
 * the chat button, which does nothing until a load succeeds with data. A failure shows the failed
 * view, and tapping it calls getData again.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.service.ServiceDetailEntity;
import com.pelmevex.app204634.util.PageNavigator;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 服务号资料页；extras：service_id
 */
public class ServiceDetailActivity extends BaseActivity {

    public Toolbar toolbar;
    public ImageView avatarView;
    public TextView nameView;
    public TextView followersView;
    public TextView descView;
    /**
     * Is 0 when the intent carries no service_id, and that 0 is still sent in the request.
     */
    public int serviceId;
    public ServiceDetailEntity.DataEntity detail;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_detail);
        setSlidrCanBack();
        serviceId = getIntent().getIntExtra("service_id", 0);
        toolbar = findViewById(R.id.toolbar);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        followersView = findViewById(R.id.tv_followers);
        descView = findViewById(R.id.tv_desc);
        setBaseBackToolbar(toolbar, "服务号");
        findViewById(R.id.btn_chat).setOnClickListener(v -> {
            // detail is null before the first successful load or when the reply had no data, so
            // taps are ignored until then.
            if (detail != null) {
                PageNavigator.startChatActivity(this, detail.getUid(), detail.getUsername(), detail.getAvatar());
            }
        });
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    public final void getData() {
        // Shown on every call, retries included, so a retry tap shows the loading state before the
        // reply arrives.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getServiceAccountInfo(serviceId, 1)
                .enqueue(new QfCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Overwritten on each success. A reply without data clears it and leaves
                        // the views as they were.
                        detail = entity.getData();
                        if (detail != null) {
                            AvatarLoader.INSTANCE.loadAvatar(avatarView, detail.getAvatar());
                            nameView.setText(detail.getUsername());
                            // The count is shown with a followers suffix, so 25 becomes "25人关注".
                            followersView.setText(detail.getFollowers() + "人关注");
                            descView.setText(detail.getDesc());
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    /**
     * code is the HTTP code from onFail or the ret value from onOtherRet.
     */
    public final void showFailed(int code) {
        if (mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        }
    }
}
