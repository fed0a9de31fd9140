/*
 * Lists the authentications a user already holds for one auth type and lets a tap toggle an item's
 * shown flag. init binds an AuthenticatedAdapter, sets the empty text and calls loadData, which
 * onFirstUserVisible also calls. loadData fetches getAuthList(authType), fills the adapter,
 * switches between the list and the empty layout, and installs an item click listener. That
 * listener passes the tapped entry to updateShowStatus. updateShowStatus sends switchAuthTag for
 * the entry's group id and writes the returned value back into the adapter item at the same
 * position.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.AuthenticatedAdapter;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.AuthInfoEntity;
import com.pelmevex.app204634.entity.my.AuthListEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * description: 已申请成功认证信息页面
 * <p>
 */

public class AuthenticatedFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    public AuthenticatedAdapter adapter;
    public int authType;
    @BindView(R.id.text_loadingview_empty)
    TextView text_loadingview_empty;

    /**
     * Only auth_type is stored; this fragment has no permission filter.
     */
    public static AuthenticatedFragment newInstance(int authType) {
        AuthenticatedFragment mAuthSuccessFragment = new AuthenticatedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("auth_type", authType);
        mAuthSuccessFragment.setArguments(bundle);
        return mAuthSuccessFragment;
    }

    @Override
    public int getLayoutId() {
        // Shares the apply-list layout, which must also contain text_loadingview_empty for this
        // fragment's binding.
        return R.layout.fragment_auth_apply_list;
    }


    @Override
    public void init() {

        if (getArguments() != null) {
            authType = getArguments().getInt("auth_type");
        }

        adapter = new AuthenticatedAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(adapter);
        rv_content.setHasFixedSize(true);

        if (mLoadingView != null) mLoadingView.showLoading(false);
        ll_empty.setVisibility(View.GONE);
        // Sets the empty layout's text once; the layout itself appears only when a response has no
        // list and no instructions.
        text_loadingview_empty.setText("空空如也");

        loadData();
        initListener();
    }

    @Override
    public void onFirstUserVisible() {
        loadData();
    }

    public void initListener() {
    }

    /**
     * position indexes adapter.getList(), so it must match the list from the most recent load. The
     * Integer in the response becomes that item's is_show value. Failures and other ret values are
     * ignored and leave the item unchanged.
     */
    public final void updateShowStatus(final AuthListEntity groupListBean, final int position) {
        Call<BaseEntity<Integer>> call = RetrofitUtils.getInstance().create(UserApi.class).switchAuthTag(groupListBean.getGroup_id());
        call.enqueue(new QfCallback<BaseEntity<Integer>>() {

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                if (entity.getRet() == 0 && adapter != null) {
                    adapter.getList().get(position).setIs_show(entity.getData());
                    // Redraws every row, not only the toggled one.
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    public final void loadData() {
        Call<BaseEntity<AuthInfoEntity>> call = RetrofitUtils.getInstance().create(UserApi.class).getAuthList(authType);

        call.enqueue(new QfCallback<BaseEntity<AuthInfoEntity>>() {

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable t, int code) {
                // The loading view is dismissed first and then switched to the failed state
                // carrying the request's code.
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                if(mLoadingView!=null){
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AuthInfoEntity> entity, int code) {
                if(mLoadingView!=null){
                    // The server's ret value is shown as the failure code.
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        final List<AuthListEntity> list = entity.getData().getList();
                        String instructions = entity.getData().getInstructions();
                        adapter.setInstructions(instructions);
                        // A non-empty list shows the rows. An empty list still keeps rv_content
                        // visible when instructions are non-empty, and shows the empty layout only
                        // when they are empty.
                        if (list != null && list.size() > 0) {
                            rv_content.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            adapter.setData(list);
                        } else {
                            if (TextUtils.isEmpty(instructions)) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rv_content.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                rv_content.setVisibility(View.VISIBLE);
                            }
                        }

                        // The listener is replaced after each successful load and reads from that
                        // load's captured list. Tapping position 2 therefore sends list.get(2)'s
                        // group id with position 2.
                        adapter.setOnItemClickListener(new AuthenticatedAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(int position) {
                                final AuthListEntity groupListBean = list.get(position);
                                updateShowStatus(groupListBean, position);
                            }
                        });
                    } else {
                        // Without data the empty layout is shown and no click listener is
                        // installed.
                        ll_empty.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }
}
