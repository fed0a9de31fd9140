/*
 * Shows a list of TypesBean chips and keeps the selection inside the beans themselves. A tap
 * clears every bean's flag, sets the tapped one, and rebinds all rows so only that chip is drawn
 * in the theme's main colour. It then passes the bean's typeid to the callback.
 */
package com.pelmevex.app204634.newforum.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.databinding.ItemTypeBinding;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

/**
 * Thread type chips of the post editor: one can be selected, and its typeid goes to the callback.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.TypeViewHolder> {
    public List<TypesBean> types;
    public DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty; onBindViewHolder is never reached in that case.
        return types == null ? 0 : types.size();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(ItemTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {
        final TypesBean bean = types.get(position);
        holder.binding.typeName.setText(bean.getTypename());
        // Unselected chips use the fixed grey #666666; the selected chip takes its colour from
        // ConfigHelper at bind time.
        holder.binding.typeName.setTextColor(bean.isSelect() ? ConfigHelper.getColorMainInt(holder.itemView.getContext()) : Color.parseColor("#666666"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one bean selected, even if the caller
                // handed in several already marked. The flags live in the caller's list, so they
                // outlast this adapter.
                for (TypesBean type : types) {
                    type.setSelect(false);
                }
                bean.setSelect(true);
                notifyDataSetChanged();
                // The callback is called without a null check, so the constructor must receive a
                // non-null one.
                callback.getData(bean.getTypeid());
            }
        });
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public final ItemTypeBinding binding;

        public TypeViewHolder(ItemTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
