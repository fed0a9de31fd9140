/*
 * Lets the user search places by keyword within a city and hands the chosen place back to whoever
 * opened the screen. startWithCallBack stores a static listener and passes the city as an extra,
 * and init reads that city and gets a coordinate provider. It then binds the views and wires the
 * listeners. A search clears the list, builds a JSON query onto the endpoint and enqueues a
 * Retrofit call whose SearchCallback fills the adapter or reports an error on the main thread.
 * Tapping a result converts its coordinates, delivers a MapAddressResultData to the listener,
 * clears the listener and finishes. The static accessors expose instance fields to the anonymous
 * listeners and the callback runnables.
 */
package com.pelmevex.app204634.freemap;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import location.LocationProvider;
import location.LocationProviderFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app204634.wedgit.SearchForumBar;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainThreadPoster;

import java.util.List;

import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.retrofitutils.RetrofitUtils;

public class FreeMapAddressSearchActivity extends BaseActivity {

    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    public MapSeachAdapter adapter;
    /**
     * City from the "CURRENT_CITY" extra; it is sent as the "specify" scope of every search and is
     * null when no extra was supplied.
     */
    public String currentCity;
    /**
     * Base endpoint; searchPois appends the JSON query, then the type and key parameters.
     */
    public static final String ROOT_URL_NEARSEARCH = "http://api.tianditu.gov.cn/v2/search?postStr=";
    /**
     * Static so the listener set in startWithCallBack reaches the new instance; it is set to null
     * after a tap delivers a result.
     */
    public static DataCallback<MapAddressResultData> dataListener;
    public LocationProvider converter;
    public String searchKeyword;

    @Override
    public void setAppTheme() {

    }

    /**
     * Use this rather than a bare Intent: the listener must be stored before the activity starts,
     * since onPoiClick delivers the result only through it.
     */
    public static void startWithCallBack(Context context, String currentCity, DataCallback<MapAddressResultData> listener) {
        Intent intent = new Intent(context, FreeMapAddressSearchActivity.class);
        intent.putExtra("CURRENT_CITY", currentCity);
        // Overwrites any earlier listener, so only the most recently started search gets the
        // result.
        dataListener = listener;
        context.startActivity(intent);
    }

    public final void hideKeyboard(View focus) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // When the intent is missing, currentCity stays null and the text-change toast will fire.
        if (getIntent() != null) {
            currentCity = getIntent().getStringExtra("CURRENT_CITY");
        }
        converter = LocationProviderFactory.getProvider();
        // initView must run first: initListener uses the adapter and the bound search bar that
        // initView creates, and would hit null fields otherwise.
        initView();
        initListener();
    }

    public final void initListener() {
        searchForumBar.setOnSearchListener(new SearchForumBar.SearchForumListener() {
            @Override
            public void onTextChange(String s) {
                // Returns quietly when a city is known, so the long toast shows on each text
                // change only while the city is null or empty.
                if (!StringUtils.isEmpty(getCurrentCity(FreeMapAddressSearchActivity.this))) {
                    return;
                }
                Toast.makeText(contextForTextChange(FreeMapAddressSearchActivity.this), "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSearch(String keyword) {
                setSearchKeyword(FreeMapAddressSearchActivity.this, keyword);
                searchForumBar.setSearchText(keyword);
                hideKeyboardOf(FreeMapAddressSearchActivity.this, recyclerView);
                // Whitespace-only input such as "  " trims to empty and shows a short toast
                // instead of sending a request.
                if (!keyword.trim().isEmpty()) {
                    searchByKeyword(FreeMapAddressSearchActivity.this, keyword);
                } else {
                    Toast.makeText(FreeMapAddressSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClean() {
                // Any exception while showing or scrolling the list is swallowed, so clearing the
                // bar cannot crash the screen.
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                }
            }
        });
        adapter.setOnPoiClickListener(new MapSeachAdapter.OnPoiClickListener() {
            @Override
            public void onPoiClick(int postion) {
                // The position indexes the adapter's POI list, whose items SearchCallback builds
                // as PoisEntity objects.
                PoisEntity poiItem = (PoisEntity) adapter.getPois().get(postion);
                // Items without a point are ignored: the tap does nothing and the screen stays
                // open.
                if (poiItem != null && poiItem.getPoint() != null) {
                    MapAddressResultData mapAddressResultData = new MapAddressResultData();
                    mapAddressResultData.poi_name = poiItem.getName();
                    // Y is passed first and X second, matching SearchCallback, where Y is the
                    // second part of lonlat and X the first. For "116.4,39.9" the call is (39.9,
                    // 116.4), and the list's first entry is stored as latitude and its second as
                    // longitude.
                    List latlon = converter.convertCoordinate(poiItem.getPoint().getY(), poiItem.getPoint().getX());
                    // A list with fewer than two entries leaves latitude and longitude unset.
                    if (latlon.size() > 1) {
                        mapAddressResultData.latitude = "" + latlon.get(0);
                        mapAddressResultData.lontitude = "" + latlon.get(1);
                    }
                    // String concatenation turns a null address into the text "null" rather than
                    // leaving the field null.
                    mapAddressResultData.address = "" + poiItem.getAddr();
                    hideKeyboardOf(FreeMapAddressSearchActivity.this, recyclerView);
                    if (dataListener != null) {
                        dataListener.getData(mapAddressResultData);
                    }
                    // Cleared whether or not it was set, so any later result needs a fresh
                    // startWithCallBack.
                    dataListener = null;
                    finish();
                }
            }
        });
    }

    /**
     * Static accessors like this one give the anonymous listeners and the callback runnables
     * access to the activity's fields.
     */
    public static String getCurrentCity(FreeMapAddressSearchActivity activity) {
        return activity.currentCity;
    }

    public static void setSearchKeyword(FreeMapAddressSearchActivity activity, String keyword) {
        activity.searchKeyword = keyword;
    }

    public static void searchByKeyword(FreeMapAddressSearchActivity activity, String searchText) {
        activity.searchPois(searchText);
    }

    public static void hideKeyboardOf(FreeMapAddressSearchActivity activity, View recyclerViewForKeyboard) {
        activity.hideKeyboard(recyclerViewForKeyboard);
    }

    public static Context contextForTextChange(FreeMapAddressSearchActivity activity) {
        return activity.mContext;
    }

    public final void initView() {
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // the window's decor view.
        setContentView(R.layout.activity_free_map_address_search);
        ButterKnife.bind(this);
        setSlideBack();
        adapter = new MapSeachAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        searchForumBar.setActivity(this);
        // Focusing the edit field makes it the target for typing as soon as the screen opens.
        View editFocus = searchForumBar.getSearchEditText();
        if (editFocus != null) {
            editFocus.setFocusable(true);
            editFocus.setFocusableInTouchMode(true);
            editFocus.requestFocus();
            editFocus.findFocus();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The provider is released through the factory rather than through the converter field.
        LocationProviderFactory.getProvider().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading view, empties the list, then sends one asynchronous request;
     * SearchResultRunnable or SearchErrorRunnable later dismisses the loading view.
     */
    public final void searchPois(String query) {
        mLoadingView.showLoading(true);
        // Old results are cleared before the request, so the list stays empty while loading.
        adapter.clearPois();
        try {
            JSONObject params = new JSONObject();
            params.put("keyWord", query);
            // The bound spans the whole globe, so the "specify" city is what narrows the results.
            params.put("mapBound", "-180,-90,180,90");
            params.put("level", 12);
            params.put("specify", currentCity);
            // start 0 with count 50 asks for the first page of at most 50 results.
            params.put("start", 0);
            params.put("count", 50);
            params.put("queryType", 1);
            // The JSON text is placed directly after the postStr parameter, followed by the query
            // type and the key read from string resources.
            String url = ROOT_URL_NEARSEARCH
                    + params.toString()
                    + "&type=query&tk=" + mContext.getResources().getString(R.string.tianditu_map_api_key);
            // Enqueued asynchronously; the callback keeps the activity and the query so the
            // adapter receives both.
            RetrofitUtils.getInstance().create(PoiSearchApi.class)
                    .fetchSearch(url)
                    .enqueue(new SearchCallback(this, query));
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the request are posted to the main
            // thread, which dismisses the loading view and toasts e.toString().
            MainThreadPoster.getInstance()
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            FreeMapAddressSearchActivity.loadingViewForError(FreeMapAddressSearchActivity.this).dismissLoadingView();
                            Toast.makeText(FreeMapAddressSearchActivity.contextForError(FreeMapAddressSearchActivity.this), e.toString(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
        }
    }

    /**
     * Loading view used by the synchronous error path in searchPois.
     */
    public static LoadingView loadingViewForError(FreeMapAddressSearchActivity activity) {
        return activity.mLoadingView;
    }

    public static Context contextForError(FreeMapAddressSearchActivity activity) {
        return activity.mContext;
    }

    /**
     * Loading view dismissed by SearchResultRunnable after results are added.
     */
    public static LoadingView loadingViewForResults(FreeMapAddressSearchActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Loading view and context used by SearchErrorRunnable after a failed or empty-body response.
     */
    public static LoadingView loadingViewForFailure(FreeMapAddressSearchActivity activity) {
        return activity.mLoadingView;
    }

    public static Context contextForFailure(FreeMapAddressSearchActivity activity) {
        return activity.mContext;
    }

}
