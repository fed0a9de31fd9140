/*
 * Lets the user search for places by keyword within a city passed in by the caller, and hands the
 * chosen place back through a static callback. startWithCallBack stores the callback and starts
 * the screen with the city. init reads the city and gets a location provider, then builds the list
 * and the search bar. A search clears the list and asks the provider for points of interest, which
 * fill the adapter on success. Tapping a result converts its coordinates, delivers them to the
 * callback, clears it and closes the screen.
 */
package com.pelmevex.app204634.activity.Chat;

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
import location.PoiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app204634.wedgit.SearchForumBar;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import com.cyrofen.base.wedgit.listener.DataCallback;

public class MapAddrSearchActivity extends BaseActivity {
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;

    private static final String CURRENT_CITY = "CURRENT_CITY";
    public String currentCity;

    public String keyword;

    public MapSeachAdapter adapter;
    public LocationProvider mapService;
    /**
     * A callback object cannot travel in an Intent, so the launcher parks it here; onPoiClick
     * clears it after delivering a result.
     */
    public static DataCallback<MapAddressResultData> dataListener;


    public static void startWithCallBack(Context context, String currentCity, DataCallback<MapAddressResultData> dataListener) {
        Intent intent = new Intent(context, MapAddrSearchActivity.class);
        intent.putExtra(CURRENT_CITY, currentCity);
        // Stored before the activity starts, so it is in place by the time a result is picked.
        MapAddrSearchActivity.dataListener = dataListener;
        context.startActivity(intent);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Sets the translucent format and hardware acceleration on the window before initView adds
        // any content.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (getIntent() != null) {
            currentCity = getIntent().getStringExtra(CURRENT_CITY);
        }
        // The same provider serves both the search and the coordinate conversion done when a
        // result is picked.
        mapService = LocationProviderFactory.getProvider();
        // initView must run before initListener, which registers on the adapter that initView
        // creates.
        initView();
        initListener();
    }

    public final void initListener() {
        searchForumBar.setOnSearchListener(new SearchForumBar.SearchForumListener() {
            @Override
            public void onSearch(String keyword) {
                // Kept on the activity so that searchPois's callback can hand the same keyword to
                // the adapter.
                MapAddrSearchActivity.this.keyword = keyword;
                searchForumBar.setSearchText(keyword);
                hideKeyboard(recyclerView);
                // Input that is empty or only whitespace shows a toast instead of starting a
                // search.
                if (!keyword.trim().isEmpty()) {
                    searchPois(keyword);
                } else {
                    Toast.makeText(MapAddrSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onTextChange(String newText) {
                // Warns on every text change while no city was passed in, since searches are
                // scoped to currentCity.
                if (StringUtils.isEmpty(currentCity)) {
                    Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onClean() {
                // Errors while showing or scrolling the list are ignored.
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {

                }
            }
        });
        adapter.setOnPoiClickListener(new MapSeachAdapter.OnPoiClickListener() {
            @Override
            public void onPoiClick(int position) {
                PoisEntity poisEntity = adapter.getPois().get(position);
                // Entries without a point are ignored, so the tap does nothing and the screen
                // stays open.
                if (poisEntity != null && poisEntity.getPoint() != null) {
                    MapAddressResultData data = new MapAddressResultData();
                    data.poi_name = poisEntity.getName();
                    // The point's y is passed before its x. From the returned list, index 0
                    // becomes latitude and index 1 lontitude, and with fewer than two values both
                    // fields stay unset.
                    List<Double> tempLatLngs = mapService.convertCoordinate(
                            poisEntity.getPoint().getY(), poisEntity.getPoint().getX());
                    if (tempLatLngs.size() > 1) {
                        data.latitude = tempLatLngs.get(0) + "";
                        data.lontitude = tempLatLngs.get(1) + "";
                    }
                    // Concatenating with an empty string turns a null address into the text null.
                    data.address = poisEntity.getAddr() + "";
                    hideKeyboard(recyclerView);
                    if (dataListener != null) {
                        dataListener.getData(data);
                    }
                    // Cleared so the static field does not go on holding the caller's listener
                    // after this pick.
                    dataListener = null;
                    finish();
                }
            }
        });
    }

    public final void initView() {
        setContentView(R.layout.activity_addr_search);
        ButterKnife.bind(this);
        setSlideBack();
        adapter = new MapSeachAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        searchForumBar.setActivity(MapAddrSearchActivity.this);
        // Focus goes to the search field so the user can start typing at once.
        View editText = searchForumBar.getSearchEditText();
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
        }
    }

    /**
     * Shows loading and empties the old results before the request. Both success and error dismiss
     * the loading view, and an error only shows the provider's message in a toast.
     */
    public final void searchPois(String keyword) {
        mLoadingView.showLoading(true);
        adapter.clearPois();
        mapService.searchPoi(mContext, keyword, currentCity, new PoiCallback() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> pois) {
                adapter.addPois(pois, MapAddrSearchActivity.this.keyword);
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void getPoiDateError(String errorInfo) {
                Toast.makeText(mContext, errorInfo, Toast.LENGTH_LONG).show();
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public final void hideKeyboard(View token) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
