/*
 * Binds one red packet row and sends its claim request. bind fills the detail rows through
 * bindRow, then uses the packet's status to choose the status image, the open-packet area, the
 * claim button and the validity text. The claim button hands this holder to ReceiveClickListener,
 * whose confirm path calls receivePacket. On success, receivePacket posts a RedPacketStateEvent
 * with state 5 to the application bus; 5 is the status that bind shows with the received image.
 * Each holder owns its own spinner dialog, which is shown while the request runs.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.RedPacketStateEvent;
import com.pelmevex.app204634.entity.my.RedPacketListEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import app.dialog.OpenRedPacketDialog;
import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import retrofit2.Call;

import com.miterix.retrofitutils.RetrofitUtils;

public class RedPacketListViewHolder extends BaseViewHolder {
    public ProgressDialog progressDialog;

    public RedPacketListViewHolder(View view, Context context) {
        super(view);
        // The dialog is made once per holder with the adapter's context and reused for every claim
        // from this row.
        progressDialog = ProgressDialogFactory.create(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public void bind(Context context, RedPacketListEntity.RedPacketEntity packet) {
        // 红包属于的状态
        ImageView imv_state = (ImageView) this.getView(R.id.imv_state);
        // 时间的label
        TextView tv_active_label = (TextView) this.getView(R.id.tv_active_label);
        // An item_id of 0 selects the receive-time label; any other value selects the redeem-time
        // label.
        if (packet.getItem_id() == 0) {
            tv_active_label.setText("领取有效时间:");
        } else {
            tv_active_label.setText("兑奖有效时间:");
        }
        // 点击开红包
        final LinearLayout llReceive = (LinearLayout) this.getView(R.id.ll_receive);
        // 领取账户区域
        final RRelativeLayout reachAccount = (RRelativeLayout) this.getView(R.id.reach_account);

        // 确认领取
        TextView tv_confirm_receive = (TextView) this.getView(R.id.tv_confirm_receive);
        // 名称
        final LinearLayout ll_name = (LinearLayout) this.getView(R.id.ll_name);
        final TextView tv_name = (TextView) this.getView(R.id.tv_name);
        // 来源
        final LinearLayout ll_source = (LinearLayout) this.getView(R.id.ll_source);
        final TextView tv_source = (TextView) this.getView(R.id.tv_source);
        // 获取时间
        final LinearLayout ll_time = (LinearLayout) this.getView(R.id.ll_time);
        final TextView tv_time = (TextView) this.getView(R.id.tv_time);
        // 开奖时间
        final LinearLayout ll_open_time = (LinearLayout) this.getView(R.id.ll_open_time);
        final TextView tv_open_time = (TextView) this.getView(R.id.tv_open_time);
        // 奖品
        final LinearLayout ll_reward = (LinearLayout) this.getView(R.id.ll_reward);
        final TextView tv_reward = (TextView) this.getView(R.id.tv_reward);
        // 有效期
        final LinearLayout ll_active_time = (LinearLayout) this.getView(R.id.ll_active_time);
        final TextView tv_active_time = (TextView) this.getView(R.id.tv_active_time);
        // 联系人
        final LinearLayout ll_contacts = (LinearLayout) this.getView(R.id.ll_contacts);
        final TextView tv_contacts = (TextView) this.getView(R.id.tv_contacts);
        // 联系电话
        final LinearLayout ll_phone = (LinearLayout) this.getView(R.id.ll_phone);
        final TextView tv_phone = (TextView) this.getView(R.id.tv_phone);
        // 联系地址
        final LinearLayout ll_address = (LinearLayout) this.getView(R.id.ll_address);
        final TextView tv_address = (TextView) this.getView(R.id.tv_address);
        // 名称
        bindRow(packet.getName(), ll_name, tv_name);
        // 来源
        bindRow(packet.getSource(), ll_source, tv_source);
        // 获取时间
        bindRow(packet.getGet_time(), ll_time, tv_time);
        // 开奖时间
        bindRow(packet.getOpen_time(), ll_open_time, tv_open_time);
        // 奖品
        bindRow(packet.getReward(), ll_reward, tv_reward);
        // 有效期
        bindRow(packet.getActive_time(), ll_active_time, tv_active_time);
        // 联系人
        bindRow(packet.getReal_linkman(), ll_contacts, tv_contacts);
        // 联系电话
        bindRow(packet.getReal_tel(), ll_phone, tv_phone);
        // 联系地址
        bindRow(packet.getReal_address(), ll_address, tv_address);
        // 绑定开红包事件事件
        llReceive.setOnClickListener(new View.OnClickListener() {
            // Runs when the open-packet area is tapped; only status 1 makes that area visible.
            @Override
            public void onClick(View view) {
                LogUtils.d("llReceive");
                // The packet's source is copied onto its envelope before the dialog receives the
                // envelope, so the dialog sees the same source as this row.
                packet.getEnvelope().setSource(packet.getSource());
                OpenRedPacketDialog dialog = new OpenRedPacketDialog(ActivityUtils.getTopActivity(), packet.getEnvelope());
                dialog.setSource(1);
                dialog.show();
            }
        });
        // 领取奖品
        tv_confirm_receive.setOnClickListener(new ReceiveClickListener(this, packet, context));
        // 有效期颜色随状态变化
        tv_open_time.setTextColor(context.getResources().getColor(R.color.color_333333));
        // Both colors are reset before the switch, because a recycled holder may come from a
        // status-1 row that turned the open time red. The claim listener above is likewise set on
        // every bind, so a reused holder claims the packet it now shows.
        tv_active_time.setTextColor(context.getResources().getColor(R.color.color_333333));
        // 状态
        // 默认隐藏领取账户区域
        reachAccount.setVisibility(View.GONE);
        // The account area is hidden just above and shown only for status 3, so no other status
        // keeps it from a recycled row. Statuses 1 to 7 each choose one layout. Any other value
        // hides the image and both buttons and leaves the validity text as bindRow set it.
        switch (packet.getStatus()) {
            case 1:
                // 拆红包
                imv_state.setVisibility(View.GONE);
                llReceive.setVisibility(View.VISIBLE);
                tv_confirm_receive.setVisibility(View.GONE);
                tv_open_time.setTextColor(context.getResources().getColor(R.color.color_FE3737));
                break;
            case 2:
                // 谢谢参与
                imv_state.setVisibility(View.VISIBLE);
                imv_state.setImageResource(R.mipmap.icon_thank_join);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                break;
            case 3:
                // 显示领取账户区域
                imv_state.setVisibility(View.GONE);
                reachAccount.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                break;
            case 4:
                // 待领取
                imv_state.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.VISIBLE);
                // Status 4 overwrites the validity text with the active time plus a second line
                // noting the prize is not yet redeemed. If the active time was empty, bindRow has
                // already hidden that row, so the new text is not seen.
                SpanUtils spanUtils00 = new SpanUtils()
                        .append(packet.getActive_time() + "\n")
                        .append("奖品未兑")
                        .setForegroundColor(Color.parseColor("#FE3737"));
                tv_active_time.setText(spanUtils00.create());
                break;
            case 5:
                // 已领取
                imv_state.setVisibility(View.VISIBLE);
                imv_state.setImageResource(R.mipmap.icon_received_red_packet);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                // For status 5 the validity row shows open_time, not active_time, above the
                // redeemed note. Statuses 4, 6 and 7 use active_time.
                SpanUtils spanUtils1 = new SpanUtils()
                        .append(packet.getOpen_time() + "\n")
                        .append("奖品已兑")
                        .setForegroundColor(Color.parseColor("#29BF9B"));
                tv_active_time.setText(spanUtils1.create());
                break;
            case 6:
                // 红包失效
                imv_state.setVisibility(View.VISIBLE);
                imv_state.setImageResource(R.mipmap.icon_red_packet_shixiao);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                SpanUtils spanUtils2 = new SpanUtils()
                        .append(packet.getActive_time() + "\n")
                        .append("奖品过期未兑")
                        .setForegroundColor(Color.parseColor("#FE3737"));
                tv_active_time.setText(spanUtils2.create());
                break;
            case 7:
                // 红包过期
                imv_state.setVisibility(View.VISIBLE);
                imv_state.setImageResource(R.mipmap.icon_red_packet_expire);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                SpanUtils spanUtils4 = new SpanUtils()
                        .append(packet.getActive_time() + "\n")
                        .append("红包过期未拆")
                        .setForegroundColor(Color.parseColor("#FE3737"));
                tv_active_time.setText(spanUtils4.create());
                break;
            default:
                // 隐藏状态图标、拆红包和确认领取按钮
                imv_state.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tv_confirm_receive.setVisibility(View.GONE);
                break;

        }

    }


    /**
     * Shows or hides each detail row on every bind, so a recycled holder never shows a row left
     * over from its previous packet. Text is set only when the row is shown; a hidden row keeps
     * its old text.
     */
    public final void bindRow(String value, LinearLayout layout, TextView textView) {
        if (!StringUtils.isEmpty(value)) {
            layout.setVisibility(View.VISIBLE);
            textView.setText(value);
        } else {
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * 确认领取奖品
     *
     * @param id 红包id
     */
    public final void receivePacket(final int id) {
        // The spinner is shown before the request is queued and is closed only in onAfter.
        progressDialog.show();
        // The second argument to confirmEnvelope is always an empty string here.
        RetrofitUtils.getInstance().create(UserApi.class).confirmEnvelope(id, "").enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // A null body or a non-zero ret posts no event, so the row keeps its current
                // status. For example, ret 0 for id 12 posts an event with id 12 and state 5.
                if (data == null || data.getRet() != 0) {
                    return;
                }
                RedPacketStateEvent event = new RedPacketStateEvent();
                event.setId(id);
                event.setState(5);
                // The holder changes neither its views nor the list data here. The row changes
                // only if a bus subscriber acts on the event.
                MyApplication.getBus().post(event);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }
}
