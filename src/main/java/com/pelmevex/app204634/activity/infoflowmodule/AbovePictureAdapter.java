/*
 * Renders one feed module as a single row: a header view above a horizontally scrolling list of
 * picture cards. The layout helper is a linear one and the item count is one, so
 * onCreateViewHolder builds one holder whose inner list uses the pool passed in, and
 * onQfBindViewHolder pushes the entity's header settings and items into it. The isHaveDesc flag is
 * fixed at construction. It picks which link the header uses and is also handed to each holder's
 * card adapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.AbovePictureEntiy;

/**
 * @Description: 图片（上下）
 */
public class AbovePictureAdapter extends QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Item count the outer layout sees; the constructor sets it to 1, so the whole module is one
     * row.
     */
    private int mCount = 0;
    private AbovePictureEntiy data;
    /**
     * Pool given to each nested horizontal list, so card views can be reused by every list that
     * shares this pool.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Chosen once at construction; it decides the header's link source and is passed to the card
     * adapter of each holder.
     */
    private boolean isHaveDesc;
    private LayoutInflater mLayoutInflater;

    public AbovePictureAdapter(Context context, AbovePictureEntiy data, RecyclerView.RecycledViewPool recycledViewPool,boolean isHaveDesc) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        this.isHaveDesc = isHaveDesc;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }
    /**
     * Defaults isHaveDesc to true, so the header links to desc_direct and cards get the flag set.
     */
    public AbovePictureAdapter(Context context, AbovePictureEntiy data, RecyclerView.RecycledViewPool recycledViewPool) {
        this(context,data,recycledViewPool,true);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper instance built in the constructor rather than creating a new one on
        // each call.
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own card adapter, built with the adapter-level flag and the shared
        // pool.
        MainViewHolder itemHolder = new MainViewHolder(mLayoutInflater.inflate(R.layout.item_above_picture, parent, false), mContext,mRecycledViewPool,isHaveDesc);
        return itemHolder;
    }

    @Override
    public AbovePictureEntiy getBindData() {
        return data;
    }

    /**
     * Position is not used because the module is one row; moudelPos is only forwarded to the card
     * adapter. Any exception while binding is printed and swallowed, so the holder keeps whatever
     * it showed before.
     */
    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int moudelPos) {
        try {
            if (data != null) {
                // With a description the header links to desc_direct, otherwise to the module's direct link
                if(isHaveDesc){
                    holder.topView.setConfig(
                            new ModuleTopConfig.Builder().title(data.getTitle())
                                    .desc_status(data.getDesc_status())
                                    .desc_content(data.getDesc_content())
                                    .desc_direct(data.getDesc_direct())
                                    .show_title(data.getShow_title())
                                    .build()
                    );
                }else{
                    holder.topView.setConfig(
                            new ModuleTopConfig.Builder().title(data.getTitle())
                                    .desc_status(data.getDesc_status())
                                    .desc_content(data.getDesc_content())
                                    .desc_direct(data.getDirect())
                                    .show_title(data.getShow_title())
                                    .build()
                    );
                }

                // Replaces the inner list's items on every bind and hands over the module position
                // along with them.
                holder.picAdapter.setData(data.getItems(),moudelPos);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, which fits the single row this adapter
        // holds.
        return 2041;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Wires the header view and a horizontal RecyclerView with its own card adapter once, at
     * creation; later binds only feed new data into them.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private PicCardAdapter picAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool,boolean isHaveDesc) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);
            // The shared pool lets cards scrolled out of one nested list be reused by another list
            // that uses the same pool.
            rv.setRecycledViewPool(pool);
            rv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
            picAdapter = new PicCardAdapter(context,isHaveDesc);
            rv.setAdapter(picAdapter);
        }
    }
}
