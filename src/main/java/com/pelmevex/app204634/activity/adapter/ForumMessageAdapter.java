/*
 * Lists forum notification messages in a RecyclerView, with one footer row always appended after
 * them. Rows come from the messages list, which addMessages appends to and clearMessages empties;
 * each mutator calls notifyDataSetChanged. footerStatus picks the footer state: 1 shows the
 * loading spinner, 2 shows the no-more text, 3 shows the retry text, and any other value hides the
 * footer. Tapping retry sends message 1 to the owner's Handler. Tapping an avatar opens
 * PersonHomeActivity with the friend's uid, and tapping a row opens PostActivity with the
 * message's belong_id as tid.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.my.TipMessageEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.TagTextUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;
    public List<TipMessageEntity> messages;
    /**
     * The initial -1 falls into the switch's default case, so the footer stays hidden until a
     * status is set.
     */
    public int footerStatus = -1;

    public ForumMessageAdapter(Context ctx, Handler handler) {
        this.context = ctx;
        this.handler = handler;
        inflater = LayoutInflater.from(ctx);
        messages = new ArrayList<>();
    }

    /**
     * Redraws the whole list because only the footer's visuals depend on this value.
     */
    public void setFooterStatus(int status) {
        this.footerStatus = status;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot, so an empty message list still yields one row: the footer
        // alone.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; for example, with 3 messages positions 0–2 are
        // type 0 and position 3 is type 1.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForumMessageViewHolder) {
            final ForumMessageViewHolder itemHolder = (ForumMessageViewHolder) holder;
            // The position maps straight to messages because the footer is always after the last
            // message.
            final TipMessageEntity message = messages.get(position);

            AvatarLoader.load(context, itemHolder.headImage, message.getFriend_icon());

            itemHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ForumMessageAdapter.this.context, PersonHomeActivity.class);
                    intent.putExtra("uid", message.getFriend_id() + "");
                    ForumMessageAdapter.this.context.startActivity(intent);
                }
            });

            String title = message.getTitle();
            if (StringUtils.isEmpty(title)) {
                itemHolder.forumTitle.setVisibility(View.GONE);
            } else {
                itemHolder.forumTitle.setVisibility(View.VISIBLE);
                itemHolder.forumTitle.setText(title);
            }

            itemHolder.replyAuthor.setText(message.getFriend_name() + "");
            String reply_username = message.getReply_username();
            if (StringUtils.isEmpty(reply_username)) {
                itemHolder.replyLabel.setVisibility(View.GONE);
                // The reply label and name are both hidden when empty, and both reshown
                // otherwise.
                itemHolder.replyer.setVisibility(View.GONE);
            } else {
                itemHolder.replyer.setText(reply_username);
                itemHolder.replyer.setVisibility(View.VISIBLE);
                itemHolder.replyLabel.setVisibility(View.VISIBLE);
            }
            itemHolder.replyTime.setText(message.getTime() + "");

            // 喜欢/回复
            if ("0".equals(message.getBelong_type())
                    || "2".equals(message.getBelong_type())) {
                itemHolder.likeIcon.setVisibility(View.VISIBLE);
                itemHolder.replyContent.setVisibility(View.GONE);
            } else {
                itemHolder.likeIcon.setVisibility(View.GONE);
                itemHolder.replyContent.setVisibility(View.VISIBLE);
                // A null content is turned into the text "null" by the concatenation before
                // TagTextUtils builds the spans.
                itemHolder.replyContent.setText(TagTextUtils.buildContent(context, itemHolder.replyContent, message.getContent() + ""));
            }

            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent topicIntent = new Intent(ForumMessageAdapter.this.context, PostActivity.class);
                    topicIntent.putExtra("tid", message.getBelong_id());
                    ForumMessageAdapter.this.context.startActivity(topicIntent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder itemHolder = (FooterViewHolder) holder;

            // Visibility is reset to VISIBLE first, because the default case may have hidden this
            // recycled footer on an earlier bind.
            itemHolder.rootView.setVisibility(View.VISIBLE);
            switch (footerStatus) {
                case 1:
                    itemHolder.progressBar.setVisibility(View.VISIBLE);
                    itemHolder.retryText.setVisibility(View.GONE);
                    itemHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2:
                    itemHolder.progressBar.setVisibility(View.GONE);
                    itemHolder.retryText.setVisibility(View.GONE);
                    itemHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    itemHolder.progressBar.setVisibility(View.GONE);
                    itemHolder.retryText.setVisibility(View.VISIBLE);
                    itemHolder.noMoreText.setVisibility(View.GONE);
                    break;
                default:
                    itemHolder.rootView.setVisibility(View.GONE);
                    break;
            }

            // The retry listener is set on every bind; the owning screen decides what message 1
            // does.
            itemHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_forum_message_detail, parent, false);
            return new ForumMessageViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // getItemViewType only returns 0 or 1, so this null is never reached by the adapter's own
        // types.
        return null;
    }

    public void addMessages(List<TipMessageEntity> messages) {
        this.messages.addAll(messages);

        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty, which is the case after
     * clearMessages and before any addMessages.
     */
    public TipMessageEntity getFirstMessage() {
        return messages.get(0);
    }

    public void clearMessages() {
        messages.clear();

        notifyDataSetChanged();
    }

    /**
     * Caches the views of one message row so binding does not repeat findViewById.
     */
    public static class ForumMessageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView headImage;
        public TextView replyAuthor;
        public TextView replyLabel;
        public TextView replyer;
        public TextView replyContent;
        public TextView replyTime;
        public TextView forumTitle;
        public ImageView likeIcon;

        public ForumMessageViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            this.headImage = (SimpleDraweeView) rootView.findViewById(R.id.friend_head);
            this.replyAuthor = (TextView) rootView.findViewById(R.id.tv_reply_author);
            this.replyLabel = (TextView) rootView.findViewById(R.id.tv_reply);
            this.replyer = (TextView) rootView.findViewById(R.id.tv_replyer);
            this.replyContent = (TextView) rootView.findViewById(R.id.tv_reply_content);
            this.replyTime = (TextView) rootView.findViewById(R.id.tv_reply_time);
            this.forumTitle = (TextView) rootView.findViewById(R.id.tv_forum_title);
            this.likeIcon = (ImageView) rootView.findViewById(R.id.img__like);
        }
    }

    /**
     * Holds the footer's three mutually exclusive indicators; onBindViewHolder shows at most one
     * of them according to footerStatus.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;

        public FooterViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            progressBar = (ProgressBar) rootView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) rootView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) rootView.findViewById(R.id.tv_footer_again);
        }
    }
}
