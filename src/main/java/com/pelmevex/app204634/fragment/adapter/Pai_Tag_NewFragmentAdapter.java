/*
 * Shows a paged list of InfoFlowPaiEntity rows, followed by a single footer row that reflects the
 * load state. Rows are bound by InfoFlowPaiViewHolder, which receives callbacks that let this
 * adapter delete one topic by id, or drop every topic by a blocked user, from the shared items
 * list. The owner drives paging through insertItems, clearItems and setFooterState. It hears
 * footer retry taps as an empty message with what 1 on its Handler. addReply patches a new reply
 * into a topic already on screen, so only that row redraws.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;

import com.cyrofen.base.util.MessageUtil;
import com.pelmevex.app204634.wedgit.dialog.PaiItemManagerDialog;

import java.util.List;

public class Pai_Tag_NewFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public List<InfoFlowPaiEntity> items;

    public static final int VIEW_ITEM = 0;
    public static final int VIEW_FOOTER = 1;
    /**
     * Footer look by value: 1 shows the progress bar, 2 the no-more text, 3 the retry text and 4
     * the load-more text. Any other value leaves the footer views as they were. The field starts
     * at 1.
     */
    public int footerState = 1;

    public ProgressDialog progressDialog;
    public Handler handler;
    public Context context;
    /**
     * The same instance is passed to every row bind, so the per-row flags it holds live in the
     * adapter rather than in recycled holders.
     */
    public SparseBooleanArray expandedFlags;
    public FragmentManager fragmentManager;

    public Pai_Tag_NewFragmentAdapter(Context context,
                                      List<InfoFlowPaiEntity> items,
                                      Handler handler, FragmentManager fragmentManager) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.handler = handler;
        this.expandedFlags = new SparseBooleanArray();
        this.fragmentManager = fragmentManager;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的样式
        progressDialog.setMessage("正在加入黑名单...");// 设置进度条的提示信息
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still has one row. With 3 items the
        // count is 4, and position 3 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other position maps one-to-one onto an index
        // in items.
        if (position + 1 == getItemCount()) {
            return VIEW_FOOTER;
        } else {
            return VIEW_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The background and the retry listener are reset on each bind because a recycled
            // footer holder is reused.
            footerViewHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            switch(footerState){
                case 1:
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.footerProgress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    break;
                case 3:
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    break;
                case 4:
                    footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    break;
            }
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does no reloading itself: it posts an empty message with what 1
                    // and leaves the retry to the Handler's owner.
                    handler.sendEmptyMessage(1);
                }
            });

        } else if (holder instanceof InfoFlowPaiViewHolder) {
            InfoFlowPaiViewHolder infoFlowPaiViewHolder = (InfoFlowPaiViewHolder) holder;
            // The callbacks change items directly, and that is the same list object the owner
            // passed to the constructor.
            infoFlowPaiViewHolder.bindData(context, items.get(position), position, fragmentManager, this, new PaiItemManagerDialog.OnUpdateListListener() {
                @Override
                public void onDelete(int topicId) {
                    // Removes only the first topic with a matching id. Because item indices equal
                    // adapter positions, notifyItemRemoved(i) animates the right row.
                    for (int i=0;i<items.size();i++){
                        if (items.get(i).getId() == topicId){
                            items.remove(i);
                            notifyItemRemoved(i);
                            break;
                        }
                    }
                }

                @Override
                public void onAddBlackList(int userId) {
                    // Walks backward so that removing index i never shifts entries not yet
                    // visited. For example, with user ids [7, 7, 3] and userId 7, index 1 and then
                    // index 0 are removed, leaving [3]. Since several rows may go, the whole set
                    // is refreshed rather than each removal being notified.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        InfoFlowPaiEntity topicsEntity = items.get(i);
                        if (topicsEntity.getUser_id() == userId) {
                            items.remove(i);
                        }
                    }
                    notifyDataSetChanged();
                    // MessageUtil receives the blocked id as a String only after the list has been
                    // pruned and refreshed.
                    MessageUtil.onUserBlocked(userId+"");
                }
            },expandedFlags,null);
            // Hides the divider on the first row only and shows it everywhere else, because a
            // recycled holder may carry either state.
            if (position == 0) {
                infoFlowPaiViewHolder.hideDivider();
            } else {
                infoFlowPaiViewHolder.showDivider();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than VIEW_ITEM gets a footer holder, which matches the two values
        // getItemViewType returns.
        if (viewType == VIEW_ITEM) {
            return new InfoFlowPaiViewHolder(inflater.inflate(com.pelmevex.app204634.R.layout.item_info_flow_pai, parent, false));
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText, retryText, loadMoreText;
        public ProgressBar footerProgress;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            footerProgress = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }

    /**
     * Removes this adapter from the bus returned by MyApplication.getBus().
     */
    public void unregisterBus(){
        MyApplication.getBus().unregister(this);
    }


    /**
     * Inserts at index count - 1, so count acts as a 1-based position. For example, with 10 items
     * and count 11, the batch goes to index 10, just before the footer. count - 1 must lie between
     * 0 and items.size(), or addAll throws IndexOutOfBoundsException. The parameter shadows the
     * field: this.items is the target and items is the batch.
     */
    public  void insertItems(List<InfoFlowPaiEntity> items, int count) {
        this.items.addAll(count - 1, items);
        notifyItemRangeInserted(count - 1, items.size());
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last adapter position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void clearItems() {
        // Only the data rows go; the footer row stays because getItemCount adds it.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the reply's fields into a new InfoFlowPaiEntity.Reply, puts it first in the matching
     * topic's replies, raises reply_num by one and redraws that row only. Only the first topic
     * with topicId is touched, and if none matches nothing happens. Without a to_user, the reply
     * nickname and reply user id are left unset. reply.getUser() must be non-null.
     */
    public void addReply(int topicId, PaiReplyEntity reply) {
        for (int i = 0; i < items.size(); i++) {
            InfoFlowPaiEntity topic = items.get(i);
            if (topic.getId() == topicId) {
                InfoFlowPaiEntity.Reply replyPai = new InfoFlowPaiEntity.Reply();
                replyPai.setContent(reply.getContent());
                replyPai.setId(reply.getId());
                replyPai.setNickname(reply.getUser().getUsername());
                if (reply.getTo_user() != null) {
                    replyPai.setReply_nickname(reply.getTo_user().getUsername());
                    replyPai.setReply_user_id(reply.getTo_user().getUid());
                }
                replyPai.setUser_id(reply.getUser().getUid());
                replyPai.setReward_type(reply.getType());
                topic.getReplies().add(0, replyPai);
                topic.setReply_num(topic.getReply_num() + 1);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
