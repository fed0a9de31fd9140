/*
 * Binds asset balance records to item_bounty_item rows: title, date, amount and balance text, an
 * amount colour chosen by sign, and an optional tips line. Only records with a positive id show an
 * arrow and open MyAssetBalanceDetailActivity when tapped.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app204634.entity.my.MyAssetBalanceEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

public class BountyAdapter extends BaseQuickAdapter<MyAssetBalanceEntity.MyAssetBalanceData, BaseViewHolder> {
    public BountyAdapter(@Nullable List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        super(R.layout.item_bounty_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyAssetBalanceEntity.MyAssetBalanceData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_price, item.getAmount());
        helper.setText(R.id.tv_balance, item.getBalance());
        TextView tv_tips = (TextView) helper.getView(R.id.tv_tips);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // Any "-" in the amount string selects color_222222, e.g. "-12.00"; otherwise, e.g.
        // "12.00", color_FFB648 is used.
        if(item.getAmount().contains("-")){
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }else {
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_FFB648));
        }

        // The tips line is hidden when the tips are null or empty.
        if (!TextUtils.isEmpty(item.getTips())) {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(item.getTips());
        } else {
            tv_tips.setVisibility(View.GONE);
        }

        ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);

        if (item.getId() > 0) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

        // The click listener is set on every bind and checks the id again, so tapping a row with
        // an id of 0 or less does nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getId() > 0) {
                    Intent intent = new Intent(mContext, MyAssetBalanceDetailActivity.class);
                    // The detail screen receives the record id under the "asset_detail_id" key.
                    intent.putExtra("asset_detail_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
