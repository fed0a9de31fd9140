/*
 * Shows a full-screen dialog for a chat red packet and switches it between open, received, empty
 * and already-taken layouts. A caller passes a ChatRedPacketEntity through one of the show
 * methods, which store it and add the fragment; initData then maps the entity's server status to a
 * local view state through setCurrentStatus. Tapping the gold coin spins it and calls openPacket,
 * whose server reply updates the entity, the layout and the stored message status, and may save a
 * local "you received" chat notice. An optional JsNeedListener hears open results and backdrop or
 * close taps, and onDismiss stops the spin, drops the animation and entity, and resets the layout
 * to the open state.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app204634.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app204634.apiservice.PackageService;
import com.pelmevex.app204634.base.BaseDialogFragment;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.easemob.utils.EaseCommonUtils;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.event.chat.RefreshChatEvent;
import com.pelmevex.app204634.event.pai.RedPacketReceiveEvent;
import com.pelmevex.app204634.qfim.ChatConfig;
import com.pelmevex.app204634.util.ApiUtils;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.pelmevex.app204634.wedgit.Rotate3dAnimation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quadalio.qfim.MessageCreator;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.db.ImDB;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.SpanUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

// 聊天的红包
public class ChatRedPacketDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Local view states passed to setCurrentStatus. They differ from the server codes in
     * entity.getStatus(), which initData translates: 1 or any unknown value to OPEN, 2 to HAS_GET,
     * and 3 or 4 to EMPTY.
     */
    private static final int RED_PACKET_STATE_EMPTY = 2;
    private static final int RED_PACKET_STATE_DISPLAY_NO_READ = 3;
    private static final int RED_PACKET_STATE_DISPLAY_HASREAD = 4;
    private static final int RED_PACKET_STATE_HAS_GET = 5;
    /**
     * Packet being shown. A show method sets it before the fragment is added, openPacket rewrites
     * its status and messages from the server reply, and onDismiss sets it to null.
     */
    private ChatRedPacketEntity entity;
    /**
     * Built on the first coin tap, because it needs the coin's laid-out size as its rotation
     * center; onDismiss nulls it so the next showing builds it again.
     */
    private Rotate3dAnimation mGoldAnimator;
    /**
     * Top activity captured when show is called, not the fragment's own context; toasts, activity
     * starts and string resources all go through it.
     */
    private Context mContext;
    //需要和js交互时的回调
    JsNeedListener jsNeedListener;
    /**
     * Created on the first successful open and reused for every later coin sound.
     */
    private MediaPlayer mMediaPlayer;
    private static final int RED_PACKET_STATE_OPEN = 0;
    private static final int RED_PACKET_STATE_DISPLAY = 1;
    private boolean isFromH5 = false;
    /**
     * Layout that onDismiss resets the views to, equal to RED_PACKET_STATE_OPEN.
     */
    private static final int RED_PACKET_STATE_TYPE = RED_PACKET_STATE_OPEN;
    @BindView(R.id.goldRotationView)
    ImageView goldRotationView;
    @BindView(R.id.smv_avatar)
    ImageView smvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wishes)
    TextView tvWishes;
    @BindView(R.id.tv_wishes_big)
    TextView tvWishesBig;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_open_red_packet)
    ConstraintLayout rlOpenRedPacket;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailureReason;
    @BindView(R.id.ll_get_money)
    ConstraintLayout llGetMoney;
    @BindView(R.id.tv_need_read_share_tip)
    TextView tv_need_read_share_tip;
    @BindView(R.id.tv_into_wallet)
    TextView tv_into_wallet;

    @BindView(R.id.tv_get_most_money)
    TextView tv_get_most_money;

    /**
     * Runs once views are bound; with no entity nothing is filled and the layout stays as
     * inflated.
     */
    @Override
    protected void initData() {
        try {
            if (entity == null) {
                return;
            }
            // Status 1 and unknown values show the coin to tap, 2 shows the already-taken layout,
            // and 3 and 4 both show the empty layout with the failure message.
            switch (entity.getStatus()) {
                case 1:
                    setCurrentStatus(RED_PACKET_STATE_OPEN);
                    break;
                case 2:
                    setCurrentStatus(RED_PACKET_STATE_HAS_GET);
                    break;
                case 3:
                    setCurrentStatus(RED_PACKET_STATE_EMPTY);
                    break;
                case 4:
                    setCurrentStatus(RED_PACKET_STATE_EMPTY);
                    break;
                default:
                    setCurrentStatus(RED_PACKET_STATE_OPEN);
            }

            // The wish text goes into both the small and the big wish views; setCurrentStatus
            // decides which one is visible.
            tvName.setText(entity.getUserName());
            tvWishes.setText(entity.getMsg());
            tvWishesBig.setText(entity.getMsg());
            tvFailureReason.setText(entity.getFailureMsg());
            //如果需要读拍，显示读拍的提示文案
            if (entity.isNeedRead()) {
                // Example: read_time_max 24 and needRead 10 give a tip saying that once shared, 10
                // viewers within 24 hours unlock the whole packet.
                tv_need_read_share_tip.setText("分享后" + entity.getRead_time_max() + "小时内" + entity.getNeedRead() + "人浏览即可领取全部红包");
                if (entity.getStatus() == 2) {//红包处于已经领取的状态，只有已经领取了，才显示如下数据
                    if (!entity.isReadAmtEmpty()) {//已领取的金额不为空
                        // Only a taken need-read packet with a read amount gets here: the amount
                        // is shown large with a yuan suffix plus an "at most amt yuan" line, and
                        // DISPLAY_HASREAD replaces the HAS_GET layout chosen above.
                        tvMoney.setText(new SpanUtils().append(entity.getRead_amt()).setFontSize(50, true).append("元").create());
                        tv_get_most_money.setText("最多可领"+entity.getAmt()+"元");
                        setCurrentStatus(RED_PACKET_STATE_DISPLAY_HASREAD);
                    }
                }
            }

            QfImageHelper.INSTANCE.loadAvatar(smvAvatar, Uri.parse(entity.getUserAvatar()));
            // Status 0 and 1 mean not opened yet; any other value tells the JS listener at once
            // that the packet was opened before, with no network call.
            if (entity.getStatus()!=1&&entity.getStatus()!=0 ){//红包已经打开过，通知js

                if (jsNeedListener!=null){
                    jsNeedListener.openResult(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据红包状态类型，显示不同的界面
     */
    private void setCurrentStatus(int state) {

        // Each named state sets the visibility of both wish texts, the coin, the failure text, the
        // money block, the wallet link and the "at most" line, so these do not depend on the
        // previous layout. The detail link and the need-read tip follow the rules below.
        try {
            switch (state) {
                case RED_PACKET_STATE_OPEN:
                    tvWishesBig.setVisibility(View.VISIBLE);
                    tvWishes.setVisibility(View.GONE);
                    goldRotationView.setVisibility(View.VISIBLE);
                    tvFailureReason.setVisibility(View.GONE);
                    llGetMoney.setVisibility(View.GONE);
                    tv_into_wallet.setVisibility(View.GONE);
                    tv_get_most_money.setVisibility(View.GONE);
                    // In the open layout the detail link appears only on the current user's own
                    // packet, and only when it is not a need-read packet.
                    if (entity != null) {
                        if (entity.getUid() == UserDataUtils.getInstance().getUid()) {
                            if(entity.isNeedRead()){//需要拍数才可看
                                tvDetail.setVisibility(View.GONE);
                            }else {
                                tvDetail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvDetail.setVisibility(View.GONE);
                        }
                    }
                    break;
                case RED_PACKET_STATE_DISPLAY:
                    tvWishesBig.setVisibility(View.GONE);
                    tvWishes.setVisibility(View.VISIBLE);
                    goldRotationView.setVisibility(View.GONE);
                    tvFailureReason.setVisibility(View.GONE);
                    llGetMoney.setVisibility(View.VISIBLE);
                    tv_into_wallet.setVisibility(View.VISIBLE);
                    tv_get_most_money.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                    break;
                // openPacket stores the server message as failureMsg before calling this, so the
                // text refreshed here matches the one it just set.
                case RED_PACKET_STATE_EMPTY:
                    if (entity != null) {
                        tvFailureReason.setText(entity.getFailureMsg());
                    }
                    tvWishesBig.setVisibility(View.GONE);
                    tvWishes.setVisibility(View.GONE);
                    goldRotationView.setVisibility(View.GONE);
                    tvFailureReason.setVisibility(View.VISIBLE);
                    llGetMoney.setVisibility(View.GONE);
                    tv_into_wallet.setVisibility(View.GONE);
                    tv_get_most_money.setVisibility(View.GONE);
                    //判断并展示查看详情
                    if(entity!=null){
                        // Detail link rule, shared with HAS_GET: shown for pai and post targets,
                        // hidden for chat targets, and for any other target shown only when status
                        // is 3. Example: a group packet with status 4 hides it.
                        if(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                        ||entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST){
                            //派和贴子，有详情可以看
                            tvDetail.setVisibility(View.VISIBLE);
                        }else {
                            if(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT){
                                //单聊没有 查看详情可以看
                                tvDetail.setVisibility(View.GONE);
                            }else {
                                if(entity.getStatus()==3){
                                    tvDetail.setVisibility(View.VISIBLE);
                                }else {
                                    tvDetail.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                // Used after opening a need-read packet whose read amount is still empty. The
                // money block shows the pending amount, and there is no wallet link or "at most"
                // line.
                case RED_PACKET_STATE_DISPLAY_NO_READ:
                    tvWishesBig.setVisibility(View.GONE);
                    tvWishes.setVisibility(View.VISIBLE);
                    goldRotationView.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvFailureReason.setVisibility(View.GONE);
                    llGetMoney.setVisibility(View.VISIBLE);
                    tv_into_wallet.setVisibility(View.GONE);
                    tv_get_most_money.setVisibility(View.GONE);
                    break;
                // Need-read packet with a read amount: shows the amount received, the "at most"
                // line, the wallet link and the detail link.
                case RED_PACKET_STATE_DISPLAY_HASREAD:
                    tvWishesBig.setVisibility(View.GONE);
                    tvWishes.setVisibility(View.VISIBLE);
                    goldRotationView.setVisibility(View.GONE);
                    tvFailureReason.setVisibility(View.GONE);
                    llGetMoney.setVisibility(View.VISIBLE);
                    tv_into_wallet.setVisibility(View.VISIBLE);
                    tv_get_most_money.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    break;
                // Already taken. A need-read packet with a read amount gets the same layout as
                // DISPLAY_HASREAD. One without a read amount, or a plain packet, gets the
                // failure-message layout with the same detail-link rule as EMPTY.
                case RED_PACKET_STATE_HAS_GET:
                    if (entity.isNeedRead()) {

                        if (entity.isReadAmtEmpty()) {//已领取的金额为空
                            if (entity != null) {
                                tvFailureReason.setText(entity.getFailureMsg());
                            }
                            tvWishesBig.setVisibility(View.GONE);
                            tvWishes.setVisibility(View.GONE);
                            goldRotationView.setVisibility(View.GONE);
                            tvFailureReason.setVisibility(View.VISIBLE);
                            llGetMoney.setVisibility(View.GONE);
                            tv_into_wallet.setVisibility(View.GONE);
                            tv_get_most_money.setVisibility(View.GONE);
                            //判断并展示查看详情
                            if(entity!=null){
                                if(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                                        ||entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST){
                                    //派和贴子，有详情可以看
                                    tvDetail.setVisibility(View.VISIBLE);
                                }else {
                                    if(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT){
                                        //单聊没有 查看详情可以看
                                        tvDetail.setVisibility(View.GONE);
                                    }else {
                                        if(entity.getStatus()==3){
                                            tvDetail.setVisibility(View.VISIBLE);
                                        }else {
                                            tvDetail.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }else {
                            tvWishesBig.setVisibility(View.GONE);
                            tvWishes.setVisibility(View.VISIBLE);
                            goldRotationView.setVisibility(View.GONE);
                            tvFailureReason.setVisibility(View.GONE);
                            llGetMoney.setVisibility(View.VISIBLE);
                            tv_into_wallet.setVisibility(View.VISIBLE);
                            tv_get_most_money.setVisibility(View.VISIBLE);
                            tvDetail.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (entity != null) {
                            tvFailureReason.setText(entity.getFailureMsg());
                        }
                        tvWishesBig.setVisibility(View.GONE);
                        tvWishes.setVisibility(View.GONE);
                        goldRotationView.setVisibility(View.GONE);
                        tvFailureReason.setVisibility(View.VISIBLE);
                        llGetMoney.setVisibility(View.GONE);
                        tv_into_wallet.setVisibility(View.GONE);
                        tv_get_most_money.setVisibility(View.GONE);
                        //判断并展示查看详情
                        if(entity!=null){
                            if(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                                    ||entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST){
                                //派和贴子，有详情可以看
                                tvDetail.setVisibility(View.VISIBLE);
                            }else {
                                if(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT){
                                    //单聊没有 查看详情可以看
                                    tvDetail.setVisibility(View.GONE);
                                }else {
                                    if(entity.getStatus()==3){
                                        tvDetail.setVisibility(View.VISIBLE);
                                    }else {
                                        tvDetail.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            //判断是否展示读拍tip
            if (entity.isNeedRead()) {
                tv_need_read_share_tip.setVisibility(View.VISIBLE);
            }else {
                tv_need_read_share_tip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // Every tappable view routes to onClick, which switches on the view id.
        goldRotationView.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        rlRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlOpenRedPacket.setOnClickListener(this);
        tv_into_wallet.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_chat_red_packet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        try {
            // The window is screen width by 200 more than the reported screen height, centered.
            // Dim and blur behind are cleared, so the screen behind keeps full brightness, and a
            // touch outside cancels the dialog.
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(DeviceUtils.screenWidth(mContext), DeviceUtils.screenHeight(mContext) + 200);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
                dialog.setCanceledOnTouchOutside(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the packet and the top activity, then adds this fragment under its simple class name
     * unless it is already added. commitAllowingStateLoss lets the call go through after the host
     * has saved its state; in that case the add is not kept on restore.
     */
    public void show(FragmentManager childFragmentManager, ChatRedPacketEntity entity) {
        this.entity = entity;
        this.mContext = ApplicationUtils.getTopActivity();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        if (!isAdded()) {
            ft.add(this, getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Same as the two-argument show, but also registers the listener that receives openResult and
     * dialogCancel.
     */
    public void show(FragmentManager childFragmentManager, ChatRedPacketEntity entity,JsNeedListener jsNeedListener) {
        this.entity = entity;
        this.jsNeedListener=jsNeedListener;
        this.mContext = ApplicationUtils.getTopActivity();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        if (!isAdded()) {
            ft.add(this, getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 从H5调用的时候传入
     *
     * @param childFragmentManager
     * @param entity
     */
    public void showFromH5(FragmentManager childFragmentManager, ChatRedPacketEntity entity) {
        // Called from an H5 page: marks isFromH5 and otherwise adds the fragment exactly as the
        // two-argument show does, without setting a listener.
        this.entity = entity;
        this.isFromH5 = true;
        this.mContext = ApplicationUtils.getTopActivity();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        if (!isAdded()) {
            ft.add(this, getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening needs a logged-in user (otherwise a toast) and a passing
            // Utils.checkBind(context, 5), and it ignores fast double taps. The spin starts before
            // the request; the success callback clears it, and the failure callbacks clear it
            // while the dialog is still showing.
            case R.id.goldRotationView://进行转圈，拆红包动作
                if (!UserDataUtils.getInstance().isLogin()) {
                    Toast.makeText(mContext, "登录后领取", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Utils.checkBind(getContext(), 5)) {
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (mGoldAnimator == null) {
                        initAnimator(v);
                    }
                    v.startAnimation(mGoldAnimator);
                    openPacket();
                }
                break;
            // A backdrop or close tap dismisses the dialog and then tells the JS listener that it
            // closed. Other dismissals, such as a touch outside, do not call dialogCancel.
            case R.id.rl_root:
            case R.id.iv_close:
                dismiss();
                if (jsNeedListener!=null) {
                    jsNeedListener.dialogCancel();
                }
                break;
            case R.id.tv_detail:// 红包的详情页
                // The detail page also requires login, and its toast reuses the login-to-claim
                // wording.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Toast.makeText(mContext, "登录后领取", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (entity != null) {
                    // Details open with the pid extra. openPacket builds the same intent when a
                    // reply says the packet was already taken.
                    Intent detailIntent = new Intent(mContext, RedPacketDetailsActivity.class);
                    detailIntent.putExtra("pid", entity.getPid());
                    startActivity(detailIntent);
                }
                break;
            case R.id.tv_into_wallet://到钱包的跳转
                // 未登录时跳转到登录界面
                Intent pwIntent;
                // A logged-out user goes to login instead of the wallet. Both intents start from
                // the current top activity rather than mContext.
                if (!UserDataUtils.getInstance().isLogin()) {
                    pwIntent = new Intent(ApplicationUtils.getTopActivity(), LoginActivity.class);
                } else {
                    pwIntent = new Intent(ApplicationUtils.getTopActivity(), MyWalletDetailActivity.class);
                }
                ApplicationUtils.getTopActivity().startActivity(pwIntent);
                break;
        }
    }

    /**
     * 拆红包的请求
     */
    private void openPacket() {
        // Asks the server to open the packet by pid. Every successful reply first reports
        // openResult(true), even when it says taken or empty. The reply status is copied to
        // entity, except that 1 becomes 2, so a later initData on this entity shows the
        // already-taken layout.
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).requestOpenRedPackage(entity.getPid()).enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> data) {
                try {
                    //请求结果返回
                    if (jsNeedListener!=null){
                        jsNeedListener.openResult(true);
                    }
                    goldRotationView.clearAnimation();
                    if (data.getData().getStatus() == 1) {
                        //成功拆到红包
                        entity.setStatus(2);
                    } else {
                        entity.setStatus(data.getData().getStatus());
                    }
                    // The reply message fills both msg and failureMsg, so whichever layout follows
                    // shows the server text.
                    entity.setMsg(data.getData().getMsg());
                    entity.setFailureMsg(data.getData().getMsg());
                    switch (data.getData().getStatus()) {
                        case 1://成功拆开红包
                            playGold();
                            if (entity.isNeedRead()) {//是读拍
                                // Need-read with no read amount: for example, amt 5 shows "you
                                // have 5 yuan pending" with the 5 at size 50 and the NO_READ
                                // layout. Otherwise the read amount and an "at most amt yuan" line
                                // go into DISPLAY_HASREAD.
                                if (data.getData().isReadAmtEmpty()||data.getData().getRead_amt()==null) {//已领取的金额为空
                                    tvMoney.setText(new SpanUtils().append("您有").append(data.getData().getAmt()).setFontSize(50, true).append("元待入账").create());
                                    setCurrentStatus(RED_PACKET_STATE_DISPLAY_NO_READ);
                                } else {
                                    tvMoney.setText(new SpanUtils().append(data.getData().getRead_amt()).setFontSize(50, true).append("元").create());
                                    tv_get_most_money.setText("最多可领"+data.getData().getAmt()+"元");
                                    setCurrentStatus(RED_PACKET_STATE_DISPLAY_HASREAD);
                                }
                            } else {
                                // Plain packet: the server message itself becomes the money text
                                // in the DISPLAY layout.
                                tvMoney.setText(data.getData().getMsg());
                                setCurrentStatus(RED_PACKET_STATE_DISPLAY);
                            }
                            // Targets other than pai and post get a local received notice in the
                            // chat. Pai and post instead post a RedPacketReceiveEvent with the
                            // target type and id, so their lists can update.
                            if(entity.getTargetType()!= SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                                    &&entity.getTargetType()!= SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST){
                                //发送红包被领取的消息,派和贴子不需要通知列表变
                                sendRecRedPacketMessage();
                            }else {
                                //派和贴子需要通知列表变
                                MyApplication.getBus().post(new RedPacketReceiveEvent(entity.getTargetType(),entity.getTargetId()));
                            }
                            break;
                        // Already taken: the dialog goes straight to the details page for this pid
                        // and closes.
                        case 2:
                            //进入红包详情界面
                            Intent detailIntent = new Intent(mContext, RedPacketDetailsActivity.class);
                            detailIntent.putExtra("pid", entity.getPid());
                            mContext.startActivity(detailIntent);
                            dismiss();
                            break;
                        // Reply statuses 3 and 4 both show the empty layout with the server
                        // message.
                        case 3:
                            tvFailureReason.setText(data.getData().getMsg());
                            setCurrentStatus(RED_PACKET_STATE_EMPTY);
                            break;
                        case 4:
                            tvFailureReason.setText(data.getData().getMsg());
                            setCurrentStatus(RED_PACKET_STATE_EMPTY);
                            break;
                        default:
                            break;
                    }
                    // Runs after every reply status, but only for chat and group targets, which
                    // are the only ones whose stored message status is updated.
                    if(entity!=null&&(entity.getTargetType()== SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                    ||entity.getTargetType()==SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP)){
                        //只有单聊和群聊才更新消息状态
                        ApiUtils.changeMessageStatus(entity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> data, int code) {
                try {
                    // The failure callbacks touch views only while the dialog is showing, so a
                    // reply that arrives after dismissal neither clears the animation nor reports
                    // openResult(false).
                    if(getDialog()!=null && getDialog().isShowing()){
                        goldRotationView.clearAnimation();
                        if (jsNeedListener!=null){
                            jsNeedListener.openResult(false);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {
                try {
                    if(getDialog()!=null && getDialog().isShowing()){
                        goldRotationView.clearAnimation();
                        if (jsNeedListener!=null){
                            jsNeedListener.openResult(false);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 领取了红包，保存一条领取了的本地提示消息
     */
    private void sendRecRedPacketMessage() {
        // There is no notice without an entity or without the id of the chat message that carried
        // the packet, since the notice is attached to that conversation.
        if (entity == null) {
            return;
        }

        if (TextUtils.isEmpty(entity.getEmMessageId())) {
            return;
        }

        if (entity.getUid() == UserDataUtils.getInstance().getUid()) {
            //如果是自己领取自己的则不保存Toast
            return;
        }

        // The notice has one redirect entry linking to the packet details through the app's
        // pinyin-name scheme. For example, pid 42 ends the link in packetdetail/?pid=42. If the
        // JSON fails to parse, redirct stays null and is left out.
        String msg = "你领取了" + entity.getUserName() + "的红包";
        JSONArray redirct = null;
        String redirct2="[{redirect_name:'红包',redirct_url:'" + mContext.getResources().getString(R.string.app_name_pinyin) + "://packetdetail/?pid=" + entity.getPid() + "'}]";
        try {
            redirct = new JSONArray(redirct2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // sys_msg payload: type 1 with the notice text, attached in both IM modes.
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", 1);
            obj.put("text", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // IM_MODE 1 looks up the message through EMClient, and if it is not found, the method
        // returns before the RefreshChatEvent is posted. Any other mode looks it up in ImDB. Both
        // paths that finish post a RefreshChatEvent for the packet's eid at the end.
        if(ChatConfig.IM_MODE ==1){
            EMMessage emMessage = EMClient.getInstance().chatManager().getMessage(entity.getEmMessageId());
            if (emMessage == null) {
                return;
            }
            String fromId = null;
            String fromName = null;
            String fromAvatar = null;
            int unReadAmount = 0;
            // In one-to-one chats the notice is attributed to the sender, with the packet's name
            // and avatar. In groups it uses the group id and the groupname and groupimage
            // attributes, which default to empty.
            if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                fromId = emMessage.getFrom();
                fromName = entity.getUserName();
                fromAvatar = entity.getUserAvatar();
            } else {
                fromId = emMessage.getTo();
                fromName = emMessage.getStringAttribute("groupname", "");
                fromAvatar = emMessage.getStringAttribute("groupimage", "");
            }
            EaseCommonUtils.saveRedPacketToast(msg, emMessage.getChatType(), fromId, fromName, fromAvatar, unReadAmount, 0, false, obj, redirct);

        }else {
            QfMessage emMessage = ImDB.INSTANCE.getQfMessageById(entity.getEmMessageId());
            String fid=null;
            String fName=null;
            String faVatar=null;
            String tid=null;
            // chat_type 1 is handled as one-to-one, with the target id taken from the from_uid
            // ext. Otherwise both the from id and the target id are the group id, and the name and
            // avatar come from the group exts.
            if (emMessage.getChat_type() == 1){
                fid= emMessage.getFrom();
                fName=entity.getUserName();
                faVatar=entity.getUserAvatar();
                tid=emMessage.getStringExt("from_uid");
            }else {
                fid=emMessage.getTo();
                tid=emMessage.getTo();
                fName=emMessage.getStringExt("group_name");
                faVatar=emMessage.getStringExt("group_avatar");
            }

            // Built as a type-1 message in the same chat type, with sys_msg and, when it parsed,
            // redirct as extras, then handed to sendLocalMsg.
            QfMessage sendMsg = MessageCreator.INSTANCE.createMessage(emMessage.getChat_type(),1,msg,fid,tid,fName,faVatar);
            sendMsg.putExt("sys_msg",obj);
            if (redirct!=null){
                sendMsg.putExt("redirct",redirct);
            }
            ImMessageSender.INSTANCE.sendLocalMsg(sendMsg);
        }
        // 通知刷新聊天
        MyApplication.getBus().post(new RefreshChatEvent(entity.getEid(), true));
    }

    /**
     * 初始化金币无限旋转的3D动画
     *
     * @param rotate3DLayout
     */
    private void initAnimator(View rotate3DLayout) {

        // The rotation center is half the view's current size. Example: a 120 by 80 coin spins
        // about (60, 40); a view with no layout yet would spin about (0, 0).
        final float centerX = rotate3DLayout.getWidth() / 2.0f;
        final float centerY = rotate3DLayout.getHeight() / 2.0f;
        // 绕视图中心从0度转到359度
        mGoldAnimator = new Rotate3dAnimation(mContext, 0, 359, centerX, centerY, 0.0f, true);

        // 无限重复
        mGoldAnimator.setRepeatCount(Animation.INFINITE);

        // 每圈1秒
        mGoldAnimator.setDuration(1000);

        // 匀速旋转
        mGoldAnimator.setInterpolator(new LinearInterpolator());
    }


    /**
     * Callback for web-page callers. openResult(true) fires when initData finds the packet already
     * opened and on every successful open reply; openResult(false) fires on a failed request while
     * the dialog is showing. dialogCancel fires only on backdrop or close taps.
     */
    public interface JsNeedListener {

        /**
         * 返回是否拆开了红包
         * @param result
         */
        void openResult(boolean result);

        /**
         * 弹窗自己消失
         */
        void dialogCancel();
    }

    /**
     * Shows a two-button prompt on mContext. Confirming starts LoginActivity, and both buttons
     * close the prompt.
     */
    public void showLoginDialog() {
        CustomTitleDialog dialog = new CustomTitleDialog(mContext);
        dialog.showInfo("请先登录", "登录后，才能拿到分享红包的奖励哦！", "去登录", "我不要");

        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            // Stops a running spin and drops the animation, so the next showing builds it with
            // fresh sizes. It nulls entity before resetting the views to the open layout, so the
            // sender-only detail rule is skipped during the reset.
            if (mGoldAnimator != null && mGoldAnimator.hasStarted()) {
                //动画还在进行时,停止
                goldRotationView.clearAnimation();
            }
            mGoldAnimator = null;
            entity = null;
            setCurrentStatus(RED_PACKET_STATE_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDismiss(dialog);
    }

    /**
     * 播放金币声音
     */
    private void playGold() {
        // Does nothing when the fragment is detached. The player is created once from R.raw.gold
        // and restarted on later successful opens.
        if (getContext() == null) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(getContext(), R.raw.gold);
        }
        mMediaPlayer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }


}
