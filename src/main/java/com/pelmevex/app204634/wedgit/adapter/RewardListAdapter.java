/*
 * Feeds a RecyclerView with a ranked reward list split into up to two titled groups, followed by
 * one load-state footer row. Positions come from the sizes of cashRankItems and coinRankItems: a
 * header for each non-empty group, then the rows from rewardItems, then the footer.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on that same arithmetic. Rows
 * offer a follow or chat control. Footer and header taps reach the owner through the shared
 * handler, and the owner sets footerState. All three lists must be set before the adapter is
 * counted.
 */
package com.pelmevex.app204634.wedgit.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.reward.RewardListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.api.FollowLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.quadalio.qfimage.QfImage;
import okhttp3.Request;

import java.util.List;

public class RewardListAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate each row layout and to start the profile and chat screens from row
     * taps.
     */
    public Context context;
    /**
     * Data rows indexed through getDataPosition, which maps cash-group positions to the first
     * entries and coin-group positions to the entries after them.
     */
    public List<RewardListEntity.DataEntity.RewardListItem> rewardItems;
    /**
     * Only its size is read here: it decides whether the cash header exists and where the coin
     * header falls.
     */
    public List<RewardListEntity.DataEntity.RewardListItem> cashRankItems;
    /**
     * Only its size is read here, to decide whether the coin header exists.
     */
    public List<RewardListEntity.DataEntity.RewardListItem> coinRankItems;
    /**
     * 上拉加载的状态
     */
    public int footerState;
    /**
     * Receives message 3 from the footer retry tap and message 4 from the first header's close
     * tap.
     */
    public Handler handler;
    /**
     * Shown before a follow request and dismissed after it; onBefore calls show without a null
     * check, so it must be set before any follow tap.
     */
    public ProgressDialog progressDialog;
    /**
     * One loader shared by every row's follow tap.
     */
    public FollowLoader<SimpleReplyEntity> followRequest = new FollowLoader<>();


    /**
     * Holder for data rows; ButterKnife.bind fills its public fields through the generated binding
     * class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRank;
        public SimpleDraweeView dvHead;
        public TextView tvNickname;
        public TextView tvRewardContent;
        public ImageView imvFocus;
        public TextView tvFocus;
        public LinearLayout llFocus;
        public RelativeLayout rlItemContainer;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSection;
        public ImageView imvClose;

        public SectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the last row; footerState toggles only four of its views.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public TextView tvFooterLoadmore;
        public TextView tvFooterLoadAll;
        public LinearLayout llFooter;


        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //类型
    @Override
    public int getItemViewType(int position) {
        // Returns 2 for the footer, 1 for a header and 0 for a data row, which are the codes
        // onCreateViewHolder switches on; the footer test runs first.
        int viewType = 0;
        if (isFooter(position)) {
            viewType = 2;
        } else if (isSectionHeader(position)) {
            viewType = 1;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    /**
     * 判断当前项是不是section
     */
    public final boolean isSectionHeader(int position) {
        boolean isSectionHeader = false;
        // Both helpers return -1 for an absent group, and adapter positions are never negative, so
        // a missing group never matches.
        if (position == getCashSectionPosition() || position == getCoinSectionPosition()) {
            isSectionHeader = true;
        }
        return isSectionHeader;
    }

    /**
     * 判断当前项是不是footer
     */
    public final boolean isFooter(int position) {
        boolean isFooter = false;
        if (position == getItemCount() - 1) {
            isFooter = true;
        }
        return isFooter;
    }

    /**
     * 获得现金section的位置
     */
    public final int getCashSectionPosition() {
        // When the cash group is present it always leads the list, so its header sits at 0.
        if (cashRankItems.size() > 0) {
            return 0;
        } else {
            return -1;
        }

    }


    /**
     * 获得金币section的位置
     */
    public final int getCoinSectionPosition() {
        // Example: 3 cash and 2 coin entries put the cash header at 0, the cash rows at 1 to 3 and
        // the coin header at 4; with no cash entries the coin header moves to 0.
        if (coinRankItems.size() <= 0) {
            return -1;
        } else if (cashRankItems.size() > 0 && coinRankItems.size() > 0) {
            return cashRankItems.size() + 1;
        } else if (cashRankItems.size() <= 0 && coinRankItems.size() > 0) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 获得section数量,0或1或2
     */
    public final int getSectionCount() {
        int sectionCount = 0;
        if (cashRankItems.size() > 0) {
            sectionCount++;
        }
        if (coinRankItems.size() > 0) {
            sectionCount++;
        }
        return sectionCount;
    }

    /**
     * 根据position求data数据的位置
     */
    public int getDataPosition(int position) {
        // With 3 cash and 2 coin entries, positions 1 to 3 give data 0 to 2, and positions 5 and 6
        // minus the two headers give 3 and 4. With one group only, each row sits one past its data
        // index.
        int dataPosition = 0;
        //说明有现金和金币排行
        if (cashRankItems.size() > 0 && coinRankItems.size() > 0) {
            // Position 0 and the coin header position fail both tests and leave dataPosition at 0,
            // but those positions are headers and never reach a data row bind.
            if (position > 0 && position < getCoinSectionPosition()) {
                dataPosition = position - 1;
            } else if (position > getCoinSectionPosition()) {
                dataPosition = position - getSectionCount();
            }
            //说明只有现金
        } else if (cashRankItems.size() > 0 && coinRankItems.size() <= 0) {
            dataPosition = position - 1;
        }
        //说明只有金币
        else if (cashRankItems.size() <= 0 && coinRankItems.size() > 0) {
            dataPosition = position - 1;
        }
        return dataPosition;
    }


    @Override
    public int getItemCount() {
        // Example: 3 cash, 2 coin and 5 reward entries give 2 + 5 + 1 = 8 rows, with the footer at
        // 7. An empty rewardItems also hides the headers and footer, even if the group lists are
        // non-empty.
        int itemCount = 0;
        if (rewardItems.size() > 0)
            itemCount = getSectionCount() + rewardItems.size() + 1;
        return itemCount;/*rewardItems不为空时，总数为section数+rewardItems+1；否则总数为0*/
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        //根据holder类型分别绑定
        if (holder1 instanceof ItemViewHolder) {
            // Final so that the listeners and the follow callback below can use this holder and
            // item.
            final ItemViewHolder holder = (ItemViewHolder) holder1;
            final RewardListEntity.DataEntity.RewardListItem item = rewardItems.get(getDataPosition(position));
            QfImage.loadImage(holder.dvHead, Uri.parse("" + item.getAvatar()));
            holder.tvNickname.setText("" + item.getUsername());
            holder.tvRewardContent.setText(item.getSign());

            //如果当前用户登录了的话，并且是自己，就隐藏这个关注那一块
            if (UserDataUtils.getInstance().isLogin() && item.getUid() == UserDataUtils.getInstance().getUid()) {
                holder.imvFocus.setVisibility(View.INVISIBLE);
                holder.tvFocus.setVisibility(View.INVISIBLE);
            } else {
                holder.imvFocus.setVisibility(View.VISIBLE);
                holder.tvFocus.setVisibility(View.VISIBLE);
            }
            // Only 0 and 1 set the control; any other value leaves whatever a recycled holder
            // showed before.
            switch (item.getFollowed()) {
                case 0:
                    holder.imvFocus.setImageResource(R.mipmap.icon_follow);
                    holder.tvFocus.setTextColor(Color.parseColor("#50d165"));
                    holder.tvFocus.setText("关注");
                    break;
                case 1:
                    holder.imvFocus.setImageResource(R.mipmap.icon_chat);
                    holder.tvFocus.setTextColor(Color.parseColor("#f4a317"));
                    holder.tvFocus.setText("聊天");
                    break;
            }

            // Listeners are set on each bind, so a recycled holder acts on its current item.
            holder.rlItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", item.getUid() + "");
                    context.startActivity(intent);
                }
            });
            holder.tvRank.setText(item.getFloor() + "");

            holder.llFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // followed is read at tap time, so a row that has just followed someone opens
                    // chat on the next tap without a rebind.
                    if (item.getFollowed() == 1) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("uid", item.getUid() + "");
                        intent.putExtra("nickname", item.getUsername() + "");
                        intent.putExtra("headimagename", item.getAvatar() + "");
                        context.startActivity(intent);
                    } else {
                        followRequest.requestFollow(item.getUid() + "", 1, new ResultCallback<SimpleReplyEntity>() {
                            @Override
                            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                                super.onSuccess(simpleReplyEntity);
                                // Only ret 0 counts as success: the item is marked followed and
                                // this holder switches to the chat look in place, without
                                // notifying the adapter.
                                if(simpleReplyEntity.getRet() == 0) {
                                    item.setFollowed(1);
                                    holder.imvFocus.setImageResource(R.mipmap.icon_chat);
                                    holder.tvFocus.setTextColor(Color.parseColor("#f4a317"));
                                    holder.tvFocus.setText("聊天");
                                }
                            }

                            @Override
                            public void onBefore(Request request) {
                                super.onBefore(request);
                                progressDialog.show();
                            }

                            @Override
                            public void onAfter() {
                                super.onAfter();
                                // The check leaves alone a dialog that never opened or was already
                                // closed.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            });

        } else if (holder1 instanceof SectionViewHolder) {
            SectionViewHolder holder = (SectionViewHolder) holder1;
            // Only the header at position 0 gets the close icon, whichever group that header
            // belongs to.
            if (position == 0) {/*说明是第一个header*/
                holder.imvClose.setVisibility(View.VISIBLE);
                holder.imvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(4);
                    }
                });
            } else {
                holder.imvClose.setVisibility(View.GONE);
            }

            // Position 0 is the cash header when cash entries exist, and otherwise the coin
            // header.
            if (position == getCashSectionPosition()) { //说明是现金
                holder.tvSection.setText("现金排行");
            } else if (position == getCoinSectionPosition()) { //说明是金币
                holder.tvSection.setText("金币排行");
            }

        } else {
            // Anything that is neither a data row nor a header is taken as the footer, matching
            // viewType 2.
            FooterViewHolder holder = (FooterViewHolder) holder1;
            // Each state shows exactly one of four views: 10 the load-more text, 11 the progress
            // bar, 12 the no-more text and 13 the retry text. Other values change nothing.
            switch (footerState) {
                case 10:
                    holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case 11:
                    holder.proFooter.setVisibility(View.VISIBLE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 12:
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.VISIBLE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 13:
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.VISIBLE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // Retry taps are forwarded to the owner as message 3 on the handler.
            holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(3);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row correct layout params while leaving
        // RecyclerView to attach the view itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_reward_rank, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_reward_section, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
