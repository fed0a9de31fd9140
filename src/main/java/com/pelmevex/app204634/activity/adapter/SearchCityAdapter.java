/*
 * Shows city search results in a RecyclerView with one footer row always last. footerState sets
 * the footer: 0 shows nothing, 1 a progress bar and 2 a no-city message. addData replaces the
 * results, clear and resetWithFooterState empty them and set the footer, and setFooterState
 * redraws only the footer row. Tapping a city stores it in the local city table if its id is new,
 * opens WeatherDetailActivity, closes the host activity, saves the choice in shared preferences
 * and posts a refresh_data event on the app bus. The constructor casts the context to Activity, so
 * it must be one.
 */
package com.pelmevex.app204634.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.weather.WeatherDetailActivity;
import com.miterix.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.holder.StringPairHolder;

import com.cyrofen.base.util.WeatherConfig;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;


public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public List<CityInfoEntity> cities;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Starts at 1, so a new adapter shows the progress bar below an empty list. Values other than
     * 0, 1 and 2 leave the footer views as they were, since the switch has no default.
     */
    public int footerState = 1;
    public Activity activity;

    public static final int[] COLORS = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};

    public SearchCityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cities = new ArrayList<>();
        this.activity = (Activity) context;
    }

    public static Activity getActivity(SearchCityAdapter adapter) {
        return adapter.activity;
    }

    public static Context getContext(SearchCityAdapter adapter) {
        return adapter.context;
    }

    /**
     * Replaces the whole list rather than appending to it, and leaves footerState unchanged.
     */
    public void addData(List<CityInfoEntity> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    public void clear() {
        this.cities.clear();
        // Footer state 0 hides both the progress bar and the no-city message.
        this.footerState = 0;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        //多一个尾布局
        return cities.size() + 1;
    }

    //第几个位置显示什么布局
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 cities the count is 4, so position 3 gets
        // the footer type and 0 to 2 get city rows.
        return ((position + 1) == getItemCount()) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    public void insertCity(CityInfoEntity city, int position) {
        // The list index equals the adapter position because city rows come before the footer.
        cities.add(position, city);
        //通知在该位置插入多少个item
        notifyItemInserted(position);
    }


    //把城市插到指定位置
    public void insertCities(List<CityInfoEntity> city, int position) {
        //添加进去
        cities.addAll(position - 1, city);
        //通知在该位置插入多少个item
        notifyItemRangeInserted(position - 1, city.size());
    }

    //根据位置删除城市
    public void removeCity(int position) {
        // position must be a city index below cities.size(), not the footer's position.
        cities.remove(position);
        //通知该位置被删了
        notifyItemRemoved(position);
    }


    /**
     * Like clear, but the caller chooses the footer state, for example 2 to show the no-city
     * message over an empty result.
     */
    public void resetWithFooterState(int footerState) {
        this.footerState = footerState;
        cities.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHodler = (FooterViewHolder) holder;
            // Set on every bind so a recycled footer row always has a white background.
            footerHodler.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            switch (footerState) {
                case 0:
                    footerHodler.footerProgress.setVisibility(View.GONE);
                    footerHodler.noCityView.setVisibility(View.GONE);
                    break;
                case 1:
                    footerHodler.footerProgress.setVisibility(View.VISIBLE);
                    footerHodler.noCityView.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHodler.footerProgress.setVisibility(View.GONE);
                    footerHodler.noCityView.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof CityViewHolder) {
            try {
                // Any exception while binding is only printed, and the row keeps whatever it
                // showed before.
                final CityInfoEntity city = cities.get(position);
                ((CityViewHolder) holder).cityNameView.setText(city.getCity_name() + "");
                ((CityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Looks up the tapped city by id. Only when no row exists is a new
                            // entity built with its id, names, provinces and area name and
                            // inserted, so picking the same city twice stores it once.
                            List<CityInfoEntity> dbCity = DBService.getCityInfoById(city.getCity_id());
                            if (dbCity == null || dbCity.size() == 0) {
                                CityInfoEntity entity = new CityInfoEntity();
                                entity.setCity_id(city.getCity_id());
                                entity.setCity_name(city.getCity_name());
                                entity.setProvince(city.getProvince());
                                entity.setProv(city.getProv());
                                entity.setArea_name(city.getArea_name());
                                DbUtil.getCityInfoEntityHelper().insert(entity);
                            }
                            // change_city tells the detail screen that the city was changed from
                            // this search.
                            Intent intent = new Intent(getContext(SearchCityAdapter.this), WeatherDetailActivity.class);
                            intent.putExtra("city_name", city.getCity_name());
                            intent.putExtra("change_city", true);
                            getContext(SearchCityAdapter.this).startActivity(intent);
                            // finish only schedules the host activity to close, so the preference
                            // writes and the bus post below still run.
                            getActivity(SearchCityAdapter.this).finish();
                            SpUtils.getInstance().putString("select_name", city.getCity_name());
                            // The area code is saved from the search result even though the stored
                            // entity does not carry it.
                            SpUtils.getInstance().putString("select_city_adcode", city.getArea_code());
                            WeatherConfig.getInstance().cityChanged = true;
                            MyApplication.getBus().post(new StringPairHolder("refresh_data", city.getCity_name()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the item type gets the footer layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_search_city, parent, false);
            return new CityViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_city_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityNameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_content);
        }

    }


    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noCityView;
        public ProgressBar footerProgress;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noCityView = itemView.findViewById(R.id.tv_footer_nocity);
            footerProgress = itemView.findViewById(R.id.pro_footer);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // getItemCount() - 1 is the footer's position, so only that row is rebound with the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }
}
