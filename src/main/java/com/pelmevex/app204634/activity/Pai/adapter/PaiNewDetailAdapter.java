/*
 * Turns each module item of the post page into a sub-adapter by its type, and keeps the post's
 * feed adapter as an anchor for later edits. The post item (125) must come before its replies,
 * because its id is stored in mSideId and passed to every reply adapter made after it. addReply
 * and deleteReply change the adapter list in place and then call update(). getReplyPosition,
 * refreshLike, getPosterData and getShareContent all read through mFeedAdapter, which cleanData
 * drops.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.adapter.PaiDetailFeedAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyResultEntity;

import java.util.List;

/**
 * The pai post page: the post (module 125), then its replies (123) with the comment ads (500,
 * 502).
 */
public class PaiNewDetailAdapter extends BaseQfDelegateAdapter {

    private FragmentManager mFragmentManager;
    private PaiDetailFeedAdapter mFeedAdapter;
    /**
     * Stays 0 until a post item with data is parsed, so reply adapters built before that receive
     * 0.
     */
    private int mSideId;

    public PaiNewDetailAdapter(Context context, FragmentManager fragmentManager, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
        this.mFragmentManager = fragmentManager;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        int type = itemEntity.getType();
        // Types other than 125, 123, 500 and 502 add nothing. An item whose data does not parse
        // into the expected entity is skipped.
        if (type == 125) {
            PaiNewDetailEntity detailEntity = getInfoFlowEntity(itemEntity.getData(), PaiNewDetailEntity.class);
            if (detailEntity != null) {
                mSideId = detailEntity.getId();
                mFeedAdapter = new PaiDetailFeedAdapter(mContext, mFragmentManager, detailEntity);
                mFeedAdapter.setDividerType(itemEntity.getLine());
                adapters.add(mFeedAdapter);
            }
        } else if (type == 123) {
            PaiReplyEntity replyEntity = getInfoFlowEntity(itemEntity.getData(), PaiReplyEntity.class);
            if (replyEntity != null) {
                PaiReplyAdapter replyAdapter = new PaiReplyAdapter(mContext, mFragmentManager, replyEntity, 1, mSideId);
                replyAdapter.setDividerType(itemEntity.getLine());
                adapters.add(replyAdapter);
            }
        } else if (type == 500) {
            QfAdEntity adEntity = getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
            if (adEntity != null) {
                PaiCommentTopAdAdapter adAdapter = new PaiCommentTopAdAdapter(mContext, adEntity, this, adapters);
                adAdapter.setDividerType(itemEntity.getLine());
                adapters.add(adAdapter);
            }
        } else if (type == 502) {
            QfAdEntity adEntity = getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
            if (adEntity != null) {
                PaiCommentAdAdapter adAdapter = new PaiCommentAdAdapter(mContext, adEntity, this, adapters);
                adAdapter.setDividerType(itemEntity.getLine());
                adapters.add(adAdapter);
            }
        }
    }

    @Override
    public void cleanData() {
        super.cleanData();
        // With no feed adapter, addReply inserts at index 0, getReplyPosition returns 0,
        // getPosterData returns null and getShareContent returns an empty string.
        mFeedAdapter = null;
    }

    /**
     * A new reply goes first among the replies, right under the post.
     */
    public void addReply(PaiReplyResultEntity replyResultEntity) {
        if (replyResultEntity.getData() != null) {
            PaiReplyAdapter replyAdapter = new PaiReplyAdapter(mContext, mFragmentManager, replyResultEntity.getData(), 1, mSideId);
            replyAdapter.setDividerType(replyResultEntity.getLine());
            // Example: with adapters [feed, reply A, reply B], indexOf(feed) is 0, so the new
            // reply goes to index 1, ahead of A. Without a feed it goes to index 0. A feed no
            // longer in the list gives indexOf -1, which also lands at 0.
            getAdapters().add(mFeedAdapter == null ? 0 : getAdapters().indexOf(mFeedAdapter) + 1, replyAdapter);
        }
        // update() runs even when the result carried no reply.
        update();
    }

    public void deleteReply(DelegateAdapter.Adapter adapter, int replyId) {
        for (PaiReplyAdapter replyAdapter : getReplyData()) {
            // Matches by identity or by reply id, and removes only the first match.
            if (replyAdapter == adapter || replyAdapter.getBindData().getId() == replyId) {
                getAdapters().remove(replyAdapter);
                break;
            }
        }
        update();
    }

    public List<PaiReplyAdapter> getReplyData() {
        return findAdaptersByType(PaiReplyAdapter.class);
    }

    /**
     * The list position of the first reply, or the row after the post when there is none.
     */
    public int getReplyPosition() {
        int position = 0;
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof PaiReplyAdapter) {
                return position;
            }
            // Example: a feed of 3 rows and an ad of 1 row before the first reply give position 4.
            position += adapter.getItemCount();
        }
        // With no reply this is the feed's row count, which is the row after the post only while
        // the feed adapter is first in the list.
        return mFeedAdapter == null ? 0 : mFeedAdapter.getItemCount();
    }

    public void refreshLike(PaiNewDetailEntity detailEntity) {
        if (mFeedAdapter != null) {
            mFeedAdapter.updateData(detailEntity);
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    public PaiNewDetailEntity getPosterData() {
        return mFeedAdapter == null ? null : mFeedAdapter.getBindData();
    }

    public String getShareContent() {
        return mFeedAdapter == null ? "" : mFeedAdapter.getPaiContent();
    }
}
