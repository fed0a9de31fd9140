/*
 * Shows a map in one of two modes, chosen by the "close_choose_address" extra. In picking mode it
 * finds the user's location, searches nearby points of interest whenever the map center moves, and
 * returns the chosen point. In fixed mode it centers on a target passed in and offers a navigation
 * dialog. startWithCallBack stores the result callback in the static dataListener, and
 * sendLocation or the address-search result hands it a MapAddressResultData, clears it and
 * finishes. init binds the views, initView reads the extras and builds the list adapter, and
 * initMap creates the provider; listeners and the location request wait until the map reports it
 * is ready.
 */
package com.pelmevex.app204634.activity.Chat;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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
import com.pelmevex.app204634.activity.Chat.adapter.BaiduMapAdapter;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.wedgit.dialog.MapNavigationDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.util.AppLogger;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.CoordinateUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图信息显示页
 */
public class BaiduMapActivity extends BaseActivity implements LocationCallback, PoiCallback {

    /**
     * Static, so it outlives any one instance and is shared by whichever instance is open. It is
     * set by startWithCallBack and nulled after a result is handed over, so each start delivers at
     * most one result.
     */
    public static DataCallback<MapAddressResultData> dataListener;

    /**
     * An empty latitude or longitude string becomes 0.0, which later checks treat as no target; a
     * non-numeric string makes parseDouble throw before anything starts. FLAG_ACTIVITY_NEW_TASK is
     * added only when the context is not an Activity, because starting an activity from such a
     * context requires it.
     */
    public static void startWithCallBack(Context context, String latitude, String longitude, String address, boolean closeChooseAddress, DataCallback<MapAddressResultData> callBack) {
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("latitude", StringUtils.isEmpty(latitude) ? 0D : Double.parseDouble(latitude));
        intent.putExtra("longitude", StringUtils.isEmpty(longitude) ? 0D : Double.parseDouble(longitude));
        intent.putExtra("address", address);
        intent.putExtra("close_choose_address", closeChooseAddress);
        dataListener = callBack;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public LinearLayoutManager layoutManager;
    public BaiduMapAdapter adapter;
    @BindView(R.id.ll_location_detail)
    LinearLayout ll_location_detail;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    /**
     * Passed to the adapter by reference, so clearing and refilling this list and then notifying
     * the adapter updates the list on screen in place.
     */
    public List<PoisEntity> poiList = new ArrayList<>();
    @BindView(R.id.btn_location_send)
    Button sendButton;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;
    @BindView(R.id.tv_mylocation_name)
    TextView tv_mylocation_name;
    @BindView(R.id.recyclerView)
    RecyclerView locationRecyclerView;

    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.imb_back)
    RelativeLayout imb_back;

    @BindView(R.id.imv_center_mark)
    ImageView imvCenterMark;
    /**
     * The point that sendLocation returns: the first search result or the last one tapped, and
     * null after an empty search.
     */
    public   PoisEntity selectedPoi;
    @BindView(R.id.image_selected)
    ImageView image_selected;
    @BindView(R.id.fl_root)
    View fl_root;
    public LocationProvider mapController;

    @BindView(R.id.baidu_mapView)
    FrameLayout frameLayout;
    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;


    /**
     * Null until the first location fix; while it is null, center changes start no search and the
     * search bar only shows a toast.
     */
    public LocationResultEntity myLocation = null;

    // Skips the nearby search on the next center change when the map was moved by a list pick or zoom
    public boolean suppressSearch = false;

    /**
     * In fixed mode these hold the target passed in, converted when needed; in picking mode they
     * hold the latest fix or the point picked from the list. A value of exactly 0 counts as unset
     * in the fixed-mode checks.
     */
    public double targetLatitude = 0;
    public double targetLongitude = 0;
    public String targetAddress = "";
    public MapNavigationDialog locationDialog;
    public boolean fixedLocation = false;
    @Override
    public void setAppTheme() {

    }


    /**
     * 初始化地图
     *
     * @param bundle 视图保存恢复时需要
     */
    public final void initMap(Bundle bundle) {

        // The lifecycle methods below call getProvider again instead of using this field.
        mapController = LocationProviderFactory.getProvider();

        mapController.initMap(bundle, mContext, frameLayout, new MapListener() {

            @Override
            public void onMapReady() {
                //选点模式回显
                if (fixedLocation && targetLatitude != 0 && targetLongitude != 0) {
                    mapController.setCenter(targetLatitude, targetLongitude);
                    MainThreadPoster.getInstance().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mapController.setZoom(targetLatitude, targetLongitude, R.mipmap.icon_choose_location);
                        }
                    }, 500);
                }

                // Listeners are attached only here, so until the map is ready, taps on send, zoom,
                // reset, back or a list item do nothing.
                initListener();

                // The permission check passes the "scene" extra, or an empty string when there are
                // no extras. On denial the loading view shows its failure state and the error
                // dialog closes the screen.
                PermissionUtils.checkLocationPermission(ActivityUtils.getTopActivity(), (getIntent().getExtras() != null) ? getIntent().getExtras().getString("scene", "") : "", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        mapController.requestLocation(mContext, BaiduMapActivity.this, true);
                    }

                    @Override
                    public void noPermission() {
                        mLoadingView.showFailed(false, 6666);
                        showLocationError();

                    }
                });

            }

            @Override
            public void onCenterChanged(double latitude, double longitude) {
                // Centering done while the map is set up, before the first fix, starts no search.
                if (myLocation == null) return;
                if (!fixedLocation) {
                    // suppressSearch is used up by the first center change after it is set, and
                    // reset even when it skipped the search. Example: tapping a list item sets it
                    // to true, setCenter fires this callback, the search is skipped and the flag
                    // goes back to false, so the next pan by the user searches again.
                    if (!suppressSearch) {
                        // The key is empty when lbs_type is "gaode"; otherwise it is the Baidu key
                        // from resources.
                        String appkey = "gaode".equals(mContext.getString(R.string.lbs_type)) ? "" : getResources().getString(R.string.location_baidu_appkey);
                        mapController.searchNearby(mContext, appkey, latitude, longitude, BaiduMapActivity.this);
                    }
                    suppressSearch = false;
                }


            }
        });

        // Fixed mode shows the target address and swaps the center pin for a tappable go icon that
        // opens the navigation dialog.
        if (fixedLocation) {
            rl_mylocation.setVisibility(View.VISIBLE);
            tv_mylocation_name.setText(targetAddress);

            image_selected.setVisibility(View.VISIBLE);
            imvCenterMark.setVisibility(View.GONE);
            image_selected.setImageResource(R.mipmap.icon_map_go);

            image_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A target of exactly 0 on either axis counts as missing, and a toast is shown
                    // instead of the dialog.
                    if (targetLatitude != 0 && targetLongitude != 0) {
                        // Without a fix, the navigation start is (0, 0) with an empty title.
                        double currentLatitude = myLocation != null ? myLocation.getLatitude() : 0.0;
                        double currentLongitude = myLocation != null ? myLocation.getLongitude() : 0.0;
                        String title1 = myLocation != null ? myLocation.getAddress() : "";
                        double longitude = targetLatitude;
                        double latitude = targetLongitude;
                        String title2 = targetAddress != null ? targetAddress : "";
                        // The dialog is built at the first tap, and again on each tap once a
                        // location fix is known, so the start is the latest fix.
                        if (locationDialog == null || myLocation != null) {
                            locationDialog = new MapNavigationDialog(BaiduMapActivity.this, currentLatitude, currentLongitude, title1, longitude, latitude, title2);
                        }
                        locationDialog.show();
                    } else {
                        Toast.makeText(mContext, "未找到地址定位，请沟通后前往", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Fixed mode runs no nearby search, so the loading view is dismissed right away.
            mLoadingView.dismissLoadingView();
        } else {
            rl_mylocation.setVisibility(View.GONE);
            image_selected.setVisibility(View.GONE);
            imvCenterMark.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both buttons dismiss the dialog and finish, so after a location failure the screen always
     * closes.
     */
    public final void showLocationError() {
        final Custom2btnDialog dialog = new Custom2btnDialog(BaiduMapActivity.this);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");


    }


    @Override
    public void getPoiDataSuccess(List<PoisEntity> poi) {
        // The loading view closes one second later, while the list below is updated at once.
        MainThreadPoster.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadingView.dismissLoadingView();
            }
        }, 1000);
        poiList.clear();
        poiList.addAll(poi);
        // The first result is preselected and becomes selectedPoi, so send works without a tap; an
        // empty result sets it to null, and send then does nothing.
        if (poiList.size() > 0) {
            poiList.get(0).setHasSelected(true);
            selectedPoi = poiList.get(0);
        } else {
            selectedPoi = null;
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the top only when there are items.
        if (adapter.getItemCount() != 0) {
            locationRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void getPoiDateError(String msg) {
        mLoadingView.dismissLoadingView();
        // The toast is skipped only when lbs_type is "baidu" and the Baidu key is empty. For
        // example, "baidu" with an empty key shows nothing, while "gaode" always shows the
        // message.
        if (!"baidu".equals(mContext.getString(R.string.lbs_type)) || !StringUtils.isEmpty(getResources().getString(R.string.location_baidu_appkey)))
            showToast(msg);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baidumap);
        ButterKnife.bind(this);
        // The mode must be read before initView and initMap, because both branch on it.
        fixedLocation = getIntent().getBooleanExtra("close_choose_address", false);

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }

        // initView has to run before initMap: it creates the adapter that initListener uses and
        // loads the fixed-mode target that onMapReady reads.
        initView();
        initMap(savedInstanceState);
    }

    public final void initListener() {

        adapter.setListener(new BaiduMapAdapter.OnPoiSelectedListener() {
            @Override
            public void onPoiSelected(int position) {
                StringBuilder sb = new StringBuilder();
                sb.append("position===>");
                sb.append(position);
                LogUtils.e("onLocationClick",sb.toString());
                // Ignores a position outside the current list, such as a stale position after the
                // list was refilled.
                if (poiList.size() == 0 || position >= poiList.size()) {
                    return;
                }
                // The point's Y is used as latitude and its X as longitude.
                targetLatitude = poiList.get(position).getPoint().getY();
                targetLongitude = poiList.get(position).getPoint().getX();
                targetAddress = poiList.get(position).getAddr();

                selectedPoi = poiList.get(position);

                // Set before setCenter, so the center change it causes does not replace the list
                // being picked from.
                suppressSearch = true;
                mapController.setCenter(targetLatitude, targetLongitude);
            }
        });

        imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLocation();
            }
        });
        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zooming fires a center change, so the search is suppressed in the same way as
                // for a list pick.
                suppressSearch = true;
                mapController.zoomIn();
            }
        });
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suppressSearch = true;
                mapController.zoomOut();
            }
        });
        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a new fix; locationSuccess then recenters the map and searches in
                // picking mode.
                mapController.requestLocation(mContext,BaiduMapActivity.this,true);
            }
        });
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address search needs the city of the current fix, so it is refused until a
                // fix exists.
                if (myLocation != null) {
                    AppLogger.getInstance().log("CURRENT_CITY+\n" + myLocation.getCity() + "CURRENT_CITY——code+\n" + myLocation.getCityCode() + "\nmyLocation tostring\n" + myLocation.toString());
                    String cityName = myLocation.getCity();
                    // 仙桃的市级控代码修改问题
                    if("1713".equals(myLocation.getCityCode())){
                        cityName = "仙桃市";
                    }

                    if (StringUtils.isEmpty(cityName)) {
                        Toast.makeText(mContext, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {
                        AppLogger.getInstance().log("CURRENT_CITY+\n" + myLocation.getCity() + "\nmyLocation tostring\n" + myLocation.toString());
                        MapAddrSearchActivity.startWithCallBack(mContext, cityName, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                // The search result goes to the callback given to this screen,
                                // only if one is still set; it is then cleared and this screen
                                // finishes. If none is set, the result is dropped and the screen
                                // stays open.
                                DataCallback<MapAddressResultData> callback = dataListener;
                                if (callback != null) {
                                    callback.getData(data);
                                    dataListener = null;
                                    BaiduMapActivity.this.finish();
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    public final void initView() {

        //titlebar适配
        tool_bar.setContentInsetsAbsolute(0, 0);

        sendButton.setText(mContext.getResources().getString(R.string.button_send));

        // Fixed mode hides the list, the send button and the reset button, and loads the target
        // from the extras.
        if (fixedLocation) {
            locationRecyclerView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            btn_reset_location.setVisibility(View.GONE);
            targetLongitude = getIntent().getDoubleExtra("longitude", 0);
            targetLatitude = getIntent().getDoubleExtra("latitude", 0);

            // For any provider other than "baidu", the coordinates are converted first. Any
            // exception leaves the values unchanged, because they are assigned only after the
            // conversion returns.
            try {
                if (!"baidu".equals(mContext.getString(R.string.lbs_type))) {
                    double geo[] = CoordinateUtils.convert(targetLatitude, targetLongitude);
                    targetLatitude = geo[0];
                    targetLongitude = geo[1];
                }
            } catch (Exception e) {
            }
            // This can be null when the extra is absent; the navigation dialog uses an empty
            // string in that case.
            targetAddress = getIntent().getStringExtra("address");
            fl_root.setVisibility(View.GONE);
        } else {
            fl_root.setVisibility(View.VISIBLE);
            tv_text.setText(mContext.getResources().getString(R.string.search_addr));
        }

        //设置Item增加、移除动画
        adapter = new BaiduMapAdapter(mContext, poiList);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        locationRecyclerView.setAdapter(adapter);
        locationRecyclerView.setLayoutManager(layoutManager);
        locationRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void locationError(String msg) {
        // Only shows a message; a new fix comes only from the reset button.
        mLoadingView.dismissLoadingView();
        showToast(msg);
    }

    @Override
    public void locationSuccess(LocationResultEntity result) {
        myLocation = result;
        // In fixed mode the fix is only stored, as the navigation start, and the map stays on the
        // target.
        if (!fixedLocation) {
            mapController.setCenter(result.getLatitude(), result.getLongitude());
            targetLatitude = result.getLatitude();
            targetLongitude = result.getLongitude();

            String appkey = "gaode".equals(mContext.getString(R.string.lbs_type)) ? "" : getResources().getString(R.string.location_baidu_appkey);

            mapController.searchNearby(mContext, appkey, result.getLatitude(), result.getLongitude(), this);

        }

    }

    @Override
    public void onResume() {
        LocationProviderFactory.getProvider().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationProviderFactory.getProvider().onPause();
    }

    @Override
    public void onDestroy() {
        LocationProviderFactory.getProvider().onDestroy();
        super.onDestroy();
    }


    /**
     * Does nothing when no callback is set or no point is selected, for example after an empty
     * search. The coordinates go through the provider's convertCoordinate; if it returns fewer
     * than two values, latitude and lontitude stay unset. The address is built by string
     * concatenation, so a null address becomes the text "null".
     */
    public void sendLocation() {
        if(dataListener!=null && selectedPoi!=null){
            MapAddressResultData data = new MapAddressResultData();
            //名字
            data.poi_name = selectedPoi.getName();
            //经纬度
            List geo = mapController.convertCoordinate(selectedPoi.getPoint().getY(),selectedPoi.getPoint().getX());
            if(geo.size()>1){
                data.latitude = ""+geo.get(0);
                data.lontitude = ""+geo.get(1);
            }

            //address
            data.address = ""+selectedPoi.getAddr();
            dataListener.getData(data);
            // Cleared after use, so a later send or address-search result cannot deliver twice.
            dataListener = null;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without delivering a result and leaves dataListener set.
        finish();
    }


}
