/*
 * Shows a paged list of nearby users. Each load first gets the device location through
 * LocationHelper and a Baidu LocationClient, then sends the coordinates, the sex/age/distance
 * filters and the current page to NearbyRequest, and handleResult fills ChatNearbyAdapter.
 * Swipe-to-refresh, the filter dialog, scrolling to the end, retry taps and a handler message all
 * go through requestLocation, so the location is fetched again before every page. The page,
 * loading and firstLoad fields are shared by these paths and decide what is requested next,
 * whether a scroll may start a load, and whether progress and errors appear in the full-screen
 * loading view or in the list footer. After each usable location the client is replaced through a
 * handler message.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ChatNearbyAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.BaiduEntity;
import com.pelmevex.app204634.entity.chat.NearbyEntity;
import com.pelmevex.app204634.wedgit.dialog.NearbyDialog;
import com.baidu.location.LocationClient;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.NearbyRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.LocationHelper;
import com.pelmevex.app204634.util.PermissionUtil;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import okhttp3.Request;

/**
 * Relies on members not declared here, such as init, setSlidrCanBack, loadingView and the context
 * field, which come from BaseActivity or its supertypes.
 */
public class NearbyActivity extends BaseActivity {

    /**
     * Handler message codes. FootView_GET_DATA_AGAIN re-runs the location-then-load cycle, and
     * RESET_LOACTIONCLIENT swaps in a fresh LocationClient.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public static final int RESET_LOACTIONCLIENT = 1205;

    /**
     * The view fields stay null until NearbyActivity_ViewBinding fills them when ButterKnife.bind
     * runs in init.
     */
    public Toolbar tool_bar;

    public RelativeLayout rl_finish;

    public RelativeLayout rl_select;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swiperefreshlayout;

    public ChatNearbyAdapter adapter;

    /**
     * True until the first response with ret 0, and set back to true when page 1 comes back empty.
     * While it is true, onBefore, onError and handleResult use the full-screen loadingView instead
     * of the list footer.
     */
    public boolean firstLoad = true;

    /**
     * Next page number to request, starting at 1. Refresh and filter changes reset it to 1, and
     * handleResult advances it.
     */
    public int page = 1;
    /**
     * Starts true so the scroll listener cannot start a load before the first result arrives. It
     * is cleared on success, on error and when no usable location arrives.
     */
    public boolean loading = true;

    public String tag;

    public LinearLayoutManager linearLayoutManager;

    public NearbyRequest<NearbyEntity> request;

    public LocationClient locationClient;

    public LocationHelper locator;

    public NearbyDialog nearbyDialog;
    /**
     * Filter values from NearbyDialog, 0 until the user picks some, and sent unchanged with every
     * page request.
     */
    public int sex = 0, ageRange = 0, distance = 0;

    /**
     * Last location as strings, made from the entity's coordinate objects with toString.
     */
    public String longitude, latitude;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);
        ButterKnife.bind(this);
        setSlidrCanBack();
        tool_bar.setContentInsetsAbsolute(0, 0);

        tag = NearbyActivity.class.getName();

        // When the user is not logged in, the activity finishes and returns before any view setup
        // or location request.
        if (!UserDataUtils.getInstance().isLogin()) {
            finish();
            return;
        }

        // Views and listeners must exist before requestLocation runs, because its callbacks use
        // the adapter and the swipe layout.
        initViews();

        // The full-screen loading view stays up until the first response, since firstLoad is still
        // true here.
        loadingView.showLoading(true);
        request = new NearbyRequest<>();
        locator = new LocationHelper();
        // This client is replaced after every usable location through RESET_LOACTIONCLIENT.
        locationClient = new LocationClient(this);
        requestLocation();
    }


    @Override
    public void setAppTheme() {

    }

    public final void initViews() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Passing the handler lets the adapter post messages that are handled in handleMessage
        // below.
        adapter = new ChatNearbyAdapter(NearbyActivity.this, handler);
        recyclerView.setAdapter(adapter);

        nearbyDialog = new NearbyDialog(NearbyActivity.this);

        initListener();
    }

    public final void initListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. handleResult clears the adapter only when page 1
                // returns rows, so the old list stays visible until then.
                adapter.setFooterState(5);
                page = 1;
                requestLocation();
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when the last adapter position is visible, scrolling
                // has stopped (state 0 is RecyclerView.SCROLL_STATE_IDLE) and no load is running.
                // loading is set true first so that later idle events do not start a second
                // request.
                if (linearLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() && newState == 0 &&
                        !loading) {
                    adapter.setFooterState(5);
                    loading = true;
                    requestLocation();
                }
            }

        });

        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog opens only while no refresh is running.
                if (!swiperefreshlayout.isRefreshing()) {
                    nearbyDialog.show();
                }
            }
        });

        nearbyDialog.setOnFilterSelectedListener(new NearbyDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int sex, int ageRange, int distance) {
                // A filter change restarts from page 1 with an emptied list and the refresh
                // spinner on. onAfter, or the no-location branch in requestLocation, turns the
                // spinner off.
                NearbyActivity.this.sex = sex;
                NearbyActivity.this.ageRange = ageRange;
                NearbyActivity.this.distance = distance;
                page = 1;
                swiperefreshlayout.setRefreshing(true);
                adapter.clear();
                requestLocation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void requestLocation() {
        // When the permission check does not pass, nothing further happens here: no request is
        // made, and loading and the spinner keep their current state.
        if (PermissionUtil.checkGpsPermission(NearbyActivity.this)) {
            locator.locate(locationClient, new LocationHelper.Callback() {
                @Override
                public void response(BaiduEntity entity) {
                    // Double.MIN_VALUE is treated as "no fix". The null check comes before the
                    // dereference, so a null longitude is also treated as "no fix".
                    if (entity.getLongitude() != null && entity.getLongitude().doubleValue() != Double.MIN_VALUE) {
                        longitude = entity.getLongitude().toString();
                        latitude = entity.getLatitude().toString();
                        if (StringUtils.isEmpty(longitude)) {
                            longitude = "";
                        }
                        if (StringUtils.isEmpty(latitude)) {
                            latitude = "";
                        }
                        // The load starts before the client reset takes effect, because
                        // sendEmptyMessage only queues the message for the handler.
                        loadNearby(longitude, latitude);
                        handler.sendEmptyMessage(RESET_LOACTIONCLIENT);  // 重新初始化定位客户端
                    } else {
                        // With no usable location, the scroll guard is released and the spinner
                        // stops, since no request will follow.
                        loading = false;
                        if (swiperefreshlayout != null) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                        // When the GPS provider is on or the active network is Wi-Fi, a missing
                        // location leads to the app permission settings dialog. When neither
                        // holds, the general settings dialog asks the user to turn on GPS or
                        // Wi-Fi.
                        if (isGpsEnabled() || checkWifiConnected(NearbyActivity.this)) {
                            showLocationPermissionDialog();
                        } else {
                            showGpsDialog();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns false when there is no active network, and also when the active connection is mobile
     * or any other type.
     */
    public static boolean checkWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public final boolean isGpsEnabled() {
        // Uses the context field inherited from the base class.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Builds the dialog but does not show it. The negative button only dismisses it, and the
     * positive button dismisses it and opens the system settings screen. Callers supply the texts
     * through showInfo.
     */
    public final Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(NearbyActivity.this, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    public final void showGpsDialog() {
        createSettingsDialog().showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    public final void showLocationPermissionDialog() {
        // Unlike createSettingsDialog, this uses the inherited context and the dialog's default
        // style. Its positive button opens this app's details page in system settings, where
        // permissions can be granted.
        final Custom2btnDialog dialog = new Custom2btnDialog(context);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI comes from the package_name string resource, so that resource
                // must name the installed package for the details page to open.
                localIntent.setData(Uri.parse("package:" + ActivityRouter.getString(R.string.package_name)));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(localIntent);
            }
        });
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    public final void loadNearby(String longitude, String latitude) {
        // onDestroy sets request to null, so it is recreated here when needed.
        if (request == null) {
            request = new NearbyRequest<>();
        }
        // Sends the current filters and page. The callbacks below route the outcome to either the
        // full-screen loading view or the list footer, depending on firstLoad.
        request.getNearbyList(longitude, latitude, sex, ageRange, distance, page, new ResultCallback<NearbyEntity>() {
            @Override
            public void onSuccess(NearbyEntity response) {
                super.onSuccess(response);
                // The scroll guard is cleared before handleResult, which may change page and
                // firstLoad.
                loading = false;
                handleResult(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh spinner whenever onAfter is called. The view is null-checked
                // before use.
                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                LogUtils.debug(tag, longitude + "," + latitude + "," + sex + "," + ageRange + "," + distance + "," + page);
                if (firstLoad) {
                    loadingView.showLoading(true);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                loading = false;
                // On the first load, a failure replaces the screen with an error view, and tapping
                // it restarts from the location step. On later pages only the footer switches to
                // state 8.
                if (firstLoad) {
                    loadingView.showFailed(true, errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestLocation();
                        }
                    });
                } else {
                    adapter.setFooterState(8);
                }
            }
        });
    }

    public final void handleResult(NearbyEntity response) {
        // A nonzero ret is handled like onError: a full-screen error with retry on the first load,
        // otherwise footer state 8.
        if (response.getRet() != 0) {
            if (firstLoad) {
                loadingView.showFailed(true, response.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLocation();
                    }
                });
                return;
            }
            adapter.setFooterState(8);
            return;
        }
        // Any response with ret 0 ends the first-load phase, even an empty one. An empty page 1
        // turns it back on below.
        if (firstLoad) {
            loadingView.dismissLoading();
            firstLoad = false;
        }
        // For an empty page 1, the empty view is shown with tap-to-reload, and page-- followed by
        // page++ keeps page at 1 (1 → 0 → 1). For an empty later page, the footer goes to state 7
        // and page still advances, e.g. 3 → 4.
        if (response.getData().size() == 0) {
            if (page == 1) {
                firstLoad = true;
                loadingView.showEmpty(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                page--;
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(true);
                        requestLocation();
                    }
                });
            } else {
                adapter.setFooterState(7);
            }
            page++;
            return;
        }
        // Page 1 replaces the list, so a refresh drops the old rows only once new ones arrive;
        // later pages append. Either way page moves on by one, e.g. 1 → 2.
        if (page == 1) {
            adapter.clear();
            adapter.addData(response.getData());
            page++;
        } else {
            adapter.addData(response.getData());
            page++;
        }
        adapter.setFooterState(6);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * these cases run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    requestLocation();
                    adapter.setFooterState(5);
                    break;
                case RESET_LOACTIONCLIENT:
                    // Stops the client that produced the location and swaps in a new one, so the
                    // next locate call uses the new instance.
                    locationClient.stop();
                    locationClient = new LocationClient(NearbyActivity.this); // 新建一个定位客户端
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued messages are dropped so that a pending RESET_LOACTIONCLIENT cannot run after
        // locationClient is set to null below.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        handler.removeMessages(RESET_LOACTIONCLIENT);
        linearLayoutManager = null;
        request = null;
        locationClient = null;
        locator = null;
        nearbyDialog = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A grant for request code 124 runs the same location-then-load sequence as
            // requestLocation, but without its permission check. Unlike requestLocation, its
            // no-location branch leaves loading and the refresh spinner unchanged.
            case 124: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locator.locate(locationClient, new LocationHelper.Callback() {
                        @Override
                        public void response(BaiduEntity baiduEntity) {
                            if (baiduEntity.getLongitude() != null && baiduEntity.getLongitude().doubleValue() != Double.MIN_VALUE) {
                                longitude = baiduEntity.getLongitude().toString();
                                latitude = baiduEntity.getLatitude().toString();
                                if (StringUtils.isEmpty(longitude)) {
                                    longitude = "";
                                }
                                if (StringUtils.isEmpty(latitude)) {
                                    latitude = "";
                                }
                                loadNearby(longitude, latitude);
                                handler.sendEmptyMessage(RESET_LOACTIONCLIENT);  // 重新初始化定位客户端
                            } else {
                                if (isGpsEnabled() || checkWifiConnected(NearbyActivity.this)) {
                                    showLocationPermissionDialog();
                                } else {
                                    showGpsDialog();
                                }
                            }
                        }
                    });
                } else {
                    // When the permission is denied or the result is empty, the screen closes and
                    // a short toast says the action needs the permission.
                    finish();
                    Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
