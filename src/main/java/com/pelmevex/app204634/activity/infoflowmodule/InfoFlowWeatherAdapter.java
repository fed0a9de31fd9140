/*
 * Shows a one-row weather module whose InfoFlowWeatherEntity is filled in asynchronously and then
 * redrawn. The constructor runs startLocate at once, and the first source that applies wins:
 * cached WeatherUtils data, then the saved "select_name" city, then a permission prompt state,
 * then a device location lookup that saves the city and fetches weather. Network results pass
 * through weatherSuccess or weatherFail, which mutate data and call notifyDataSetChanged. The
 * row's click handler then branches on data's weather_type, using the negative codes declared
 * below.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.weather.SearchCityActivity;
import com.pelmevex.app204634.activity.weather.WeatherDetailActivity;
import com.pelmevex.app204634.apiservice.HomeService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app204634.entity.weather.HomeWeatherEntity;
import com.pelmevex.app204634.entity.weather.WeatherEntity;
import com.pelmevex.app204634.util.PermissionUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.WeatherView.WeatherUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.map.MapProviderManager;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.GPSUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.MainViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Mutated in place by the location and network callbacks. Each bind reads its current tips,
     * icon, city and type.
     */
    private InfoFlowWeatherEntity data;

    public InfoFlowWeatherAdapter(Context mContext, InfoFlowWeatherEntity mEntity) {
        this.mContext = mContext;
        mLayoutHelper = new LinearLayoutHelper();
        this.data = mEntity;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Runs before the adapter is attached to any list. A cached result or the
        // missing-permission case therefore updates data and notifies synchronously, inside the
        // constructor.
        startLocate();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_weather, parent, false);
        return new MainViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // 207 is also the module id passed to umengModuleClick on click.
        return 207;
    }

    @Override
    public InfoFlowWeatherEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int totalOffset) {
        holder.ll_weather.setVisibility(View.VISIBLE);

        holder.tv_weather.setText(data.getTips());
        // An empty icon falls back to a bundled mipmap; a remote icon is loaded at 50x50.
        if (!StringUtils.isEmpty(data.getIcon())) {
            QfImage.INSTANCE.loadImage(holder.imv_weather, data.getIcon() + "",
                    ImageOptions.Companion.centerCrop().override(50, 50).build());
        } else {
            holder.imv_weather.setImageResource(R.mipmap.ic_weather_02);
        }
        holder.ll_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TO_SEARCH_CITY (-1) opens city search with LOCATION_FAIL = -1, and
                // NEED_PERMISSION (-4) opens the permission dialog. LOADING (-2) returns early,
                // which also skips the click report. Every other value, including HAVE_RESULT and
                // types set from the server, opens the detail screen for data's city.
                if (data.getWeather_type() == TO_SEARCH_CITY) {
                    Intent intent = new Intent(mContext, SearchCityActivity.class);
                    intent.putExtra("LOCATION_FAIL", -1);
                    mContext.startActivity(intent);
                } else if (data.getWeather_type() == NEED_PERMISSION) {
                    showPermissionAskDialog();
                } else {
                    if (data.getWeather_type() == LOADING) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WeatherDetailActivity.class);
                    intent.putExtra("city_name", data.getCity());
                    mContext.startActivity(intent);
                }
                // totalOffset is captured from the bind call that attached this listener.
                UmengAnalyticsUtils.umengModuleClick(207, 0, totalOffset, 0);
            }
        });
    }

    /**
     * The weather_type values this adapter sets itself are negative. weatherSuccess copies
     * whatever type the server sends, and a value matching none of these leads to the detail
     * screen on click.
     */
    private static final String LOCATE_PERMISSION_ASK = "locate_permission_ask";
    private static final int TO_SEARCH_CITY = -1;
    private static final int LOADING = -2;
    private static final int HAVE_RESULT = -3;
    private static final int NEED_PERMISSION = -4;


    static class MainViewHolder extends RecyclerView.ViewHolder {
        TextView tv_weather;
        RImageView imv_weather;
        LinearLayout ll_weather;

        public MainViewHolder(View itemView) {
            super(itemView);
            ll_weather = itemView.findViewById(R.id.ll_weather);
            tv_weather = itemView.findViewById(R.id.tv_weather);
            imv_weather = itemView.findViewById(R.id.imv_weather);
        }


        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }


    private void startLocate() {
        // The cache is used only when its weather text is non-empty and hasChanged is false.
        // getWeatherData clears hasChanged after a successful fetch.
        if (!StringUtils.isEmpty(WeatherUtils.getInstance().getWeatherEntity().getWeather()) && !WeatherUtils.getInstance().hasChanged) {
            weatherSuccess(WeatherUtils.getInstance().getWeatherEntity());
        } else {
            String city = SpUtils.getInstance().getString("select_name", "");
            if (StringUtils.isEmpty(city)) {
                // Only ACCESS_FINE_LOCATION is checked. Without it, the row shows a tap-to-grant
                // prompt and no location request is made.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    data.setTips("点击申请定位权限，查看最新天气信息");
                    data.setWeather_type(NEED_PERMISSION);
                    notifyDataSetChanged();
                } else {
                    startBaiduLoaction();
                }
            } else {
                // A saved city skips location entirely. locationSuccess writes this key, so later
                // constructions take this branch.
                getWeatherData(city);
            }
        }
    }


    private void showPermissionAskDialog() {
        // Cancel does nothing, so the row stays in NEED_PERMISSION and a later tap shows the
        // dialog again.
        PermissionUtil.permissionIntrDialog(null, new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                askPermission();
            }

            @Override
            public void onCancel() {

            }
        }, "申请定位权限，用于展示天气信息和发布时显示当前位置");
    }

    private void askPermission() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Once granted, location starts straight away without re-checking the
                        // cache or the saved city.
                        startBaiduLoaction();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial the user is offered manual city search, and that screen is
                        // told that location permission was already asked for.
                        final Custom2btnDialog mDialog = new Custom2btnDialog(mContext);
                        mDialog.showInfo("无定位权限，请手动选择城市", "确认", "取消");
                        mDialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(mContext, SearchCityActivity.class);
                                intent.putExtra("is_asked_location", true);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
    }

    private void startBaiduLoaction() {
        // The location request is tied to the current top activity rather than mContext.
        MapProviderManager.getiMapServiceProvider().getLocation(ApplicationUtils.getTopActivity(), new LocationListener() {
            @Override
            public void locationSuccess(LocationResultEntity data) {
                LogUtils.e("定位城市：" + data.getCity());
                // Only the city and its adcode are saved; the district is not.
                SpUtils.getInstance().putString("select_name", data.getCity());
                SpUtils.getInstance().putString("select_city_adcode", data.getAdCode());
                // The weather query adds the district when present: city "A" with district "B"
                // queries "A-B", otherwise just "A".
                String city = StringUtils.isEmpty(data.getDistrict()) ? data.getCity() : (data.getCity() + "-" + data.getDistrict());
                getWeatherData(city);
            }

            @Override
            public void locationError(String msg) {
                // The settings dialog is suppressed only when GPS is off and the dialog has been
                // shown before. Either button sets the flag, so with GPS off it appears at most
                // once.
                if (!GPSUtils.isOpen(mContext) && SpUtils.getInstance().getBoolean("is_location_dialog_opened", false)) {
                    LogUtils.i("GPSUtil", "GPS处于关闭状态且曾经打开过提示弹窗");
                } else {
                    final Custom2btnDialog mDialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
                    mDialog.showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    mDialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onConfirm() {
                            SpUtils.getInstance().putBoolean("is_location_dialog_opened", true);
                            mDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                            SpUtils.getInstance().putBoolean("is_location_dialog_opened", true);
                            mDialog.dismiss();
                        }
                    });
                }
            }
        });
    }


    private void getWeatherData(String city) {
        // Each request sends the app's area code alongside the city string.
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getHomeWeather(city, ValueUtils.INSTANCE.getAreaCode()).enqueue(new QfCallback<BaseEntity<WeatherEntity>>() {
            @Override
            public void onSuc(BaseEntity<WeatherEntity> data) {
                // A null data or inner object throws inside this try and ends in weatherFail.
                // Otherwise the cache is refreshed and hasChanged cleared before the row updates,
                // so the next adapter built reuses this result.
                try {
                    WeatherUtils.getInstance().hasChanged = false;
                    WeatherUtils.getInstance().setWeatherEntity(data.getData().getWeather());
                    weatherSuccess(data.getData().getWeather());
                } catch (Exception e) {
                    weatherFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherEntity> data, int ret) {
                // A non-success ret and a transport failure both end in the same fallback message.
                weatherFail();
            }

            @Override
            public void onFail(Call<BaseEntity<WeatherEntity>> call, Throwable t, int ret) {
                weatherFail();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void weatherFail() {
        data.setTips("暂无最新天气，请稍后再试");
        // HAVE_RESULT makes a click open the detail screen with whatever city data already holds,
        // which may be empty after a failure.
        data.setWeather_type(HAVE_RESULT);
        notifyDataSetChanged();
    }

    private void weatherSuccess(HomeWeatherEntity weatherEntity) {
        // Empty weather text keeps the previous tips. City, type and icon are overwritten
        // regardless, and an empty icon falls back to the bundled image at bind.
        if (!StringUtils.isEmpty(weatherEntity.getWeather())) {
            data.setTips(weatherEntity.getWeather());
        }
        data.setCity(weatherEntity.getCity_name());
        data.setWeather_type(weatherEntity.getWeather_type());
        data.setIcon(weatherEntity.getWeather_pic());
        notifyDataSetChanged();
    }

    /**
     * First call returns false and records the flag; every later call returns true, and the flag
     * persists in SpUtils.
     */
    private boolean getPermissionAsked() {
        if (SpUtils.getInstance().getBoolean(LOCATE_PERMISSION_ASK, false)) {
            return true;
        } else {
            SpUtils.getInstance().putBoolean(LOCATE_PERMISSION_ASK, true);
        }
        return false;
    }


}
