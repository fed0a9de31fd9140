/*
 * Hosts a map page in a WebView and runs it in one of two modes chosen by the
 * "close_choose_address" intent extra. In picking mode it gets the device location, loads the
 * page, searches for nearby points of interest, lists them, and hands the chosen one to the static
 * dataListener. In destination mode it shows coordinates and an address from the intent and opens
 * a navigation dialog from the current location. init must run initView before setupMap, because
 * initListener needs the adapter built there and the web page is built only after a location fix
 * arrives. Bus events from MyApplication.getBus() start further searches and send coordinates back
 * to the page, and the handlers share latitude, longitude, pois, selectedPoi and suppressSearch.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.BaiduMapAdapter;
import com.pelmevex.app204634.entity.freemap.LocationResult;
import com.pelmevex.app204634.freemap.FreeMapAddressSearchActivity;
import com.pelmevex.app204634.freemap.PoiSearchApi;
import com.pelmevex.app204634.js.WebAppInterface;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.util.UrlUtils;
import com.pelmevex.app204634.util.X5WebInit;
import com.pelmevex.app204634.webviewlibrary.WebViewConfig;
import com.pelmevex.app204634.wedgit.dialog.MapNavigationDialog;
import com.google.gson.Gson;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.pelmevex.app204634.event.webview.QfH5_GetLocationEvent;
import com.pelmevex.app204634.event.webview.QfH5_InitMapEvent;
import com.cyrofen.base.util.WebNavigator;
import com.cyrofen.base.util.WebViewSettingUtil;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.CoordinateUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.WebviewStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pelmevex.app204634.common.AppConfig;
import app.setting.AppSettings;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.wedgit.listener.DataCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.pelmevex.app204634.js.FunctionCallback;
import com.pelmevex.app204634.util.X5Utils;

public class FreeMapActivityWithNavigation extends BaseActivity {

    /**
     * Receives the single result of this screen. sendLocation and the city-search callback call it
     * once, set it to null and finish. While it is null, those paths deliver nothing.
     */
    public static DataCallback<MapAddressResultData> dataListener;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.recyclerView)
    RecyclerView locationRecyclerView;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;
    @BindView(R.id.btn_location_send)
    Button sendButton;
    @BindView(R.id.baidu_mapView)
    FrameLayout web_layout;
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;
    @BindView(R.id.ll_location_detail)
    LinearLayout ll_location_detail;
    @BindView(R.id.image_selected)
    ImageView image_selected;
    @BindView(R.id.tv_mylocation_name)
    TextView tv_mylocation_name;
    @BindView(R.id.imb_back)
    RelativeLayout imb_back;
    @BindView(R.id.imv_center_mark)
    ImageView imvCenterMark;
    /**
     * Base of the nearby-search request. The query JSON is appended as is, followed by the type
     * and key parameters.
     */
    public static final String ROOT_URL_NEARSEARCH = "http://api.tianditu.gov.cn/v2/search?postStr=";
    /**
     * Default keyword sent as keyWord in every nearby search.
     */
    public String searchKeyword = "美食";
    /**
     * Sent as the start offset. Nothing here changes it, so each search asks for the first page of
     * up to 20 results.
     */
    public int pageStart = 0;
    /**
     * The same list instance is handed to BaiduMapAdapter in initView. It must be changed in place
     * and followed by notifyDataSetChanged, never replaced.
     */
    public List<PoisEntity> pois = new ArrayList<>();
    public BaiduMapAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Stays null until locationSuccess runs. The city search and the start point of the navigation
     * dialog depend on it.
     */
    public LocationResultEntity myLocation = null;

    /**
     * Taken from LocationProviderFactory in setupMap. The lifecycle methods below call the factory
     * again instead of using this field.
     */
    public LocationProvider mapController;


    public WebviewStrategy webviewStrategy;

    /**
     * A timestamp plus pageUrl, so each initWebview call tags its webview with a new value.
     */
    public String webCacheKey;
    public String userAgent;
    /**
     * Starts with "file", so loadPageUrl loads it as a URL and not as inline HTML.
     */
    public String pageUrl = "file:///android_asset/map.html";

    /**
     * The point that sendLocation returns. After each search it is the first result, or null when
     * there are none, and a tap in the list replaces it.
     */
    public PoisEntity selectedPoi;

    public boolean suppressSearch = false; // 控制是否跳过下次搜索
    /**
     * The value 0.0 means no coordinate. Every check treats a zero in either field as missing, so
     * a point on the equator or the prime meridian counts as absent.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String address = "";
    public boolean closeChooseAddress = false;  //目的地选择按钮可否点击
    public MapNavigationDialog locationDialog;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_free_map_with_navigation);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        closeChooseAddress = getIntent().getBooleanExtra("close_choose_address" , false);

        if(mLoadingView != null) {
            mLoadingView.showLoading();
        }

        initView();

        setupMap(savedInstanceState);
    }


    /**
     * Sets up the controls for the current mode and wires the listeners, then asks for location
     * permission and starts locating. The web page is built only in the location callback.
     */
    public final void setupMap(Bundle savedInstanceState) {
        mapController = LocationProviderFactory.getProvider();
        if (closeChooseAddress) {
            rl_mylocation.setVisibility(View.VISIBLE);
            // address was read from the intent in initView, which runs before this.
            tv_mylocation_name.setText(address);
            image_selected.setVisibility(View.VISIBLE);
            imvCenterMark.setVisibility(View.GONE);
            image_selected.setImageResource(R.mipmap.icon_map_go);
            image_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The destination coordinates came from the intent and were converted in
                    // initView. Zero in either one shows the toast below instead of the dialog.
                    if (latitude != 0 && longitude != 0) {
                        // With no fix yet, the start is 0.0, 0.0 with an empty name.
                        double fromLat = (myLocation != null) ? myLocation.getLatitude() : 0.0;
                        double fromLng = (myLocation != null) ? myLocation.getLongitude() : 0.0;
                        String fromName = (myLocation != null) ? myLocation.getAddress() : "";

                        double toLat = latitude;
                        double toLng = longitude;
                        // Falls back to an empty name when the intent carried no address.
                        String toName = getAddress(FreeMapActivityWithNavigation.this) != null ?
                                getAddress(FreeMapActivityWithNavigation.this) : "";
                        // The dialog is built at the first click, and again on each click once
                        // myLocation is known, so the start is the latest location.
                        if(getLocationDialog(FreeMapActivityWithNavigation.this) == null || myLocation != null) {
                            setLocationDialog(FreeMapActivityWithNavigation.this, new MapNavigationDialog(FreeMapActivityWithNavigation.this,
                                    fromLat,fromLng,fromName,
                                    toLat,toLng,toName));
                        }

                        // On later clicks without a fix, the dialog built the first time is shown
                        // again.
                        getLocationDialog(FreeMapActivityWithNavigation.this).show();
                    } else {
                        Toast.makeText(getContextForToast(FreeMapActivityWithNavigation.this), "未找到地址定位，请沟通后前往", Toast.LENGTH_LONG).show();
                    }

                }
            });
            mLoadingView.dismissLoadingView();
        } else {
            // Picking mode shows the centre marker instead of the go button and keeps the list and
            // the send button visible.
            rl_mylocation.setVisibility(View.GONE);
            image_selected.setVisibility(View.GONE);
            imvCenterMark.setVisibility(View.VISIBLE);
        }

        // Needs adapter, which initView created.
        initListener();


        // The optional "scene" extra is passed on to the permission check.
        String scene = "";
        if(getIntent().getExtras() != null) {
            scene = getIntent().getExtras().getString("scene", "");
        }
        if (closeChooseAddress) {
            // Centres on the destination right away. The zoom with the marker icon is posted to
            // the main thread 500 ms later.
            if (latitude != 0.0 && longitude != 0.0) {
                mapController.setCenter(latitude,longitude);
                MainThreadPoster.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapController.setZoom(latitude, longitude, R.mipmap.icon_choose_location);
                    }
                }, 500);
            }
        }

        //检查定位权限
        PermissionUtils.checkLocationPermission(ActivityUtils.getTopActivity(), scene, new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                // Both branches below save the fix in myLocation. Only picking mode moves the map
                // to it.
                mapController.locate(getContextForMap(FreeMapActivityWithNavigation.this), new LocationCallback() {
                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        myLocation = result;
                        if (!closeChooseAddress) {
                            // Picking mode makes the fix the current point before the page is
                            // built, so onEvent(QfH5_InitMapEvent) has non-zero coordinates to
                            // reply with.
                            mapController.setCenter(result.getLatitude(), result.getLongitude());
                            latitude = result.getLatitude();
                            longitude = result.getLongitude();
                            // The first nearby search runs only after the webview has been set up.
                            initWebview();
                            searchNearby(result.getLatitude()+"", result.getLongitude()+"");
                        } else {
                            // Destination mode keeps the intent coordinates and only builds the
                            // page.
                            initWebview();
                        }
                    }

                    @Override
                    public void locationError(String errorInfo) {
                        // On a location error the webview is never built, so no map page loads.
                        getLoadingViewOnLocationError(FreeMapActivityWithNavigation.this).dismissLoadingView();
                        showToast(errorInfo);
                    }
                });
            }

            @Override
            public void noPermission() {
                // Shows the failed state, then a dialog whose two buttons both close the screen.
                getLoadingViewOnPermission(FreeMapActivityWithNavigation.this).showFailed(false, 6666);
                showLocationError(FreeMapActivityWithNavigation.this);
            }
        });

    }

    /**
     * Builds the webview and puts it in web_layout, configures it, then loads pageUrl.
     * removeAllViews keeps a repeated call from stacking a second webview.
     */
    public final void initWebview() {
        webCacheKey = System.currentTimeMillis() + pageUrl;
        web_layout.removeAllViews();
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Read before the builder so that the app tag is appended to the webview's original user
        // agent.
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, pageUrl);
        // The two branches set up the builder in the same way. The X5 branch also runs the X5
        // settings and, when the extension exists, the video parameters.
        if (X5Utils.canUseX5(getIWebview())) {
            WebViewSettingUtil.initX5WebView(getIWebview().getX5WebView());
            //在合适的时候设置videoParams参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Two WebAppInterface objects with the same arguments are exposed to page scripts
            // under the names "QFNew" and "QFH5".
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(pageUrl, userAgent))
                    .setDownloadListener(WebNavigator.getDownloadListener())
                    .setTag(webCacheKey)
                    .setCacheMode(getLoadMode())
                    .setJavaScriptEnabled(true)
                    .setSupportJump(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5"));



        } else {
            WebViewSettingUtil.initWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(pageUrl, userAgent))
                    .setDownloadListener(WebNavigator.getDownloadListener())
                    .setTag(webCacheKey)
                    .setCacheMode(getLoadMode())
                    .setJavaScriptEnabled(true)
                    .setSupportJump(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5"));

        }

        // Loads only after the builder has been applied, so the page starts with the interfaces
        // and user agent in place.
        loadPageUrl();
    }
    public final int getLoadMode() {
        // -1: default cache mode, 2: no cache
        return WebViewConfig.Companion.isCache() ? -1 : 2;
    }
    /**
     * Syncs cookies again, then decides how to load pageUrl. A value that looks like a URL goes
     * through loadUrl. Anything else is treated as HTML text and passed to loadData 300 ms later,
     * posted on web_layout.
     */
    public final void loadPageUrl() {
        SystemCookieUtil.syncBBSCookie(mContext, pageUrl);
        LogUtils.e("loadUrl", "url==>" + pageUrl);
        if (Patterns.WEB_URL.matcher(pageUrl).find() || pageUrl.startsWith("http") || pageUrl.startsWith("https") || pageUrl.startsWith("file")) {
            loadUrlWithReferer();
        } else {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIWebview().loadData(pageUrl, "text/html; charset=UTF-8", null);
                }
            }, 300);
        }
    }

    /**
     * Sends the webview's current URL as Referer. If getUrl2 returns null, the concatenation sends
     * the text "null".
     */
    public final void loadUrlWithReferer() {
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "" + getIWebview().getUrl2());
        getIWebview().loadUrl("" + pageUrl, map);
    }


    /**
     * Builds a search query around the given point and sends it without blocking. The callbacks
     * move to the main thread before they touch pois, the adapter or the loading view.
     */
    public final void searchNearby(final String latitude, final String longitude) {
        JSONObject json = new JSONObject();
        JSONObject positionJson = new JSONObject();
        try {
            json.put("keyWord",searchKeyword);
            json.put("queryRadius",5000);
            // Longitude comes first. For example, lat "30.5" and lng "114.3" give "114.3,30.5",
            // searched within a radius of 5000.
            json.put("pointLonlat",longitude+","+latitude);
            json.put("queryType",3);
            json.put("start",pageStart);
            json.put("count",20);
            String postString =json.toString();
            // The key comes from a string resource. The JSON is appended without URL encoding.
            String parmas = ROOT_URL_NEARSEARCH + postString + "&type=query&tk="+mContext.getResources().getString(R.string.tianditu_map_api_key);
            RetrofitUtils.getInstance().create(PoiSearchApi.class).fetchSearch(parmas).enqueue(new Callback<LocationResult>() {
                @Override
                public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
                    final List<PoisEntity> dataList = new ArrayList<>();
                    dataList.clear();
                    Gson gson = new Gson();
                    // A missing body gives an empty list, so the old results are still cleared
                    // below.
                    final List<LocationResult.PoisDTO> psList = response.body() != null ? response.body().getPois() : null;

                    if(psList != null){
                        for (LocationResult.PoisDTO poi : psList) {
                            PoisEntity entity = new PoisEntity();

                            entity.setName(poi.getName());
                            entity.setAddr(poi.getAddress());

                            PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                            // The lonlat text is split on a comma: index 0 becomes X (longitude)
                            // and index 1 becomes Y (latitude). The try around the request does
                            // not cover this callback.
                            pointEntity.setY(Double.valueOf((poi.getLonlat().split(","))[1]));
                            pointEntity.setX(Double.valueOf((poi.getLonlat().split(","))[0]));
                            entity.setPoint(pointEntity);
                            dataList.add(entity);
                        }
                    }
                    // Results are swapped in only on the main thread, where the adapter reads
                    // pois.
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            getLoadingViewOnResult(FreeMapActivityWithNavigation.this).dismissLoadingView();
                            pois.clear(); // 清空旧搜索结果
                            pois.addAll(dataList);
                            if (pois.size() > 0) {
                                // Marks the first result as selected, but latitude, longitude and
                                // address change only when a row is tapped.
                                pois.get(0).setHasSelected(true);
                                selectedPoi = pois.get(0);
                            } else {
                                selectedPoi = null;
                            }
                            adapter.notifyDataSetChanged();
                            // Scrolls back to the top so that the new first, selected row is in
                            // view.
                            if (adapter.getItemCount() != 0) locationRecyclerView.smoothScrollToPosition(0);
                        }
                    });
                }

                @Override
                public void onFailure(Call<LocationResult> call, final Throwable throwable) {
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            getLoadingViewOnFailure(FreeMapActivityWithNavigation.this).dismissLoadingView();
                            pois.clear();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getContextForEmpty(FreeMapActivityWithNavigation.this), throwable.getMessage() != null ? throwable.getMessage() : String.valueOf(throwable), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches failures while the request is built or queued and handles them like
            // onFailure, showing e.toString().
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    getLoadingViewOnError(FreeMapActivityWithNavigation.this).dismissLoadingView();
                    pois.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getContextForError(FreeMapActivityWithNavigation.this), e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * The static helpers from here down each read or write one field of the given activity, or
     * call one of its methods. The anonymous listeners reach the activity's state through them.
     */
    public static void showLocationError(FreeMapActivityWithNavigation activity) {
        activity.showLocationFailedDialog();
    }

    public static Context getContextForToast(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static Context getContextForMap(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingViewOnError(FreeMapActivityWithNavigation activity) {
        return activity.mLoadingView;
    }

    public static Context getContextForError(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingViewOnLocationError(FreeMapActivityWithNavigation activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnPermission(FreeMapActivityWithNavigation activity) {
        return activity.mLoadingView;
    }

    public static Context getContextForCity(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static Context getContextForSearch(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static Context getContextForLocating(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingViewOnResult(FreeMapActivityWithNavigation activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFailure(FreeMapActivityWithNavigation activity) {
        return activity.mLoadingView;
    }

    public static Context getContextForEmpty(FreeMapActivityWithNavigation activity) {
        return activity.mContext;
    }

    public static String getAddress(FreeMapActivityWithNavigation activity) {
        return activity.address;
    }

    public static BaiduMapAdapter getAdapter(FreeMapActivityWithNavigation activity) {
        return activity.adapter;
    }

    public static boolean isCloseChooseAddress(FreeMapActivityWithNavigation activity) {
        return activity.closeChooseAddress;
    }

    public static LocationResultEntity getMyLocation(FreeMapActivityWithNavigation activity) {
        return activity.myLocation;
    }

    public static double getLatitude(FreeMapActivityWithNavigation activity) {
        return activity.latitude;
    }

    public static double getLongitude(FreeMapActivityWithNavigation activity) {
        return activity.longitude;
    }
    public static void setAddress(FreeMapActivityWithNavigation activity, String address) {
        activity.address = address;
    }

    public static void setMyLocation(FreeMapActivityWithNavigation activity, LocationResultEntity result) {
        activity.myLocation = result;
    }

    public static void searchNearbyAt(FreeMapActivityWithNavigation activity, String latitude, String longitude) {
        activity.searchNearby(latitude, longitude);
    }

    public static void initWebviewFromCallback(FreeMapActivityWithNavigation activity) {
        activity.initWebview();
    }
    /**
     * Returns a raw List, so callers cast each item to PoisEntity.
     */
    public static List getPois(FreeMapActivityWithNavigation activity) {
        return activity.pois;
    }

    public static void setSuppressSearch(FreeMapActivityWithNavigation activity, boolean suppressSearch) {
        activity.suppressSearch = suppressSearch;
    }

    public static void setLatitude(FreeMapActivityWithNavigation activity, double latitude) {
        activity.latitude = latitude;
    }

    public static void setLongitude(FreeMapActivityWithNavigation activity, double longitude) {
        activity.longitude = longitude;
    }

    public static void setLocationDialog(FreeMapActivityWithNavigation activity, MapNavigationDialog locationDialog) {
        activity.locationDialog = locationDialog;
    }

    /**
     * Null until the first click on the go button in destination mode.
     */
    public static MapNavigationDialog getLocationDialog(FreeMapActivityWithNavigation activity) {
        return activity.locationDialog;
    }

    /**
     * Either button dismisses the dialog and closes the screen, so without a location this screen
     * cannot be used.
     */
    public final void showLocationFailedDialog() {
        final Custom2btnDialog customDialog = new Custom2btnDialog(this);
        customDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                finish();
            }
        });
        customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                finish();
            }
        });
        customDialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }

    /**
     * Goes through getWebviewStrategy on every call, so the first call creates the webview.
     */
    public IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }
    public final WebviewStrategy getWebviewStrategy() {
        // Builds a new strategy when none exists or it has lost its webview. CustomWebviewX5 is
        // used when AppSettings.isDisabledByDefault() is true, CustomWebview otherwise.
        if (this.webviewStrategy == null || this.webviewStrategy.getWebview() == null) {
            IWebView webView = AppSettings.getInstance().isDisabledByDefault() ? new CustomWebviewX5(this) : new CustomWebview(this);
            this.webviewStrategy = new WebviewStrategy(webView);
        }
        return this.webviewStrategy;
    }

    /**
     * Wires the list selection, the back, send and zoom buttons, and the tap that opens the city
     * search.
     */
    public final void initListener() {

        adapter.setListener(new BaiduMapAdapter.OnPoiSelectedListener() {
            @Override
            public void onPoiSelected(int position) {
                LogUtils.e("onLocationClick", "position===>" + position);
                // Ignores positions outside the current results, for example a tap that arrives
                // after a new search made the list shorter.
                if (getPois(FreeMapActivityWithNavigation.this).size() != 0 && position < getPois(FreeMapActivityWithNavigation.this).size()) {
                    // Y is latitude and X is longitude, matching how searchNearby filled the
                    // point.
                    setLatitude(FreeMapActivityWithNavigation.this, ((PoisEntity) getPois(FreeMapActivityWithNavigation.this).get(position)).getPoint().getY());
                    setLongitude(FreeMapActivityWithNavigation.this,((PoisEntity) getPois(FreeMapActivityWithNavigation.this).get(position)).getPoint().getX());
                    setAddress(FreeMapActivityWithNavigation.this,((PoisEntity) getPois(FreeMapActivityWithNavigation.this).get(position)).getAddr());
                    selectedPoi = ((PoisEntity) getPois(FreeMapActivityWithNavigation.this).get(position));
                    setSuppressSearch(FreeMapActivityWithNavigation.this, true); // 点击POI防止重新搜索
                    // If the page then sends a location event, onEvent skips one search and clears
                    // the flag, so the tapped list stays on screen.
                    mapController.setCenter(getLatitude(FreeMapActivityWithNavigation.this), getLongitude(FreeMapActivityWithNavigation.this));
                }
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

        //放大地图
        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSuppressSearch(FreeMapActivityWithNavigation.this, true); // 缩放地图防止重新搜索
                mapController.zoomIn();
            }
        });

        //缩小地图
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSuppressSearch(FreeMapActivityWithNavigation.this, true); // 缩放地图防止重新搜索
                mapController.zoomOut();
            }
        });

        //重新定位
        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //点击地图 切换城市
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needs a fix to know the city. Before locationSuccess this only shows a toast.
                if (myLocation != null) {
                    LogUtils.d("CURRENT_CITY+\n" + myLocation.getCity() +
                            "CURRENT_CITY——code+\n" + myLocation.getCityCode() +
                            "\nmyLocation tostring\n" + myLocation.toString());
                    String cityNane = myLocation.getCity();
                    // City code "1713" is replaced with a fixed city name before the search is
                    // opened.
                    if ("1713".equals(myLocation.getCityCode())) {
                        cityNane = "仙桃市";
                    }
                    if (StringUtils.isEmpty(cityNane)) {
                        Toast.makeText(getContextForCity(FreeMapActivityWithNavigation.this), "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {
                        LogUtils.d("CURRENT_CITY+\n" + myLocation.getCity() +
                                "\nmyLocation tostring\n" + myLocation.toString());
                        // The search screen's result is passed on only while dataListener is set,
                        // and that also closes this screen. Otherwise the result is dropped and
                        // this screen stays open.
                        FreeMapAddressSearchActivity.startWithCallBack(getContextForSearch(FreeMapActivityWithNavigation.this), cityNane, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData result) {
                                if (dataListener != null) {
                                    dataListener.getData(result);
                                    dataListener = null;
                                    finish();
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(getContextForLocating(FreeMapActivityWithNavigation.this), "正在获取定位信息", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Destination mode hides the list, the send and reset buttons and the city bar, and reads the
     * target from the intent. In both modes the adapter is bound to the shared pois list.
     */
    public final void initView() {
        tool_bar.setContentInsetsAbsolute(0, 0);
        sendButton.setText(mContext.getResources().getString(R.string.button_send));

        if (closeChooseAddress) {
            locationRecyclerView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            btn_reset_location.setVisibility(View.GONE);
            // Missing extras give 0.0, which the later checks treat as no destination.
            longitude = getIntent().getDoubleExtra("longitude", 0.0);
            latitude = getIntent().getDoubleExtra("latitude", 0.0);
            try {
                // Index 0 of the result is latitude and index 1 is longitude. If the conversion
                // throws, the raw intent values stay.
                double[] convertedCoordinates = CoordinateUtils.convertForGoogle(latitude, longitude);
                latitude = convertedCoordinates[0];
                longitude = convertedCoordinates[1];
            } catch (Exception e) {
                // 保持原坐标不变
            }
            address = getIntent().getStringExtra("address");
            fl_root.setVisibility(View.GONE);
        } else {
            fl_root.setVisibility(View.VISIBLE);
            tv_text.setText(mContext.getResources().getString(R.string.search_addr));
        }

        adapter = new BaiduMapAdapter(mContext, pois);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        locationRecyclerView.setAdapter(adapter);
        locationRecyclerView.setLayoutManager(layoutManager);
        locationRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Closes without calling dataListener.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Stops the provider and leaves the bus before the base class is torn down.
     */
    @Override
    public void onDestroy() {
        LocationProviderFactory.getProvider().onDestroy();
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Only picking mode searches again. The flag covers exactly one event and is cleared whether
     * or not a search ran. For example, a zoom click sets it, the next event is skipped, and the
     * event after that searches.
     */
    public void onEvent(QfH5_GetLocationEvent event){
        LogUtils.e("onEvent", "QfH5_GetLocationEvent" + event.toString());
        if (!closeChooseAddress) {
            if (!suppressSearch) {
                searchNearby(event.getLat(), event.getLng());
            }
            suppressSearch = false;
        }
    }

    /**
     * Replies to the page's callback with the current point as JSON with lat and lng. If either
     * value is zero, no reply is sent.
     */
    public void onEvent(QfH5_InitMapEvent event) {
        if (latitude != 0.0 && longitude != 0.0) {
            LogUtils.e("onEvent", "QfH5_InitMapEvent" + event.toString());
            JSONObject json = new JSONObject();
            json.put("lat", latitude);
            json.put("lng", longitude);
            // The 1 passed here and the JS callback name from the event go to FunctionCallback
            // with the JSON.
            FunctionCallback.callBack(getIWebview(), 1, json.toString(), event.getJsCallbackName());
        }
    }

    /**
     * The provider pauses after the base class and resumes before it.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocationProviderFactory.getProvider().onPause();
    }

    @Override
    public void onResume() {
        LocationProviderFactory.getProvider().onResume();
        super.onResume();
    }

    /**
     * Does nothing unless a listener is waiting and a point is selected. Otherwise it fills a
     * result from selectedPoi, delivers it once and closes the screen.
     */
    public void sendLocation() {
        if (dataListener != null && selectedPoi != null) {
            MapAddressResultData result = new MapAddressResultData();
            result.poi_name = selectedPoi.getName();
            // Passes latitude (Y) and then longitude (X). The returned list is read as index 0
            // latitude and index 1 longitude.
            List wgs84 = mapController.convertCoordinate(selectedPoi.getPoint().getY(), selectedPoi.getPoint().getX());
            // With fewer than two values, latitude and lontitude stay unset, but the name and
            // address are still sent.
            if (wgs84.size() > 1) {
                result.latitude = wgs84.get(0) + "";
                result.lontitude = wgs84.get(1) + "";
            }
            result.address = selectedPoi.getAddr() + "";
            dataListener.getData(result);
            dataListener = null;
            finish();
        }
    }
}
