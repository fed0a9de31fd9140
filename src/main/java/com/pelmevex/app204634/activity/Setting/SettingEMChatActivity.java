/*
 * Shows a list of alert settings fetched from UserApi.getAlertList, plus a toggle for the chat "no
 * speaker" preference. init binds views, registers on the application bus, sets up the toolbar and
 * listeners, builds the RecyclerView with its adapter, and then requests data. The adapter must
 * exist before the request because the success callback fills it. firstLoad decides whether
 * results drive the full-screen loading view: the first success dismisses it, and failures before
 * that show a retry screen. A LoginEvent from the bus triggers another fetch.
 */
package com.pelmevex.app204634.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Setting.adapter.SettingEMChatAdapter;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.entity.my.SettingEMChatEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class SettingEMChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fields are filled by ButterKnife.bind in init, so they are null before that
     * call.
     */
    @BindView(R.id.recyclerView_emchat)
    RecyclerView recyclerView;
    public SettingEMChatAdapter adapter;

    public String localClassName;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.setting_easemob_msg_speaker_togglebutton)
    ToggleButton setting_easemob_msg_speaker_togglebutton;
    /**
     * True until the first successful response; while it is true, loading progress and failures
     * are shown on mLoadingView.
     */
    public boolean firstLoad = true;
    /**
     * Set to false when getData starts a request and back to true in the callback's onAfter.
     */
    public boolean isRequesting = true;

    @Override
    public void init(Bundle saveInstances) {
        setContentView(R.layout.activity_setting_emchat);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);

        setSlideBack();
        initToolbar();
        initRecyclerView();
        getData();


    }
    public final void getData() {
        isRequesting = false;
        if (firstLoad) {
            mLoadingView.showLoading();
        }
        // Asynchronous: getData returns at once and the callbacks below run when the call
        // completes.
        RetrofitUtils.getInstance().create(UserApi.class).getAlertList().enqueue(new QfCallback<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> call, Throwable t, int errorCode) {
                // Only the first load shows a failure screen. Its click handler calls getData
                // again, which shows the loading view anew because firstLoad is still true.
                // Failures after the first success change nothing on screen.
                if (firstLoad) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }

            }

            @Override
            public void onAfter() {
                isRequesting = true;
            }

            @Override
            public void onSuc(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> data) {
                if (firstLoad) {
                    mLoadingView.dismissLoadingView();
                    firstLoad = false;
                }

                // A null or empty list leaves the adapter untouched; the loading view was already
                // dismissed above, so an empty result shows no error.
                if (data.getData() == null || data.getData().size() == 0) {

                    return;
                }

                // A non-empty result is passed to adapter.addData, and each successful fetch,
                // including one after a LoginEvent, passes its list again.
                adapter.addData(data.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> rs, int errorCode) {
                if (firstLoad) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }


    public final void initListener() {
        rl_finish.setOnClickListener(this);

        // The preference "is_set_msg_no_speaker" defaults to false, so the toggle starts off until
        // the user turns it on.
        if(SpUtils.getInstance().getBoolean("is_set_msg_no_speaker",false)){
            setting_easemob_msg_speaker_togglebutton.setToggleOn();
        }else{
            setting_easemob_msg_speaker_togglebutton.setToggleOff();
        }

        setting_easemob_msg_speaker_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {

            @Override
            public void onToggleChanged(boolean on) {
                // Stores the new state, then sets the toggle to match it.
                if (on) {
                    //设置聊天不响铃
                    SpUtils.getInstance().putBoolean("is_set_msg_no_speaker",true);
                    setting_easemob_msg_speaker_togglebutton.setToggleOn();
                } else {
                    SpUtils.getInstance().putBoolean("is_set_msg_no_speaker",false);
                    setting_easemob_msg_speaker_togglebutton.setToggleOff();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to this
        // finished activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the bus registered in init; a login reloads the list under the current
     * firstLoad state.
     */
    public void onEvent(LoginEvent loginEvent) {
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Applies a SettingEMChatEntity the same way as the getData callbacks. A nonzero getRet counts
     * as failure and is shown only on first load. Otherwise the first success dismisses the
     * loading view and a non-empty list goes to the adapter.
     */
    public final void handleResponse(SettingEMChatEntity settingEMChatEntity) {
        if (settingEMChatEntity.getRet() != 0) {
            if (firstLoad) {
                mLoadingView.showFailed(settingEMChatEntity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        } else {
            if (firstLoad) {
                mLoadingView.dismissLoadingView();
                firstLoad = false;
            }
            if(settingEMChatEntity.getData() == null || settingEMChatEntity.getData().size() == 0){

                return;
            }
            adapter.addData(settingEMChatEntity.getData());
        }

    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // 取消默认标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        localClassName = this.getLocalClassName();
        setUniversalTitle(tvTitle);
        // Listeners are attached from here, so this relies on ButterKnife.bind having run earlier
        // in init.
        initListener();
    }

    /**
     * 设置RecyclerView
     */
    public final void initRecyclerView() {
        // Created before getData runs in init, because the response callbacks call addData on it.
        adapter = new SettingEMChatAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }



}
