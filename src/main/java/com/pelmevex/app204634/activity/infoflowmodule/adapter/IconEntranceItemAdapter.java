/*
 * Renders a grid of icon entrances, each with a name, an icon and an optional corner badge, and
 * routes taps to login, a mini program or an in-app target. The no-argument constructor starts
 * with its own empty list, circle-cropped icons and the name field. The list constructor holds the
 * caller's list and uses the title field. Binding picks the icon style and badge from the item. A
 * click may clear a New or number badge by changing the item and rebinding that position, and
 * every click that passes the double-tap guard is reported to analytics.
 */
package com.pelmevex.app204634.activity.infoflowmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class IconEntranceItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<InfoFlowIconEntranceEntity.Item> mItems;
    private Context mContext;
    private boolean mIsForceCircle;
    /**
     * True only when built by the first constructor, where the label comes from getName instead of
     * getTitle.
     */
    private boolean mIsClassify;


    public IconEntranceItemAdapter(Context context) {
        mItems = new ArrayList<>();
        this.mContext = context;
        mIsForceCircle = true;
        mIsClassify = true;
    }

    public IconEntranceItemAdapter(Context context, List<InfoFlowIconEntranceEntity.Item> items, boolean isForceCircle) {
        this.mContext = context;
        // Keeps the caller's list itself, not a copy, so later setData calls clear and refill that
        // same list.
        this.mItems = items;
        this.mIsClassify = false;
        this.mIsForceCircle = isForceCircle;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.home_grid_item, parent, false);
        return new BaseViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final InfoFlowIconEntranceEntity.Item item = mItems.get(position);
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        RImageView riv_icon = (RImageView) holder.getView(R.id.riv_icon);
        ImageView imv_new = (ImageView) holder.getView(R.id.imv_new);
        ImageView imv_hot = (ImageView) holder.getView(R.id.imv_hot);
        RImageView cusIv = (RImageView) holder.getView(R.id.cusIv);
        TextView imv_hot4 = (TextView) holder.getView(R.id.imv_hot4);

        if (!mIsClassify) {
            tv_name.setText(item.getTitle());
        } else {
            tv_name.setText(item.getName());
        }
        // In forced circle mode the icon is cropped to a circle, and the round grey shape covers
        // both loading and failure. Otherwise the grey default colour covers those states and the
        // image keeps its own shape.
        if (mIsForceCircle) {

            QfImage.INSTANCE.loadImage(riv_icon, item.getIcon() + "", ImageOptions.Companion.placeholder(R.drawable.shape_placeholder_round_grey)
                    .errorImage(R.drawable.shape_placeholder_round_grey).circleCrop().crossFadeEnable(true).build());
        } else {
            QfImage.INSTANCE.loadImage(riv_icon, item.getIcon() + "", ImageOptions.Companion.placeholder(R.color.grey_image_default_bg)
                    .errorImage(R.color.grey_image_default_bg).crossFadeEnable(true).build());
        }
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gives press feedback: the background switches on touch down and back on up or
                // cancel. Returning false leaves the event unconsumed, so the click listener still
                // fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_pressed_entrance));
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_unpressed_entrance));
                }
                return false;
            }
        });
        // Only subscript values 0 to 4 are handled. Any other value leaves the four badges as the
        // recycled view last had them.
        if (item.getSubscript() == 0) {    //不显示 ;
            imv_new.setVisibility(View.GONE);
            imv_hot.setVisibility(View.GONE);
            cusIv.setVisibility(View.GONE);
            imv_hot4.setVisibility(View.GONE);
        } else if (item.getSubscript() == 1) {    //New;
            imv_new.setVisibility(View.VISIBLE);
            cusIv.setVisibility(View.GONE);
            imv_hot.setVisibility(View.GONE);
            imv_hot4.setVisibility(View.GONE);
        } else if (item.getSubscript() == 2) {    //HOT;
            imv_new.setVisibility(View.GONE);
            imv_hot.setVisibility(View.VISIBLE);
            cusIv.setVisibility(View.GONE);
            imv_hot4.setVisibility(View.GONE);
        } else if (item.getSubscript() == 3) {    //自定义导航图标
            // Only the custom badge loads an image, using the private loadImage below with a
            // random placeholder.
            loadImage(cusIv, item.getSubscript_icon());
            cusIv.setVisibility(View.VISIBLE);
            imv_new.setVisibility(View.GONE);
            imv_hot.setVisibility(View.GONE);
            imv_hot4.setVisibility(View.GONE);
        } else if (item.getSubscript() == 4) { //数字导航图标
            // The badge text is subscript_content passed through IntegerUtils.INSTANCE.countJudge,
            // shown on a green rounded background.
            imv_hot4.setText(IntegerUtils.INSTANCE.countJudge(item.getSubscript_content()));
            imv_hot4.setBackgroundResource(R.drawable.corner_green_2);
            imv_hot4.setVisibility(View.VISIBLE);
            imv_new.setVisibility(View.GONE);
            imv_hot.setVisibility(View.GONE);
            cusIv.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Jump type 3 skips jumpIntent. A logged-out user is sent to LoginActivity; a
                // logged-in user goes to the mini program described by the item's mini JSON.
                if (item.getJump_type() == 3) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        if (item.getMini() != null) {
                            try {
                                // The mini string must be a JSON object holding gid and path
                                // strings. A parse failure or a missing key throws JSONException,
                                // which is printed, and no jump happens.
                                JSONObject jsonObject = new JSONObject(item.getMini());
                                IntentUtils.goWxMiniProgram(jsonObject.getString("gid"), jsonObject.getString("path"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                    // New (1) and number (4) badges show only until clicked. The id is marked
                    // clicked, the subscript drops to 0, and rebinding this position takes the 0
                    // branch, which hides all four badges.
                    if (item.getSubscript() == 1 || item.getSubscript() == 4) {
                        Utils.setNewClicked(item.getId());
                        item.setSubscript(0);
                        notifyItemChanged(position);
                    }
                    // Only clicks that are not type 3 are added to StatisticsUtils.
                    StatisticsUtils.getInstance().addItem(item.getId());
                }
                // Reports the holder's adapter position at click time, while notifyItemChanged
                // above uses the position captured at bind.
                UmengAnalyticsUtils.umengModuleClick(201, 0, holder.getAdapterPosition(), item.getId());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 1000;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public void setData(List<InfoFlowIconEntranceEntity.Item> items) {
        // If items is null, addAll throws after the clear, so the list stays empty and no redraw
        // is requested.
        try {
            this.mItems.clear();
            this.mItems.addAll(items);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadImage(ImageView imageView, String url) {

        // Each call makes a new Random and picks one of the first seven
        // StaticUtil.ChangeColorsDrawable entries, used as both placeholder and error image for
        // the custom badge.
        Drawable placeholder = StaticUtil.ChangeColorsDrawable[new Random().nextInt(7)];

        QfImage.INSTANCE.loadImage(imageView, url + "", ImageOptions.Companion.placeholder(placeholder).errorImage(placeholder).centerCrop().build());
    }
}
