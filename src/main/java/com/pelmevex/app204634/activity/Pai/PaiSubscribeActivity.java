/*
 * Shows subscription content as tabs in a ViewPager. The tab list comes from a network call that
 * init makes once and the error view's retry makes again. A successful reply with tabs builds the
 * page adapter and links the TabLayout to it. A reply without tabs shows the empty state. Back
 * navigation depends on how the activity was launched, as recorded in init.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.adapter.PaiSubscribePageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

public class PaiSubscribeActivity extends BaseActivity {
    public Unbinder binder;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.subscribe_tabLayout)
    TabLayout subscribe_tabLayout;

    public int tabIndex = 0;
    /**
     * Set only when the launch intent's action is VIEW and this activity is the task root. For any
     * other launch it stays false and back simply finishes.
     */
    public boolean isTaskRootEntry = false;

    public boolean hasLoaded = false;
    public PaiSubscribePageAdapter pageAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_subscribe);
        binder = ButterKnife.bind(this);
        tool_bar.setContentInsetsAbsolute(0, 0);
        // setSlideBack comes from the base class and is not shown here. The VIEW check below reads
        // getIntent, which the base class does not alter in the shown code.
        setSlideBack();
        //通过 VIEW 意图启动且位于任务栈根时，返回时要回到首页
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isTaskRootEntry = true;
            } else {
                isTaskRootEntry = false;
            }
        }
        initView();
        loadSubscribeData();
    }

    public final void initView() {
        this.setUniversalTitle(tvTitle);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For a VIEW launch at the task root, finishing alone would leave no screen behind, so
        // finishAndGoToMain is called instead.
        if (isTaskRootEntry) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields. That is why onSuc checks viewpager for null.
        binder.unbind();
    }


    @Override
    public void setAppTheme() {

    }


    /**
     * Every failure path installs a retry click listener that shows loading and calls this method
     * again, so the user can retry any number of times.
     */
    public final void loadSubscribeData() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(SideApi.class).getSubscribeTabs(0, 0).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                mLoadingView.dismissLoadingView();
                // onFail covers transport errors and onOtherRet covers replies the callback treats
                // as non-success. Both show the errorCode in the error view.
                mLoadingView.showError(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoadingView();
                        loadSubscribeData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int errorCode) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showError(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoadingView();
                        loadSubscribeData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                // A reply that arrives after onDestroy finds the views set to null and returns
                // without touching the UI.
                if (viewpager == null) {
                    return;
                }
                mLoadingView.dismissLoadingView();

                if (ret.getData().getExt() != null && ret.getData().getExt().getTabs().size() > 0) {
                    int tabSize = ret.getData().getExt().getTabs().size();
                    // The limit is set to the tab count so that all pages stay alive. For example,
                    // 4 tabs give a limit of 4 and switching tabs does not recreate pages.
                    viewpager.setOffscreenPageLimit(tabSize);
                    pageAdapter = new PaiSubscribePageAdapter(getSupportFragmentManager(), ret.getData().getExt().getTabs());
                    viewpager.setAdapter(pageAdapter);
                    subscribe_tabLayout.setupWithViewPager(viewpager);
                } else {
                    // An ext that is null or has zero tabs shows the empty state instead of
                    // building pages.
                    mLoadingView.showEmpty("");
                }

            }

        });
    }



}
