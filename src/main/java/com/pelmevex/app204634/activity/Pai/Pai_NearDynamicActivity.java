/*
 * Shows a paged feed of nearby posts and keeps it current. init reads the launch parameters from a
 * deep-link URI or from the intent extras, builds the views, and then either gets a location fix
 * or uses the given coordinates. Either way it ends in loadFeed. Pull-to-refresh and load-more
 * take the same path. Like, reply and delete events from the application bus are applied to the
 * adapter while the screen is registered, between init and onDestroy.
 */
package com.pelmevex.app204634.activity.Pai;

import com.pelmevex.app204634.util.Utils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import location.LocationCallback;
import location.LocationProviderFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.event.PaiDeleteEvent;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.event.pai.PaiNewReplyEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;

import app.api.SideApi;

import com.cyrofen.base.util.AppCommonUtils;

import retrofit2.Call;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.retrofitutils.RetrofitUtils;

public class Pai_NearDynamicActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    public static final int BAIDU_LBS = 2;

    /**
     * Coordinates are kept as strings and sent to the API as they are. They are null when the
     * launch intent omits them, and each successful location fix overwrites them.
     */
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    /**
     * Passed unchanged to every feed request. It falls back to 0 when missing or unparsable.
     */
    public int sideId;
    /**
     * Decides whether init and each refresh get a new fix or reuse the launch coordinates.
     */
    public boolean needLocate = true;//默认进行定位

    public PaiDelegateAdapter adapter;

    /**
     * Must run before initView, because initView puts the address into the title view.
     */
    public final void parseLaunchParams() {
        String action = getIntent().getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // Android's boolean query rule applies here: is_need_locate=false or =0 gives
                    // false, any other value gives true, and an absent key gives the default true.
                    needLocate = uri.getBooleanQueryParameter("is_need_locate", true);
                    latitude = uri.getQueryParameter("latitude");
                    longitude = uri.getQueryParameter("longitude");
                    try {
                        // A missing side_id makes parseInt(null) throw NumberFormatException, as
                        // does a value like "abc", so sideId becomes 0.
                        sideId = Integer.parseInt(uri.getQueryParameter("side_id"));
                    } catch (Exception e) {
                        sideId = 0;
                    }
                    try {
                        address = uri.getQueryParameter("address");
                    } catch (Exception e) {
                        address = "附近动态";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent() != null) {
            Intent intent = getIntent();
            needLocate = intent.getBooleanExtra("is_need_locate", true);
            latitude = intent.getStringExtra("latitude");
            longitude = intent.getStringExtra("longitude");
            try {
                // getExtras() returns null when the intent carries no extras, so the
                // NullPointerException is caught and the default is used.
                sideId = getIntent().getExtras().getInt("side_id", 0);
            } catch (Exception e) {
                sideId = 0;
            }
            try {
                address = getIntent().getExtras().getString("address", "附近动态");
            } catch (Exception e) {
                address = "附近动态";
            }
        }

    }

    /**
     * If location permission is missing, the screen closes with a toast and nothing is loaded.
     * Otherwise one fix is requested, and its result drives the feed request.
     */
    public final void requestLocation() {
        PermissionUtils.checkLocationPermission(this, "附近的人功能", new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                LocationProviderFactory.getProvider().requestLocation(mContext, new LocationCallback() {
                    @Override
                    public void locationError(String errstr) {
                        // On a location error no feed request is made, so the loading view stays
                        // up while the dialog offers system settings.
                        createSettingsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        LocationProviderFactory.getProvider().saveLocation(locationResultEntity);
                        // The fields are updated to the fix that is about to be used, so they
                        // match the coordinates of the request being sent.
                        latitude = locationResultEntity.getLatitude() + "";
                        longitude = locationResultEntity.getLongitude() + "";
                        loadFeed(sideId, locationResultEntity.getLatitude() + "", locationResultEntity.getLongitude() + "");
                    }
                });
            }

            @Override
            public void noPermission() {
                finish();
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound view is touched by
        // initView or initListener.
        setContentView(R.layout.activity_pai_neardynamic);
        ButterKnife.bind(this);
        // Registration lets the onEvent handlers receive bus events. It is undone in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        parseLaunchParams();
        initView();
        initListener();
        // The loading view stays until loadFeed's callback dismisses it or the location error path
        // shows the dialog.
        mLoadingView.showLoading(false);
        if (needLocate) {
            requestLocation();
        } else {
            loadFeed(sideId, latitude, longitude);
        }
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.publishPai(Pai_NearDynamicActivity.this);
            }
        });
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) {
                    // If the bind check or the face-auth limit blocks the user, the method returns
                    // false, so the long press is not consumed.
                    if (!Utils.checkBind(mContext, 2)) {
                        return false;
                    }
                    if (FaceAuthLimitUtil.Companion.isLimited(2)) {
                        return false;
                    }
                    // Opens the publish screen directly with the long_click_publish_text flag,
                    // instead of going through PageNavigator as a plain click does.
                    Intent intent2 = new Intent(mContext, PaiPublishActivity.class);
                    intent2.putExtra("long_click_publish_text", true);
                    LogUtils.e("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent2);
                } else {
                    // A user who is not logged in is sent to login and nothing is published.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes the long press so the ordinary click listener does not
                // run after it.
                return true;
            }
        });
    }

    public final void initView() {
        tv_name.setText(address);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Every pull-to-refresh or load-more asks for location again, unless the screen was
        // opened with needLocate false, in which case the given coordinates are reused.
        recyclerView.setRefreshCallback(new QfPullRefreshRecycleView.RefreshCallback() {
            @Override
            public void refrishOrLoadMore(int position) {
                if (needLocate) {
                    requestLocation();
                } else {
                    loadFeed(sideId, latitude, longitude);
                }
            }
        });
        // The adapter shares the pull-refresh view's recycled view pool and layout manager, so its
        // delegates lay out inside that same RecyclerView.
        adapter = new PaiDelegateAdapter(this,
                recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getSupportFragmentManager());
        // A change duration of 0 makes in-place updates, such as like toggles from bus events,
        // redraw without the change animation. The null check covers a RecyclerView whose animator
        // was removed.
        if (recyclerView.getRecycleView().getItemAnimator() != null)
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);

        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView(mLoadingView);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Updates the like state of the post with the event's side id in the current adapter.
     */
    public void onEvent(PaiNewLikeEvent paiNewLikeEvent) {
        adapter.updateLikeState(paiNewLikeEvent.getSideId(), paiNewLikeEvent.isLike());
    }


    public void onEventMainThread(AppCommonUtils ace) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required so that parseLaunchParams, which reads getIntent(), sees the new
        // launch data and not the old data.
        setIntent(intent);
        mLoadingView.showLoading(false);
        parseLaunchParams();
        // Running initView again builds a new adapter and replaces the old one, so the list is
        // rebuilt from the fresh request.
        initView();
        initListener();
        // A relaunch always loads with the parsed coordinates, even when needLocate is true.
        loadFeed(sideId, latitude, longitude);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadFeed(int sideId, String latitude, String longitude) {
        // The page number comes from the pull-refresh view's own counter, so refresh and load-more
        // differ only by that counter.
        RetrofitUtils.getInstance().create(SideApi.class).getNearSideList(sideId, recyclerView.getmPage(), latitude, longitude).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                // 第一页返回为空时显示空页面
                if (recyclerView.getmPage() == 1 && (response.getData().getFeed() == null || response.getData().getFeed().size() == 0)) {
                    mLoadingView.showEmpty("");
                }
                // setData runs even after the empty view is shown. An empty later page only adds
                // nothing.
                recyclerView.setData(response);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                mLoadingView.dismissLoadingView();
                // A non-success ret code from the server is passed to the list's failure display.
                recyclerView.showLoadFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                // For a network or parse failure the error code goes to the list.
                recyclerView.showLoadFailed(errCode);
            }


            @Override
            public void onAfter() {
                // Ends the refresh or load-more indicator once the request has completed.
                recyclerView.finishRefresh();
            }
        });
    }

    public final Custom2btnDialog createSettingsDialog() {
        // Each call builds a new dialog, so the listeners below belong only to this one.
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the main system Settings screen. This button does not dismiss the dialog.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    public void onEvent(PaiNewReplyEvent paiNewReplyEvent) {
        // Adds the event's reply to the post with that side id.
        adapter.addReply(paiNewReplyEvent.getSideId(), paiNewReplyEvent.getReplyEntity());
    }

    public void onEventMainThread(PaiDeleteEvent paiDeleteEvent) {
        adapter.deletePai(paiDeleteEvent.getId());//这个是在接受事件的回调中，比如eventBus就是接收事件的方法
    }

}
