/*
 * Renders a content module as one row: the header view above a two-column grid of content items.
 * It inflates the same layout and view ids as the above-picture module. In place of the horizontal
 * list it uses a grid layout manager with spacing decoration and a grid list adapter, and it
 * always links the header to the module's direct link. Binding pushes the header config and the
 * items into the holder's grid adapter, along with the module position.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.ContentListEntiy;

public class ContentGridAdapter extends QfModuleAdapter<ContentListEntiy, ContentGridAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor sets this to 1, so the whole module shows as one row.
     */
    private int mCount = 0;
    private ContentListEntiy data;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private LayoutInflater mLayoutInflater;

    public ContentGridAdapter(Context context, ContentListEntiy data, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper built in the constructor rather than creating a new one on each call.
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_above_picture layout, so the holder looks up the same header and list
        // ids.
        MainViewHolder itemHolder = new MainViewHolder(mLayoutInflater.inflate(R.layout.item_above_picture, parent, false), mContext,mRecycledViewPool);
        return itemHolder;
    }

    @Override
    public ContentListEntiy getBindData() {
        return data;
    }

    /**
     * Position is not used because there is one row. Exceptions are printed and swallowed, so the
     * holder keeps its previous content.
     */
    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int moudelPos) {
        try {
            if (data != null) {
                holder.topView.setConfig(
                        new ModuleTopConfig.Builder().title(data.getTitle())
                                .desc_status(data.getDesc_status())
                                .desc_content(data.getDesc_content())
                                .desc_direct(data.getDirect())
                                .show_title(data.getShow_title())
                                .build()
                );
                // Replaces the grid's items on every bind and forwards the module position.
                holder.gridListAdapter.setData(data.getItems(),moudelPos);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 1039;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private GridListAdapter gridListAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);
            rv.setRecycledViewPool(pool);
            // Two spans per row in the default vertical orientation, so 5 items take three rows
            // with one empty slot.
            rv.setLayoutManager(new GridLayoutManager(context,2));
            // Added only here in the constructor; each further addItemDecoration call would stack
            // another decoration on the same list.
            rv.addItemDecoration(new GridSpaceItemDecoration(context,15));
            gridListAdapter = new GridListAdapter(context);
            rv.setAdapter(gridListAdapter);
        }
    }
}
