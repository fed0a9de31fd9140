/*
 * Feeds a RecyclerView with InfoFlowPaiEntity rows followed by one footer row that shows loading,
 * no-more or retry. Item rows bind through InfoFlowPaiViewHolder, which receives this adapter, the
 * shared likeStates map and a listener that can delete an entry or drop a blacklisted user's
 * entries. The entities list belongs to the caller and is changed in place by removal, clear,
 * insertion and the like and reply updates. setLikeState leaves the row refresh to its caller; the
 * other updates notify the view. Tapping retry in the footer sends message 1 on the supplied
 * handler.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.util.MessageUtil;
import com.pelmevex.app204634.wedgit.dialog.PaiItemManagerDialog;

import java.util.ArrayList;
import java.util.List;

public class Pai_NearDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<InfoFlowPaiEntity> entities;
    public LayoutInflater inflater;
    public Handler handler;
    public FragmentManager fragmentManager;
    /**
     * Footer mode read at bind time: 1 shows the progress bar, 2 the no-more text, 3 the retry
     * text. Any other value leaves the footer views as they were. Starts at 1.
     */
    public int footerState = 1;
    /**
     * One map shared by every item holder through bindData; the adapter itself only creates and
     * passes it.
     */
    public SparseBooleanArray likeStates;

    public Pai_NearDynamicAdapter(Context context, List<InfoFlowPaiEntity> entities, Handler handler, FragmentManager fragmentManager) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.entities = entities;
        this.handler = handler;
        this.fragmentManager = fragmentManager;
        likeStates = new SparseBooleanArray();
    }

    public void removeById(int id) {
        // pos stays -1 when no entity has the id, so nothing is removed or notified; only the
        // first match is removed.
        int pos = -1;
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getId() == id) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            entities.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    // the last position is the footer (type 1), all others are items (type 0)
    public final int footerTypeAt(int position) {
        return position + 1 == getItemCount() ? 1 : 0;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is the last row, at getItemCount() - 1. With 3 entities the footer sits at 3.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still gives a count of 1.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return footerTypeAt(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, so that row keeps whatever it
        // showed before.
        try {
            if (holder instanceof InfoFlowPaiViewHolder) {
                InfoFlowPaiViewHolder infoFlowPaiViewHolder = (InfoFlowPaiViewHolder) holder;
                infoFlowPaiViewHolder.bindData(context, entities.get(position), position, fragmentManager, this, new PaiItemManagerDialog.OnUpdateListListener() {
                    @Override
                    public void onDelete(int id) {
                        // Removes only the first entity with this id and notifies that single
                        // index, as removeById does.
                        for (int i = 0; i < entities.size(); i++) {
                            if (entities.get(i).getId() == id) {
                                entities.remove(i);
                                notifyItemRemoved(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onAddBlackList(int uid) {
                        // Walks backwards so that removing index i does not shift the indices
                        // still to be checked. Example: matches at 1 and 3 in a list of 5 are
                        // removed at 3, then at 1. The whole list is then redrawn.
                        for (int i = entities.size() - 1; i >= 0; i--) {
                            if (entities.get(i).getUser_id() == uid) {
                                entities.remove(i);
                            }
                        }
                        notifyDataSetChanged();
                        MessageUtil.show("" + uid);
                    }
                }, likeStates, null);
                // Only the first row hides its divider.
                if (position == 0) {
                    infoFlowPaiViewHolder.hideDivider();
                } else {
                    infoFlowPaiViewHolder.showDivider();
                }
            } else {
                // Footer visibility depends only on footerState at bind time; setFooterState
                // rebinds the footer row so that a change shows.
                switch (footerState) {
                    case 1:
                        ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                        ((FooterViewHolder) holder).againText.setVisibility(View.GONE);
                        ((FooterViewHolder) holder).noMoreText.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                        ((FooterViewHolder) holder).againText.setVisibility(View.GONE);
                        ((FooterViewHolder) holder).noMoreText.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                        ((FooterViewHolder) holder).againText.setVisibility(View.VISIBLE);
                        ((FooterViewHolder) holder).noMoreText.setVisibility(View.GONE);
                        break;
                }
                ((FooterViewHolder) holder).againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from footerTypeAt: 0 inflates an item row, and anything else inflates the
        // footer layout.
        if (viewType == 0) {
            return new InfoFlowPaiViewHolder(inflater.inflate(R.layout.item_info_flow_pai, parent, false));
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
    }

    public void clear() {
        // Empties the caller's own list; afterwards only the footer row remains.
        entities.clear();
        notifyDataSetChanged();
    }

    public void unregisterFromBus() {
        MyApplication.getBus().unregister(this);
    }

    public void insertEntities(List<InfoFlowPaiEntity> entities, int curCount) {
        // Adds the new entities at index curCount, the count of entities already shown, and
        // notifies all of them there. Example: curCount 5 inserts at list index 5, before the
        // footer.
        this.entities.addAll(curCount, entities);
        // Here entities is the parameter, so the notified range covers just the added items. A
        // curCount larger than the current size would have made addAll throw
        // IndexOutOfBoundsException.
        notifyItemRangeInserted(curCount, entities.size());
    }

    /**
     * Works by list index rather than id and only changes the entity; it makes no notify call.
     */
    public void setLikeState(int position, int like_state) {
        entities.get(position).setIs_liked(like_state);
        int total_num = entities.get(position).getLike_num();
        // State 1 puts the current user's Like first and adds one to like_num; state 0 subtracts
        // one and removes the first Like with the current uid. Example: like_num 4 becomes 5 or 3.
        // Any other state changes only is_liked.
        if (like_state == 1) {
            InfoFlowPaiEntity.Like likeBean = new InfoFlowPaiEntity.Like();
            likeBean.setUser_id(UserDataUtils.getInstance().getUid());
            likeBean.setAvatar(UserDataUtils.getInstance().getFaceurl());
            // A null likes list is replaced with an empty one before the Like is added.
            if (entities.get(position).getLikes() == null) {
                ArrayList<InfoFlowPaiEntity.Like> likes = new ArrayList<>();
                entities.get(position).setLikes(likes);
            }
            entities.get(position).getLikes().add(0, likeBean);
            entities.get(position).setLike_num(total_num + 1);
        } else if (like_state == 0) {
            entities.get(position).setLike_num(total_num - 1);
            // A missing likes list is created here too, so the loop below cannot fail on null.
            if (entities.get(position).getLikes() == null) {
                entities.get(position).setLikes(new ArrayList<InfoFlowPaiEntity.Like>());
            }
            for (int i = 0; i < entities.get(position).getLikes().size(); i++) {
                if (entities.get(position).getLikes().get(i).getUser_id() == UserDataUtils.getInstance().getUid()) {
                    entities.get(position).getLikes().remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Matches by entity id; only the first match is changed and redrawn, and no match does
     * nothing. Example: like_num 7 becomes 8 when liked, 6 when not.
     */
    public void setLikedById(int id, boolean isLiked) {
        for (int i = 0; i < entities.size(); i++) {
            InfoFlowPaiEntity entity = entities.get(i);
            if (entity.getId() == id) {
                entity.setIs_liked(isLiked ? 1 : 0);
                int _num = entity.getLike_num();
                if (isLiked) {
                    _num += 1;
                } else {
                    _num -= 1;
                }
                entity.setLike_num(_num);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Copies the posted reply into a new Reply, puts it first in the matching entity's replies and
     * raises reply_num by one. The target user's name and uid are set only when to_user is
     * present.
     */
    public void addReply(int itemId, PaiReplyEntity replyEntity) {
        for (int i = 0; i < entities.size(); i++) {
            InfoFlowPaiEntity entity = entities.get(i);
            if (entity.getId() == itemId) {
                InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                reply.setContent(replyEntity.getContent());
                reply.setId(replyEntity.getId());
                reply.setNickname(replyEntity.getUser().getUsername());
                if (replyEntity.getTo_user() != null) {
                    reply.setReply_nickname(replyEntity.getTo_user().getUsername());
                    reply.setReply_user_id(replyEntity.getTo_user().getUid());
                }
                reply.setUser_id(replyEntity.getUser().getUid());
                reply.setReward_type(replyEntity.getType());

                // Requires the matching entity to already hold a replies list; unlike likes, none
                // is created here.
                entity.getReplies().add(0, reply);
                entity.setReply_num(entity.getReply_num() + 1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Holds the three footer views whose visibility onBindViewHolder switches for each footerState
     * value.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText, againText;
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);
            LinearLayout linearLayout_footer = itemView.findViewById(R.id.ll_footer);
        }
    }
}
