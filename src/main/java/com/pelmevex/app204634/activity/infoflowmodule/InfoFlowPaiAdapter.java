/*
 * Shows one Pai feed entry by handing the entity, the fragment manager and the owning
 * PaiDelegateAdapter to InfoFlowPaiViewHolder.bindData. The holder reports user actions back
 * through two callbacks. Blocking a user removes that user's entries from three adapter lists kept
 * by the delegate adapter and then calls update. Deleting a post or closing a Pai ad removes the
 * post by id through deletePai.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.wedgit.dialog.PaiItemManagerDialog;

public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, InfoFlowPaiViewHolder> {
    private Context mContext;
    private InfoFlowPaiEntity mEntity;
    private FragmentManager mFragmentManager;
    private PaiDelegateAdapter mDelegateAdapter;
    private LayoutInflater mLayoutInflater;
    /**
     * Created once in the constructor and passed unchanged to every bindData call, so whatever the
     * holder records in it survives rebinding.
     */
    private SparseBooleanArray mSparseBooleanArray;

    public InfoFlowPaiAdapter(Context mContext, InfoFlowPaiEntity mEntity, FragmentManager mFragmentManager, PaiDelegateAdapter delegateAdapter) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        this.mFragmentManager = mFragmentManager;
        mDelegateAdapter = delegateAdapter;
        // The inflater is built once from mContext and reused in onCreateViewHolder.
        mLayoutInflater = LayoutInflater.from(mContext);
        mSparseBooleanArray = new SparseBooleanArray();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowPaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_info_flow_pai, parent, false);
        return new InfoFlowPaiViewHolder(view);
    }

    @Override
    public InfoFlowPaiEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(InfoFlowPaiViewHolder holder, int position, int offsetTotal) {
        holder.bindData(mContext, mEntity, offsetTotal, mFragmentManager, mDelegateAdapter, new PaiItemManagerDialog.OnUpdateListListener() {
            // Blocking a user prunes that user's entries from the main, latest and friend adapter
            // lists, then a single update call refreshes the list after all three removals.
            @Override
            public void onAddBlackList(int user_id) {
                //拉黑用户
                deleteWithUserId(mDelegateAdapter.getAdapters(), user_id);
                deleteWithUserId(mDelegateAdapter.getLastedAdapters(), user_id);
                deleteWithUserId(mDelegateAdapter.getFriendAdapters(), user_id);
                mDelegateAdapter.update();
            }

            @Override
            public void onDelete(int paiId) {
                //删除派动态
                mDelegateAdapter.deletePai(paiId);
            }
        }, mSparseBooleanArray, new BaseView.ClosePaiAdListener() {
            // A closed Pai ad is removed the same way as a deleted post, by its id.
            @Override
            public void closePaiAd(View view, int paiId) {
                mDelegateAdapter.deletePai(paiId);
            }
        });
    }

    /**
     * Exposes the bound entity, the same object that getBindData returns.
     */
    public InfoFlowPaiEntity getEntity() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for the Pai row.
        return 121;
    }
}
