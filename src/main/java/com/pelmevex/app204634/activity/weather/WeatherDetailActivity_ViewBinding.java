/*
 * Binds the weather detail screen's widgets to fields of a WeatherDetailActivity and later clears
 * them. The constructor looks up each layout ID under a source view with Butter Knife's Utils and
 * stores the result directly in the activity's fields, so those fields must be visible to this
 * class and the layout must contain each listed ID. unbind undoes this by nulling the same fields.
 * The target field is the only state kept between the two calls. Construct once after the content
 * view is set, and unbind once when the screen is torn down.
 */
package com.pelmevex.app204634.activity.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CyclePaiViewPager;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.cyrofen.base.wedgit.WeatherView.Weather24HourView;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity. unbind sets it to null, and a null value
   * marks the bindings as already cleared.
   */
  public WeatherDetailActivity target;

  /**
   * Searches the whole window from its decor view, which is the root of whatever setContentView
   * installed. This form therefore finds the views only after the activity's layout has been put
   * into its window.
   */
  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException, naming the quoted field description, when the
   * ID is absent under source or the found view is not of the requested class. A layout that lacks
   * any one of these IDs fails here rather than later with a NullPointerException.
   */
  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target, View source) {
    this.target = target;

    // The quoted string appears only in the error message. When a field is renamed, keep the
    // string in step so that failures point at the right field.
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_weather_head, "field 'sdvHead'", ImageView.class);
    target.imvWeatherTerm = Utils.findRequiredViewAsType(source, R.id.imv_weather_term, "field 'imvWeatherTerm'", ImageView.class);
    target.tvHeaderTemperature = Utils.findRequiredViewAsType(source, R.id.tv_header_temperature, "field 'tvHeaderTemperature'", TextView.class);
    target.tvHeaderCity = Utils.findRequiredViewAsType(source, R.id.tv_header_city, "field 'tvHeaderCity'", TextView.class);
    target.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
    // findRequiredView returns a plain View without a cast. This field and the other line fields
    // only need the ID to exist, whatever widget class the layout uses for it.
    target.viewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'viewHeaderLine'");
    target.tvHeaderWeather = Utils.findRequiredViewAsType(source, R.id.tv_header_weather, "field 'tvHeaderWeather'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvWindValue = Utils.findRequiredViewAsType(source, R.id.tv_wind_value, "field 'tvWindValue'", TextView.class);
    target.tvRay = Utils.findRequiredViewAsType(source, R.id.tv_ray, "field 'tvRay'", TextView.class);
    // The layout must declare this ID as a Weather24HourView or a subclass of it; any other class
    // makes the cast fail.
    target.weather24HourView = Utils.findRequiredViewAsType(source, R.id.weather24HourView, "field 'weather24HourView'", Weather24HourView.class);
    target.tvRayValue = Utils.findRequiredViewAsType(source, R.id.tv_ray_value, "field 'tvRayValue'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
    // The next eighteen lookups fill three forecast rows (first, second, third) of six views each:
    // an icon, a day label, weather text, a line, an index and a temperature. Another row would
    // need six more IDs in the layout and six matching lines both here and in unbind.
    target.imvWeatherFirst = Utils.findRequiredViewAsType(source, R.id.imv_weather_first, "field 'imvWeatherFirst'", ImageView.class);
    target.tvFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tvFirstDay'", TextView.class);
    target.tvFirstDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_first_day_weather, "field 'tvFirstDayWeather'", TextView.class);
    target.viewFirstDayLine = Utils.findRequiredView(source, R.id.view_first_day_line, "field 'viewFirstDayLine'");
    target.tvFirstDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_first_day_index, "field 'tvFirstDayIndex'", TextView.class);
    target.tvFirstDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_first_day_temperature, "field 'tvFirstDayTemperature'", TextView.class);
    target.imvWeatherSecond = Utils.findRequiredViewAsType(source, R.id.imv_weather_second, "field 'imvWeatherSecond'", ImageView.class);
    target.tvSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'tvSecondDay'", TextView.class);
    target.tvSecondDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_second_day_weather, "field 'tvSecondDayWeather'", TextView.class);
    target.viewSecondDayLine = Utils.findRequiredView(source, R.id.view_second_day_line, "field 'viewSecondDayLine'");
    target.tvSecondDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_second_day_index, "field 'tvSecondDayIndex'", TextView.class);
    target.tvSecondDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_second_day_temperature, "field 'tvSecondDayTemperature'", TextView.class);
    target.imvWeatherThird = Utils.findRequiredViewAsType(source, R.id.imv_weather_third, "field 'imvWeatherThird'", ImageView.class);
    target.tvThirdDay = Utils.findRequiredViewAsType(source, R.id.tv_third_day, "field 'tvThirdDay'", TextView.class);
    target.tvThirdDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_third_day_weather, "field 'tvThirdDayWeather'", TextView.class);
    target.viewThirdDayLine = Utils.findRequiredView(source, R.id.view_third_day_line, "field 'viewThirdDayLine'");
    target.tvThirdDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_third_day_index, "field 'tvThirdDayIndex'", TextView.class);
    target.tvThirdDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_third_day_temperature, "field 'tvThirdDayTemperature'", TextView.class);
    target.tvSee15Day = Utils.findRequiredViewAsType(source, R.id.tv_see_15_day, "field 'tvSee15Day'", TextView.class);
    // Four groups of three follow, for temperature, ray, pm and clothes. Each group has an icon, a
    // title text and a detail text.
    target.imvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.imv_advise_temperature, "field 'imvAdviseTemperature'", ImageView.class);
    target.tvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature, "field 'tvAdviseTemperature'", TextView.class);
    target.tvAdviseTemperatureDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature_detail, "field 'tvAdviseTemperatureDetail'", TextView.class);
    target.imvAdviseRay = Utils.findRequiredViewAsType(source, R.id.imv_advise_ray, "field 'imvAdviseRay'", ImageView.class);
    target.tvAdviseRay = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray, "field 'tvAdviseRay'", TextView.class);
    target.tvAdviseRayDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray_detail, "field 'tvAdviseRayDetail'", TextView.class);
    target.imvAdvisePm = Utils.findRequiredViewAsType(source, R.id.imv_advise_pm, "field 'imvAdvisePm'", ImageView.class);
    target.tvAdvisePm = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm, "field 'tvAdvisePm'", TextView.class);
    target.tvAdvisePmDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm_detail, "field 'tvAdvisePmDetail'", TextView.class);
    target.imvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.imv_advise_clothes, "field 'imvAdviseClothes'", ImageView.class);
    target.tvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes, "field 'tvAdviseClothes'", TextView.class);
    target.tvAdviseClothesDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes_detail, "field 'tvAdviseClothesDetail'", TextView.class);
    // The layout's element with this ID must be a FrameLayout or a subclass of it.
    target.activityWeatherDetail = Utils.findRequiredViewAsType(source, R.id.activity_weather_detail, "field 'activityWeatherDetail'", FrameLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_add_city = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'iv_add_city'", ImageView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    // The pager and its indicator use the app's own wedgit classes, so both IDs must resolve to
    // those types or their subclasses.
    target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
    target.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
    // Bound as a plain View even though its name starts with tv, so the layout may use any view
    // class for this ID.
    target.tv_ad_divide = Utils.findRequiredView(source, R.id.tv_ad_divide, "field 'tv_ad_divide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the fields the constructor set, in the same order. Any field added to the
    // constructor must also be nulled here, or the activity keeps a reference to that view after
    // unbinding.
    target.sdvHead = null;
    target.imvWeatherTerm = null;
    target.tvHeaderTemperature = null;
    target.tvHeaderCity = null;
    target.tv_lunar = null;
    target.viewHeaderLine = null;
    target.tvHeaderWeather = null;
    target.tvWind = null;
    target.tvWindValue = null;
    target.tvRay = null;
    target.weather24HourView = null;
    target.tvRayValue = null;
    target.tvIndex = null;
    target.tvIndexValue = null;
    target.imvWeatherFirst = null;
    target.tvFirstDay = null;
    target.tvFirstDayWeather = null;
    target.viewFirstDayLine = null;
    target.tvFirstDayIndex = null;
    target.tvFirstDayTemperature = null;
    target.imvWeatherSecond = null;
    target.tvSecondDay = null;
    target.tvSecondDayWeather = null;
    target.viewSecondDayLine = null;
    target.tvSecondDayIndex = null;
    target.tvSecondDayTemperature = null;
    target.imvWeatherThird = null;
    target.tvThirdDay = null;
    target.tvThirdDayWeather = null;
    target.viewThirdDayLine = null;
    target.tvThirdDayIndex = null;
    target.tvThirdDayTemperature = null;
    target.tvSee15Day = null;
    target.imvAdviseTemperature = null;
    target.tvAdviseTemperature = null;
    target.tvAdviseTemperatureDetail = null;
    target.imvAdviseRay = null;
    target.tvAdviseRay = null;
    target.tvAdviseRayDetail = null;
    target.imvAdvisePm = null;
    target.tvAdvisePm = null;
    target.tvAdvisePmDetail = null;
    target.imvAdviseClothes = null;
    target.tvAdviseClothes = null;
    target.tvAdviseClothesDetail = null;
    target.activityWeatherDetail = null;
    target.rl_toolbar = null;
    target.iv_back = null;
    target.iv_add_city = null;
    target.rl_ad = null;
    target.cycleViewpager = null;
    target.indicator_default = null;
    target.tv_ad_divide = null;
  }
}
