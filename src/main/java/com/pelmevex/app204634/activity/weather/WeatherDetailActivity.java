/*
 * Loads the weather for one city and fills a fixed set of views with it. init binds views, wires
 * the navigation buttons and calls getData. On success, getData passes the entity to setData,
 * which hands out the data to setDay for each of three days, setAdvise for four advice slots and
 * setAd for the ad carousel. Each step leaves its views untouched when its data is missing, so a
 * partial response shows what arrived and the layout defaults elsewhere. cityName is the only
 * state shared by the request and the 15-day screen.
 */
package com.pelmevex.app204634.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.fragment.adapter.WeatherAdPagerAdapter;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.weather.WeatherAdviseEntity;
import com.pelmevex.app204634.entity.weather.WeatherDetailDataEntity;
import com.pelmevex.app204634.entity.weather.WeatherThreeDayEntity;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.CyclePaiViewPager;
import com.pelmevex.app204634.wedgit.WeatherView.WeatherUtils;
import com.cyrofen.base.wedgit.WeatherView.Weather24HourView;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import app.api.MiscApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * Weather of the city passed in the "city_name" extra: now, the next hours, three days, life
 * advice and the weather ads.
 */
public class WeatherDetailActivity extends BaseActivity {

    public ImageView sdvHead;
    public ImageView imvWeatherTerm;
    public TextView tvHeaderTemperature;
    public TextView tvHeaderCity;
    public TextView tv_lunar;
    public View viewHeaderLine;
    public TextView tvHeaderWeather;
    public TextView tvWind;
    public TextView tvWindValue;
    public TextView tvRay;
    public Weather24HourView weather24HourView;
    public TextView tvRayValue;
    public TextView tvIndex;
    public TextView tvIndexValue;
    public ImageView imvWeatherFirst;
    public TextView tvFirstDay;
    public TextView tvFirstDayWeather;
    public View viewFirstDayLine;
    public TextView tvFirstDayIndex;
    public TextView tvFirstDayTemperature;
    public ImageView imvWeatherSecond;
    public TextView tvSecondDay;
    public TextView tvSecondDayWeather;
    public View viewSecondDayLine;
    public TextView tvSecondDayIndex;
    public TextView tvSecondDayTemperature;
    public ImageView imvWeatherThird;
    public TextView tvThirdDay;
    public TextView tvThirdDayWeather;
    public View viewThirdDayLine;
    public TextView tvThirdDayIndex;
    public TextView tvThirdDayTemperature;
    public TextView tvSee15Day;
    public ImageView imvAdviseTemperature;
    public TextView tvAdviseTemperature;
    public TextView tvAdviseTemperatureDetail;
    public ImageView imvAdviseRay;
    public TextView tvAdviseRay;
    public TextView tvAdviseRayDetail;
    public ImageView imvAdvisePm;
    public TextView tvAdvisePm;
    public TextView tvAdvisePmDetail;
    public ImageView imvAdviseClothes;
    public TextView tvAdviseClothes;
    public TextView tvAdviseClothesDetail;
    public FrameLayout activityWeatherDetail;
    public RelativeLayout rl_toolbar;
    public ImageView iv_back;
    public ImageView iv_add_city;
    public RelativeLayout rl_ad;
    public CyclePaiViewPager cycleViewpager;
    public CircleIndicator indicator_default;
    public View tv_ad_divide;
    /**
     * Set once in init and then read by the request and the 15-day screen.
     */
    public String cityName;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        // ButterKnife binds views from the content view, so this call has to come after
        // setContentView.
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        // When StringUtils reports the extra as empty, cityName becomes an empty string, so the
        // request and the 15-day extra get "" and not null.
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_add_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city search screen is opened with no extras.
                startActivity(new Intent(mContext, SearchCityActivity.class));
            }
        });
        tvSee15Day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 15-day screen gets the same city name this screen requested.
                Intent intent = new Intent(mContext, Weather15DayActivity.class);
                intent.putExtra("city_name", cityName);
                startActivity(intent);
            }
        });
        getData();
    }

    /**
     * Shows the loading view, then requests the weather; a failure leaves a failed view whose
     * click requests again.
     */
    public final void getData() {
        mLoadingView.showLoading(false);
        RetrofitUtils.getInstance().create(MiscApi.class).getWeatherDetail(cityName, ValueUtils.Companion.getQueryValue()).enqueue(new QfCallback<BaseEntity<WeatherDetailDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<WeatherDetailDataEntity>> call, Throwable e, int errorCode) {
                showFailed(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherDetailDataEntity> dt, int errorCode) {
                showFailed(errorCode);
            }

            @Override
            public void onSuc(BaseEntity<WeatherDetailDataEntity> dt) {
                // The loading view is dismissed before the null check, so a success with no data
                // leaves the page blank rather than loading.
                mLoadingView.dismissLoadingView();
                if (dt.getData() != null) {
                    setData(dt.getData());
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Each failure sets the click listener again. A click runs getData, which shows the loading
     * view again before the new request.
     */
    public final void showFailed(int errorCode) {
        mLoadingView.showFailed(false, errorCode);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    public final void setData(WeatherDetailDataEntity data) {
        // The header background and season images change only when their codes are non-empty;
        // otherwise the layout's images stay.
        if (!StringUtils.isEmpty(data.getWeather_code())) {
            sdvHead.setImageResource(data.getWeatherHeadBgImg(data.getWeather_code()));
        }
        if (!StringUtils.isEmpty(data.getSeason())) {
            imvWeatherTerm.setImageResource(data.getWeatherTermImg(data.getSeason()));
        }
        tvHeaderTemperature.setText(data.getTemperature());
        tvHeaderCity.setText(data.getCity_name());
        tv_lunar.setText(data.getLunar());
        tvHeaderWeather.setText(data.getWeather());
        tvWind.setText(data.getWind_direction());
        tvWindValue.setText(data.getWind_power());
        tvRay.setText(data.getUv());
        tvRayValue.setText(data.getUv_power());
        tvIndex.setText(data.getAir());
        tvIndexValue.setText(data.getAir_quality());
        // The 24-hour view is left as it is when there is no hourly data.
        if (data.getHourData() != null) {
            weather24HourView.setData(data.getHourData());
        }
        // The three forecast slots are filled in order from T1, T2 and T3; the day labels such as
        // tvFirstDay are not set here.
        setDay(data.getT1(), imvWeatherFirst, tvFirstDayWeather, tvFirstDayIndex, tvFirstDayTemperature);
        setDay(data.getT2(), imvWeatherSecond, tvSecondDayWeather, tvSecondDayIndex, tvSecondDayTemperature);
        setDay(data.getT3(), imvWeatherThird, tvThirdDayWeather, tvThirdDayIndex, tvThirdDayTemperature);
        List<WeatherAdviseEntity> advices = data.getAdvices();
        // Advice entries map to slots by position: 0 temperature, 1 ray, 2 pm, 3 clothes. A
        // shorter list fills only the first slots. For example, with two entries, the pm and
        // clothes slots keep their earlier text.
        if (advices != null) {
            setAdvise(advices, 0, tvAdviseTemperature, tvAdviseTemperatureDetail);
            setAdvise(advices, 1, tvAdviseRay, tvAdviseRayDetail);
            setAdvise(advices, 2, tvAdvisePm, tvAdvisePmDetail);
            setAdvise(advices, 3, tvAdviseClothes, tvAdviseClothesDetail);
        }
        setAd(data.getAd());
    }

    public final void setDay(WeatherThreeDayEntity day, ImageView imvWeather, TextView tvWeather, TextView tvIndex, TextView tvTemperature) {
        // A missing day leaves its slot's views as they were.
        if (day == null) {
            return;
        }
        // WeatherUtils turns the day's weather code into a drawable id for the icon.
        imvWeather.setImageResource(WeatherUtils.getWeatherIcon(day.getWeather_code()));
        tvWeather.setText(day.getWeather());
        tvIndex.setText(day.getAir_quality());
        tvTemperature.setText(day.getTemperature());
    }

    public final void setAdvise(List<WeatherAdviseEntity> advices, int index, TextView tvAdvise, TextView tvAdviseDetail) {
        // The bounds check skips slots past the list's end. For example, with size 3, index 3 is
        // skipped, as is a null entry.
        if (advices.size() > index && advices.get(index) != null) {
            tvAdvise.setText(advices.get(index).getBrief());
            tvAdviseDetail.setText(advices.get(index).getDetail());
        }
    }

    /**
     * The ad block shows only when the server sends ads; closing an ad hides the block.
     */
    public final void setAd(List<WeatherDetailDataEntity.WeatherAdEntity> ads) {
        // With no ads, both the block and its divider are hidden.
        if (ads == null || ads.isEmpty()) {
            rl_ad.setVisibility(View.GONE);
            tv_ad_divide.setVisibility(View.GONE);
            return;
        }
        rl_ad.setVisibility(View.VISIBLE);
        tv_ad_divide.setVisibility(View.VISIBLE);
        // A new adapter is built on every call. Its close callback hides the same two views that
        // an empty ad list hides.
        WeatherAdPagerAdapter adapter = new WeatherAdPagerAdapter(mContext, new BaseView.CloseAdListener() {
            @Override
            public void closeAd(View view) {
                rl_ad.setVisibility(View.GONE);
                tv_ad_divide.setVisibility(View.GONE);
            }
        });
        adapter.setData(ads);
        cycleViewpager.setAdapter(adapter);
        indicator_default.setViewPager(cycleViewpager);
        // The indicator and the automatic cycling are used only when there is more than one ad.
        // For example, one ad shows no indicator and the pager is not started.
        indicator_default.setVisibility(ads.size() > 1 ? View.VISIBLE : View.GONE);
        if (ads.size() > 1) {
            cycleViewpager.start();
        }
    }
}
