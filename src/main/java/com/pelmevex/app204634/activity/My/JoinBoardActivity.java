/*
 * Lists the forums joined by the user whose uid comes from the intent, using JoinBoardAdapter. The
 * adapter is given handler, and a message with what == 1 makes the activity call getData again,
 * which is how the adapter asks for a reload. getData replaces adapter.entities with the server
 * list on success. showFailure picks a full-screen failure with retry when nothing is shown yet,
 * and otherwise only a footer state.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.JoinBoardAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.JoinForumEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import app.api.UserApi;

import retrofit2.Call;

/**
 * 用户加入的版块（user/join-forum），可在列表里收藏或取消收藏
 */
public class JoinBoardActivity extends BaseActivity {

    @BindView(R.id.iv_back_joinboard)
    ImageView backIv;
    @BindView(R.id.rv_joinboard)
    RecyclerView rv;

    public JoinBoardAdapter adapter;
    public String uid;

    /**
     * Only messages with what == 1 do anything; all others are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                getData();
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        ButterKnife.bind(this);
        setSlideBack();
        uid = getIntent().getStringExtra("uid");
        adapter = new JoinBoardAdapter(mContext, handler);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingView.showLoading(true);
        getData();
    }

    public void getData() {
        // The footer state is reset before every request, including reloads asked for by the
        // adapter.
        adapter.setFooterState(1);
        RetrofitUtils.getInstance().create(UserApi.class).getJoinForum(uid).enqueue(new QfCallback<BaseEntity<JoinForumEntity>>() {
            @Override
            public void onSuc(BaseEntity<JoinForumEntity> data) {
                mLoadingView.dismissLoadingView();
                // Null data, a null list and an empty list all show the empty view, and any
                // entities already held stay untouched.
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    // Cleared first so a reload replaces the list instead of appending to it.
                    adapter.entities.clear();
                    adapter.addItems(data.getData().getList());
                    adapter.setFooterState(2);
                } else {
                    mLoadingView.showEmpty(true);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JoinForumEntity> data, int ret) {
                showFailure(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<JoinForumEntity>> call, Throwable t, int httpCode) {
                showFailure(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailure(int code) {
        // Whether the adapter holds entities decides whether a failure takes over the screen or
        // only changes the footer.
        if (adapter.entities.isEmpty()) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    getData();
                }
            });
        } else {
            adapter.setFooterState(3);
        }
    }
}
