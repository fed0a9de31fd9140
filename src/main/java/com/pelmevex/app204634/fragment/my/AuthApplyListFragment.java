/*
 * Shows the authentication items a user can apply for, fetched from UserApi by auth type and an
 * optional permission. newInstance stores both values in the argument bundle, and init reads them
 * back, wires the RecyclerView to an AuthListAdapter, shows the loading view and starts loadData;
 * onFirstUserVisible calls loadData as well. loadData picks one of two endpoints depending on
 * whether permission is empty. On success it hands the instructions and list to the adapter and
 * switches between the list and the empty layout. Failures put the loading view into its failed
 * state, whose click handler runs loadData again.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.AuthListAdapter;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.AuthInfoEntity;
import com.pelmevex.app204634.entity.my.AuthListEntity;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * description: 认证信息申请页面
 * <p>
 */

public class AuthApplyListFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    public AuthListAdapter adapter;
    public int authType;
    public String permission;

    /**
     * Both values travel in the Bundle under "auth_type" and "permission" so that init can restore
     * them. A null or empty permission later selects the unfiltered endpoint.
     */
    public static AuthApplyListFragment newInstance(int authType, String permission) {
        AuthApplyListFragment authPageFragment = new AuthApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("auth_type", authType);
        bundle.putString("permission", permission);
        authPageFragment.setArguments(bundle);
        return authPageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_apply_list;
    }

    /**
     * Touches rv_content and ll_empty, so it must run after the views are bound. Without
     * arguments, authType stays 0 and permission stays null.
     */
    @Override
    public void init() {
        if (getArguments() != null) {
            authType = getArguments().getInt("auth_type");
            permission = getArguments().getString("permission");
        }

        adapter = new AuthListAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(adapter);
        rv_content.setHasFixedSize(true);

        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // The empty layout stays hidden while loading; onSuc later decides whether the list or the
        // empty layout is shown.
        ll_empty.setVisibility(View.GONE);
        loadData();
        initListener();
    }

    public void initListener() {
    }

    @Override
    public void onFirstUserVisible() {
        loadData();
    }

    public final void loadData() {
        Call<BaseEntity<AuthInfoEntity>> call;
        // When StringUtils.isEmpty reports the permission empty, the request is
        // getAuthList(authType); otherwise getAuthListByPermission also filters by permission.
        if (StringUtils.isEmpty(permission)) {
            call = RetrofitUtils.getInstance().create(UserApi.class).getAuthList(authType);
        } else {
            call = RetrofitUtils.getInstance().create(UserApi.class).getAuthListByPermission(authType, permission);
        }
        call.enqueue(new QfCallback<BaseEntity<AuthInfoEntity>>() {

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable t, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, code);
                    // The retry click reruns the same request with the current authType and
                    // permission.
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
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                if(mLoadingView!=null){
                    // The server's ret value, not the code argument, is shown as the failure code.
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
                // Only ret 0 is handled; other ret values reaching onSuc leave the views as they
                // were.
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        String instructions = entity.getData().getInstructions();
                        List<AuthListEntity> list = entity.getData().getList();

                        if (entity.getData().getList() == null) {
                            LogUtils.d("entity.getData().getAuth()==null");
                        } else {
                            LogUtils.d("entity.getData().getAuth()不为null");
                        }

                        // Instructions are set even when the list is empty, so rows can still
                        // appear. An empty list with instructions "x" keeps rv_content visible and
                        // ll_empty hidden. An empty list with empty instructions shows ll_empty
                        // instead.
                        adapter.setInstructions(instructions);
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
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
