/*
 * Renders the user's profile card with up to four asset counters and a right-hand action, as a
 * one-item module whose view type is the type given to the constructor. That type also picks the
 * right-hand area: for 153 a button described by the entity's r_button, for any other value a
 * daily sign-in button whose colour, icon and label follow assign_status. The two sign-in
 * drawables are loaded and bounded once in the constructor and reused on every bind. setData
 * replaces the entity and calls notifyDataSetChanged so the card is rebound.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonDetailActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

/**
 * 我的通用卡片：我的粉币，积分等卡片
 */

public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, InfoFlowUserAssetAdapter.MainViewHolder> {
    private int mCount = 0;
    private Context mContext;
    private InfoFlowUserAssetEntity data;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    /**
     * Used both to choose the right-hand area in onQfBindViewHolder and as the view type returned
     * by getItemViewType.
     */
    private int type;
    private Drawable drawableSigned, drawableUnSign;


    public InfoFlowUserAssetAdapter(Context context, InfoFlowUserAssetEntity data, int type) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.type = type;
        mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
        drawableSigned = mContext.getResources().getDrawable(R.mipmap.icon_my_sign);
        // setCompoundDrawables draws with the drawable's current bounds, so bounds are set here
        // once; without them the icon has empty bounds and is not drawn.
        drawableSigned.setBounds(0, 0, drawableSigned.getMinimumWidth(), drawableSigned.getMinimumHeight());
        drawableUnSign = mContext.getResources().getDrawable(R.mipmap.icon_my_unsign);
        drawableUnSign.setBounds(0, 0, drawableUnSign.getMinimumWidth(), drawableUnSign.getMinimumHeight());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_user_info_asset, parent, false));
    }

    @Override
    public InfoFlowUserAssetEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int countInCurrentQFModule) {
        //右侧按钮
        if (type == 153) {
            InfoFlowUserAssetEntity.RightButton buttonModel = data.getR_button();
            // When r_button is absent, neither the sign-in frame nor the button frame has its
            // visibility changed in this branch.
            if (buttonModel != null) {   //有r_button将显示该view，先隐藏已签到按钮
                holder.fl_signed.setVisibility(View.GONE);
                holder.flRightButton.setVisibility(View.VISIBLE);
                // The icon is loaded into the image view with centre-crop scaling.
                QfImage.INSTANCE.loadImage(holder.sdvRightButton, buttonModel.getIcon(), ImageOptions.Companion.centerCrop().build());
                holder.tvRightButton.setText(buttonModel.getText());
                holder.flRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's direct value is read through the captured buttonModel, so a
                        // click opens the target from the entity at bind time.
                        Utils.jumpIntent(mContext, buttonModel.getDirect(), false);
                    }
                });
            }
        } else {
            // In this branch the sign-in frame is always shown and the custom button always
            // hidden, whatever r_button holds.
            holder.fl_signed.setVisibility(View.VISIBLE);
            holder.flRightButton.setVisibility(View.GONE);
            // Only 0 gives the not-yet-signed style (red text, unsigned icon, "每日签到"); any other
            // value gives the grey signed style.
            if (data.getAssign_status() == 0) {
                holder.tv_signed.setTextColor(mContext.getResources().getColor(R.color.color_ff5964));
                holder.tv_signed.setCompoundDrawables(drawableUnSign, null, null, null);
                holder.tv_signed.setText("每日签到");
            } else {
                holder.tv_signed.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                holder.tv_signed.setCompoundDrawables(drawableSigned, null, null, null);
                holder.tv_signed.setText("已签到");
            }
        }

        // When the item list is null, the four slots keep whatever visibility and text an earlier
        // bind left them with.
        if (data.getItems() != null) {
            // All slots are hidden first so a slot filled by an earlier, longer list does not
            // linger: going from four items to two leaves slots three and four hidden.
            for (int i = 0; i < holder.ll_item.length; i++) {
                holder.ll_item[i].setVisibility(View.GONE);
            }
            // The holder has only four slots, so items beyond the fourth are not shown.
            for (int i = 0; i < Math.min(data.getItems().size(), holder.ll_item.length); i++) {
                holder.ll_item[i].setVisibility(View.VISIBLE);
                holder.tv_value[i].setText(data.getItems().get(i).getValue());
                holder.tv_text[i].setText(data.getItems().get(i).getText());
                // A per-iteration copy of i lets the anonymous listener capture it; the click
                // reads data.getItems() at click time, so after setData it uses the new entity's
                // list at that index.
                int itemIndex = i;
                holder.ll_item[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, data.getItems().get(itemIndex).getDirect(), 0);
                    }
                });

            }
        }


        // The property row is shown only when in_review is exactly 0 and hidden for any other
        // value.
        if (BaseSettingUtils.getInstance().getIn_review() == 0) {
            holder.property.setVisibility(View.VISIBLE);
        } else {
            holder.property.setVisibility(View.GONE);
        }

        holder.fl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PersonDetailActivity with no extras.
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        holder.fl_signed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // assign_url is read from the current entity when clicked. In the 153 branch this
                // frame is hidden, so the listener only fires when the sign-in frame is visible.
                Utils.jumpIntent(mContext, data.getAssign_url(), 0);
            }
        });

    }

    public void setData(InfoFlowUserAssetEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Different constructor types give different view types, so holders are not recycled
        // between adapters built with different types.
        return type;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exactly four slots, indexed 0 to 3 and matched to ll_item1 to ll_item4; tv_value and
         * tv_text use the same indexes.
         */
        LinearLayout[] ll_item = new LinearLayout[4];
        TextView[] tv_value = new TextView[4];
        TextView[] tv_text = new TextView[4];
        FrameLayout flRightButton;
        ImageView sdvRightButton;
        TextView tvRightButton;
        LinearLayout property;
        FrameLayout fl_info, fl_signed;
        TextView tv_signed;


        public MainViewHolder(View itemView) {
            super(itemView);
            flRightButton = itemView.findViewById(R.id.fl_right_button);
            sdvRightButton = itemView.findViewById(R.id.sdv_right_button);
            tvRightButton = itemView.findViewById(R.id.tv_right_button);

            property = itemView.findViewById(R.id.ll_person_property);
            fl_info = itemView.findViewById(R.id.fl_info);
            fl_signed = itemView.findViewById(R.id.fl_signed);
            tv_signed = itemView.findViewById(R.id.tv_signed);

            ll_item[0] = itemView.findViewById(R.id.ll_item1);
            ll_item[1] = itemView.findViewById(R.id.ll_item2);
            ll_item[2] = itemView.findViewById(R.id.ll_item3);
            ll_item[3] = itemView.findViewById(R.id.ll_item4);

            tv_value[0] = itemView.findViewById(R.id.tv_value1);
            tv_value[1] = itemView.findViewById(R.id.tv_value2);
            tv_value[2] = itemView.findViewById(R.id.tv_value3);
            tv_value[3] = itemView.findViewById(R.id.tv_value4);

            tv_text[0] = itemView.findViewById(R.id.tv_text1);
            tv_text[1] = itemView.findViewById(R.id.tv_text2);
            tv_text[2] = itemView.findViewById(R.id.tv_text3);
            tv_text[3] = itemView.findViewById(R.id.tv_text4);
        }
    }

}
