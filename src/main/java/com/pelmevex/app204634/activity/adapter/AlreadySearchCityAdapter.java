/*
 * Shows the searched cities followed by exactly one footer row that reflects footerState and
 * location. The owner fills cities with setData, removes one with removeCity, and sets the footer
 * through setLocation and setFooterState. Taps on a row or its delete button go to the context
 * when it implements OnCityActionListener, with the row's current index in cities.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.miterix.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities searched before, each with a delete button, and a last row with the located city. Footer
 * state -1: location failed or refused; 1: the located city is shown; 0: locating.
 */
public class AlreadySearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public List<CityInfoEntity> cities = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Null when the context does not implement the interface; taps then do nothing.
     */
    public OnCityActionListener listener;
    public int footerState = 0;
    /**
     * Never null, because setLocation stores an empty string for null.
     */
    public String location = "";

    public AlreadySearchCityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        if (context instanceof OnCityActionListener) {
            this.listener = (OnCityActionListener) context;
        }
    }

    public void setData(List<CityInfoEntity> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    public void removeCity(int position) {
        // Out-of-range positions are ignored. A removal redraws the whole list.
        if (position >= 0 && position < cities.size()) {
            cities.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Neither this setter nor setFooterState notifies, so the footer shows a new value only after
     * the owner triggers a redraw.
     */
    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    @Override
    public int getItemCount() {
        // The footer row is always counted: an empty city list still has one row, the footer at
        // position 0.
        return cities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the city count is the footer, so city indexes and list positions
        // match.
        return position == cities.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new CityViewHolder(inflater.inflate(R.layout.item_already_search_city, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.item_city_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CityViewHolder) {
            final CityViewHolder cityHolder = (CityViewHolder) holder;
            cityHolder.cityNameView.setText(cities.get(position).getCity_name());
            cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time rather than taken from the bound
                        // position, so the index stays right after rows above are removed. The
                        // footer is last, so the value equals the index in cities.
                        listener.onItemClick(v, cityHolder.getAdapterPosition());
                    }
                }
            });
            cityHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteBtnCilck(v, cityHolder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // State 0 shows only the spinner. Any other state shows the text: state 1 with
            // location X gives 当前定位：X, and -1 or any other value gives 定位失败.
            footerHolder.footerProgress.setVisibility(footerState == 0 ? View.VISIBLE : View.GONE);
            footerHolder.locationView.setVisibility(footerState == 0 ? View.GONE : View.VISIBLE);
            footerHolder.locationView.setText(footerState == 1 ? "当前定位：" + location : "定位失败");
        }
    }

    public interface OnCityActionListener {
        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityNameView;
        public TextView deleteView;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_city_name);
            deleteView = itemView.findViewById(R.id.tv_city_delete);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView locationView;
        public ProgressBar footerProgress;

        public FooterViewHolder(View itemView) {
            super(itemView);
            locationView = itemView.findViewById(R.id.tv_footer_nocity);
            footerProgress = itemView.findViewById(R.id.pro_footer);
        }
    }
}
