/*
 * Shows a map page in a web view, with a list of nearby places found around the device's location.
 * init binds the views, registers for bus events, builds the list and asks for location
 * permission. A successful fix stores the coordinates, loads the map page and runs the nearby
 * search, which fills the shared pois list. The page talks back through bus events: one asks for
 * the current coordinates, another moves the search point. A pick from the address search screen
 * is passed to the static dataListener before the screen closes.
 */
package com.pelmevex.app204634.freemap;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.adapter.PaiPublishChoosePoiAdapter;
import com.pelmevex.app204634.entity.freemap.LocationResult;
import com.pelmevex.app204634.js.WebAppInterface;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.util.UrlUtils;
import com.pelmevex.app204634.util.X5WebInit;
import com.pelmevex.app204634.webviewlibrary.WebViewConfig;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.pelmevex.app204634.event.webview.QfH5_GetLocationEvent;
import com.pelmevex.app204634.event.webview.QfH5_InitMapEvent;
import com.cyrofen.base.util.LogRecorder;
import com.cyrofen.base.util.WebNavigator;
import com.cyrofen.base.util.WebViewSettingUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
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
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import location.LocationCallback;
import location.LocationProviderFactory;
import com.miterix.retrofitutils.RetrofitUtils;
import app.setting.AppSettings;
import com.pelmevex.app204634.js.FunctionCallback;
import com.pelmevex.app204634.util.X5Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeMapActivity extends BaseActivity {

    /**
     * The request JSON and the API key are appended to this base to form a GET URL.
     */
    public static final String ROOT_URL_NEARSEARCH = "http://api.tianditu.gov.cn/v2/search?postStr=";
    /**
     * Static so startWithCallBack can set it before the activity exists; init hands it to the
     * adapter, and the address-search path clears it after use.
     */
    public static DataCallback<MapAddressResultData> dataListener;
    /**
     * Search keyword and paging offset sent with every nearby search; pageStart is never changed
     * here, so each search asks for the first page.
     */
    public String keyword = "美食";
    public int pageStart = 0;

    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONTITUDE = "lontitude";
    public static final String KEY_SCENE = "scene";
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.fl_root)
    View flRoot;
    public FrameLayout webLayout;
    public RecyclerView recyclerView;
    /**
     * Default page is a bundled asset, so loadUrl always takes its URL-loading branch for it.
     */
    public String url = "file:///android_asset/map.html";
    public PaiPublishChoosePoiAdapter poiAdapter;
    /**
     * Backing list handed to the adapter in init; search results are appended to it.
     */
    public List<PoisEntity> pois = new ArrayList<>();

    public static final int PaiPublishChoosePoiActivity_REQUESTCODE = 621;
    /**
     * Kept as strings because they are concatenated straight into the search JSON and the page
     * reply; both stay empty until a fix or a page event sets them.
     */
    public String latitude = "", longitude = "";
    /**
     * Stays null until the first location fix; the search row's click handler uses that as its
     * "not located yet" check.
     */
    public LocationResultEntity locationResult;
    public WebviewStrategy webviewStrategy;
    public String userAgent;
    public String cacheKey;

    public final int getDefaultScreenMode() {
        if (WebViewConfig.Companion.isCache()) {
            return -1;
        } else {
            return 2;
        }
    }

    /**
     * Sends the web view's current URL as the Referer header; string concatenation turns a null
     * URL or null page URL into the text "null".
     */
    public final void loadUrlWithReferer() {
        Map<String, String> header = new HashMap<>();
        header.put("Referer", getIWebview().getUrl2() + "");
        getIWebview().loadUrl(url + "", header);
    }

    /**
     * Both buttons dismiss and close the screen, so the user cannot stay on the map without a
     * location.
     */
    public final void showLocationErrorDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }

    /**
     * Runs one nearby search around longitude,latitude and refreshes the list with the results.
     * For longitude "116.4" and latitude "39.9" the body carries pointLonlat "116.4,39.9", a 5000
     * radius, start pageStart and count 20. Every outcome hides the loading view on the main
     * thread.
     */
    public void getDataWithLocation() {
        final JSONObject jsonObject = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jsonObject.put("keyWord", keyword);
            jsonObject.put("queryRadius", 5000);
            jsonObject.put("pointLonlat", longitude + "," + latitude);
            jsonObject.put("queryType", 3);
            jsonObject.put("start", pageStart);
            jsonObject.put("count", 20);
            // The whole JSON object is placed in the query string as the postStr value, followed
            // by the fixed type and the key read from resources.
            String fullUrl = ROOT_URL_NEARSEARCH + jsonObject.toString() + "&type=query&tk=" + mContext.getResources().getString(R.string.tianditu_map_api_key);
            RetrofitUtils.getInstance().create(PoiSearchApi.class).fetchSearch(fullUrl).enqueue(new retrofit2.Callback<LocationResult>() {
                @Override
                public void onFailure(Call<LocationResult> call, final Throwable t) {
                    // Retrofit callbacks may arrive off the UI thread, so view and adapter work is
                    // posted to the main thread.
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.dismissLoadingView();
                            poiAdapter.clear();
                            poiAdapter.notifyDataSetChanged();
                            // Falls back to the throwable's toString when it has no message.
                            Toast.makeText(mContext, t.getMessage() != null ? t.getMessage() : String.valueOf(t), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call<LocationResult> call, Response<LocationResult> response2) {
                    // A non-2xx response gives a null body, which is treated as an empty result.
                    LocationResult locationResult = response2.body();
                    List<LocationResult.PoisDTO> list = locationResult == null ? null : locationResult.getPois();
                    poiAdapter.clear();
                    if (list != null) {
                        for (LocationResult.PoisDTO poisDTO : list) {
                            PoisEntity poi = new PoisEntity();
                            poi.setName(poisDTO.getName());
                            poi.setAddr(poisDTO.getAddress());
                            PoisEntity.PointEntity point = new PoisEntity.PointEntity();
                            // Each result's lonlat is "longitude,latitude", so "116.40,39.91"
                            // gives x = 116.40 and y = 39.91; a value without a comma makes index
                            // 1 throw.
                            point.setY(Double.valueOf(poisDTO.getLonlat().split(",")[1]));
                            point.setX(Double.valueOf(poisDTO.getLonlat().split(",")[0]));
                            poi.setPoint(point);
                            pois.add(poi);
                        }
                    }
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.dismissLoadingView();
                            poiAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } catch (final Exception e) {
            // Reached only if building or enqueuing the request throws, for example when the key
            // resource is missing; the list is emptied the same way as on a network failure.
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.dismissLoadingView();
                    poiAdapter.clear();
                    poiAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Creates the web view lazily and again whenever the strategy has lost its view; AppSettings'
     * isDisabledByDefault decides which web view class is used. Callers keep getting the same
     * instance until then.
     */
    public final WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebView iwebview = null;
            if (AppSettings.getInstance().isDisabledByDefault()) {
                iwebview = new CustomWebviewX5(this);
            } else {
                iwebview = new CustomWebview(this);
            }
            webviewStrategy = new WebviewStrategy(iwebview);
        }
        return webviewStrategy;
    }

    public IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    @Override
    public void init(Bundle saveInstanceState) {
        setContentView(R.layout.activity_free_map);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        webLayout = findViewById(R.id.web_layout);
        recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout rlFinish = findViewById(R.id.rl_finish);
        rlFinish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter captures dataListener once at this point, so it must be set beforehand, as
        // startWithCallBack does.
        poiAdapter = new PaiPublishChoosePoiAdapter(pois, mContext, FreeMapActivity.this, dataListener);
        recyclerView.setAdapter(poiAdapter);
        tvText.setText("搜索地址");
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address search needs the current city, so it is only offered once a location
                // fix exists.
                if (locationResult != null) {
                    final String currentCity = locationResult.getCity();
                    LogRecorder.getInstance().record("CURRENT_CITY+\n" + locationResult.getCity() + "CURRENT_CITY——code+\n" + locationResult.getCityCode() + "\nmyLocation tostring\n" + locationResult.toString());
                    LogRecorder.getInstance().record("CURRENT_CITY+\n" + locationResult.getCity() + "\nmyLocation tostring\n" + locationResult.toString());
                    FreeMapAddressSearchActivity.startWithCallBack(mContext, currentCity, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                            
                            LogUtils.d(" 之前的 data.latitude"+data.latitude);
                            LogUtils.d(" 之前的 data.lontitude"+data.lontitude);
                            // Forwards the picked address to the original caller if there is one,
                            // then drops the static reference and closes this screen.
                            if (dataListener != null) {
                                dataListener.getData(data);
                            }
                            // Cleared after one delivery so the static field does not keep the
                            // caller's callback after this screen closes.
                            dataListener = null;
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The loading view stays up until a search finishes or permission is refused.
        mLoadingView.showLoading(false);
        requestLocationPermission();
    }

    /**
     * The scene extra defaults to an empty string when there are no extras or no such key, and is
     * passed along to the permission check. On success each fix reloads the web view and reruns
     * the search; on error or refusal the dialog ends the screen.
     */
    public final void requestLocationPermission() {
        String type = "";
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString(KEY_SCENE, "");
        }
        PermissionUtils.checkLocationPermission(FreeMapActivity.this, type, new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                LocationProviderFactory.getProvider().locate(mContext, new LocationCallback() {
                    @Override
                    public void locationError(String message) {
                        showLocationErrorDialog();
                        showToast(message);
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity myLocation) {
                        locationResult = myLocation;
                        latitude = myLocation.getLatitude() + "";
                        longitude = myLocation.getLongitude() + "";
                        initWebview();
                        getDataWithLocation();
                    }
                });
            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                showLocationErrorDialog();
            }
        });
    }

    @Override
    public void setAppTheme() {
        // requestWindowFeature only works before content is set, so this must run ahead of the
        // setContentView call in init. Failures from the flag calls are printed and ignored.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every successful fix. removeAllViews keeps repeat calls from stacking the same web
     * view twice. Both branches install the same builder settings and register the same bridge
     * object under the two names "QFNew" and "QFH5", which the page uses to post its bus events.
     */
    public final void initWebview() {
        // The current time in milliseconds followed by the URL, so each load gets a distinct tag.
        cacheKey = System.currentTimeMillis() + url;
        webLayout.removeAllViews();
        webLayout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, url);
        if (X5Utils.canUseX5(getIWebview())) {
            WebViewSettingUtil.initX5WebView(getIWebview().getX5WebView());
            // Video settings are only applied when the X5 extension object is available.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {//用于开启视频全屏播放
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；不设置默认false，
                data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗；不设置默认true，
                data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(url, userAgent))
                    .setDownloadListener(WebNavigator.getDownloadListener())
                    .setTag(cacheKey)
                    .setCacheMode(getDefaultScreenMode())
                    .setJavaScriptEnabled(true)
                    .setSupportJump(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5"));
        } else {
            WebViewSettingUtil.initWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(url, userAgent))
                    .setDownloadListener(WebNavigator.getDownloadListener())
                    .setTag(cacheKey)
                    .setCacheMode(getDefaultScreenMode())
                    .setJavaScriptEnabled(true)
                    .setSupportJump(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5"));
            // The download link is opened in another app only if one can handle it, which avoids
            // ActivityNotFoundException.
            getIWebview().getWebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        loadUrl();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location provider and undoes the bus registration from init, so no events
        // reach a destroyed activity.
        LocationProviderFactory.getProvider().onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Replies to the page's map-init call with the current coordinates as strings, e.g.
     * {"lat":"39.9","lng":"116.4"}. Before a fix both values are empty strings.
     */
    public void onEvent(QfH5_InitMapEvent event) {
        LogUtils.e("onEvent", "QfH5_InitMapEvent" + event.toString());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", latitude);
        jsonObject.put("lng", longitude);
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
    }

    /**
     * The page supplies a new point; the search is rerun there and the list is rebuilt.
     */
    public void onEvent(QfH5_GetLocationEvent event) {
        LogUtils.e("onEvent", "QfH5_GetLocationEvent" + event.toString());
        latitude = event.getLat();
        longitude = event.getLng();
        getDataWithLocation();
    }

    /**
     * Anything that looks like a URL or starts with "http" or "file" is loaded with a Referer
     * header. Any other value is treated as HTML markup and loaded after a 300 ms delay on the
     * layout.
     */
    public final void loadUrl() {
        SystemCookieUtil.syncBBSCookie(mContext, url);
        LogUtils.e("loadUrl", "url==>" + url);
        if (Patterns.WEB_URL.matcher(url).find() || url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {
            loadUrlWithReferer();
        } else {
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIWebview().loadData(url, "text/html; charset=UTF-8", null);
                }
            }, 300);
        }
    }

    public static void jump(Context context, String scene) {
        Intent intent = new Intent(context, FreeMapActivity.class);
        // NEW_TASK is needed when the context is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Empty coordinates become 0.0 extras; other values go through Double.valueOf, which throws
     * NumberFormatException on non-numeric text. The callback is stored before startActivity so it
     * is in place when init builds the adapter.
     */
    public static void startWithCallBack(Context context, String latitude, String lontitude, String scene, DataCallback<MapAddressResultData> callBack) {
        Intent intent = new Intent(context, FreeMapActivity.class);
        if (StringUtils.isEmpty(latitude)) {
            intent.putExtra(KEY_LATITUDE, Double.valueOf(0D));
        } else {

            intent.putExtra(KEY_LATITUDE, Double.valueOf(latitude));
        }
        if (StringUtils.isEmpty(lontitude)) {
            intent.putExtra(KEY_LONTITUDE, Double.valueOf(0D));
        } else {

            intent.putExtra(KEY_LONTITUDE, Double.valueOf(lontitude));
        }
        intent.putExtra(KEY_SCENE, scene);
        dataListener = callBack;
        context.startActivity(intent);
    }

}
