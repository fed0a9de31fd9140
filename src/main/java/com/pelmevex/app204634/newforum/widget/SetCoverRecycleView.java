/*
 * A horizontal strip of attachment images for choosing a cover, inflated from layout_set_cover
 * into this LinearLayout. dealWithData builds a SetCoverAdapter from the original attachments, a
 * style and the current selection, then registers the change listener. It installs that adapter
 * with a horizontal layout manager and a spacing decoration. setCurrentStyle forwards a new style
 * to that adapter and has no effect until dealWithData has created it.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.adapter.SetCoverAdapter;
import com.pelmevex.app204634.newforum.adapter.SetCoverSpaceItemDecoration;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;

import java.util.List;

public class SetCoverRecycleView extends LinearLayout  {
    public Context mContext;
    private RecyclerView rv_choose_list;
    private SetCoverAdapter setCoverAdapter;

    public SetCoverRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SetCoverRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SetCoverRecycleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * All three constructors funnel here. Because inflate is given this as its root, the layout is
     * attached and the returned rootView is this view itself.
     */
    private void initView(Context context) {
        mContext = context;
        View rootView = inflate(mContext, R.layout.layout_set_cover, this);
        rv_choose_list = rootView.findViewById(R.id.rv_choose_list);

    }



    public void dealWithData( List<CommonAttachEntity> originData, int style, List<CommonAttachEntity> currentSelectPicList, SetCoverAdapter.SelectImagesChangeListener listener) {
        setCoverAdapter = new SetCoverAdapter(originData,style,currentSelectPicList);
        setCoverAdapter.setChangeListener(listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        // Decorations accumulate, so a second call to dealWithData adds another spacing decoration
        // on top of the first.
        rv_choose_list.addItemDecoration(new SetCoverSpaceItemDecoration(mContext,7));
        rv_choose_list.setLayoutManager(linearLayoutManager);
        rv_choose_list.setAdapter(setCoverAdapter);
    }

    /**
     * The null check makes a call before dealWithData a no-op rather than a crash.
     */
    public void setCurrentStyle(int style){
        if(setCoverAdapter != null){
            setCoverAdapter.setChooseStyle(style);
        }
    }

    public void getPreviewList(){

    }
}
