/*
 * Shows a paged list of joined forum boards followed by one footer row whose look reflects the
 * loading state. The host appends pages with addItems and reports progress with setFooterState.
 * Tapping the footer's retry text posts message 1 to the host's Handler, which does the reload.
 * Each board row shows its icon, name, counts and a collect toggle. Tapping the toggle sends a
 * collect request through ForumApi and, on success, flips the entity's is_collect flag and
 * redraws; tapping the row opens the board's link through JumpUtils.routeUrlWithLogin.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.JoinForumEntity;
import com.cyrofen.qfui.rlayout.RImageView;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import app.api.ForumApi;

import com.miterix.retrofitutils.RetrofitUtils;

public class JoinBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only board rows live here; the footer is not stored but added by getItemCount.
     */
    public List<JoinForumEntity.JoinListEntity> entities;
    public Context context;
    public Handler handler;

    public static final int TYPE_ITEM = 0;//普通Item View
    public static final int TYPE_FOOTER = 1;//底部FootView

    /**
     * Holds 1 loading, 2 no more, 3 failed or 4 load-more, as handled in onBindViewHolder. It
     * starts at 1, so a fresh list shows the spinner.
     */
    public int footerState = 1;

    /**
     * Index where the most recent addItems batch began.
     */
    public int insertPosition = 0;

    public JoinBoardAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still has a count of 1 and shows only the
        // footer.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 boards the count is 4 and position 3 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void addItems(List<JoinForumEntity.JoinListEntity> list) {
        // With 10 boards and a batch of 5, this records 10 and notifies inserts at 10 to 14,
        // pushing the footer from 10 to 15.
        insertPosition = entities.size();
        entities.addAll(list);
        notifyItemRangeInserted(insertPosition, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Any other value matches no case, so a recycled footer keeps whatever visibilities it
            // last had.
            switch (footerState) {
                case 1: // loading
                    footerViewHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 2: // nothing more to load
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 3: // loading failed
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 4: // show "load more"
                    footerViewHolder.tv_footer_more.setVisibility(View.VISIBLE);
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
            }
            // The listener is reattached on every bind, which is harmless since it only posts to
            // the handler.
            footerViewHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ask the host to load again
                    handler.sendEmptyMessage(1);
                }
            });
        } else {
            ItemHolder holder1 = (ItemHolder) holder;
            // Safe to index because the footer branch already took the last position, so position
            // is below entities.size().
            JoinForumEntity.JoinListEntity entity = entities.get(position);
            QfImage.INSTANCE.loadImage(holder1.iv, entity.getIcon(), ImageOptions.Companion.builder().build());
            holder1.titleTv.setText(entity.getName());
            holder1.desTv.setText(entity.getCollect_num() + "人收藏 · " + entity.getJoin_num() + "人参与");

            int isCollect;

            // isCollect is the type to send: a collected board (1) sends 0 to uncollect, and any
            // other value sends 1.
            if (entity.getIs_collect() == 1) {
                isCollect = 0;
                holder1.bt.setImageResource(R.mipmap.ic_collected);
            } else {
                isCollect = 1;
                holder1.bt.setImageResource(R.mipmap.ic_collect);
            }
            // An effectively final copy is needed for the anonymous click listener to capture.
            int finalIsCollect = isCollect;

            holder1.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitCollect(entity, finalIsCollect);
                }
            });

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtils.routeUrlWithLogin(context, entity.getDirect(), false);
                }
            });

        }
    }

    public final void submitCollect(JoinForumEntity.JoinListEntity entity, int type) {
        // A new ForumApi proxy is created for each toggle tap.
        ForumApi request = RetrofitUtils.getInstance().create(ForumApi.class);
        // The board id is sent as a string. The request is enqueued, so the callbacks run when the
        // call completes.
        request.collectForum(entity.getId() + "", type).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable error, int errorCode) {
            }

            @Override
            public void onSuc(BaseEntity<Void> result) {
                // The local flag is changed only after the server accepts. A failed call leaves
                // the flag and icon unchanged, because onFail and onOtherRet do nothing.
                if (type == 1) {
                    entity.setIs_collect(1);
                } else {
                    entity.setIs_collect(0);
                }
                // Rebinding every row makes this row's icon and its next toggle type follow the
                // new flag.
                notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int code) {

            }
        });
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        ItemHolder viewHolder;
        // The footer's inflated layout params are replaced with full-width, wrap-height
        // FrameLayout params.
        if (type == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false);
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_join_board, viewGroup, false);
        viewHolder = new ItemHolder(view);
        return viewHolder;
    }

    /**
     * Redraws every row, not just the footer, to apply the new state.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the generated ItemHolder binding class can assign them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_join_board)
        RImageView iv;
        @BindView(R.id.title_item_join_board)
        TextView titleTv;
        @BindView(R.id.des_item_join_board)
        TextView desTv;
        @BindView(R.id.bt_item_join_board)
        ImageView bt;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The four views are swapped between states by onBindViewHolder according to footerState.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer_nomore)
        TextView tv_footer_nomore;
        @BindView(R.id.tv_footer_again)
        TextView tv_footer_again;
        @BindView(R.id.pro_footer)
        ProgressBar pro_footer;
        @BindView(R.id.tv_footer_loadmore)
        TextView tv_footer_more;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
