/*
 * Shows a paged list of groups in a RecyclerView, followed by one trailing footer row that
 * reflects the loading state. addData appends a page and setData replaces the contents.
 * getItemCount adds one for the footer, and getItemViewType makes the last position that footer.
 * The owner drives paging through setFooterState, which rebinds only the footer, and is told of a
 * retry tap through the Handler. Tapping a group row opens JoinGroupConfirmActivity. The row's
 * join icon hands off to JoinClickListener, which shares this adapter's context, icon and colors
 * with JoinResultCallback.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app204634.entity.chat.GroupsEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 1103, the loading state in bindFooter's table, so a fresh adapter shows the
     * spinner until the owner calls setFooterState.
     */
    public int footerState = 1103;

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder logs any other value.
     */
    public static final int ITEM_TYPE_GROUP = 1204;
    public static final int ITEM_TYPE_FOOTER = 1203;
    /**
     * Created in the constructor; setData, addData and clear all work on this same instance in
     * place.
     */
    public List<GroupsEntity.GroupsList.GroupsData> groupsData;
    public static final String TAG = "GroupsAdapter";
    public LayoutInflater inflater;
    public Context context;
    /**
     * Receives an empty message from the footer's retry text when the footer is in state 1106.
     */
    public Handler handler;
    /**
     * Resolved once in the constructor and tinted on each use, gray for a full group and mainColor
     * otherwise; JoinResultCallback reads it through the adapter.
     */
    public Drawable joinIcon;
    public int mainColor = Color.parseColor("#15BFFF");
    public int grayColor = Color.parseColor("#FFDCD7D7");
    /**
     * Replaced by a new dialog on every showJoinDialog call.
     */
    public Custom2btnDialog joinDialog;

    /**
     * Empties the list in place, leaving the count at 1, so only the footer row remains on screen.
     */
    public void clear() {
        if (groupsData != null) {
            groupsData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row views of item_row_group; its itemView field refers to the same root view that
     * is passed to super.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, fillText, descText;
        public View itemView;
        public ImageView avatarImage;
        public ImageView joinImage;

        public MyViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            avatarImage = (ImageView) view.findViewById(R.id.sdv_avatar);
            fillText = (TextView) view.findViewById(R.id.tv_fill);
            descText = (TextView) view.findViewById(R.id.tv_desc);
            joinImage = (ImageView) view.findViewById(R.id.imv_join_group);
            itemView = view;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView againText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout=(LinearLayout)itemView.findViewById(R.id.ll_footer);
        }
    }


    /**
     * The inflater and the join icon come from this context once. The same context starts
     * activities from row and join taps.
     */
    public GroupsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.groupsData = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        joinIcon = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }

    /**
     * A null page is ignored. A full refresh is used instead of a range insert, so the footer is
     * rebound as well.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> groupsData) {
        if (groupsData != null) {
            this.groupsData.addAll(groupsData);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still yields one row.
        return groupsData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 groups the count is 4: positions 0 to 2 are groups and position 3 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE_GROUP;
        }
        return ITEM_TYPE_FOOTER;
    }

    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        // Exactly one of the four footer views ends up visible for states 1103 to 1106, and 1107
        // hides all of them. An unknown state leaves whatever the recycled holder last showed.
        footerHolder.footerLayout.setBackgroundColor(Color.WHITE);

        // 1103 loading, 1104 can load more, 1105 no more data, 1106 load failed (tap to retry), 1107 hidden
        switch (footerState) {
            case 1103:
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.VISIBLE);
                // The retry listener is attached only in the 1106 branch and is replaced on each
                // bind.
                footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends what=1103 and leaves footerState unchanged, so the retry text
                        // stays until the owner calls setFooterState.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107:
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // Rebinds only the last position, which getItemViewType always treats as the footer.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The footer is last, so every group position is also a valid index into groupsData.
            final GroupsEntity.GroupsList.GroupsData data = groupsData.get(position);
            myViewHolder.nameText.setText(data.getName());
            myViewHolder.descText.setText(data.getDesc());
            // Both branches set the full label, the icon tint and the enabled flag, so a recycled
            // row never keeps another group's join state.
            if (data.getIs_max() == 1) {
                myViewHolder.fillText.setVisibility(View.VISIBLE);
                myViewHolder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinIcon, grayColor));
                myViewHolder.joinImage.setEnabled(false);
            } else {
                myViewHolder.fillText.setVisibility(View.GONE);
                myViewHolder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinIcon, mainColor));
                myViewHolder.joinImage.setEnabled(true);
            }

            // A new listener is built on each bind and captures this row's data and holder, which
            // JoinResultCallback later updates.
            myViewHolder.joinImage.setOnClickListener(new JoinClickListener(this, data, myViewHolder));
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    // The confirmation screen receives only the group id under the key "gid".
                    intent.putExtra("gid", data.getGid());
                    context.startActivity(intent);
                }
            });
            AvatarLoader.INSTANCE.loadImage(myViewHolder.avatarImage, Uri.parse(data.getCover()));
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * Confirm closes the dialog, then disables the given icon and grays it out. Cancel only closes
     * the dialog.
     */
    public final void showJoinDialog(final ImageView imageView) {
        joinDialog = new Custom2btnDialog(context);
        joinDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
                imageView.setEnabled(false);
                imageView.setImageDrawable(DrawableTintUtil.tint(joinIcon, grayColor));
            }
        });
        joinDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
            }
        });
        // Shows the fixed full-group message together with two button labels.
        joinDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_GROUP:
                // Passing false for attachToRoot lets RecyclerView add the view itself while the
                // parent's layout params still apply.
                return new MyViewHolder(inflater.inflate(R.layout.item_row_group, parent, false));
            case ITEM_TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    /**
     * Copies the given items into the existing list. Null leaves the current rows in place, unlike
     * clear.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> groupsData) {
        if (groupsData != null) {
            this.groupsData.clear();
            this.groupsData.addAll(groupsData);
            notifyDataSetChanged();
        }
    }
}
