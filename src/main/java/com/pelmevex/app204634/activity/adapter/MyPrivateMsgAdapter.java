/*
 * Lists private-message conversations in a RecyclerView, with a footer row always after them. Each
 * row shows the other user's avatar, name, friendly date and last summary. Tapping a row opens
 * MyPrivateMsgHistoryActivity with username, touid, icon and plid passed as strings. footerStatus
 * 1, 2 and 3 show the loading, no-more and retry states, and any other value hides the footer.
 * Retry sends message 1 to the owner's Handler. The class has no method that adds rows: messages
 * is a public list that starts empty.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.privateMessage.MyPrivateMsgHistoryActivity;
import com.pelmevex.app204634.entity.my.PrivateMsgEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class MyPrivateMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;
    public List<PrivateMsgEntity> messages;
    /**
     * The initial -1 keeps the footer hidden until setFooterStatus is called with 1, 2 or 3.
     */
    public int footerStatus = -1;

    public MyPrivateMsgAdapter(Context ctx, Handler handler) {
        this.context = ctx;
        this.handler = handler;
        messages = new ArrayList<>();
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Notifies the whole list so the footer is rebound with the new state.
     */
    public void setFooterStatus(int status) {
        this.footerStatus = status;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot beyond the messages is reserved for the footer, so the count is never below 1.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The final position is the footer; with 2 conversations, position 2 is type 1.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyPrivateMsgViewHolder) {
            final MyPrivateMsgViewHolder itemHolder = (MyPrivateMsgViewHolder) holder;
            final PrivateMsgEntity message = messages.get(position);

            // Concatenation hands the loader the text "null" when the icon is null; the text
            // fields below are handled the same way.
            AvatarLoader.load(context, itemHolder.headImage, message.getIcon() + "");

            itemHolder.username.setText(message.getTousername() + "");
            itemHolder.time.setText(message.getFriendlyDate() + "");
            itemHolder.message.setText(message.getLastsummary() + "");

            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every extra is a string, including ids, because each value is concatenated
                    // with "".
                    Intent histroyIntent = new Intent(MyPrivateMsgAdapter.this.context, MyPrivateMsgHistoryActivity.class);
                    histroyIntent.putExtra("username", message.getTousername() + "");
                    histroyIntent.putExtra("touid", message.getTouid() + "");
                    histroyIntent.putExtra("icon", message.getIcon() + "");
                    histroyIntent.putExtra("plid", message.getPlid() + "");
                    MyPrivateMsgAdapter.this.context.startActivity(histroyIntent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder itemHolder = (FooterViewHolder) holder;

            // The view is made visible first because the default case hides it, and footer holders
            // are recycled.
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

            // Message 1 is the retry signal the owning screen's Handler receives.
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
            View view = inflater.inflate(R.layout.item_private_msg_detail, parent, false);
            return new MyPrivateMsgViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // Unreachable for the adapter's own view types, which are only 0 and 1.
        return null;
    }

    public class MyPrivateMsgViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView headImage;
        public TextView username;
        public TextView time;
        public TextView message;

        public MyPrivateMsgViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            this.headImage = (SimpleDraweeView) rootView.findViewById(R.id.img_user_head);
            this.username = (TextView) rootView.findViewById(R.id.send_msg_username);
            this.time = (TextView) rootView.findViewById(R.id.send_msg_time);
            this.message = (TextView) rootView.findViewById(R.id.tv_message);
        }
    }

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
