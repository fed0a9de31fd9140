/*
 * Shows up to fifteen days of weather forecast for the city named in the launching intent, loaded
 * through a Retrofit request. init sets the layout, binds the forecast view, reads the city name
 * and calls getData. getData shows a loading state, enqueues the request, and on success hides
 * loading and passes the list to the forecast view. On a failed call or a non-success result it
 * shows the failed state with a retry that calls getData again, reusing the cityName field set in
 * init.
 */
package com.pelmevex.app204634.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.weather.Weather15DayEntity;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import app.api.MiscApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;
    public String cityName;

    @Override
    public void setAppTheme() {
    }
    /**
     * Takes a View so it can serve as a click handler; it goes through onBackPressed so this
     * control and the system back key end the same way.
     */
    public void backClick(View view) {

        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of running the default back handling.
        finish();
    }

    public final void getData() {
        // Each retry comes back here, so the loading state is shown again before every new
        // request.
        mLoadingView.showLoading(false);
        RetrofitUtils.getInstance().create(MiscApi.class).getWeather15Day(cityName, ValueUtils.Companion.getQueryValue()).enqueue(new QfCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable e, int errorCode) {
                // Both failure paths show the same failed state and register a retry listener that
                // restarts the whole request.
                mLoadingView.showFailed(false, errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> dt, int errorCode) {
                mLoadingView.showFailed(false, errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> dt) {
                mLoadingView.dismissLoadingView();
                // show at most 15 days
                if (dt.getData().size() > 15) {
                    // subList gives the first fifteen entries, indexes 0 to 14; with 20 days
                    // returned, the last 5 are dropped.
                    weather15DayView.setData(dt.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(dt.getData());
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        // getStringExtra returns null when the extra is absent; the empty check below swaps that
        // for an empty string so the request never gets a null city.
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        // Runs after binding so the success callback can use weather15DayView.
        getData();
    }


}
