/*
 * Supplies a one-row vlayout module that shows the gifts a user has received. A horizontal
 * ReceiveGiftAdapter lists the gifts, or a message takes the list's place when there are none.
 * ButterKnife finds the holder's views when the holder is built. Each bind rebuilds the nested
 * adapter on the shared RecycledViewPool and wires the popularity link. That link opens
 * PopularityListActivity for the same user through the hosting Activity with request code 291, so
 * the result returns to that Activity.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PopularityListActivity;
import com.pelmevex.app204634.activity.adapter.ReceiveGiftAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.my.CompanyGiftItemEntity;
import com.pelmevex.app204634.entity.my.HeadGiftsItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

public class CompanyGiftModuleAdapter extends QfModuleAdapter<CompanyGiftItemEntity, CompanyGiftModuleAdapter.HeaderViewHolder> {

    private Context mContext;

    private CompanyGiftItemEntity giftItemEntity;
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    private Activity mActivity;

    /**
     * The context must be an Activity: the cast throws otherwise, and the click handler later
     * calls startActivityForResult on it.
     */
    public CompanyGiftModuleAdapter(Context mContext, CompanyGiftItemEntity giftItemEntity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = mContext;
        this.giftItemEntity = giftItemEntity;
        this.mRecycledViewPool = recycledViewPool;
        mActivity = (Activity) mContext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_gift, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(HeaderViewHolder holder, int position, int type) {
        if (giftItemEntity != null) {
            /**
             * 礼物
             */
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            // A new adapter is made on every bind, so gifts from an earlier bind are never
            // appended to.
            ReceiveGiftAdapter giftAdapter = new ReceiveGiftAdapter(mContext);
            holder.rv_gift_list.setRecycledViewPool(mRecycledViewPool);
            holder.rv_gift_list.setLayoutManager(linearLayoutManager);
            holder.rv_gift_list.setAdapter(giftAdapter);

            // A null or empty gift list takes the else branch, which hides the list and shows the
            // empty message instead.
            List<HeadGiftsItemEntity> gifts = giftItemEntity.getGifts();
            if (gifts != null && gifts.size() > 0) {
                holder.tv_gift_null.setVisibility(View.GONE);
                holder.rv_gift_list.setVisibility(View.VISIBLE);
                giftAdapter.addAllData(gifts);
            } else {
                holder.tv_gift_null.setVisibility(View.VISIBLE);
                // The empty message depends on whose profile this is. The owner's id is compared
                // as text with the logged-in uid: for example, user_id "42" with uid 42 picks the
                // received-gifts wording, and any other pair picks the other-person wording.
                if (giftItemEntity.getUser_id().equals("" + UserDataUtils.getInstance().getUid())) {
                    holder.tv_gift_null.setText(mContext.getResources().getString(R.string.received_gift_no_data));
                } else {
                    holder.tv_gift_null.setText(mContext.getResources().getString(R.string.person_gift_null));
                }
                holder.rv_gift_list.setVisibility(View.GONE);
            }
            // Each bind sets a new listener that replaces the previous one. The listener reads
            // giftItemEntity only at click time.
            holder.tv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PopularityListActivity.class);
                    intent.putExtra("uid", giftItemEntity.getUser_id());
                    mActivity.startActivityForResult(intent, 291);
                }
            });
        }
    }

    @Override
    public CompanyGiftItemEntity getBindData() {
        return giftItemEntity;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row; the gifts scroll horizontally inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same fixed view type.
        return 136;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * 人气
         */
        @BindView(R.id.tv_list)
        TextView tv_list;        /**
         * 礼物
         */
        @BindView(R.id.rv_gift_list)
        RecyclerView rv_gift_list;
        /**
         * 礼物
         */
        @BindView(R.id.tv_gift_null)
        TextView tv_gift_null;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; a missing view or a view of the
            // wrong type throws here.
            ButterKnife.bind(this, itemView);
        }


    }
}
