/*
 * Lets the user pick a place near their location from a map, and hands the chosen address back
 * through a static callback. Startup binds views, gets a LocationProvider, builds the list, shows
 * the loading view and creates the map. Once the map is ready and location permission is granted,
 * a location request starts. Its result centres the map and triggers a nearby-POI search that
 * fills the adapter. The header row instead opens an address search for the located city. That
 * search forwards its result to the same callback and closes this screen.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import location.LocationCallback;
import location.LocationProvider;
import location.LocationProviderFactory;
import location.MapListener;
import location.PoiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.MapAddrSearchActivity;
import com.pelmevex.app204634.activity.Pai.adapter.PaiPublishChoosePoiAdapter;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.util.LogRecorder;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationCallback so that it can pass itself to mapHelper.requestLocation. Location
 * results then arrive in locationError or locationSuccess.
 */
public class PaiPublishChoosePoiActivity extends BaseActivity implements LocationCallback {
    public PaiPublishChoosePoiActivity self = this;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.fl_root)
    View flRoot;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.choosepoi_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.choosepoi_title)
    TextView choose_title;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;

    /**
     * Extra keys written by startWithCallBack. SCENE_KEY is read back in onMapReady to pass on to
     * the permission check.
     */
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "lontitude";
    public static final String SCENE_KEY = "scene";

    public static final int PaiPublishChoosePoiActivity_REQUESTCODE = 621;

    public PaiPublishChoosePoiAdapter adapter;
    public List<PoisEntity> pois = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public int pageIndex = 1;
    public double lastLatitude;
    public double lastLongitude;
    /**
     * Static so that startWithCallBack can set it before the activity exists. The adapter receives
     * it when the list is built, and the address-search path sets it back to null after one use.
     */
    public static DataCallback<MapAddressResultData> dataListener;
    public LocationProvider mapHelper;
    /**
     * Null until the first successful location. While it is null, map-centre changes trigger no
     * search and the search row only shows a toast.
     */
    public LocationResultEntity locationResult;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paipublish_choosepoi);
        ButterKnife.bind(this);

        mapHelper = LocationProviderFactory.getProvider();
        initRecyclerView();
        initListeners();
        // This loading state is cleared by locationError or by either outcome of a POI search. On
        // a permission failure it is replaced by a failed state.
        mLoadingView.showLoading(false);
        initMap(savedInstanceState);
    }


    public final void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void locationError(String msg) {
        mLoadingView.dismissLoadingView();
        showToast(msg);
    }

    @Override
    public void locationSuccess(LocationResultEntity locationResultEntity) {
        // Stored before the map is recentred, so that later onCenterChanged calls pass the null
        // check and search around the new centre.
        this.locationResult = locationResultEntity;
        mapHelper.setCenter(locationResultEntity.getLatitude(), locationResultEntity.getLongitude());
        mapHelper.setZoom(locationResultEntity.getLatitude(), locationResultEntity.getLongitude(), R.mipmap.icon_mylocation);
        searchPois(locationResultEntity.getLatitude(), locationResultEntity.getLongitude());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Map lifecycle is forwarded to the provider so that the map view pauses and resumes with
        // the activity.
        mapHelper.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapHelper.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {

    }

    public final void resetLocation() {
        // The activity is both the context and the LocationCallback here; the result comes back
        // through locationSuccess or locationError.
        mapHelper.requestLocation(self, this, true);
    }


    public final boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean isWifiConnected() {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // Returns false when no network is active, because getActiveNetworkInfo then returns null.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public final void showGpsWifiHint() {
        Custom2btnDialog mSettingsDialog = this.createSettingsDialog();
        mSettingsDialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * 创建跳转系统设置的对话框
     */
    public final Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(self, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * Each call replaces the list contents rather than appending to them. Success clears the
     * adapter before adding the new results, and failure clears it and notifies the adapter.
     */
    public final void searchPois(double latitude, double longitude) {
        // Chooses the key by the lbs_type resource. Type "gaode" passes an empty key, and any
        // other type passes location_baidu_appkey.
        String baiduApiKey = "gaode".equals(self.getString(R.string.lbs_type)) ? "" : getResources().getString(R.string.location_baidu_appkey);
        mapHelper.searchNearby(self, baiduApiKey, latitude, longitude, new PoiCallback() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> poiList) {
                adapter.clear();
                try {
                    // A null poiList throws here. The catch then shows the failed state, and the
                    // loading view is still dismissed below.
                    int count = poiList.size();
                    if (count == 0) {
                        showToast("什么都没发现");
                    }
                    if (count > 0) {
                        // Appends at the position getItemCount reports right after clear(). For
                        // example, five results are added starting there in one call.
                        adapter.addPois(poiList, adapter.getItemCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.showFailed(false, 888);
                }
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void getPoiDateError(String msg) {
                mLoadingView.dismissLoadingView();
                adapter.clear();
                adapter.notifyDataSetChanged();
                // With the baidu type and an empty baidu key, the error toast is suppressed.
                if ("baidu".equals(self.getString(R.string.lbs_type)) && StringUtils.isEmpty(PaiPublishChoosePoiActivity.this.getResources().getString(R.string.location_baidu_appkey))) {
                    // 百度地图且百度key为空时不提示
                } else {
                    Toast.makeText(self, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void initMap(Bundle savedInstanceState) {
        mapHelper.initMap(savedInstanceState, self, framelayout, new MapListener() {
            @Override
            public void onCenterChanged(double latitude, double longitude) {
                // Ignores centre moves that happen before the first location fix, so dragging the
                // map only searches once a location is known.
                if (locationResult != null) {
                    searchPois(latitude, longitude);
                }
            }

            @Override
            public void onMapReady() {
                // Falls back to "" when the activity was started without extras.
                String scene = getIntent().getExtras() != null ? getIntent().getExtras().getString(SCENE_KEY, "") : "";
                PermissionUtils.checkLocationPermission(self, scene, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        resetLocation();
                    }

                    @Override
                    public void noPermission() {
                        // Without permission the screen shows a failed state and a dialog. Either
                        // dialog button then closes the activity.
                        mLoadingView.showFailed(false, 6666);
                        showLocationFailDialog();
                    }
                });
            }
        });

        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapHelper.zoomIn();
            }
        });
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapHelper.zoomOut();
            }
        });

        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as resetLocation. Success recentres the map and runs a fresh
                // search.
                mapHelper.requestLocation(self, PaiPublishChoosePoiActivity.this, true);
            }
        });
    }

    public final void initRecyclerView() {
        choose_title.setText("所在位置");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter captures dataListener as it is at this moment. It also gets both the
        // activity and this as its context arguments.
        adapter = new PaiPublishChoosePoiAdapter(pois, self, this, dataListener);
        recyclerView.setAdapter(adapter);
        tvText.setText("搜索地址");
        // The header row starts an address search for the current city. It does nothing but show a
        // toast until a location has arrived.
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationResult != null) {
                    LogRecorder.getInstance().record("CURRENT_CITY" + "+\n" + locationResult.getCity() + "CURRENT_CITY——code" + "+\n" + locationResult.getCityCode() + "\n" + "myLocation tostring" + "\n" + locationResult.toString());
                    String city = locationResult.getCity();
                    // 城市编码 1713 时使用固定的城市名
                    if ("1713".equals(locationResult.getCityCode())) {
                        city = "仙桃市";
                    }
                    // The check runs after the city-code override, so a result with code "1713"
                    // always goes on to the search even when getCity is empty.
                    if (StringUtils.isEmpty(city)) {
                        Toast.makeText(self, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {
                        LogRecorder.getInstance().record("CURRENT_CITY" + "+\n" + locationResult.getCity() + "\n" + "myLocation tostring" + "\n" + locationResult.toString());

                        // The chain runs search result, then dataListener, then clear, then
                        // finish. After that, a second result in the same session would reach a
                        // null dataListener.
                        MapAddrSearchActivity.startWithCallBack(self, city, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                LogUtils.d(" 之前的 data.latitude" + data.latitude);
                                LogUtils.d(" 之前的 data.lontitude" + data.lontitude);
                                dataListener.getData(data);
                                dataListener = null;
                                finish();
                            }
                        });
                    }
                } else {
                    Toast.makeText(self, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Both buttons dismiss the dialog and finish the activity, so the user cannot stay on the
     * screen without permission.
     */
    public final void showLocationFailDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        String tip = "定位失败，请检查是否打开定位权限";
        dialog.showInfo(tip, "确定", "取消");
    }

    /**
     * Sets the static callback and starts the screen. A later call replaces any callback that is
     * still pending.
     */
    public static void startWithCallBack(Context context, String lat, String lon, String scene, DataCallback<MapAddressResultData> dataCallback) {
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);

        // Empty or null strings become 0.0. A non-numeric string makes Double.valueOf throw
        // NumberFormatException before the activity starts.
        if (StringUtils.isEmpty(lat)) {
            intent.putExtra(LATITUDE_KEY, Double.valueOf(0));
        } else {
            intent.putExtra(LATITUDE_KEY, Double.valueOf(lat));
        }
        if (StringUtils.isEmpty(lon)) {
            intent.putExtra(LONGITUDE_KEY, Double.valueOf(0));
        } else {
            intent.putExtra(LONGITUDE_KEY, Double.valueOf(lon));
        }
        intent.putExtra(SCENE_KEY, scene);

        // Set before startActivity so that the callback is already in place when the new activity
        // builds its adapter.
        dataListener = dataCallback;
        context.startActivity(intent);
    }
}
