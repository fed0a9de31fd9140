/*
 * Supplies a single header row to a vlayout list, showing the folder that a collected item was
 * saved to. It keeps the item's entity itself rather than a copy of the name. onQfBindViewHolder
 * reads the folder name from that entity on every bind and passes it through headerText, which
 * falls back to the default folder name.
 */
package com.cyrofen.base.wedgit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;

/**
 * Header row above a collected item in "my collection": "收藏于「folder」". It shares the item's entity,
 * so moving the item to another folder updates the header when the list is redrawn.
 */
public class CollectTopAdapter extends QfModuleAdapter<InfoFlowListEntity, CollectTopAdapter.Holder> {

    private final Context context;
    /**
     * Held by reference, so changes made to its favorite field show on the next bind.
     */
    private final InfoFlowListEntity info;

    public CollectTopAdapter(Context context, InfoFlowListEntity info) {
        this.context = context;
        this.info = info;
    }

    public InfoFlowListEntity getInfoFlow() {
        return info;
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return info;
    }

    /** The header text for a folder name (empty name: the default folder). */
    public static String headerText(String folderName) {
        // A null or empty name gives 收藏于「默认收藏夹」, and a name gives 收藏于「name」.
        return "收藏于「" + (folderName == null || folderName.isEmpty() ? "默认收藏夹" : folderName) + "」";
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row per adapter.
        return 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 14dp in pixels is used as the side padding, with half of it above and below the text.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        tv.setPadding(h, h / 2, h, h / 2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(tv);
    }

    @Override
    public void onQfBindViewHolder(Holder holder, int position, int offsetTotal) {
        // A null entity or a null folder falls back to the default folder text.
        String name = info != null && info.favorite != null ? info.favorite.favorite_name : null;
        ((TextView) holder.itemView).setText(headerText(name));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
