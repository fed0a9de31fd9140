/*
 * Binds a list of ListBean entries to three kinds of rows, chosen by each entry's getType(). Type
 * 1 gives a text row whose value goes to a FlowTagLayout. Type 2 gives a row with a nested
 * two-column grid of attachment images run by RenZhengImageAdapter. Type 3 gives a location row
 * with an address and a map icon. getItemViewType maps the entry type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks its branch by holder
 * class. Text and location rows share one name rule: short names use an aligned name view plus a
 * separate colon view, and longer names get the colon inline.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.my.RenZhengItemEntity;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.wedgit.FlowTagLayout;
import com.pelmevex.app204634.wedgit.ScatterAlignTextView;

import java.util.ArrayList;
import java.util.List;

public class RenZhengDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row view types; their values equal the ListBean type codes 1, 2 and 3 that getItemViewType
     * compares against.
     */
    private static final int TYPE_TEXT = 1;  //文字
    private static final int TYPE_IMAGE = 2;  //图片
    private static final int TYPE_LOCAL = 3;

    private Context mContext;
    /**
     * Backing list, read by position in every type lookup and bind. The constructor stores the
     * caller's list as is, but swaps null for an empty list so getItemCount returns 0.
     */
    private List<RenZhengItemEntity.ListBean> mListBean;

    public RenZhengDetailAdapter(Context mContext, List<RenZhengItemEntity.ListBean> mListBean) {
        this.mContext = mContext;
        this.mListBean = mListBean;
        if (mListBean == null) {
            this.mListBean = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_text, parent, false));
        } else if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_image, parent, false));
        } else if (viewType == TYPE_LOCAL) {
            return new LocalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_local, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are compared directly; any code other than 1, 2 or 3 falls back to the
        // superclass's default view type.
        RenZhengItemEntity.ListBean commonExtentionsData = mListBean.get(position);
        if (commonExtentionsData.getType() == 1) {
            return TYPE_TEXT;
        } else if (commonExtentionsData.getType() == 2) {
            return TYPE_IMAGE;
        } else if (commonExtentionsData.getType() == 3) {
            return TYPE_LOCAL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getName() must not return null, because every branch below either measures the name or
        // builds a SpannableStringBuilder from it.
        RenZhengItemEntity.ListBean commonExtentionsData = mListBean.get(position);
        String name = commonExtentionsData.getName();
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Names of up to four characters go to the ScatterAlignTextView, with the colon in its
            // own view. For example, a four-character name is aligned there, while a six-character
            // name is shown in tv_name followed by ":".
            if (name.length() <= 4) {
                textViewHolder.tv_name.setVisibility(View.GONE);
                textViewHolder.satv_name.setVisibility(View.VISIBLE);
                textViewHolder.satv_name.setAlingText(name);
                textViewHolder.tv_maohao.setVisibility(View.VISIBLE);
            } else {
                textViewHolder.tv_name.setVisibility(View.VISIBLE);
                textViewHolder.satv_name.setVisibility(View.GONE);
                SpannableStringBuilder messageStringBuilder = new SpannableStringBuilder(commonExtentionsData.getName());
                messageStringBuilder.append(":");
                textViewHolder.tv_name.setText(messageStringBuilder);
                // INVISIBLE rather than GONE hides the separate colon view but keeps its space in
                // the layout, since the colon is already part of tv_name's text.
                textViewHolder.tv_maohao.setVisibility(View.INVISIBLE);
            }
            // The entry's getText() value is set on the tag layout on every bind, whichever name
            // branch was taken.
            textViewHolder.ftl_tag_value.setLabels(commonExtentionsData.getText());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            SpannableStringBuilder messageStringBuilder = new SpannableStringBuilder(name);
            messageStringBuilder.append(":");
            imageViewHolder.tv_name.setText(messageStringBuilder);
            // A new image adapter and two-column GridLayoutManager are created on each bind, so
            // the nested grid shows this entry's getAttaches(). A null attachment list becomes an
            // empty grid, because RenZhengImageAdapter substitutes an empty list.
            RenZhengImageAdapter renzhengAdapter = new RenZhengImageAdapter(mContext, commonExtentionsData.getAttaches());
            GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2);
            imageViewHolder.rv_image.setLayoutManager(layoutManager1);
            imageViewHolder.rv_image.setAdapter(renzhengAdapter);
        } else if (holder instanceof LocalViewHolder) {
            LocalViewHolder localViewHolder = (LocalViewHolder) holder;
            // Same short/long name rule as the text row: up to four characters use the aligned
            // view and separate colon, longer names get ":" appended in tv_name.
            if (name.length() <= 4) {
                localViewHolder.tv_name.setVisibility(View.GONE);
                localViewHolder.satv_name.setVisibility(View.VISIBLE);
                localViewHolder.satv_name.setAlingText(name);
                localViewHolder.tv_maohao.setVisibility(View.VISIBLE);
            } else {
                localViewHolder.tv_name.setVisibility(View.VISIBLE);
                localViewHolder.satv_name.setVisibility(View.GONE);
                SpannableStringBuilder messageStringBuilder = new SpannableStringBuilder(commonExtentionsData.getName());
                messageStringBuilder.append(":");
                localViewHolder.tv_name.setText(messageStringBuilder);
                localViewHolder.tv_maohao.setVisibility(View.INVISIBLE);
            }
            // The address line is filled only when the entry has a position object.
            if (commonExtentionsData.getPosition() != null) {
                localViewHolder.tv_local.setText(commonExtentionsData.getPosition().getAddress());
            }
            // The listener captures this entry. A tap does nothing when the entry has no position;
            // otherwise it opens BaiduMapActivity with the stored latitude, longitude and address.
            // The callback body is empty, so any result from the map screen is not used here.
            localViewHolder.iv_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonExtentionsData.getPosition() == null) {
                        return;
                    }
                    BaiduMapActivity.startWithCallBack(mContext,
                            commonExtentionsData.getPosition().getLat(), commonExtentionsData.getPosition().getLng(),
                            commonExtentionsData.getPosition().getAddress(), true, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData addressResultData) {

                                }
                            });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Holder for type-1 rows. The name views and colon view are switched between the short-name
     * and long-name layouts on each bind.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_name;
        ScatterAlignTextView satv_name;
        TextView tv_name;
        TextView tv_maohao;
        FlowTagLayout ftl_tag_value;

        public TextViewHolder(View itemView) {
            super(itemView);
            fl_name = (FrameLayout) itemView.findViewById(R.id.fl_name);
            satv_name = (ScatterAlignTextView) itemView.findViewById(R.id.satv_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ftl_tag_value = (FlowTagLayout) itemView.findViewById(R.id.ftl_tag_value);
            tv_maohao = (TextView) itemView.findViewById(R.id.tv_maohao);
        }
    }

    /**
     * Holder for type-2 rows: a name label and the nested image RecyclerView.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView rv_image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            rv_image = (RecyclerView) itemView.findViewById(R.id.rv_image);
        }
    }

    /**
     * Holder for type-3 rows. It has the same name views as the text row, plus the address text
     * and the map icon that gets the click listener.
     */
    class LocalViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_name;
        ScatterAlignTextView satv_name;
        TextView tv_name;
        TextView tv_local;
        ImageView iv_local;
        TextView tv_maohao;

        public LocalViewHolder(View itemView) {
            super(itemView);
            fl_name = (FrameLayout) itemView.findViewById(R.id.fl_name);
            satv_name = (ScatterAlignTextView) itemView.findViewById(R.id.satv_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_local = (TextView) itemView.findViewById(R.id.tv_local);
            iv_local = (ImageView) itemView.findViewById(R.id.iv_local);
            tv_maohao = (TextView) itemView.findViewById(R.id.tv_maohao);
        }
    }
}
