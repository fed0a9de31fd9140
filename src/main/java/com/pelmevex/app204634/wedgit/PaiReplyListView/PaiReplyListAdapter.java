/*
 * Builds the rows of a reply list as a list of sub-adapters. The base delegate adapter passes each
 * module item to addExtraSingleData: type 123 items become PaiReplyAdapter rows, and types 500 and
 * 502 become the two comment ad adapters, all appended to the shared getAdapters() list.
 * addReplyResultData puts a newly posted reply at the front, and removeReplyData drops a reply by
 * id. Both push the list back through setQfAdapters and notifyDataSetChanged so the layout sees
 * the change. The side id and fragment manager given at construction are passed to every reply row
 * created here.
 */
package com.pelmevex.app204634.wedgit.PaiReplyListView;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.Pai.adapter.PaiCommentAdAdapter;
import com.pelmevex.app204634.activity.Pai.adapter.PaiCommentTopAdAdapter;
import com.pelmevex.app204634.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyResultEntity;

import java.util.List;

public class PaiReplyListAdapter extends BaseQfDelegateAdapter {

    /**
     * Passed unchanged as the last constructor argument of every PaiReplyAdapter this class
     * creates.
     */
    private int mSideId;
    private FragmentManager mFragmentManager;

    public PaiReplyListAdapter(Context context,int sideId,FragmentManager manager,RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager datasource) {
        super(context, viewPool,datasource);
        this.mSideId = sideId;
        this.mFragmentManager = manager;
    }

    /**
     * Runs once per module item; items whose type is not 123, 500 or 502 add nothing. The adapters
     * argument is handed only to the ad adapters, while new rows always go into getAdapters().
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        int type = itemEntity.getType();
        if (type == 123) {
            PaiReplyEntity replyEntity = getInfoFlowEntity(itemEntity.getData(), PaiReplyEntity.class);
            // A reply whose id already matches an existing row is not added again, so a reply
            // already inserted at the top by addReplyResultData does not appear twice.
            List<PaiReplyAdapter> replyAdapters = findAdaptersByType(PaiReplyAdapter.class);
            boolean hasExist = false;
            for (PaiReplyAdapter adapter : replyAdapters) {
                PaiReplyEntity myReplyEntity = adapter.getBindData();
                if (replyEntity != null && myReplyEntity.getId() == replyEntity.getId()) {
                    hasExist = true;
                    break;
                }
            }
            if (replyEntity != null && !hasExist) {
                // Lets the shared pool hold up to 10 recycled views of type 1019 before any reply
                // row is added.
                getRecycledViewPool().setMaxRecycledViews(1019, 10);
                PaiReplyAdapter replyAdapter = new PaiReplyAdapter(getContext(), mFragmentManager, replyEntity, 1, mSideId);
                replyAdapter.setDividerType(itemEntity.getLine());
                getAdapters().add(replyAdapter);
            }
        } else if (type == 500) {
            QfAdEntity adEntity = getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
            if (adEntity != null) {
                PaiCommentTopAdAdapter adAdapter = new PaiCommentTopAdAdapter(getContext(), adEntity, this, adapters);
                adAdapter.setDividerType(itemEntity.getLine());
                getAdapters().add(adAdapter);
            }
        } else if (type == 502) {
            QfAdEntity adEntity = getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
            if (adEntity != null) {
                PaiCommentAdAdapter paiCommentAdAdapter = new PaiCommentAdAdapter(getContext(),adEntity,this,adapters);
                paiCommentAdAdapter.setDividerType(itemEntity.getLine());
                getAdapters().add(paiCommentAdAdapter);
            }
        }
    }

    /**
     * The reply goes in at index 0 so it shows first. Even when getData() is null, the list is set
     * again and redrawn.
     */
    public void addReplyResultData(PaiReplyResultEntity replyResultEntity) {
        if (replyResultEntity.getData() != null) {
            getRecycledViewPool().setMaxRecycledViews(1019,10);
            PaiReplyAdapter replyAdapter = new PaiReplyAdapter(getContext(),mFragmentManager,replyResultEntity.getData(),1,mSideId);
            replyAdapter.setDividerType(replyResultEntity.getLine());
            getAdapters().add(0,replyAdapter);
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Scans every reply row without stopping early, so if several rows share replyId the last one
     * found is removed; nothing changes when none matches. If the removal leaves no rows, the
     * footer moves to state 1108, and the dialog's footer click handler answers that state by
     * opening the reply input.
     */
    public void removeReplyData(int replyId) {
        PaiReplyAdapter paiReplyAdapter = null;
        List<PaiReplyAdapter> replyAdapters = findAdaptersByType(PaiReplyAdapter.class);
        for (PaiReplyAdapter replyAdapter : replyAdapters) {
            PaiReplyEntity replyEntity = replyAdapter.getBindData();
            if (replyEntity.getId() == replyId) {
                paiReplyAdapter = replyAdapter;
            }
        }
        if (paiReplyAdapter != null) {
            getAdapters().remove(paiReplyAdapter);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            if (getAdapters().size() == 0) {
                setFooterState(1108);
            }
        }
    }
}
