/*
 * Shows a list of liked users with one extra footer row at the end that reflects the paging state.
 * Rows are bound from items by position, and the last position is always the footer. Callers
 * change the footer through setLoadState, which stores the state and rebinds only that row.
 * Tapping a row opens PersonHomeActivity for that user. In the error state, tapping retry posts
 * message 1103 to the supplied handler, so the reload is left to the handler's owner.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.my.MyLikeEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class MyLikeStrangerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The caller's list is stored by reference, not copied, and is only read by position here, so
     * the caller must notify the adapter after changing it.
     */
    public List<MyLikeEntity.MyLikeData> items;
    public static final String TAG = MyLikeStrangerAdapter.class.getSimpleName();
    public Handler handler;
    /**
     * Footer state read by bindFooter, which handles 1103, 1104, 1105 and 1106; any other value
     * leaves the footer views as they last were.
     */
    public int loadState = 1103;//正在加载
    public LayoutInflater inflater;

    public MyLikeStrangerAdapter(Context context, List<MyLikeEntity.MyLikeData> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);

    }

    /**
     * Only the last position, which is the footer, is rebound, so list rows are not redrawn when
     * the paging state changes.
     */
    public void setLoadState(int currentState) {
        loadState = currentState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One slot more than the data for the footer; an empty list gives a count of 1, so the
        // footer then shows alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items the count is 4, so positions 0 to 2 are rows and position 3 is the
        // footer.
        if (position < getItemCount() - 1) {
            return 1204;//列表项
        } else {
            return 1203;//底部加载栏
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which onCreateViewHolder picks from the view type.
        if (holder instanceof MyLikeViewHolder) {
            MyLikeViewHolder myLikeViewHolder = (MyLikeViewHolder) holder;
            // Final so the click listener below keeps this row's entry even after the holder is
            // recycled.
            final MyLikeEntity.MyLikeData data = items.get(position);
            QfImage.loadImage(myLikeViewHolder.avatarView, data.getAvatar());
            myLikeViewHolder.nameView.setText(data.getUser_name());
            myLikeViewHolder.ageView.setText(data.getAge());
            myLikeViewHolder.heightView.setText(data.getHeight());
            myLikeViewHolder.distanceView.setText(data.getDistance());
            myLikeViewHolder.likeNumView.setText(data.getLike_person_num());
            // Each separator line is hidden when the value it sits beside is empty, so no dangling
            // divider shows.
            if (TextUtils.isEmpty(data.getDistance())) {
                myLikeViewHolder.distanceLine.setVisibility(View.GONE);
            } else {
                myLikeViewHolder.distanceLine.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(data.getHeight())) {
                myLikeViewHolder.heightLine.setVisibility(View.GONE);
            } else {
                myLikeViewHolder.heightLine.setVisibility(View.VISIBLE);
            }

            // Set on every bind, which replaces the listener left by the row this recycled view
            // showed before.
            myLikeViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any failure while building or starting the intent is caught and only
                    // printed, so a bad tap never crashes the list.
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The user id is sent as a String under "uid".
                        intent.putExtra("uid", String.valueOf(data.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These cases must match the values returned by getItemViewType.
        switch (viewType) {
            case 1204:
                View myLikeView = inflater.inflate(R.layout.item_my_like, parent, false);
                return new MyLikeViewHolder(myLikeView);
            case 1203:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footerView);
            default:
                LogUtils.log(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    /**
     * The cast assumes a footer holder; onBindViewHolder calls this only after its instanceof
     * check.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Each case makes exactly one of the four footer views visible.
        switch (loadState) {
            case 1103://正在加载
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104://等待加载更多
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105://没有加载更多
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106://加载出错
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                // The listener is attached only in the error state; it stays on the view
                // afterwards, but retryText is hidden in every other state.
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the same value as the loading state; the handler decides what
                        // happens, and setLoadState must be called for the footer to change.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }

    }

    /**
     * Looks up the row views once per inflated view so binding only sets their contents.
     */
    public class MyLikeViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView ageView;
        public TextView heightView;
        public TextView distanceView;
        public TextView likeNumView;
        public View heightLine;
        public View distanceLine;
        public View root;

        public MyLikeViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            avatarView = itemView.findViewById(R.id.smv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            ageView = itemView.findViewById(R.id.tv_age);
            heightView = itemView.findViewById(R.id.tv_height);
            distanceView = itemView.findViewById(R.id.tv_distance);
            likeNumView = itemView.findViewById(R.id.tv_heart);
            UserLevelLayout userLevelLayout = itemView.findViewById(R.id.userLayout);
            distanceLine = itemView.findViewById(R.id.line2);
            heightLine = itemView.findViewById(R.id.line1);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;

        /**
         * Caches the four footer views that bindFooter toggles.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
