/*
 * RecyclerView adapter showing each ColumnEditEntity's column name in an item_home_pw row. It has
 * no constructor, so callers must assign context and items before the list asks for rows;
 * getItemCount reads items directly.
 */
package com.pelmevex.app204634.wedgit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomePWAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ColumnEditEntity> items;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PwViewHolder rows.
        PwViewHolder pwViewHolder= (PwViewHolder) holder;
        ColumnEditEntity entity=items.get(position);
        pwViewHolder.nameView.setText(entity.getCol_name());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflating with the parent and false gives the row the parent's layout parameters without
       // attaching it; RecyclerView attaches it itself.
       return new PwViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pw,parent,false));
    }


    public  static class PwViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public PwViewHolder(View itemView) {
            super(itemView);
            // Only the name view is kept; binding sets nothing else.
            nameView=itemView.findViewById(R.id.tv_name);
            ImageView delete=itemView.findViewById(R.id.iv_delete);
        }
    }
}
