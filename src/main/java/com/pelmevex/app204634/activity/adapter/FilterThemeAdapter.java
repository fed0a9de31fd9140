/*
 * Shows theme types as a list of labels and posts a ThemeChangeEvent on the application bus when
 * one is tapped. setThemes copies the given types into the adapter's own list and redraws; the
 * selected style of each row comes from the type's select flag at bind time.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.TextSpaceView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.event.forum.ThemeChangeEvent;

public class FilterThemeAdapter extends RecyclerView.Adapter {

    public List<TypesBean> themes;
    public Context context;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        themes = new ArrayList<>();
    }

    /**
     * The incoming list is copied, so the caller may reuse or change its own list afterwards.
     */
    public void setThemes(List<TypesBean> themes) {
        this.themes.clear();
        this.themes.addAll(themes);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        TypesBean type = themes.get(position);
        themeViewHolder.textView.setText(type.getTypename());
        themeViewHolder.textView.setSpacing(4F);
        themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets this type's flag and sends its typeid with the flag "THEME_CHANGE";
                // it neither clears other types' flags nor notifies the adapter, so styles change
                // only when rows are bound again.
                type.setSelect(true);
                ThemeChangeEvent changeEvent = new ThemeChangeEvent();
                changeEvent.setTypeId(type.getTypeid());
                changeEvent.setChangeFlag("THEME_CHANGE");
                MyApplication.getBus().post(changeEvent);
            }
        });
        // Both branches set text color and background so a recycled row never keeps another row's
        // selected style; a background resource of 0 removes the background.
        if (type.isSelect()) {
            themeViewHolder.textView.setTextColor(ConfigHelper.getColorMainInt(context));
            themeViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            themeViewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
            themeViewHolder.itemView.setBackgroundResource(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false);
        ThemeViewHolder viewHolder = new ThemeViewHolder(root);
        return viewHolder;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextSpaceView textView;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }
    }
}
