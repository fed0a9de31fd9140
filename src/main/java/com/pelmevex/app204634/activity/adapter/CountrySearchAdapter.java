/*
 * Shows a searchable list of countries, each row with the country name and its mobile prefix, and
 * reports the tapped country through CountrySelectListener. Callers replace the shown results with
 * setCountries or empty them with clearCountries; both redraw the whole list. A listener must be
 * set through setListener before any row is tapped, since each row's click calls it directly.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Owned by the adapter and created once in the constructor; setters copy into it, so later
     * changes to a caller's list do not reach the adapter.
     */
    public List<CountryDetailEntity> countries;
    public CountrySelectListener listener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the entries rather than keeping the caller's reference, then redraws every row.
     */
    public void setCountries(List<CountryDetailEntity> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        this.notifyDataSetChanged();
    }

    public void clearCountries() {
        this.countries.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CountrySearchAdapter.CountryItemViewHolder holder, int position) {
        // Any exception while binding is printed and the row is left with whatever it showed
        // before, so one bad entry does not stop the list.
        try {
            CountryDetailEntity detail = countries.get(position);
            holder.nameView.setText(detail.getCountry());
            holder.codeView.setText(detail.getMobile_prefix());
            // The listener is attached on each bind so the recycled row reports the country now at
            // this position, not the one it showed earlier.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCountrySelected(detail);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CountrySearchAdapter.CountryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        CountryItemViewHolder holder = new CountryItemViewHolder(root);
        return holder;
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;
        public View rootView;

        public CountryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // codeView is filled with the mobile prefix, not a country code, in onBindViewHolder.
            codeView = itemView.findViewById(R.id.tv_country_code);
            nameView = itemView.findViewById(R.id.tv_country_name);
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryDetailEntity detail);
    }
}
