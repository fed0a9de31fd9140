/*
 * Adapter for a list of content entries, each with a thumbnail, a title run through a text
 * formatter, an optional play icon and a line with the author and view count. Read state is kept
 * through DBService, keyed by the feed id as a string. Binding greys the titles of entries already
 * read. A tap records the read, greys the title at once, opens the item's link with login set to
 * false and logs an analytics click with the module position saved by setData.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ConListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private int modulePosition;
    private List<ContentListEntiy.itemsBean> infos;
    private Random random;
    private LayoutInflater mLayoutInflater;

    public ConListAdapter(Context mContext) {
        this.mContext = mContext;
        random = new Random();
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder itemHolder = new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_content_list, parent, false));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ContentListEntiy.itemsBean item = infos.get(position);
            // Hides the divider on the first row only, so the list does not start with a line.
            // Both branches are needed because holders are recycled.
            if (position==0){
                itemViewHolder.line.setVisibility(View.GONE);
            }else{
                itemViewHolder.line.setVisibility(View.VISIBLE);
            }

            loadImage(itemViewHolder.iv,item.getImage());
            // The title is passed through the matcher utility, which also receives the TextView,
            // instead of being set as plain text.
            itemViewHolder.titleTv.setText(MatcherStringUtils.getWeiboCommentContentAT(mContext, itemViewHolder.titleTv, item.getContent(), false, false));

            // The string form of the feed id is the key both here and in the click handler, so
            // both places must build it the same way.
            if (DBService.getNewHasRead("" + item.getFeed_id())) {
                itemViewHolder.titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e8e));

            } else {
                itemViewHolder.titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.home_title_text_color));
            }
            // The play icon shows only when play_button equals 1; any other value hides it.
            if (item.getPlay_button() == 1) {
                itemViewHolder.play.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.play.setVisibility(View.GONE);
            }
            //  添加来源和观看量
            itemViewHolder.comeAndRead.setText(item.getAuthor()+"  "+item.getView_num());

            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    DBService.insertNewReadEntity("" + item.getFeed_id());
                    // Greys the title directly instead of rebinding; the read is already stored,
                    // so the next bind picks the same colour.
                    itemViewHolder.titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e8e));

                    // Passes false as the login flag for every item rather than reading one from
                    // the entry.
                    Utils.jumpIntent(mContext,item.getDirect(),false);
                    UmengAnalyticsUtils.umengModuleClick(2201,0,modulePosition,item.getFeed_id());
                }
            });
        }catch (Exception e){
            // A failure while binding is printed and swallowed, leaving that row partly bound.
            e.printStackTrace();
        }

    }

    /**
     * Copies the given elements into the adapter's own list, stores the module position for click
     * logging, then refreshes every row.
     */
    public void setData(List<ContentListEntiy.itemsBean> data, int moudelPos) {
        infos.clear();
        infos.addAll(data);
        modulePosition = moudelPos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    private void loadImage(RImageView imageView, String url) {
        // Uses the fallback image as placeholder and error image, with a cross-fade once the real
        // image arrives.
        ImageOptions options = ImageOptions.Companion.centerCrop().errorImage(R.mipmap.bg_classify_noimage).placeholder(R.mipmap.bg_classify_noimage).crossFadeEnable(true).build();
        QfImage.INSTANCE.loadImage(imageView, url, options);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 1027;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RImageView iv;
        private TextView titleTv,comeAndRead;
        private ImageView play;
        private View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line_item_content_list);
            iv = itemView.findViewById(R.id.iv_item_content_list);
            titleTv = itemView.findViewById(R.id.title_item_content_list);
            comeAndRead = itemView.findViewById(R.id.comeAndRead_item_content_list);
            play = itemView.findViewById(R.id.showPlay_item_content_list);
        }
    }
}
