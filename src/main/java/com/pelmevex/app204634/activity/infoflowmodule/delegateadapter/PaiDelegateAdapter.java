/*
 * Adds pai post modules (type 121) and the operations that keep them current after likes, replies
 * or deletions. Each update finds its module with findPaiAdapterBySideId, which scans this
 * adapter's modules for an InfoFlowPaiAdapter with a matching entity id. The update then edits
 * that entity in place and notifies only that module; deletePai instead removes the module and
 * calls update(). When the lookup finds nothing, every operation does nothing. The fragment
 * manager goes to every pai module and is null when the three-argument constructor is used.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed adapter for pai posts: adds pai modules (type 121) on top of the info flow modules and
 * keeps their likes and replies in step with the events the screens receive.
 */
public class PaiDelegateAdapter extends InfoFlowDelegateAdapter {

    private FragmentManager mFragmentManager;
    /**
     * Both lists start empty and are returned by reference through their getters; this class never
     * adds to them itself.
     */
    private List<QfModuleAdapter> mLastedAdapters = new ArrayList<>();
    private List<QfModuleAdapter> mFriendAdapters = new ArrayList<>();

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager, FragmentManager fragmentManager) {
        super(context, recycledViewPool, virtualLayoutManager);
        this.mFragmentManager = fragmentManager;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Type 121 always returns here, so a 121 item whose data does not parse adds nothing
        // instead of reaching the parent. The pai module gets this adapter as a back reference.
        if (itemEntity.getType() == 121) {
            InfoFlowPaiEntity infoFlowPaiEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowPaiEntity.class);
            if (infoFlowPaiEntity != null) {
                adapters.add(new InfoFlowPaiAdapter(mContext, infoFlowPaiEntity, mFragmentManager, this).setDividerType(itemEntity.getLine()));
            }
            return;
        }
        super.addExtraSingleData(adapters, itemEntity);
    }

    public List<QfModuleAdapter> getLastedAdapters() {
        return mLastedAdapters;
    }

    public List<QfModuleAdapter> getFriendAdapters() {
        return mFriendAdapters;
    }

    /**
     * Returns the first pai module whose post id is sideId, or null.
     */
    public InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter delegateAdapter, int sideId) {
        // The adapter to search is a parameter, so another instance's modules can be searched too;
        // ids are compared to the entity's id, not the user id.
        for (QfModuleAdapter adapter : delegateAdapter.getAdapters()) {
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getId() == sideId) {
                return (InfoFlowPaiAdapter) adapter;
            }
        }
        return null;
    }

    /**
     * Removes every pai module of the user id from the list.
     */
    public void deleteWithUserId(List<QfModuleAdapter> adapters, int id) {
        // Matches are collected first and removed after the loop, because removing from a standard
        // list inside a for-each throws ConcurrentModificationException. The method works on any
        // list passed in and does not refresh the view.
        List<QfModuleAdapter> deleteList = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getUser_id() == id) {
                deleteList.add(adapter);
            }
        }
        adapters.removeAll(deleteList);
    }

    public void deletePai(int id) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, id);
        if (adapter != null) {
            // update() follows the removal, whereas the like and reply updates only notify the
            // single module they changed.
            getAdapters().remove(adapter);
            update();
        }
    }

    public void updateLike(int sideId, boolean isLike) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter != null) {
            InfoFlowPaiEntity entity = adapter.getEntity();
            // The count changes by one per call whatever the previous is_liked value was; two
            // calls with true take like_num from 5 to 7.
            entity.setIs_liked(isLike ? 1 : 0);
            entity.setLike_num(entity.getLike_num() + (isLike ? 1 : -1));
            adapter.notifyDataSetChanged();
        }
    }

    public void updateLikeState(int sideId, boolean isLike) {
        // Forwards to updateLike unchanged.
        updateLike(sideId, isLike);
    }

    public void addReply(int sideId, PaiReplyEntity replyEntity) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter != null && replyEntity != null) {
            InfoFlowPaiEntity entity = adapter.getEntity();
            // Converts the reply event entity into the post's Reply shape; the user fields stay
            // unset when the reply has no user or no target user.
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setContent(replyEntity.getContent());
            reply.setId(replyEntity.getId());
            if (replyEntity.getUser() != null) {
                reply.setNickname(replyEntity.getUser().getUsername());
                reply.setUser_id(replyEntity.getUser().getUid());
            }
            if (replyEntity.getTo_user() != null) {
                reply.setReply_nickname(replyEntity.getTo_user().getUsername());
                reply.setReply_user_id(replyEntity.getTo_user().getUid());
            }
            reply.setReward_type(replyEntity.getType());
            // A post with no reply list gets a new one, so the first reply on a post is still
            // shown.
            if (entity.getReplies() == null) {
                entity.setReplies(new ArrayList<InfoFlowPaiEntity.Reply>());
            }
            // Inserted at index 0, so the newest reply comes first, and reply_num rises by one,
            // for example from 3 to 4.
            entity.getReplies().add(0, reply);
            entity.setReply_num(entity.getReply_num() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteReply(int sideId, int replyId) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        // Nothing happens when the post has no reply list. Only the first reply with replyId is
        // removed before the loop stops, so the index shift caused by remove(i) never matters.
        if (adapter != null && adapter.getEntity().getReplies() != null) {
            InfoFlowPaiEntity entity = adapter.getEntity();
            for (int i = 0; i < entity.getReplies().size(); i++) {
                if (entity.getReplies().get(i).getId() == replyId) {
                    entity.getReplies().remove(i);
                    // Clamped at zero, so a count already at 0 stays 0 rather than becoming -1.
                    entity.setReply_num(Math.max(0, entity.getReply_num() - 1));
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
