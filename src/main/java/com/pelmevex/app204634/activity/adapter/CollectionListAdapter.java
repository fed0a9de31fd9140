/*
 * A swipe-menu list adapter that shows a user's collected posts followed by one footer row whose
 * look depends on a load state. The list starts empty and is filled through addItem.
 * SwipeMenuAdapter asks onCreateContentView for the row view and onCompatCreateViewHolder for its
 * holder, both keyed by getItemViewType, and onBindViewHolder then fills item rows or sets footer
 * visibility from state. deleteCollection sends a delete request for one entry, shows a progress
 * dialog while it runs and removes the row only when the server answers with ret 0.
 */
package com.pelmevex.app204634.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.apiservice.CollectService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.collection.CollectionEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    /**
     * Footer states read in onBindViewHolder; each one makes exactly one of the progress bar,
     * load-more, no-more and retry views visible and hides the other three.
     */
    public static final int FOOTVIEW_STATE_LOAD_MORE = 10;
    public static final int FOOTVIEW_STATE_LOADING   = 11;
    public static final int FOOTVIEW_STATE_NO_MORE   = 12;
    public static final int FOOTVIEW_STATE_AGAIN     = 13;
    Context mContext;
    Handler mHandler;
    List<CollectionEntity.DataEntity> infos;
    /**
     * Built in the constructor and reused for every delete request.
     */
    ProgressDialog dialog;
    private static final int                          TYPE_ITEM   = 0;
    private static final int                          TYPE_FOOTER = 1;
    /**
     * Starts at 1, which matches none of the footer states, so the footer keeps its inflated
     * visibility until setFooterState is called.
     */
    private int                                       state       = 1;
    private LayoutInflater layoutInflater;

    public CollectionListAdapter(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        infos = new ArrayList<>();
        dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return infos.size() + 1;// footer
    }

    /**
     * corrected is a data index, so the footer position (size) is out of range here.
     */
    public CollectionEntity.DataEntity getItem(int corrected) {
        return infos.get(corrected);
    }

    /**
     * No notification is sent, so the caller must trigger one before the RecyclerView reads the
     * data again.
     */
    public void clear() {
        infos.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size - 1 are items, and position size, the single trailing row, is the
        // footer.
        if (position < infos.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Redraws every row rather than only the footer; the footer reads state when it is bound.
     */
    public void setFooterState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View view;
        // The default branch cannot be reached with the two types getItemViewType returns; it
        // falls back to the item layout.
        switch (viewType) {
            case TYPE_ITEM:
                view = layoutInflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
                break;
            case TYPE_FOOTER:
                view = layoutInflater.inflate(R.layout.item_footer, parent, false);
                break;
            default:
                view = layoutInflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
                break;
        }
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_ITEM:
                viewHolder = new ViewHolder(realContentView);
                break;
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(realContentView);
                break;
            default:
                viewHolder = new ViewHolder(realContentView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            // The size check keeps a ViewHolder from reading past the data if it is bound at the
            // footer position.
            if (position < infos.size()) {
                final CollectionEntity.DataEntity info = infos.get(position);
                viewHolder.tvReadNum.setText(info.getHits());
                viewHolder.tvTitle.setText(MatcherStringUtils.getWeiboContent(mContext, true, viewHolder.tvTitle, info.getSubject(), info.getTags()));
                viewHolder.all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Source 0 opens SystemPostActivity with the id under key "tid", and
                        // source 1 opens PaiDetailActivity with it under key "id"; taps on any
                        // other source do nothing. The numeric tid is turned into a string by
                        // appending an empty string.
                        switch (info.getSource()) {
                            case 0:
                                Bundle bundle0 = new Bundle();
                                bundle0.putString("tid", info.getTid() + "");
                                Intent intent0 = new Intent(mContext, SystemPostActivity.class);
                                intent0.putExtras(bundle0);
                                mContext.startActivity(intent0);
                                break;
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", info.getTid() + "");
                                Intent intent = new Intent(mContext, PaiDetailActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
                viewHolder.tvUsername.setText(info.getAuthor());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (state) {
                case FOOTVIEW_STATE_LOADING:
                    footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case FOOTVIEW_STATE_LOAD_MORE:
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case FOOTVIEW_STATE_NO_MORE:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case FOOTVIEW_STATE_AGAIN:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // Returning true consumes every touch on the footer, so those touches are not passed
            // on.
            footerViewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * postion is one-based, because entries go in at postion - 1: 1 prepends and size + 1 appends.
     * An empty list is ignored with no redraw.
     */
    public void addItem(List<CollectionEntity.DataEntity> newInfos, int postion) {
        if (newInfos.size() > 0) {
            infos.addAll(postion - 1, newInfos);
            notifyDataSetChanged();
        }
    }

    /**
     * position is a data index; later entries shift down by one before the full redraw.
     */
    public void deleteItem(int position) {
        infos.remove(position);
        notifyDataSetChanged();
    }

    /**
     * position is read when the request is built, to get tid and source, and read again in onSuc,
     * where deleteItem removes the entry then at that index.
     */
    public void deleteCollection(final int position) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        dialog.setMessage("正在删除");
        dialog.show();
        // Sends the entry's tid and source to CollectService.deleteCollectionList; enqueue is
        // asynchronous, so this method returns while the dialog is still showing.
        RetrofitUtils.getInstance().creatBaseApi(CollectService.class)
                .deleteCollectionList(infos.get(position).getTid(), infos.get(position).getSource())
                .enqueue(new QfCallback<BaseEntity>() {
            @Override
            public void onSuc(BaseEntity data) {
                // Only ret 0 counts as deleted: a toast is shown and the row removed, and the
                // dialog is dismissed in either case.
                if (data.getRet() == 0) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    deleteItem(position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity data, int retCode) {
                // Other return codes log and dismiss the dialog.
                LogUtils.e("删除失败");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity> call, Throwable t, int responeCode) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * CollectionListAdapter$ViewHolder_ViewBinding, so every listed id must exist in the item
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.all_container)
        LinearLayout all_container;
        @BindView(R.id.tv_title)
        TextView     tvTitle;
        @BindView(R.id.tv_username)
        TextView     tvUsername;
        @BindView(R.id.tv_read_num)
        TextView     tvReadNum;
        @BindView(R.id.divider)
        View         divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvFooterLoadAll and llFooter are bound but not toggled in onBindViewHolder, so they keep the
     * visibility set in the layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView    tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView    tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView    tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        TextView    tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * True only in FOOTVIEW_STATE_NO_MORE; every other state, including the starting value 1,
     * gives false.
     */
    public boolean isFootViewEmpty() {
        if (state == FOOTVIEW_STATE_NO_MORE) {
            return true;
        }
        return false;
    }
}
