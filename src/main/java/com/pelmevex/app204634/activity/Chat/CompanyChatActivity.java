/*
 * Shows the chat groups returned by the profile chat-group request and lets the user mark one of
 * them as the related group. init binds the views, builds the list and adapter, attaches the
 * listeners, shows the loading view and then fires the first list request. The same request runs
 * again on pull-to-refresh and on a tap on the failed view. When the adapter reports a relate tap,
 * a shared progress dialog appears and relateGroup sends the group id. A confirmed switch rewrites
 * the relate flag on every row in the adapter so that only the tapped row is set.
 */
package com.pelmevex.app204634.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.pelmevex.app204634.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app204634.entity.chat.RelateEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import network.api.ChatService;

import retrofit2.Call;

/**
 * 关联群组
 */
public class CompanyChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated binding once ButterKnife.bind runs in init; it is null before that
     * call.
     */
    @BindView(R.id.rv_group_chat_activity)
    RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sent as the page argument of each list request and starts at 0.
     */
    public int page = 0;
    public ChatGroupConnectedHomePageAdapter adapter;
    /**
     * Created on the first relate tap and reused after that; each relateGroup outcome dismisses
     * it, and so does onDestroy.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.tv_chat_group_name)
    TextView TvChatGroupName;

    /**
     * Runs for the first load, for pull-to-refresh and for the retry on the failed view, so every
     * caller goes through the same success, empty and failure handling.
     */
    public final void groupListRequset() {

        RetrofitUtils.getInstance().create(ChatService.class).getProfileChatGroup(page).enqueue(new QfCallback<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner so that a swipe-started reload does not keep
                // spinning once the request has been handled.
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> call, Throwable t, int errorCode) {
                try {
                    // The retry listener calls this method again, so a tap on the failed view
                    // repeats the whole request.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                groupListRequset();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> baseEntity, int code) {
                try {
                    if (mLoadingView != null) {
                        // The failed view gets the ret value taken from the response body, not the
                        // code argument of this callback.
                        mLoadingView.showFailed(false, baseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                groupListRequset();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> data) {
                // The loading view is cleared first so that either the list or the empty state
                // takes its place.
                mLoadingView.dismissLoadingView();
                try {
                    if (data.getData() != null) {
                        // A non-empty list goes to the adapter; an empty list and a missing data
                        // object both show the empty state with an empty message.
                        if (data.getData().getList().size() > 0) {
                            adapter.updateGroups(data.getData().getList(), false);
                        } else {
                            mLoadingView.showEmpty("");
                        }
                    } else {
                        mLoadingView.showEmpty("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });


    }

    /**
     * Must run before initListener, because initListener attaches the relate listener only when
     * the adapter already exists.
     */
    public final void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ChatGroupConnectedHomePageAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * position is the adapter index of the tapped row; incomingGroupId is what the switch request
     * sends to the server.
     */
    public final void relateGroup(final int position, int incomingGroupId) {
        RetrofitUtils.getInstance().create(ChatService.class).getProfileChatGroupSwitch(incomingGroupId).enqueue(new QfCallback<BaseEntity<RelateEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RelateEntity.DataBean> relateEntityBaseEntity) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (relateEntityBaseEntity.getData() != null) {
                        // The local list changes only when the server confirms relate == 1. The
                        // tapped row then gets 1 and every other row gets 0; for example, a tap on
                        // position 2 in a four-row list gives flags 0, 0, 1, 0.
                        if (relateEntityBaseEntity.getData().getRelate() == 1) {
                            for (int i = 0; i < adapter.getGroups().size(); i++) {
                                if (position == i) {
                                    adapter.getGroups().get(i).setRelate(1);
                                } else {
                                    adapter.getGroups().get(i).setRelate(0);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RelateEntity.DataBean> relateEntityBaseEntity, int code) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Any non-success response shows the server's text as a short toast, and the list
                // is left unchanged.
                Toast.makeText(mContext, relateEntityBaseEntity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<RelateEntity.DataBean>> call, Throwable t, int errorCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Network or transport failures show a fixed message instead of server text.
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout has to be set and bound before any bound field is used below.
        setContentView(R.layout.activity_company_chat);
        ButterKnife.bind(this);
        //加入此句代码，以实现页面滑动效果
        setSlideBack();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Order matters: the adapter must exist before initListener, and the loading view is shown
        // before the request whose success handler dismisses it.
        initRecyclerView();
        initListener();
        mLoadingView.showLoading();
        groupListRequset();

    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                groupListRequset();
            }
        });

        if (adapter != null) {
            adapter.setOnRelateClickListener(new ChatGroupConnectedHomePageAdapter.OnRelateClickListener() {
                @Override
                public void onRelateClick(int position, final int incomingGroupId) {
                    // The dialog is built only once and then shown again on later taps.
                    if (progressDialog == null) {
                        progressDialog = ProgressDialogFactory.create(mContext);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在关联...");
                    }
                    progressDialog.show();
                    relateGroup(position, incomingGroupId);
                }
            });
        }

    }

    @OnClick(R.id.rl_finish)
    @Override
    public void onClick(View v) {
        // The binding class forwards rl_finish clicks here through a debouncing listener; any
        // other view passed in is ignored.
        if (v.getId() == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops it from outliving the activity when a relate request is
        // still pending at destroy time.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
