/*
 * Shows a paged list of nearby users filtered by sex, time and age targets. On first visibility it
 * builds the adapter and starts the chain that every load follows: check location permission,
 * locate the device, then call getNearUserList with longitude, latitude, the three filters and the
 * recycler's current page. A filter event from the bus replaces the three targets, clears the list
 * and restarts the chain from the first page. Failures end in the loading view's failed state; a
 * denied permission also offers the app's settings page and then closes the host activity.
 */
package com.pelmevex.app204634.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import location.LocationCallback;
import location.LocationProvider;
import location.LocationProviderFactory;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app204634.entity.pai.PaiNearbyDiaogEntity;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PaiNearPersonFragment extends BaseLazyFragment {

    public static final int REQUEST_CODE = 1204;
    public static final String TAG = PaiNearPersonFragment.class.getSimpleName();
    @BindView(R.id.nearby_recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public PaiActiveDeletgateAdapter adapter;
    public LocationProvider locationClient;
    public boolean firstLoad = true;
    /**
     * Filter values sent with every request; all three start at 0 and only the filter event
     * handler changes them.
     */
    public int sexTarget = 0;
    public int timeTarget = 0;
    public int ageTarget = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_person;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onFirstUserVisible() {
        setupRecycler();
        mLoadingView.showLoading(false);
        requestLocation();
    }

    public final void setupRecycler() {
        // The adapter shares the recycler's view pool and layout manager, so the recycler must
        // already be bound.
        adapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(),
                recyclerView.getmLayoutManager());
        recyclerView.setAdapter(adapter);
        // When an animator is present, a zero change duration lets updated rows redraw without the
        // change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {

            @Override
            public void refrishOrLoadMore(int mode) {
                // Refresh and load-more both ignore mode and repeat the permission and location
                // steps; which page is fetched depends only on the recycler's page at the time of
                // the location callback.
                requestLocation();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    /**
     * 请求定位
     */
    public final void requestLocation() {
        // The provider is fetched again on every request and kept in locationClient for the
        // callback below.
        locationClient = LocationProviderFactory.getProvider();
        PermissionUtils.checkLocationPermission(getActivity(), "附近的人功能", new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationClient.locate(mContext, new LocationCallback() {
                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // The entity is passed to correctCoordinates before its values are read.
                        // Longitude goes first here, matching the parameter order of
                        // loadNearbyPersons, and the page is read from the recycler at this moment
                        // rather than when the request began.
                        LocationProviderFactory.getProvider().correctCoordinates(locationResultEntity);
                        loadNearbyPersons(locationResultEntity.getLongitude() + "", locationResultEntity.getLatitude() + "", recyclerView.getmPage());
                    }

                    @Override
                    public void locationError(String error) {
                        // A null error message skips the toast, but the failed state is still
                        // shown; the toast uses the context from ActivityUtils rather than the
                        // fragment's.
                        if (error != null) {
                            Toast.makeText(ActivityUtils.getContext(), error, Toast.LENGTH_SHORT).show();
                        }
                        mLoadingView.showFailed(false, 0);
                    }
                });
            }

            @Override
            public void noPermission() {
                // Denied permission shows the failed state and then the permission dialog, whose
                // buttons both close the host activity.
                mLoadingView.showFailed(false, 6666);
                showLocationPermissionDialog();
            }
        });
    }

    /**
     * 加载附近的人
     *
     * @param longitude
     * @param latitude
     * @param page
     */
    public final void loadNearbyPersons(String longitude, String latitude, int page) {
        // Logs every request parameter in order, for example "120.1,30.2,0,0,0,1" for an
        // unfiltered first page.
        LogUtils.log(TAG, longitude + "," + latitude + "," + sexTarget + "," + timeTarget + "," + ageTarget + "," + page);
        // Server parameters are positional: longitude, latitude, sex, time, age, then page.
        RetrofitUtils.getInstance()
                .create(SideApi.class)
                .getNearUserList(longitude, latitude, sexTarget, timeTarget, ageTarget, page)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // refreshComplete is kept in onAfter rather than repeated in each outcome
                        // branch.
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                        recyclerView.loadFailed(errCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                        // A response routed to onOtherRet reports its ret value to the recycler as
                        // the error code.
                        recyclerView.loadFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                        mLoadingView.dismissLoadingView();
                        // The custom empty view appears only on page 1 with no data object, a null
                        // feed or an empty feed; later empty pages still go to loadSuccess.
                        if ((result.getData() == null || result.getData().getFeed() == null || result.getData().getFeed().size() == 0) && recyclerView.getmPage() == 1) {//没有附近的人
                            mLoadingView.showCustomEmpty(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                            // The listener is set each time the empty view is shown; tapping it
                            // shows the loading view and restarts the permission and location
                            // chain.
                            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(true);
                                    requestLocation();
                                }
                            });
                        }
                        recyclerView.loadSuccess(result);
                    }
                });
    }

    /**
     * Returns the dialog unshown for the caller to fill in with showInfo; the settings button
     * dismisses it before opening the main system settings screen.
     */
    public final Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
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
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    public final boolean isGpsEnabled() {
        // Checks only the GPS provider, so a device locating by network alone still yields false.
        LocationManager service = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final void showGpsDialog() {
        // Built from the settings dialog above, so its positive button leads to the main settings
        // screen.
        final Custom2btnDialog dialog = createSettingsDialog();
        dialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * Static helper: true only when an active network exists and its type is Wi-Fi; no active
     * network, or mobile data, gives false.
     */
    public static boolean isWifiConnected(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Both buttons dismiss the dialog and finish the host activity, so the screen closes whichever
     * is chosen.
     */
    public final void showLocationPermissionDialog() {
        final Custom2btnDialog noPermissionDialog = new Custom2btnDialog(mContext);
        noPermissionDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noPermissionDialog.dismiss();
                // Opens this app's details page in system settings, using the package name stored
                // in the string resource; NEW_TASK is added before starting, and the host activity
                // finishes right after.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + ResourceUtils.getString(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });

        noPermissionDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noPermissionDialog.dismiss();
                getActivity().finish();

            }
        });
        noPermissionDialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Here super.onDestroy runs before unregistering, and any exception from the bus is only
        // printed.
        super.onDestroy();
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(PaiNearbyDiaogEntity entity) {
        // The three targets are stored first so that the next request carries them.
        sexTarget = entity.getSex_target();
        timeTarget = entity.getTime_target();
        ageTarget = entity.getAge_target();
        // The page is reset and old items cleared before locating again, so filtered results start
        // at the first page instead of being appended to the old list.
        recyclerView.resetPage();
        adapter.clearFeedItems();
        requestLocation();
    }
}
