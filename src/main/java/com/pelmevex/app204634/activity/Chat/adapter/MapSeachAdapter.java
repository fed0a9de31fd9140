/*
 * Shows map search results (POIs), each row giving the name and address with occurrences of the
 * search keyword tinted. addPois appends a page and records the keyword, and clearPois empties the
 * list. A row tap reports its position to an OnPoiClickListener. The keyword is shared state:
 * every bind uses the most recent one, including for rows added earlier.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {

    public List<PoisEntity> pois = new ArrayList<>();
    public OnPoiClickListener listener;
    /**
     * Replaced on every addPois call and read by highlightKeyword for all rows.
     */
    public String keyword;
    /**
     * The app's main color from ConfigHelper, used to tint keyword matches.
     */
    public int highlightColor;

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;
        public View itemView;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills location_name and location_detail through
            // MapSeachAdapter$BaiduMapViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public LayoutInflater inflater;

    public MapSeachAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        highlightColor = ConfigHelper.getColorMainInt(context);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    public void addPois(List<PoisEntity> pois, String keyword) {
        // Taking the old size first gives the insert start: 10 existing plus 5 new notifies an
        // insert at index 10 of 5 rows.
        int i = this.pois.size();
        this.keyword = keyword;
        this.pois.addAll(pois);
        notifyItemRangeInserted(i, pois.size());
        LogUtils.e("baiduMapAdapter", "addLocationData; DataSize ===>" + this.pois.size() + "; locationListSize===>" + this.pois.size());
    }

    public interface OnPoiClickListener {
        void onPoiClick(int position);
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        this.pois.clear();
        notifyDataSetChanged();
    }

    public List<PoisEntity> getPois() {
        // Returns the live list, so changes made by the caller reach the adapter without any
        // notification.
        return this.pois;
    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder holder, final int position) {
        // Any exception during binding is printed, and the row keeps whatever it showed before.
        try {
            PoisEntity poi = pois.get(position);
            highlightKeyword(poi.getName(), holder.location_name);
            highlightKeyword(poi.getAddr(), holder.location_detail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time, meant as an index into pois.
                        listener.onPoiClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    /**
     * Scans str for non-overlapping matches of keyword and tints each one. For "abcab" with "ab",
     * the matches at 0 and 3 are tinted, and the search from 5 returns -1, which ends the loop.
     */
    public final void highlightKeyword(String str, TextView textView) {
        SpannableString spannableString = new SpannableString(str);
        int start = -1;
        do {
            if (start == -1) {
                // The first pass searches from the start of the string.
                start = str.indexOf(keyword, 0);
            } else {
                // Resuming after the previous match keeps matches from overlapping; an empty
                // keyword tints nothing and ends the scan after the first pass.
                start = str.indexOf(keyword, start + keyword.length());
            }
            if (start != -1 && !keyword.isEmpty()) {
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (start != -1 && !keyword.isEmpty());
        // Sets the text even when nothing matched, so the row always shows the plain string.
        textView.setText(spannableString);
    }
}
