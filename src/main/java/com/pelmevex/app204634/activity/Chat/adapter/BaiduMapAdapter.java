/*
 * RecyclerView adapter that lists points of interest by name and address and shows a check icon on
 * the selected entry. A tap marks that row as the only selected one and then passes its index to
 * the OnPoiSelectedListener. The pois list is held by reference: addPois appends to it and
 * clearPois empties it, each with the matching change notification.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.PoisEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.BaiduMapViewHolder> {
    private Context context;
    private List<PoisEntity> pois;
    private LayoutInflater inflater;
    private OnPoiSelectedListener listener;

    public interface OnPoiSelectedListener {
        void onPoiSelected(int index);
    }

    /**
     * The list is kept by reference, so addPois and clearPois change the caller's list too.
     */
    public BaiduMapAdapter(Context context, List<PoisEntity> pois) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pois = pois;
    }

    public BaiduMapAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    /**
     * 添加定位信息列表
     *
     * @param loactionList
     */
    public void addPois(List<PoisEntity> loactionList) {
        // The old size is the first inserted index, for example 10 existing plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        int start = pois.size();
        pois.addAll(loactionList);
        notifyItemRangeInserted(start, loactionList.size());
        LogUtils.e("baiduMapAdapter",
                "addLocationData; DataSize ===>" + pois.size() + "; locationListSize===>" + loactionList.size());
    }

    public void setListener(OnPoiSelectedListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        pois.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder holder, final int position) {
        try {

            PoisEntity entity = pois.get(position);

            // Concatenating with "" turns the value into a String, so a null name or address shows
            // as the text "null".
            holder.location_name.setText(entity.getName() + "");
            holder.location_detail.setText(entity.getAddr() + "");

            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows
            // share one layout.
            if (entity.isHasSelected()) {
                holder.ic_choose.setVisibility(View.VISIBLE);
            } else {
                holder.ic_choose.setVisibility(View.INVISIBLE);
            }
            // The click listener is replaced on each bind and keeps the position from that bind.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the listener sees the new
                    // flags.
                    markSelected(position);
                    if (listener != null) {
                        listener.onPoiSelected(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        BaiduMapViewHolder vh = new BaiduMapViewHolder(v);
        return vh;
    }

    static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;
        @BindView(R.id.ic_choose)
        ImageView ic_choose;
        View rootView;


        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the @BindView fields through the generated
            // BaiduMapAdapter$BaiduMapViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears every flag and then sets only the one at index, so at most one entry is selected. An
     * index out of range throws after the clearing, is caught, and leaves nothing selected.
     */
    private synchronized void markSelected(int index) {
        try {
            for (PoisEntity poisEntity : pois) {
                poisEntity.setHasSelected(false);
            }
            pois.get(index).setHasSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
