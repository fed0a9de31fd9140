/*
 * Feeds the home dynamic list in a RecyclerView: the entries held in items plus one trailing
 * footer row. getItemViewType sorts each entry by show_type and by how many attachments it has.
 * onCreateViewHolder maps that code to a layout and holder class, and onBindViewHolder fills the
 * holder according to its class and wires a click to openEntity, which starts a screen chosen by
 * to_type. The footer shows loading, no-more or retry according to footerState, which
 * setFooterState changes, and its retry view posts message 1 to the handler given by the owner.
 * appendItems and clear change items and notify the RecyclerView.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.home.HomeDynamicEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.GifUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.cyrofen.base.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页动态RecyclerView  Adapter
 */
public class HomeDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries shown in order; the footer row is not in this list and sits at index items.size().
     */
    public List<HomeDynamicEntity.DataEntity.ListEntity> items = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    /**
     * Footer mode read when the footer is bound: 1 shows the progress bar, 2 the no-more text, 3
     * the retry text. It starts at 1.
     */
    public int footerState = 1;
    /**
     * Receives message 1 when the user taps the footer retry view.
     */
    public Handler handler;


    public HomeDynamicAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    /**
     * Stores the footer mode and rebinds only the last row, which is the footer; with 10 entries
     * that is position 10.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still has a count of 1.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes returned: 3 footer, 2 entry with show_type "2", 5 no attachments, 0 one or two
        // attachments, 1 three or more; onCreateViewHolder maps each code to a layout. If anything
        // below throws, such as a null show_type, the exception is printed and the code set so far
        // is returned, which is 0 by default.
        int viewType = 0;
        try {
            // position + 1 equals the count only for the last row; e.g. 4 entries give a count of
            // 5 and the footer at position 4.
            int newSize = position + 1;
            if (newSize == getItemCount()) {
                viewType = 3;
            } else {
                // show_type is tested before attachments, so a show_type "2" entry gets the event
                // layout whatever attachments it carries.
                if (items.get(position).getShow_type().equals("2")) {
                    viewType = 2;
                } else {
                    if (items.get(position).getAttaches() == null) {
                        viewType = 5;
                    } else {
                        if (items.get(position).getAttaches().size() == 0) {
                            viewType = 5;
                        } else {
                            // Three or more attachments pick the three-image row, which reads
                            // indexes 0 to 2; a size of 1 or 2 picks the single-image row.
                            if (items.get(position).getAttaches().size() >= 3) {
                                viewType = 1;
                            } else {
                                viewType = 0;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        // The outer try keeps one bad entry from crashing the list; a row whose binding throws
        // keeps whatever it showed before.
        try {
            if (holder instanceof HuodongViewHolder) {
                try {
                    final HuodongViewHolder viewHolder = (HuodongViewHolder) holder;
                    final HomeDynamicEntity.DataEntity.ListEntity listEntity = items.get(p);

                    //设置标题
                    viewHolder.titleView.setText("" + listEntity.getTitle());

                    //设置主题图片
                    if (listEntity.getAttaches() != null && listEntity.getAttaches().size() > 0) {
                        // Only the first attachment is used as the poster; with no attachments the
                        // drawee keeps its current controller.
                        ImageRequestBuilder builder =
                                ImageRequestBuilder.newBuilderWithSource(Uri.parse("" + listEntity.getAttaches().get(0).getAttachurl()));
                        // Asks Fresco to decode the image downsized to about 200 by 200 pixels
                        // rather than at full size.
                        builder.setResizeOptions(new ResizeOptions(200, 200));
                        ImageRequest imageRequest = builder.build();

                        // Passing the old controller lets Fresco reuse it for the recycled view
                        // instead of building a new one on each bind.
                        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                                .setOldController(viewHolder.posterImage.getController())
                                .setImageRequest(imageRequest)
                                .build();
                        viewHolder.posterImage.setController(draweeController);
                    }

                    //设置标题类型
                    if (listEntity.getTitle_type().equals("1")) { //广告
                        // title_type "1" gets the advertisement badge and any other value the
                        // event badge. A null title_type throws here and is caught below, so
                        // neither the badge nor the click is set on that bind.
                        viewHolder.typeIcon.setBackgroundResource(R.mipmap.ic_advertisement);
                    } else {
                        viewHolder.typeIcon.setBackgroundResource(R.mipmap.ic_huodong);
                    }

                    //绑定点击事件
                    viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each bind replaces the listener, so a recycled view opens the entry
                            // it now shows.
                            openEntity(listEntity);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (holder instanceof Item_Type_0_ViewHolder) {
                // Text-only row for entries with no attachments, view type 5; the empty-string
                // prefixes below turn a null field into the text "null".
                Item_Type_0_ViewHolder viewHolder = (Item_Type_0_ViewHolder) holder;
                final HomeDynamicEntity.DataEntity.ListEntity listEntity = items.get(p);

                //帖子标题
                viewHolder.titleView.setText(NumberUtils.formatText(context, viewHolder.titleView, "" + listEntity.getTitle()));

                //设置帖子作者
                viewHolder.authorView.setText("" + listEntity.getAuthor());

                //设置帖子阅读数
                viewHolder.readNumView.setText("" + listEntity.getViews_num());

                //设置帖子发布时间
                viewHolder.pushTimeView.setText("" + listEntity.getPush_at());

                //绑定点击事件
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEntity(listEntity);
                    }
                });
            } else if (holder instanceof Item_Type_1_ViewHolder) {

                // Single-image row, view type 0, used for one or two attachments; only the first
                // is shown, and this layout has no publish time.
                Item_Type_1_ViewHolder viewHolder = (Item_Type_1_ViewHolder) holder;
                final HomeDynamicEntity.DataEntity.ListEntity listEntity = items.get(p);

                //帖子标题
                viewHolder.titleView.setText(NumberUtils.formatText(context, viewHolder.titleView, "" + listEntity.getTitle()));

                //设置帖子作者
                viewHolder.authorView.setText("" + listEntity.getAuthor());

                //设置帖子阅读数
                viewHolder.readNumView.setText("" + listEntity.getViews_num());

                // View type 0 comes from one or two attachments, so index 0 is present for such
                // entries.
                String imageurl = listEntity.getAttaches().get(0).getAttachurl();
                //gif动图加载
                if (GifUtils.isGif(imageurl)) {
                    // The gif badge is set both ways on every bind so a recycled row does not keep
                    // a badge from an earlier entry.
                    viewHolder.gifIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.gifIcon.setVisibility(View.GONE);
                }

                //设置帖子图片
                ImageLoader.loadResize(viewHolder.firstImage, GifUtils.formatUrl(imageurl),
                        200, 150);

                //绑定点击事件
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEntity(listEntity);
                    }
                });
            } else if (holder instanceof Item_Type_3_ViewHolder) {
                // Three-image row, view type 1; indexes 0, 1 and 2 exist because that type needs
                // at least three attachments, and any beyond the third are not shown.
                Item_Type_3_ViewHolder viewHolder = (Item_Type_3_ViewHolder) holder;
                final HomeDynamicEntity.DataEntity.ListEntity listEntity = items.get(p);

                //帖子标题
                viewHolder.titleView.setText(NumberUtils.formatText(context, viewHolder.titleView, "" + listEntity.getTitle()));

                //设置帖子作者
                viewHolder.authorView.setText("" + listEntity.getAuthor());

                //设置帖子阅读数
                viewHolder.readNumView.setText("" + listEntity.getViews_num());

                //设置帖子发布时间
                viewHolder.pushTimeView.setText("" + listEntity.getPush_at());

                String image_one = listEntity.getAttaches().get(0).getAttachurl();
                String image_two = listEntity.getAttaches().get(1).getAttachurl();
                String image_three = listEntity.getAttaches().get(2).getAttachurl();

                // Each slot toggles its own gif badge from its own URL, then loads the image at
                // 200 by 150 from the URL as formatted by GifUtils.
                if (GifUtils.isGif(image_one)) {
                    viewHolder.firstGifIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.firstGifIcon.setVisibility(View.GONE);
                }
                //显示第一张图片
                ImageLoader.loadResize(viewHolder.firstImage, GifUtils.formatUrl("" + image_one),
                        200, 150);

                if (GifUtils.isGif(image_two)) {
                    viewHolder.secondGifIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.secondGifIcon.setVisibility(View.GONE);
                }
                //显示第二张图片
                ImageLoader.loadResize(viewHolder.secondImage, GifUtils.formatUrl("" + image_two),
                        200, 150);

                if (GifUtils.isGif(image_three)) {
                    viewHolder.thirdGifIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.thirdGifIcon.setVisibility(View.GONE);
                }
                //显示第三张图片
                ImageLoader.loadResize(viewHolder.thirdImage, GifUtils.formatUrl("" + image_three),
                        200, 150);

                //绑定点击事件
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEntity(listEntity);
                    }
                });
            } else if (holder instanceof FooterViewHolder) {
                // Footer row; it reads footerState, not an entry.
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                // A state other than 1, 2 or 3 matches no case and leaves the three views as they
                // were last set.
                switch (footerState) {
                    case 1: // loading
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        viewHolder.againView.setVisibility(View.GONE);
                        viewHolder.noMoreView.setVisibility(View.GONE);
                        break;
                    case 2: // finish
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.againView.setVisibility(View.GONE);
                        viewHolder.noMoreView.setVisibility(View.VISIBLE);
                        break;
                    case 3: // error
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.againView.setVisibility(View.VISIBLE);
                        viewHolder.noMoreView.setVisibility(View.GONE);
                        break;

                }

                // Tapping retry only sends what = 1 to the owner's handler; the adapter itself
                // starts no reload.
                viewHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps view type codes to layouts: 5 text-only, 0 single image, 1 three images, 2 event, 3
        // footer. Any other code returns null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 5) {
            View v = inflater.inflate(R.layout.item_homedynamic_type0, parent, false);
            viewHolder = new Item_Type_0_ViewHolder(v);
        } else if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_homedynamic_type1, parent, false);
            viewHolder = new Item_Type_1_ViewHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_homedynamic_type3, parent, false);
            viewHolder = new Item_Type_3_ViewHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_homedynamic_huodong, parent, false);
            viewHolder = new HuodongViewHolder(v);
        } else if (3 == viewType) {
            View v = inflater.inflate(R.layout.item_footer, parent, false);
            viewHolder = new FooterViewHolder(v);
        }
        return viewHolder;
    }

    /**
     * 打开指定条目
     *
     * @param listEntity 条目对象
     */
    public final void openEntity(HomeDynamicEntity.DataEntity.ListEntity listEntity) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric to_type. Such an
        // entry opens nothing.
        int to_type;
        try {
            to_type = Integer.valueOf(listEntity.getTo_type());
        } catch (NumberFormatException e) {
            return;
        }
        // 2 opens a post with extra "tid", 3 a detail screen with "id", 4 a tag screen with
        // "tag_id", and 5 the entry URL through PageNavigator; any other number does nothing.
        // Target ids are passed as strings, so a null id becomes "null".
        switch (to_type) {
            case 2: //帖子
                Intent forumIntent = new Intent(context, PostActivity.class);
                forumIntent.putExtra("tid", "" + listEntity.getTarget_id());
                context.startActivity(forumIntent);
                break;
            case 3:
                Intent paiDetailIntent = new Intent(context, PaiDetailActivity.class);
                paiDetailIntent.putExtra("id", "" + listEntity.getTarget_id());
                context.startActivity(paiDetailIntent);
                break;
            case 4: // 标签
                Intent tagIntent = new Intent(context, PaiTagActivity.class);
                tagIntent.putExtra("tag_id", "" + listEntity.getTarget_id());
                context.startActivity(tagIntent);

                break;
            case 5: // 外部链接
                PageNavigator.openUrl(context, listEntity.getUrl(), null);
                break;
        }
    }


    /**
     * 追加数据
     *
     * @param targetItems 数据集合
     * @param p           从第几条开始
     */
    public void appendItems(List<HomeDynamicEntity.DataEntity.ListEntity> targetItems, int p) {
        // The inserted count comes from the size change, so it equals targetItems.size(); e.g. 10
        // entries plus 5 added gives a count of 5.
        int oldSize = items.size();
        items.addAll(targetItems);
        int newSize = items.size();
        // The insert is reported from p - 1, so p is read as the one-based position of the first
        // new entry: with 10 entries, p = 11 reports positions 10 to 14. The footer stays last
        // because it is counted after items.
        notifyItemRangeInserted(p - 1, newSize - oldSize);
    }


    /**
     * Removes every entry and redraws the whole list, leaving only the footer in its current
     * state.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the text-only row, view type 5; rootView takes the whole-row click.
     */
    public class Item_Type_0_ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView authorView;
        public TextView readNumView;
        public TextView pushTimeView;

        public Item_Type_0_ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_subject);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            readNumView = (TextView) itemView.findViewById(R.id.tv_read_num);
            pushTimeView = (TextView) itemView.findViewById(R.id.tv_push_time);
        }
    }

    /**
     * Holds the single-image row, view type 0; gifIcon is a separate drawee shown over gif images.
     */
    public class Item_Type_1_ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView authorView;
        public TextView readNumView;
        public SimpleDraweeView firstImage;
        public SimpleDraweeView gifIcon;

        public Item_Type_1_ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_subject);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            readNumView = (TextView) itemView.findViewById(R.id.tv_read_num);
            firstImage = (SimpleDraweeView) itemView.findViewById(R.id.image);
            gifIcon = (SimpleDraweeView) itemView.findViewById(R.id.icon_gif);
        }
    }

    /**
     * Holds the three-image row, view type 1, with one image and one gif badge for each slot.
     */
    public class Item_Type_3_ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView authorView;
        public TextView readNumView;
        public TextView pushTimeView;
        public SimpleDraweeView firstImage;
        public SimpleDraweeView thirdImage;
        public SimpleDraweeView secondImage;
        public SimpleDraweeView firstGifIcon;
        public SimpleDraweeView secondGifIcon;
        public SimpleDraweeView thirdGifIcon;

        public Item_Type_3_ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_subject);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            readNumView = (TextView) itemView.findViewById(R.id.tv_read_num);
            pushTimeView = (TextView) itemView.findViewById(R.id.tv_push_time);
            firstImage = (SimpleDraweeView) itemView.findViewById(R.id.image_first);
            thirdImage = (SimpleDraweeView) itemView.findViewById(R.id.image_third);
            secondImage = (SimpleDraweeView) itemView.findViewById(R.id.image_second);
            firstGifIcon = (SimpleDraweeView) itemView.findViewById(R.id.icon_gif_first);
            secondGifIcon = (SimpleDraweeView) itemView.findViewById(R.id.icon_gif_second);
            thirdGifIcon = (SimpleDraweeView) itemView.findViewById(R.id.icon_gif_third);
        }
    }

    /**
     * Holds the event row, view type 2; it is static because it uses no adapter state.
     */
    public static class HuodongViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView typeIcon;
        public TextView titleView;
        public SimpleDraweeView posterImage;

        public HuodongViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            typeIcon = (ImageView) itemView.findViewById(R.id.imv_huodong_type);
            titleView = (TextView) itemView.findViewById(R.id.tv_huodong_title);
            posterImage = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView_huodong);
        }
    }

    /**
     * Holds the footer row; onBindViewHolder switches its three views by footerState and sets no
     * click on the row itself.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView againView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
        }
    }
}
