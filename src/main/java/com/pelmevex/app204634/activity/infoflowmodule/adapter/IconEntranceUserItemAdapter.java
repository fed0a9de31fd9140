/*
 * Binds a RecyclerView of icon entries, each showing a title, an icon and an optional badge picked
 * by the item's subscript code. The icon is circle-cropped when the adapter was built with the
 * force-circle flag. The three-argument constructor counts the logged-in user's unread and read
 * drafts from DBService once, and code 10 badges show those counts. A click jumps through
 * Utils.jumpIntent, clears the one-shot codes 1 and 4 and logs the id with StatisticsUtils.
 * addData swaps in a new list and redraws everything.
 */
package com.pelmevex.app204634.activity.infoflowmodule.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomSubscript;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class IconEntranceUserItemAdapter extends RecyclerView.Adapter<IconEntranceUserItemAdapter.MyViewHolder> {
    private Context mContext;
    private List<InfoFlowIconEntranceEntity.Item> mItems;
    private LayoutInflater mInflater;
    private boolean mIsForceCircle;
    /**
     * Built on the first bind and then reused as the placeholder and error image for every icon
     * load.
     */
    private ColorDrawable mDefaultColor;

    //草稿箱
    private int draftNumber_unread = 0;
    private int draftNumber_read = 0;

    public IconEntranceUserItemAdapter(Context context, List<InfoFlowIconEntranceEntity.Item> items, boolean isForceCircle) {
        mContext = context;
        mItems = items;
        mIsForceCircle = isForceCircle;
        mInflater = LayoutInflater.from(context);
        // When no user is logged in, both draft counts stay 0.
        if (UserDataUtils.getInstance().isLogin()) {
            List<NewDraftEntity> unRead = DBService.getAllMyDraftUnRead();
            if (unRead != null && unRead.size() != 0) {
                draftNumber_unread += unRead.size();
            }
            List<NewDraftEntity> read = DBService.getAllMyDraftRead();
            if (read != null && read.size() != 0) {
                draftNumber_read += read.size();
            }

        }

    }

    /**
     * Starts with an empty list, so getItemCount returns 0 until addData is called.
     */
    public IconEntranceUserItemAdapter(Context context, boolean isForceCircle) {
        mContext = context;
        mIsForceCircle = isForceCircle;
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(context);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_user_entrance_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The item is captured as final so the click listener below acts on the entry bound here.
        final InfoFlowIconEntranceEntity.Item item = mItems.get(position);
        holder.tvName.setText(item.getTitle());
        if (mDefaultColor == null) {
            mDefaultColor = new ColorDrawable(mContext.getResources().getColor(R.color.grey_image_default_bg));
        }
        // Both branches use the same 50 x 50 override and the grey default. The only difference is
        // circleCrop.
        if (mIsForceCircle) {
            ImageOptions options = ImageOptions.Companion.placeholder(mDefaultColor).errorImage(mDefaultColor).circleCrop().override(50, 50).crossFadeEnable(true).build();
            QfImage.INSTANCE.loadImage(holder.rivIcon, item.getIcon() + "", options);

        } else {
            ImageOptions options = ImageOptions.Companion.placeholder(mDefaultColor).errorImage(mDefaultColor).override(50, 50).crossFadeEnable(true).build();
            QfImage.INSTANCE.loadImage(holder.rivIcon, item.getIcon() + "", options);
        }
        // Hides the badge before the switch so a recycled holder does not keep the previous row's
        // badge.
        holder.cs_subscript1.setVisibility(View.GONE);
        // The badge's own layout params are edited in place. The case branches set negative
        // margins that push it past the icon's top and right edges.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.cs_subscript1.getLayoutParams();
        switch (item.getSubscript()) {
            case 0:
                holder.cs_subscript1.setVisibility(View.GONE);
                break;
            case 1:
                if (Utils.isNewClicked(item.getId())) {
                    holder.cs_subscript1.setVisibility(View.GONE);
                } else {
                    holder.cs_subscript1.setVisibility(View.VISIBLE);
                    holder.cs_subscript1.loadSelf(1, R.mipmap.points, "", 8, 8);
                }
                // Each negative offset is half the size passed to loadSelf: 8 x 8 gives 4, 25 x 15
                // gives 12.5 and 7.5, and 15 x 15 gives 7.5 and 7.5.
                layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 4);
                layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 4);
                break;
            case 2:
                holder.cs_subscript1.setVisibility(View.VISIBLE);
                holder.cs_subscript1.loadSelf(2, R.mipmap.icon_user_hot, "", 25, 15);
                layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 12.5f);
                layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                break;
            case 3:
                holder.cs_subscript1.setVisibility(View.VISIBLE);
                holder.cs_subscript1.loadSelf(3, 0, item.getSubscript_icon(), 25, 15);
                layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 12.5f);
                layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                break;
            case 4:
                // Code 4 shows a text badge until Utils.isNewClicked reports this id, which the
                // click handler below records.
                if (Utils.isNewClicked(item.getId())) {
                    holder.cs_subscript1.setVisibility(View.GONE);

                } else {
                    holder.cs_subscript1.setVisibility(View.VISIBLE);
                    holder.cs_subscript1.getTvSubscript().setBackgroundResource(R.drawable.corner_fd3b4a_bg);
                    holder.cs_subscript1.loadSelf(4, 0, item.getSubscript_content(), 25, 15);
                    layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 12.5f);
                    layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                }
                break;
            case 10:
                // Unread drafts take priority. With 3 unread and 5 read the badge shows "3". With
                // 0 unread and 5 read it shows "5". With neither it is hidden.
                if (draftNumber_unread > 0) {
                    holder.cs_subscript1.setVisibility(View.VISIBLE);
                    holder.cs_subscript1.getTvSubscript().setBackgroundResource(R.mipmap.points);
                    holder.cs_subscript1.loadSelf(4, 0, draftNumber_unread + "", 15, 15);
                    layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                    layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                } else {
                    if (draftNumber_read > 0) {
                        holder.cs_subscript1.setVisibility(View.VISIBLE);
                        holder.cs_subscript1.getTvSubscript().setBackgroundResource(R.mipmap.points);
                        holder.cs_subscript1.loadSelf(4, 0, draftNumber_read + "", 15, 15);
                        layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                        layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                    } else {
                        holder.cs_subscript1.setVisibility(View.GONE);
                    }
                }
                break;
            case 11:
                // The badge text is parsed as an integer. A null or non-numeric subscript_content
                // throws NumberFormatException during bind. "0" or a negative number hides the
                // badge.
                if (Integer.valueOf(item.getSubscript_content()) > 0) {
                    holder.cs_subscript1.setVisibility(View.VISIBLE);
                    holder.cs_subscript1.getTvSubscript().setBackgroundResource(R.mipmap.points);
                    holder.cs_subscript1.loadSelf(4, 0, item.getSubscript_content() + "", 15, 15);
                    layoutParams.rightMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                    layoutParams.topMargin = -DeviceUtils.dp2px(mContext, 7.5f);
                } else {
                    holder.cs_subscript1.setVisibility(View.GONE);
                }
                break;
            default:
                holder.cs_subscript1.setVisibility(View.GONE);
                break;
        }
        // A new listener is attached on every bind, capturing this bind's item and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that FastClickUtils reports as a fast double click are ignored,
                // including the jump and the statistics call.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                // Codes 1 and 4 are cleared on click. They are persisted through setNewClicked
                // and cleared on the item so the rebind hides them.
                if (item.getSubscript() == 1 || item.getSubscript() == 4) {
                    Utils.setNewClicked(item.getId());
                    item.setSubscript(0);
                    notifyItemChanged(position);
                }
                // Runs for every accepted click, whether or not the badge was cleared.
                StatisticsUtils.getInstance().addItem(item.getId());
            }
        });
    }

    /**
     * Stores the caller's list itself rather than a copy. Later changes to that list by the caller
     * show up here after the next notify.
     */
    public void addData(List<InfoFlowIconEntranceEntity.Item> data) {
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for all rows, so every holder uses item_user_entrance_item.
        return 1000;
    }


    /**
     * Caches the row's views once per inflated layout so binds avoid repeated findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        View convertView;
        TextView tvName;
        RImageView rivIcon;
        CustomSubscript cs_subscript1;

        public MyViewHolder(View itemView) {
            super(itemView);
            convertView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rivIcon = (RImageView) itemView.findViewById(R.id.riv_icon);
            cs_subscript1 = (CustomSubscript) itemView.findViewById(R.id.cs_subscript1);
        }
    }
}
