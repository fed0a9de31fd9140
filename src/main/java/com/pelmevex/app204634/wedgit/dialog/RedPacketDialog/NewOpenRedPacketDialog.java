/*
 * Shows a modal card for one red packet: cover art, an optional brand header, and either a
 * spinning gold button that opens the packet or, for packets whose status is neither 0 nor 2, a
 * notice with a link to the details. Tapping the gold button starts an endless rotation and an
 * open request. The request callbacks fill the shared jsEvent and set flags, and the animator's
 * repeat listener checks mIsOpenPacket to finish the job: sound, detail screen, dismissal and two
 * RedPacketStateEvents on the app bus. Dismissal stops the sound and the animation. When the
 * dialog was opened from the list (from_list 2), dismissal also posts jsEvent, either at once or,
 * if a request is still running, when that request ends.
 */
package com.pelmevex.app204634.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app204634.api.UserApi;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.my.EnvelopeDetail;
import com.pelmevex.app204634.entity.my.Envelope_skin;
import com.pelmevex.app204634.entity.my.OpenRedPacketEntity;
import com.pelmevex.app204634.event.CloseRedPacketEvent;
import com.pelmevex.app204634.event.RedPacketStateEvent;
import com.pelmevex.app204634.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CornersRelativeLayout;
import com.pelmevex.app204634.wedgit.GoldRotationView;
import com.pelmevex.app204634.wedgit.ToastReachTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.HandlerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Call;

public class NewOpenRedPacketDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    CornersRelativeLayout rl_open_red_packet;
    ImageView iv_close, imv_bg, iv_icon;
    TextView tv_title, tv_content,tv_state_des,tv_more_info;
    RelativeLayout rl_root;
    GoldRotationView goldRotationView;
    private int mCurrentPacketIndex = 0;
    int from_list = 0;
    /**
     * Result gathered across callbacks: open is 1 on success and 0 on failure, with object or err
     * filled in to match. It reaches the bus only through postJsEvent.
     */
    JsOpenRedPacketEvent jsEvent = new JsOpenRedPacketEvent();
    /**
     * Set in the open request's onAfter. The animator's repeat listener reads it to know when to
     * stop spinning and show the result.
     */
    private boolean mIsOpenPacket = false;
    /**
     * True from sending the open request until its onAfter. While it is set, the dismiss listener
     * does not post, so the result is posted once, by onAfter, after the request ends.
     */
    private boolean mRequesting = false;
    private ObjectAnimator mGoldAnimator;
    private MediaPlayer mMediaPlayer;
    Envelope_skin redPacketInfo;
    private EnvelopeDetail mContentEntity;//开红包以后的红包信息数据
    private UserApi<OpenRedPacketEntity> mUserApi;
    private List<Envelope_skin> mPacketList;
    private String functionName;
    private ProgressDialog progressDialog;

    public NewOpenRedPacketDialog(Context context, Envelope_skin redPacketInfo) {
        super(context, R.style.DialogTheme);
        this.redPacketInfo = redPacketInfo;
        this.mContext = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_new_open_red_packet, null);
        setContentView(layout);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置窗口背景 去掉背景色
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置宽高
        dialogWindow.setLayout(DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        //关闭弹窗触摸外部关闭dialog
        setCanceledOnTouchOutside(true);
        initView();

    }

    //来自哪里，2是红包列表
    public void setFrom_list(int from_list) {
        this.from_list = from_list;
    }

    /**
     * Setting a list also forces from_list to 2, which makes dismissal (or the end of an open
     * request still in flight at dismissal) post the JS result event under functionName.
     */
    public void setListAndJsName(List<Envelope_skin> list, String functionName) {
        this.mPacketList = list;
        this.functionName = functionName;
        this.from_list = 2;
    }

    private void initView() {
        rl_root = findViewById(R.id.rl_root);
        imv_bg = findViewById(R.id.imv_bg);
        goldRotationView = findViewById(R.id.goldRotationView);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_state_des=findViewById(R.id.tv_state_des);
        tv_more_info=findViewById(R.id.tv_more_info);
        iv_close = findViewById(R.id.iv_close);
        rl_open_red_packet = findViewById(R.id.rl_open_red_packet);

        setListener();
        updateUi();

    }





    private void updateUi() {
        //设置圆角样式
        rl_open_red_packet.setRound(DeviceUtils.dp2px(mContext, 11));
        goldRotationView.setVisibility(View.GONE);

        tv_state_des.setVisibility(View.GONE);
        tv_more_info.setVisibility(View.GONE);

        tv_state_des.setVisibility(View.GONE);
        iv_icon.setVisibility(View.GONE);
        tv_title.getPaint().setFakeBoldText(true);//设置标题字体加粗
        // The cover is rounded by 11dp to match the container's corner radius set above. The
        // placeholder shows until the image loads.
        Glide.with(mContext).load(redPacketInfo.getCover()).placeholder(R.drawable.red_packet_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DeviceUtils.dp2px(mContext, 11), 0)))
                .into(imv_bg);

        tv_state_des.setText(redPacketInfo.getNotice());
        // Status 0 and 2 are the only states that offer the gold open button. Any other status
        // hides it and shows the notice text plus the more-info link instead.
        if(redPacketInfo.getStatus()!=0&&redPacketInfo.getStatus()!=2){
            goldRotationView.setVisibility(View.GONE);
            tv_state_des.setVisibility(View.VISIBLE);
            tv_more_info.setVisibility(View.VISIBLE);
        }else {
            goldRotationView.setVisibility(View.VISIBLE);
        }
        // Cover theme 1 adds a brand header: the brand description as title, the packet name as
        // content, and the brand logo with 3dp corners. Any other theme hides all three views.
        if (redPacketInfo.getCover_theme() == 1) {
            tv_title.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setText(redPacketInfo.getBrand_desc());
            tv_content.setText(redPacketInfo.getPacketName());
            Glide.with(mContext).load(redPacketInfo.getBrand_logo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DeviceUtils.dp2px(mContext, 3), 0)))
                    .into(iv_icon);

        }else {
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
        }

    }

    private void setListener() {
        rl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_more_info.setOnClickListener(this);
        goldRotationView.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // Runs on every dismissal path: the close icon, a tap on the background, a touch outside,
        // the success path and the close event.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The stop and release wait 2 s. Without the delay, the gold sound that
                // setPacketData starts just before dismissing would be cut off. A player is
                // stopped here only if it is still playing.
                HandlerUtils.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        }
                    }
                }, 2000);

                // Cancelling and removing listeners keeps the repeat listener from calling
                // setPacketData after the dialog has closed.
                if (mGoldAnimator != null) {
                    mGoldAnimator.cancel();
                    mGoldAnimator.removeAllListeners();
                    goldRotationView.setEnabled(true);
                }

                // Closed while the open request is in flight: the result is posted when it ends.
                if (!mRequesting) {
                    postJsEvent();
                }
            }
        });
    }

    private void postJsEvent() {
        if (from_list == 2) {
            // Appending "" turns a null functionName into the text "null" rather than leaving the
            // field null.
            jsEvent.functionName = functionName + "";
            MyApplication.getBus().post(jsEvent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goldRotationView:
                // The open proceeds only when Utils.checkBind passes. Disabling the button
                // prevents a second request. It is enabled again when the request fails, when the
                // spin ends, or on dismissal.
                if (Utils.checkBind(getContext(), 5)) {
                    goldRotationView.setEnabled(false);
                    initAnimator();
                    mGoldAnimator.start();
                    openPacket();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_root:
                dismiss();
                break;
            case R.id.tv_more_info:
                // Ignores rapid repeated taps so the details request is not sent twice.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("envelope_id", redPacketInfo.getUser_envelope_id());
                // Fetches the packet's details by packet id and user envelope id. On success, the
                // dialog closes and the detail screen opens with the returned data.
                RetrofitUtils.getInstance().creatBaseApi(UserService.class).skin(redPacketInfo.getPacketId(), redPacketInfo.getUser_envelope_id()).enqueue(
                        new QfCallback<BaseEntity<EnvelopeDetail>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call call, Throwable err, int errorCode) {

                                jsEvent.open = 0;
                                jsEvent.err = err.getMessage();
                            }

                            @Override
                            public void onSuc(BaseEntity<EnvelopeDetail> data) {
                                dismiss();
                                EnvelopeDetail envelopeDetail = data.getData();
                                jsEvent.open = 1;
                                jsEvent.object = data.getData().getModel_for_js();
                                RewardRedPackDetailActivity.navToActivity(mContext, envelopeDetail, new DataCallback<String>() {
                                    @Override
                                    public void getData(String s) {
                                    }
                                });
                            }

                            @Override
                            public void onOtherRet(BaseEntity<EnvelopeDetail> data, int code) {
                                jsEvent.open = 0;
                                jsEvent.err = data.getText();
                            }
                        }
                );
                break;



        }
    }

    private void openPacket() {
        if (mUserApi == null) {
            mUserApi = new UserApi<>();
        }
        // Clears any true value left by an earlier attempt, which would otherwise end the new spin
        // at its first repeat before the new result exists.
        mIsOpenPacket = false;
        mRequesting = true;
        // from_list is sent with the request, so a list-opened dialog (2) reports its origin to
        // the server call.
        mUserApi.openRedPacket_v5(from_list, redPacketInfo.getUser_envelope_id(), redPacketInfo.getPacketId(), redPacketInfo.getSource(), redPacketInfo.getScheme(), new QfCallback<BaseEntity<EnvelopeDetail>>() {
            @Override
            public void onSuc(BaseEntity<EnvelopeDetail> data) {
                jsEvent.open = 1;
                jsEvent.object = data.getData().getModel_for_js();
                mContentEntity = data.getData();
            }

            @Override
            public void onOtherRet(BaseEntity<EnvelopeDetail> data, int code) {
                jsEvent.open = 0;
                jsEvent.err = data.getText();
                ToastReachTime.makeText(mContext, data.getText(), 0).show();
                // Removing the listeners means no later repeat can call setPacketData. The degree
                // is reset to 0 so the coin stops upright, and the button is enabled again for a
                // retry.
                mGoldAnimator.cancel();
                mGoldAnimator.removeAllListeners();
                goldRotationView.setEnabled(true);
                goldRotationView.setDegree(0);
            }

            @Override
            public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable err, int errorCode) {
                jsEvent.open = 0;
                jsEvent.err = err.getMessage();
                ToastReachTime.makeText(mContext, err.getMessage(), 0).show();
                mGoldAnimator.cancel();
                mGoldAnimator.removeAllListeners();
                goldRotationView.setEnabled(true);
                goldRotationView.setDegree(0);
            }

            @Override
            public void onAfter() {

                // If the dialog was dismissed during the request, the dismiss listener skipped
                // posting, so the result is posted here instead.
                mIsOpenPacket = true;
                mRequesting = false;
                if (!isShowing()) {
                    postJsEvent();
                }
            }
        });
    }

    /**
     * 成功开启红包
     */
    private void setPacketData() {
        // Runs from the animator's repeat listener once the open request has ended. It plays the
        // sound, opens the detail screen, closes the dialog, and then posts two
        // RedPacketStateEvents: one carrying the user envelope, the other its id and new status.
        playGold();

        RewardRedPackDetailActivity.navToActivity(mContext, mContentEntity, new DataCallback<String>() {
            @Override
            public void getData(String s) {
            }
        });

        dismiss();

        RedPacketStateEvent redPacketStateEvent1 = new RedPacketStateEvent();
        redPacketStateEvent1.setRedPacketEntity(mContentEntity.getUser_envelope());
        MyApplication.getBus().post(redPacketStateEvent1);

        RedPacketStateEvent eventBus1 = new RedPacketStateEvent();
        eventBus1.setId(mContentEntity.getUser_envelope_id());
        eventBus1.setState(mContentEntity.getStatus());
        MyApplication.getBus().post(eventBus1);
    }

    private void playGold() {
        if (getContext() != null) {
            // The player is kept in a field so that the dismiss listener can stop and release it
            // later.
            mMediaPlayer = MediaPlayer.create(getContext(), R.raw.gold);
            mMediaPlayer.start();
        }
    }

    private void initAnimator() {
        // Animates the view's "Degree" property from 0 to 360 over 1000 ms, repeating forever. The
        // repeat callback fires once per full turn, so the result appears only at a turn boundary,
        // no sooner than 1 s after the tap. For example, a request ending at 1.3 s is shown at 2.0
        // s.
        mGoldAnimator = ObjectAnimator.ofInt(goldRotationView, "Degree", 0, 360).setDuration(1000);
        mGoldAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mGoldAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Before the request has ended the spin simply continues. On failure the listeners
                // have already been removed, so this check only completes the success path.
                if (mIsOpenPacket) {
                    setPacketData();
                    mGoldAnimator.cancel();
                    mGoldAnimator.removeAllListeners();
                    goldRotationView.setEnabled(true);
                }
            }
        });

    }


    /**
     * Handler for CloseRedPacketEvent. It closes the dialog, which runs the same cleanup and JS
     * posting as any other dismissal.
     */
    public void onEvent(CloseRedPacketEvent event) {
        dismiss();
    }

    public static void showDialogWithThumbUp(ThumbsUpEntity entity) {
        //整理是否有红包返回
        if (entity == null || entity.task_info == null || entity.task_info.now_finish != 1) {
            return;
        }
        // Uses the current top activity as the dialog's context, since the caller passes only the
        // entity.
        NewOpenRedPacketDialog newOpenRedPacketDialog = new NewOpenRedPacketDialog(ApplicationUtils.getTopActivity(),entity.task_info.envelope);
        newOpenRedPacketDialog.show();

    }
}
