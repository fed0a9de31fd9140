/*
 * Binds the rows of a packet detail list in which each UsersBean's item type is one of three
 * layout ids: a header with a summary, a row per receiving user and a footer. The layout id serves
 * as both the type key and the layout, so items must report the layout id as their type.
 * packetDetail, set through setPacketDetail, controls the iv_get marker and the flag passed to
 * getAmt. Tapping an avatar opens PersonHomeActivity for that user.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.packet.PacketDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class RedPackageDetailAdapter extends BaseMultiItemQuickAdapter<PacketDetailEntity.UsersBean, BaseViewHolder> {
    public PacketDetailEntity packetDetail;
    public RedPackageDetailAdapter(Context context, List<PacketDetailEntity.UsersBean> data) {
        super(data);
        // The key and the layout are the same id, so convert compares getItemType directly with
        // layout ids.
        addItemType(R.layout.item_packet_detail_item_heard, R.layout.item_packet_detail_item_heard);
        addItemType(R.layout.item_packet_detail, R.layout.item_packet_detail);
        addItemType(R.layout.item_packet_detail_item_bottom, R.layout.item_packet_detail_item_bottom);
    }

    /**
     * Both static accessors return the same mContext inherited from the base adapter; the avatar
     * click listener uses getContextForStart.
     */
    public static Context getContextForIntent(RedPackageDetailAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getContextForStart(RedPackageDetailAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final PacketDetailEntity.UsersBean item) {
          if (item.getItemType() == R.layout.item_packet_detail_item_heard) {
            TextView tvSummary = (TextView) (helper.getView(R.id.tv_summary));
            // The spacer above a header is hidden only when that header is the first item in the
            // data.
            if (getData().indexOf(item) == 0) {
                helper.setVisible(R.id.top_space, false);
            } else {
                helper.setVisible(R.id.top_space, true);
            }
            if (TextUtils.isEmpty(item.getPackage_summary())) {
                // INVISIBLE rather than GONE keeps the summary's space in the header when there is
                // no text.
                tvSummary.setVisibility(View.INVISIBLE);
            } else {
                tvSummary.setVisibility(View.VISIBLE);
                tvSummary.setText(item.getPackage_summary());
            }
        }
        if (item.getItemType() == R.layout.item_packet_detail) {
            AvatarLoader.INSTANCE.loadAvatar((ImageView) helper.getView(R.id.sdv_avatar), Uri.parse(item.getAvatar()));
            helper.setText(R.id.tv_user_name, item.getNickname());
            helper.setText(R.id.tv_time, item.getTime());
            // With no packetDetail set, the else branch runs and the marker stays hidden.
            if (packetDetail != null && packetDetail.isNeedRead()) {
                helper.setVisible(R.id.iv_get, true);
                helper.setText(R.id.tv_user_money, item.getAmt(packetDetail.isNeedRead()));
            } else {
                helper.setVisible(R.id.iv_get, false);
                // The expression here is always false in this branch, so the amount is formatted
                // just as it would be for a packet without needRead.
                helper.setText(R.id.tv_user_money, item.getAmt(packetDetail != null && packetDetail.isNeedRead()));
            }
            // The luck label shows only when getLucky is exactly 1.
            if(item.getLucky()==1){
                helper.setVisible(R.id.tv_luck,true);
            }else{
                helper.setVisible(R.id.tv_luck,false);
            }
            // A new listener is set on every bind, replacing the one left on a recycled holder, so
            // the tap always opens the user of the current item.
            helper.getView(R.id.sdv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The user id is passed as a String extra named uid.
                    intent.putExtra("uid", item.getUser_id() + "");
                    getContextForStart(RedPackageDetailAdapter.this).startActivity(intent);
                }
            });
        }
        if (item.getItemType() == R.layout.item_packet_detail_item_bottom) {
            // The footer text is hidden when package_bottom is empty.
            if (StringUtils.isEmpty(item.getPackage_bottom())) {
                helper.setVisible(R.id.tv_bottom, false);
            } else {
                helper.setVisible(R.id.tv_bottom, true);
                helper.setText(R.id.tv_bottom, item.getPackage_bottom());
            }
        }
    }

    public void setPacketDetail(PacketDetailEntity packetDetail) {
        this.packetDetail = packetDetail;
    }
}
