/*
 * Lists nearby points of interest below a fixed first row that lets the user post without a
 * location. Row 0 is the header, so POI row n shows pois[n - 1]. Tapping either kind of row builds
 * a MapAddressResultData, hands it once to resultCallback and finishes the activity. POIs are
 * added in pages through addPois or dropped with clear, both acting on the list given to the
 * constructor.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import location.LocationProviderFactory;
import com.cyrofen.base.wedgit.listener.DataCallback;

public class PaiPublishChoosePoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public List<PoisEntity> pois;
    public Context context;
    public DataCallback<MapAddressResultData> resultCallback;
    public BaseActivity activity;
    public String keyword = "";
    public String query = "";
    public static final int viewTypeItem = 0;
    public static final int viewTypeHeader = 1;


    public PaiPublishChoosePoiAdapter(List<PoisEntity> pois, Context context, BaseActivity activity, DataCallback<MapAddressResultData> resultCallback) {
        this.inflater = LayoutInflater.from(context);
        this.pois = pois;
        this.context = context;
        this.activity = activity;
        this.resultCallback = resultCallback;
    }


    public void clear() {
        // The list object passed in is cleared in place, so the caller's reference sees it empty
        // too.
        this.pois.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows one row.
        return pois.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeHeader;
        } else {
            return viewTypeItem;
        }
    }


    public void addPois(List<PoisEntity> poisEntities, int start) {
        // New entries always go to the end of pois, so start should be the old pois.size() + 1 to
        // account for the header: with 5 POIs, adding 3 fills positions 6 to 8.
        pois.addAll(poisEntities);
        // Every added POI is reported, from start on.
        notifyItemRangeInserted(start, poisEntities.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PoiViewHolder) {
            final PoisEntity poi = pois.get(position - 1);
            PoiViewHolder poiViewHolder = (PoiViewHolder) holder;
            // Addresses over 18 characters are cut to 17 plus an ellipsis; names over 12 to 11
            // plus an ellipsis.
            String location = poi.getAddr().length() <= 18 ? poi.getAddr() : poi.getAddr().substring(0, 17) + "...";
            poiViewHolder.locationText.setText(location);
            String info = poi.getName().length() <= 12 ? poi.getName() : poi.getName().substring(0, 11) + "...";
            poiViewHolder.infoText.setText(info);
            poiViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultCallback != null) {
                        MapAddressResultData data = new MapAddressResultData();
                        data.poi_name = poi.getName();
                        // Latitude comes from the point's Y and longitude from its X.
                        data.latitude = poi.getPoint().getY() + "";
                        data.lontitude = poi.getPoint().getX() + "";
                        LogUtils.d(" 之前的 data.latitude" + data.latitude);
                        LogUtils.d(" 之前的 data.lontitude" + data.lontitude);
                        List<Double> doubles = LocationProviderFactory.getProvider().convertCoordinate(poi.getPoint().getY(), poi.getPoint().getX());
                        // The converted pair replaces the raw values only when at least two
                        // numbers come back; otherwise the unconverted coordinates are sent.
                        if (doubles.size() > 1) {
                            data.latitude = doubles.get(0) + "";
                            data.lontitude = doubles.get(1) + "";
                        }
                        resultCallback.getData(data);
                        // Clearing the callback makes later taps do nothing while the activity is
                        // finishing.
                        resultCallback = null;
                        activity.finish();
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.infoText.setText("不显示位置");
            headerViewHolder.infoText.setTextColor(activity.getResources().getColor(R.color.blue_53BCF5));
            headerViewHolder.divider.setVisibility(View.GONE);
            headerViewHolder.chooseIcon.setVisibility(View.VISIBLE);
            headerViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultCallback == null) {
                        return;
                    }
                    MapAddressResultData data = new MapAddressResultData();
                    // Empty coordinates mark that no location was chosen.
                    data.poi_name = "显示位置";
                    data.latitude = "";
                    data.lontitude = "";
                    resultCallback.getData(data);
                    resultCallback = null;
                    activity.finish();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeHeader) {
            View view = inflater.inflate(R.layout.item_choosepoi_head, parent, false);
            vh = new PaiPublishChoosePoiAdapter.HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_choosepoi, parent, false);
            vh = new PaiPublishChoosePoiAdapter.PoiViewHolder(view);
        }
        return vh;
    }

    /**
     * Row holder for one POI; view ids come from item_choosepoi.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public RelativeLayout container;
        public TextView locationText;
        public ImageView chooseIcon;

        public PoiViewHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.poi_info);
            container = itemView.findViewById(R.id.poi_ll);
            locationText = itemView.findViewById(R.id.poi_location);
            chooseIcon = itemView.findViewById(R.id.ic_choose);
        }
    }

    /**
     * Holder for the first row; it reuses the POI row ids plus the divider id from
     * item_choosepoi_head.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public RelativeLayout container;
        public View divider;
        public ImageView chooseIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.poi_info);
            container = itemView.findViewById(R.id.poi_ll);
            divider = itemView.findViewById(R.id.line);
            chooseIcon = itemView.findViewById(R.id.ic_choose);
        }
    }

}
