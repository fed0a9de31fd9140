/*
 * Runs a dialog that shows a queue of red packets one at a time. Tapping the gold view starts an
 * endlessly repeating spin and an open request. When the request finishes it sets `opened`, and
 * the next spin repeat draws the result. `switchState` swaps between three panels: unopened,
 * opened with a reward, and empty. The rest buttons step `currentIndex` through `redPacketList`.
 * Results and dismissal are posted on the application bus, which is registered in `initView` and
 * unregistered in `onDestroy`; one of the show methods must set the list and current packet before
 * the view is built, because `switchState` reads both.
 */
package com.pelmevex.app204634.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.RedPacketListActivity;
import com.pelmevex.app204634.entity.RedPacketJsEntity;
import com.pelmevex.app204634.entity.my.OpenRedPacketEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.wedgit.GoldRotationView;

import com.pelmevex.app204634.api.RedPacketRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.RefreshRedEnvelopeEvent;
import com.pelmevex.app204634.event.RedPacketDismissEvent;
import com.pelmevex.app204634.event.RedPacketOpenEvent;
import com.pelmevex.app204634.event.CloseRedPacketDialogEvent;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.dialog.ShareDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import okhttp3.Request;

import java.util.List;

/**
 * Implements its own click listener so that one `onClick` switch handles every tappable view,
 * dispatching on view ID.
 */
public class OpenRedPacketDialog extends BaseRedPacketDialog implements View.OnClickListener {

    /**
     * View fields from here through `tvSource` are assigned by `OpenRedPacketDialog_ViewBinding`
     * from the inflated layout and set back to null on unbind.
     */
    public RelativeLayout llRoot;
    public ImageView imvBg;
    public GoldRotationView goldRotationView;
    public TextView tvReward;
    public TextView tvRewardContent;
    public RelativeLayout rlOpenRedPacket;
    public TextView tvEmpty;
    public TextView tvEmptyContent;
    public RelativeLayout rlEmptyRedPacket;
    public TextView tvTip;
    public TextView tvDisplayReward;
    public TextView tvDisplayRewardContentVirtual;
    public TextView tvDisplayRewardContentReal;
    public TextView tvSponsor;
    public TextView tvNote;
    public ScrollView scrollview;
    public TextView tvRest;
    public TextView tvViewList;
    public LinearLayout llViewList;
    public RelativeLayout rlDisplayRedPocket;
    public TextView tvShare;
    public ImageView imvClose;
    public ImageView imvEmptyClose;
    public TextView tvEmptyRest;
    public TextView tvSource;

    /**
     * Created on the first open and reused for every later packet in the queue.
     */
    public RedPacketRequest<OpenRedPacketEntity> openRequest;
    /**
     * Holds the server reply for the current packet; it is null until `onSuccess` stores it, and
     * it is reset to null every time the dialog returns to the unopened state.
     */
    public OpenRedPacketEntity openEntity;
    public OpenRedPacketEntity.RedPacketContentEntity packetContent;

    public ObjectAnimator rotationAnimator;
    public RedPacketJsEntity currentPacket;
    public List<RedPacketJsEntity> redPacketList;
    /**
     * Position of `currentPacket` within `redPacketList`; only the rest buttons advance it, and it
     * is never decremented.
     */
    public int currentIndex = 0;
    /**
     * Set when the open request finishes and polled by the rotation listener at each repeat;
     * cleared again in the unopened state.
     */
    public boolean opened = false;
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;
    /**
     * Passed back in `onDismiss`; concatenating it with an empty string turns a null tag into the
     * text "null" rather than failing.
     */
    public String sourceTag;


    /**
     * Panel states for `switchState`; any other value leaves the panels untouched.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_OPENED = 1;
    private static final int STATE_EMPTY = 2;

    @Override
    public void initListener() {
        goldRotationView.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_open_red_packet;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registration lets `onEvent(CloseRedPacketDialogEvent)` receive bus posts; it is paired
        // with the unregister in `onDestroy`.
        MyApplication.getBus().register(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在开启");

        // Needs `currentPacket` and `redPacketList` already set by a show method; if they are
        // missing, the exception is caught inside `switchState`.
        switchState(STATE_NORMAL);

        bindClickListeners();

        // Reads visibilities as they are right after the unopened state is applied, so later
        // visibility changes do not re-run it.
        adjustTextSizes();

    }

    /**
     * Sets top margins in dp from the current visibility of `tvRest` and `tvSponsor`. For example,
     * with rest visible, sponsor gone and note visible, the reward gets 15dp and the note 19dp.
     * With rest gone and sponsor visible, the reward gets 42dp, the sponsor 16dp and the note
     * 13dp.
     */
    public final void adjustTextSizes() {
        if (tvRest.getVisibility() == View.VISIBLE) {

            setTopMargin(tvDisplayReward, 15);
            if(tvSponsor.getVisibility() == View.VISIBLE){
                setTopMargin(tvSponsor, 15);
            }
            if(tvNote.getVisibility() == View.VISIBLE){
                if(tvSponsor.getVisibility() == View.VISIBLE){
                    setTopMargin(tvNote, 13);
                }else {
                    setTopMargin(tvNote, 19);
                }
            }
        } else {
            setTopMargin(tvDisplayReward, 42);
            if(tvSponsor.getVisibility() == View.VISIBLE){
                setTopMargin(tvSponsor, 16);
            }
            if(tvNote.getVisibility() == View.VISIBLE){
                if(tvSponsor.getVisibility() == View.VISIBLE){
                    setTopMargin(tvNote, 13);
                }else {
                    setTopMargin(tvNote, 42);
                }
            }
        }
    }

    public final void createRotateAnimator() {
        // Animates the view's "Degree" property from 0 to 360 over 1000 ms, and a repeat count of
        // -1 repeats it without end. The result is therefore checked only at a repeat boundary: a
        // reply arriving after 300 ms is shown at about 1000 ms, and one arriving after 1200 ms is
        // shown at about 2000 ms.
        final ObjectAnimator animator = ObjectAnimator.ofInt(goldRotationView, "Degree", new int[]{0, 360});
        animator.setDuration(1000L);
        rotationAnimator = animator;
        animator.setRepeatCount(-1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (opened) {
                    showOpenResult();
                    // Cancelling stops further repeats, and removing the listeners keeps this
                    // callback from firing again for this animator; re-enabling the view allows
                    // the next tap.
                    rotationAnimator.cancel();
                    rotationAnimator.removeAllListeners();
                    goldRotationView.setEnabled(true);
                }
            }
        });
    }

    public final void requestOpen() {
        if (openRequest == null) {
            openRequest = new RedPacketRequest<>();
        }
        // Sends the IDs, source and scheme of the current packet; the callback only stores the
        // reply and raises the `opened` flag, while all drawing waits for the rotation listener.
        openRequest.openRedPacket(currentPacket.getUser_envelope_id(),
                currentPacket.getPacketId(),
                currentPacket.getSource(),
                currentPacket.getScheme()
                , new ResultCallback<OpenRedPacketEntity>() {
                    @Override
                    public void onSuccess(OpenRedPacketEntity openRedPacketEntity) {
                        super.onSuccess(openRedPacketEntity);
                        openEntity = openRedPacketEntity;
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The flag is raised here rather than in `onSuccess`. If no entity was
                        // stored, `showOpenResult` sees a null `openEntity` and leaves the panels
                        // as they are while the spin stops.
                        opened = true;
                    }

                    @Override
                    public void onError(Request request, Exception e, int errCode) {
                        super.onError(request, e, errCode);
                    }
                });
    }


    /**
     * The player is created once and reused for later packets, and the sound is skipped when the
     * dialog has no context.
     */
    public final void playGoldSound() {
        if (getContext() != null) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.gold);
            }
            mediaPlayer.start();
        }
    }

    public final void bindClickListeners() {
        llRoot.setOnClickListener(this);
        imvClose.setOnClickListener(this);
        imvEmptyClose.setOnClickListener(this);
        llViewList.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvRest.setOnClickListener(this);
        tvEmptyRest.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goldRotationView: {
                // The spin and request start only when `checkLogin` returns true. The gold view
                // stays disabled until the rotation listener re-enables it, which blocks a second
                // request mid-spin.
                boolean login = ActivityRouter.checkLogin(getContext(), 5);
                if (login) {
                    goldRotationView.setEnabled(false);
                    createRotateAnimator();
                    rotationAnimator.start();
                    requestOpen();
                }
                break;
            }
            case R.id.imv_close:
            case R.id.imv_empty_close:
            // Tapping either close icon or the outer root dismisses the dialog.
            case R.id.rl_root: {
                dismiss();
                break;
            }
            case R.id.ll_view_list: {
                // When the list activity is already on top, the dialog only dismisses instead of
                // starting a second copy of it.
                if (!(ActivityUtils.getTopActivity() instanceof RedPacketListActivity)) {
                    Intent intent = new Intent(getContext(), RedPacketListActivity.class);
                    getContext().startActivity(intent);
                } else {
                    dismiss();
                }
                break;
            }
            case R.id.tv_share: {
                // Builds a share-only dialog from the share data of the server reply, with collect
                // hidden; nothing happens when the reply carries no share data.
                OpenRedPacketEntity.RedPacketContentEntity.ShareEntity shareEntity
                        = openEntity.getData().getShare();
                if (shareEntity != null) {
                    ShareDialog.Builder shareEntityBuilder = new ShareDialog.Builder(getContext(), 3);
                    shareEntityBuilder.setShowCollect(false);
                    shareEntityBuilder.setShareOnly(true);
                    ShareDialog mobShare = shareEntityBuilder.create();
                    ShareEntity shareEntity1 = new ShareEntity(
                            "0",
                            shareEntity.getTitle(),
                            shareEntity.getUrl(),
                            shareEntity.getContent(),
                            shareEntity.getLogo(),
                            3,
                            1,
                            shareEntity.getDirect());
                    mobShare.showShare(shareEntity1, null);
                }
                break;
            }
            case R.id.tv_rest:
            case R.id.tv_empty_rest: {
                // The index is advanced before the bounds check. With 3 packets at index 2, a tap
                // makes it 3; since 3 is not less than the size, only the toast shows, and each
                // further tap raises the index again.
                currentIndex++;
                if (redPacketList.size() > currentIndex) {
                    currentPacket = redPacketList.get(currentIndex);
                    switchState(STATE_NORMAL);
                } else {
                    Toast.makeText(getContext(), "没有更多红包了", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback first if it is still running, then frees the player when the view goes
        // away.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posts the whole list back to listeners, including packets marked opened by
        // `setOpen(true)`, tagged with the source passed to `showRedPacketsWithSource`.
        RedPacketDismissEvent redPackets = new RedPacketDismissEvent();
        redPackets.setSourceTag(sourceTag + "");
        redPackets.setRedPacketList(redPacketList);
        MyApplication.getBus().post(redPackets);
    }

    /**
     * Bus handler: any posted close event dismisses this dialog.
     */
    public void onEvent(CloseRedPacketDialogEvent event) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the empty-list case: the show methods can only dismiss if the dialog is already
        // added, so it is dismissed here once it resumes without a packet.
        if (currentPacket == null) {
            dismiss();
        }
    }

    public final void showOpenResult() {
        // Acts only on a reply whose ret is 0 and whose data is present; otherwise the panels stay
        // as they were.
        if (openEntity != null && openEntity.getRet() == 0) {
            if (openEntity.getData() != null) {
                packetContent = openEntity.getData();
                // Marks the packet object shared with `redPacketList` as opened, and listeners see
                // this in the dismiss event.
                currentPacket.setOpen(true);
                // The opened panel needs both a has_item of 1 and a non-null item; any other reply
                // falls through to the empty panel.
                if (openEntity.getData().getHas_item() == 1
                        && packetContent.getItem() != null) {
                    playGoldSound();
                    switchState(STATE_OPENED);
                    tvTip.setText(currentPacket.getSource());
                    // Each reward line is shown only when its text is non-empty and is hidden
                    // otherwise, so lines left from a previous packet do not linger.
                    if (!StringUtils.isEmpty(packetContent.getItem().getVirtual_name())) {
                        tvDisplayRewardContentVirtual
                                .setVisibility(View.VISIBLE);
                        tvDisplayRewardContentVirtual
                                .setText(packetContent.getItem().getVirtual_name());
                    } else {
                        tvDisplayRewardContentVirtual
                                .setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(packetContent.getItem().getReal_name())) {
                        tvDisplayRewardContentReal
                                .setVisibility(View.VISIBLE);
                        tvDisplayRewardContentReal
                                .setText(packetContent.getItem().getReal_name());
                    } else {
                        tvDisplayRewardContentReal
                                .setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(packetContent.getItem().getSponsor())) {
                        tvSponsor
                                .setVisibility(View.VISIBLE);
                        tvSponsor
                                .setText(packetContent.getItem().getSponsor());
                    } else {
                        tvSponsor
                                .setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(packetContent.getItem().getNotice())) {
                        tvNote.setVisibility(View.VISIBLE);
                        tvNote.setText(packetContent
                                .getItem().getNotice());
                    } else {
                        tvNote.setVisibility(View.GONE);
                    }


                    // The link text depends on the real-name field, the same field that decides
                    // whether the real-reward line is shown.
                    if (!StringUtils.isEmpty(packetContent.getItem().getReal_name())) {
                        tvViewList.setText("到红包列表查看领取方式");
                    } else {
                        tvViewList.setText("到红包列表查看");
                    }

                    // Tells listeners whether the server reported a new envelope, so they can
                    // refresh.
                    RefreshRedEnvelopeEvent refreshRedEnvelopeEvent = new RefreshRedEnvelopeEvent();
                    refreshRedEnvelopeEvent.setHasNewEnvelope(packetContent.isHas_new_envelope());
                    MyApplication.getBus().post(refreshRedEnvelopeEvent);

                    postOpenContent(packetContent);
                } else {
                    // Empty result: shows the server description, then posts an open event
                    // carrying the envelope ID and state 2.
                    tvEmptyContent.setText(packetContent.getDesc());
                    switchState(STATE_EMPTY);
                    RedPacketOpenEvent event = new RedPacketOpenEvent();
                    event.setUserEnvelopeId(currentPacket.getUser_envelope_id());
                    event.setState(2);
                    MyApplication.getBus().post(event);
                }
            }
        }
    }

    public final void switchState(int state) {
        // Exceptions here, such as from a null `currentPacket`, are caught and printed, so the
        // dialog still shows with whatever panel state it already had.
        try {
            switch (state) {
                case STATE_NORMAL:
                    tvRewardContent.setText(currentPacket.getPacketName());
                    tvSource.setText(currentPacket.getSource());
                    // Hides the rest button on the last packet. With 3 packets, index 1 gives 2 <
                    // 3, so it is visible; index 2 gives 3 >= 3, so it is hidden.
                    if(currentIndex+1>=redPacketList.size()){
                        tvRest.setVisibility(View.GONE);
                    }else {
                        tvRest.setVisibility(View.VISIBLE);
                    }
                    // A fresh animator and a cleared reply are needed for every packet, because
                    // the previous animator was cancelled and its listener removed.
                    createRotateAnimator();
                    opened = false;
                    openEntity = null;
                    goldRotationView.setDegree(0);
                    // The unopened panel pops in from a scale of 0.1 to full size over 400 ms,
                    // with an overshoot.
                    rlOpenRedPacket.setScaleX(0.1f);
                    rlOpenRedPacket.setScaleY(0.1f);
                    rlOpenRedPacket.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setInterpolator(new OvershootInterpolator())
                            .setDuration(400);
                    rlOpenRedPacket.setVisibility(View.VISIBLE);
                    rlDisplayRedPocket.setVisibility(View.GONE);
                    rlEmptyRedPacket.setVisibility(View.GONE);
                    break;
                case STATE_OPENED:
                    rlOpenRedPacket.setVisibility(View.GONE);
                    rlDisplayRedPocket.setVisibility(View.VISIBLE);
                    rlEmptyRedPacket.setVisibility(View.GONE);
                    break;
                case STATE_EMPTY:
                    // Uses the same last-packet test as the unopened state to decide whether the
                    // empty panel offers a next packet.
                    if(currentIndex+1>=redPacketList.size()){
                        tvEmptyRest.setVisibility(View.GONE);
                    }else {
                        tvEmptyRest.setVisibility(View.VISIBLE);
                    }
                    rlOpenRedPacket.setVisibility(View.GONE);
                    rlDisplayRedPocket.setVisibility(View.GONE);
                    rlEmptyRedPacket.setVisibility(View.VISIBLE);
                    // The empty panel grows from a scale of 0.2 to full size over 350 ms.
                    rlEmptyRedPacket.setScaleX(0.2f);
                    rlEmptyRedPacket.setScaleY(0.2f);
                    rlEmptyRedPacket.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(350);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 展示
     */
    public void showRedPackets(List<RedPacketJsEntity> redPacketList, FragmentManager manager, String s) {
        // Stores the list and takes its first packet. On an empty list it shows a toast and can
        // dismiss only if the dialog is already added; `show` still runs, and `onResume` then
        // dismisses it.
        this.redPacketList = redPacketList;
        if (redPacketList.size() > 0) {
            currentPacket = redPacketList.get(0);
        } else {
            Toast.makeText(MyApplication.mContext, "红包数据异常", Toast.LENGTH_SHORT).show();
            if (isAdded()) {
                dismiss();
            }
        }
        super.show(manager, s);
    }

    public void showRedPacketsWithSource(List<RedPacketJsEntity> redPacketList, FragmentManager manager, String tag,boolean close,String sourceTag) {

        // Stored for `onDismiss`; otherwise the method does the same as `showRedPackets`.
        this.sourceTag = sourceTag;

        this.redPacketList = redPacketList;
        if (redPacketList.size() > 0) {
            currentPacket = redPacketList.get(0);
        } else {
            Toast.makeText(MyApplication.mContext, "红包数据异常", Toast.LENGTH_SHORT).show();
            if (isAdded()) {
                dismiss();
            }
        }
        super.show(manager, tag);
    }

    @Override
    public void setDialogAttr(Dialog dialog) {
        super.setDialogAttr(dialog);
    }

    public final void postOpenContent(
            OpenRedPacketEntity.RedPacketContentEntity packetContent) {
        // Copies the packet and envelope IDs into the content before posting, so receivers can
        // match the result to its envelope.
        packetContent.setPacketId(currentPacket.getPacketId());
        packetContent.setUser_envelope_id(currentPacket.getUser_envelope_id());
        RedPacketOpenEvent openEvent = new RedPacketOpenEvent();
        openEvent.setContent(packetContent);
        MyApplication.getBus().post(openEvent);
    }


    /**
     * Converts the dp value to pixels and replaces only the top margin. The cast requires the
     * view's parent to be a `LinearLayout`, and the left, right and bottom margins are set to 0.
     */
    public final void setTopMargin(View view, int margin) {
        LinearLayout.LayoutParams params
                = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, ActivityRouter.dp2px(getContext(), (float) margin), 0, 0);
        view.setLayoutParams(params);
    }
}
