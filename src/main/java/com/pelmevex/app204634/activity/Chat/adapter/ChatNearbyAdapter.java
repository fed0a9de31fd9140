/*
 * Feeds a RecyclerView with nearby-people rows followed by one status footer. The adapter keeps a
 * list of entries and a footer state: addData grows the list, clear empties it, and setFooterState
 * changes only the footer. Binding picks the row kind from the position, so every position but the
 * last shows an entry and the last shows the footer, with one of its four views visible according
 * to the state. Tapping a row opens a person page, and tapping the footer's retry text posts a
 * message to the handler passed in by the owner.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Receives the retry message sent when the footer's retry text is tapped; the owner supplies
     * it and the adapter never replaces it.
     */
    private Handler mHandler;

    /**
     * Entries in display order; list index i is adapter position i, and the footer sits one past
     * the end.
     */
    List<InfoFlowNearByPeople> datas;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    public static final int FOOTVEIW_STATE_GET_MORE = 6; //提示加载更多
    /**
     * Starts in the loading state, so the footer shows its progress bar until a state is set.
     */
    private int footState = FOOTVIEW_STATE_SHOW_PRO;
    public static final int FOOTVIEW_STATE_SHOW_PRO = 5; //正在加载
    public static final int FOOTVIEW_STATE_NO_DATA = 7; //没有更多
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 8; //重新请求

    public ChatNearbyAdapter(Context context, Handler mHandler) {
        this.mContext = context;
        this.mHandler = mHandler;
        datas = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries the count is 4, so position 3 is the footer and positions 0 to 2 are
        // entries; with no entries, position 0 alone is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.nearby_list_item, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, decided by the view type above, chooses the binding path.
        if (holder instanceof ItemViewHolder) {
            bindNormalView(holder, position);
        } else {
            bindFootView(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, which is why setFooterState refreshes position getItemCount()
        // - 1.
        return datas.size() + 1;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.la_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        TextView name;
        @BindView(R.id.sex_nearby)
        UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        TextView signMessage;
        @BindView(R.id.nearby_time)
        TextView nearbyTime;
        @BindView(R.id.nearby_distance)
        TextView nearbyDistance;
        @BindView(R.id.nearby_List_item_container)
        RelativeLayout listItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addData(List<InfoFlowNearByPeople> datas) {
        // An empty batch is taken to mean the end of the data: nothing is added and the footer
        // switches to its no-more state.
        if (datas.size() > 0) {
            // The count goes down once per duplicate. With 10 held rows and 3 incoming, one a
            // duplicate, 2 rows are announced from index 10.
            int firstIndex = this.datas.size();
            int count = datas.size();
            for (InfoFlowNearByPeople data : datas) {
                // Duplicates are found with contains, so detection depends on the entry class's
                // equals, and each check scans the whole held list.
                if (!this.datas.contains(data)) {
                    this.datas.add(data);
                } else {
                    //记录重复的个数
                    count--;
                }
            }
            //有可能都是重复的数据
            if (count == 0) {
                // A zero count means every entry was a duplicate and nothing was added, so a full
                // refresh is used.
                notifyDataSetChanged();
            } else {
                // The new rows start at firstIndex, ahead of the footer, which moves down by
                // count.
                notifyItemRangeInserted(firstIndex, count);
            }
        } else {
            setFooterState(FOOTVIEW_STATE_NO_DATA);
        }
    }

    public void setFooterState(int footState) {
        this.footState = footState;
        // Only the footer position is refreshed, so entry rows are not rebound when the state
        // changes.
        notifyItemChanged(getItemCount() - 1);
    }

    public void clear() {
        // After clearing, the count drops to 1 and the footer stays as the only row, keeping its
        // current state.
        datas.clear();
        notifyDataSetChanged();
    }


    private void bindNormalView(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder normalHolder = (ItemViewHolder) holder;
        // position indexes the list directly, which works because the footer, the one position
        // past the list, never reaches this method.
        final InfoFlowNearByPeople entity = datas.get(position);
        normalHolder.name.setText(entity.getUser_name());
        normalHolder.customAvatar.loadSelf(entity.getUser_icon(), entity.getBadges());

        normalHolder.userLevelLayout.addUserGroup(entity.getTags());

        // An empty message shows a fixed placeholder text; a null message leaves the text view as
        // it was.
        if (entity.getUser_sign_message() != null) {
            if (entity.getUser_sign_message().equals("")) {
                normalHolder.signMessage.setText("这人很懒，什么都没有留下...");
            } else {
                normalHolder.signMessage.setText(entity.getUser_sign_message());
            }
        }
        normalHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The id is turned into a string by concatenation and passed under the key uid.
                intent.putExtra("uid", "" + entity.getUser_id());
                mContext.startActivity(intent);
            }
        });
        normalHolder.nearbyTime.setText(entity.getNear_last_time());
        normalHolder.nearbyDistance.setText(entity.getNear_distance());
    }

    private void bindFootView(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        // Each of the four states shows exactly one footer view and hides the other three; any
        // other value leaves the views as they were last bound.
        switch (footState) {
            case FOOTVEIW_STATE_GET_MORE:
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            //正在加载
            case FOOTVIEW_STATE_SHOW_PRO:
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_NO_DATA:
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_GET_DATA:
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached when this state is bound; each tap sends the empty
                // message 1204 to the owner's handler.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * 在上拉加载更多时使用
         */
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
