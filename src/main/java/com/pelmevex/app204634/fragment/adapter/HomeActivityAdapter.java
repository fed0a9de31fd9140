/*
 * Shows a list of activity entries followed by one footer row in a RecyclerView. Each entry row
 * shows title, time, cover, category, like count and a status label. Clicking a row opens the
 * entry through ActivityRouter and records a tracking event, and ad entries get a close button
 * that drops them from items. The footer's look follows footerState, set through setFooterState,
 * and its retry text posts message 1 to the supplied Handler. items is the caller's list held by
 * reference, which insertItems and clearItems change in place.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.HomeActivitysEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

@Deprecated
public class HomeActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<HomeActivitysEntity.DataEntity> items;

    public LayoutInflater inflater;

    /**
     * Footer mode read by onBindViewHolder: 1 shows the progress bar, 2 shows the no-more text, 3
     * hides both. Any other value leaves the footer views as they were.
     */
    public int footerState = 1;

    public Handler handler;

    public HomeActivityAdapter(Context context, List<HomeActivitysEntity.DataEntity> items, final Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One slot more than the data, for the footer, so an empty list still yields a single
        // footer row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 1). With 3 items, positions 0–2 are type 0
        // and position 3 is type 1.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeActivityAdapter.ActivityViewHolder) {
            try {
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                // The whole binding sits inside the catch below. An entry that fails partway, for
                // example on a malformed category colour, leaves the row partly bound instead of
                // crashing.
                final HomeActivitysEntity.DataEntity entity = items.get(position);
                // Concatenation with "" turns a null name or time into the text "null".
                activityViewHolder.title.setText("" + entity.getName());
                activityViewHolder.time.setText("" + entity.getTime_str());
                if (entity.getIs_ad() == 1) {
                    activityViewHolder.adImage.setVisibility(View.VISIBLE);
                    activityViewHolder.closeAdImage.setVisibility(View.VISIBLE);
                    activityViewHolder.closeAdImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by the position captured at bind time, then does a full
                            // refresh that rebinds every row with its new position.
                            items.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    activityViewHolder.adImage.setVisibility(View.GONE);
                    activityViewHolder.closeAdImage.setVisibility(View.GONE);
                }
                if (position == 0) {
                    activityViewHolder.divider.setVisibility(View.GONE);
                }

                //imageRequest to create controller...
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(entity.getCover() + ""))
                        .setResizeOptions(new ResizeOptions(400, 400)).build();
                // Passing the old controller lets Fresco reuse it for a recycled view. The request
                // asks for the cover decoded at about 400 by 400 pixels.
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(activityViewHolder.coverImage.getController()).setImageRequest(request).build();
                activityViewHolder.coverImage.setController(controller);

                String cateName = entity.getCategory_name() + "";
                activityViewHolder.categoryName.setText(cateName);
                if (!StringUtils.isEmpty(entity.getCategory_color())) {
                    // The colour is stored without the leading '#', which is added here.
                    // Color.parseColor throws IllegalArgumentException on an unparsable value,
                    // which the catch below handles.
                    activityViewHolder.categoryName.setBackgroundColor(Color.parseColor("#" + entity.getCategory_color()));
                }


                activityViewHolder.interestNum.setText(Html.fromHtml(entity.getLike_num() + ""));


                int status = entity.getStatus();
                // Status values other than 1 to 4 change none of the three status views, so a
                // recycled row keeps the label of its previous entry.
                switch (status) {
                    case 1:
                        //正在报名
                        activityViewHolder.runningText.setText("立即参加");
                        activityViewHolder.runningText.setVisibility(View.VISIBLE);
                        activityViewHolder.arrowIcon.setVisibility(View.VISIBLE);
                        activityViewHolder.notRunningText.setVisibility(View.GONE);
                        break;
                    case 2:
                        //未开始
                        activityViewHolder.notRunningText.setText("尚未开始");
                        activityViewHolder.notRunningText.setVisibility(View.VISIBLE);
                        activityViewHolder.runningText.setVisibility(View.GONE);
                        activityViewHolder.arrowIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        //已结束
                        activityViewHolder.notRunningText.setText("已结束");
                        activityViewHolder.notRunningText.setVisibility(View.VISIBLE);
                        activityViewHolder.runningText.setVisibility(View.GONE);
                        activityViewHolder.arrowIcon.setVisibility(View.GONE);
                        break;
                    case 4:
                        //截止报名
                        activityViewHolder.notRunningText.setText("截止报名");
                        activityViewHolder.notRunningText.setVisibility(View.VISIBLE);
                        activityViewHolder.runningText.setVisibility(View.GONE);
                        activityViewHolder.arrowIcon.setVisibility(View.GONE);
                        break;
                }
                activityViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.openActivity(context,
                                entity.getBelong_type(),
                                entity.getBelong_id() + "",
                                "",
                                entity.getUrl(),
                                entity.getIs_skip(),
                                entity.getDirect_url());
                        // Recorded as event "9" with the entry id, after the router call.
                        EventTracker.trackEvent(context, 0,
                                "9", String.valueOf(entity.getId()));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            switch (footerState) {
                case 1:
                    //初始化状态
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2:
                    //没有更多
                    FooterViewHolder loadMoreHolder = (FooterViewHolder) holder;
                    loadMoreHolder.retryText.setVisibility(View.GONE);
                    loadMoreHolder.noMoreText.setVisibility(View.VISIBLE);
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                    break;
                case 3:
                    // Hides only the progress and no-more views; retryText keeps whatever
                    // visibility it already had.
                    FooterViewHolder completeHolder = (FooterViewHolder) holder;
                    completeHolder.progressBar.setVisibility(View.GONE);
                    completeHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // 点击重试按钮时通知handler重新请求
            ((FooterViewHolder) holder).retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 from getItemViewType gets an entry row; any other type gets the footer.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_homeactivity_adapter, parent, false);
            return new ActivityViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    public void insertItems(List<HomeActivitysEntity.DataEntity> datas, int row) {
        // row is one-based, so row 1 inserts at index 0 and notifies that range. Row 0 gives index
        // -1, which addAll rejects with IndexOutOfBoundsException.
        items.addAll(row - 1, datas);
        notifyItemRangeInserted(row - 1, datas.size());
    }

    public List<HomeActivitysEntity.DataEntity> getItems() {
        return items;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // 底部栏是最后一项
        notifyItemChanged(getItemCount() - 1);
    }

    public void clearItems() {
        items.clear();
        // The footer row remains afterwards, because getItemCount always adds it.
        notifyDataSetChanged();
    }

    /**
     * Looks up the footer's two texts and its progress bar once per inflated view.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText, retryText;
        public ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
        }
    }

    /**
     * Caches every view an entry row binds, looked up once per inflated item view.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time, categoryName, runningText, notRunningText, interestNum;
        public ImageView arrowIcon;
        public SimpleDraweeView coverImage;
        public LinearLayout container;
        public View divider;
        public ImageView closeAdImage;
        public ImageView adImage;

        public ActivityViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            time = (TextView) view.findViewById(R.id.tv_time);
            categoryName = (TextView) view.findViewById(R.id.category_name);
            runningText = (TextView) view.findViewById(R.id.activity_state_running);
            arrowIcon = (ImageView) view.findViewById(R.id.imv_jiantou);
            notRunningText = (TextView) view.findViewById(R.id.activity_state_not_running);
            coverImage = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            container = (LinearLayout) view.findViewById(R.id.ll_layout);
            interestNum = (TextView) view.findViewById(R.id.tv_interest_num);
            divider = view.findViewById(R.id.divider);
            adImage = (ImageView) view.findViewById(R.id.imv_ad);
            closeAdImage = (ImageView) view.findViewById(R.id.image_close_ad);

        }
    }
}
