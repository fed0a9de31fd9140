/*
 * Shows a centered red-packet card built from an Envelope_skin. When the gold button is tapped, it
 * asks the server to open the packet through UserApi.openRedPacket_v5 while a ValueAnimator turns
 * the GoldRotationView. On success the coin sound plays, the reward detail activity starts, the
 * dialog dismisses and two RedPacketStateEvent objects are posted; on failure or another reply the
 * spinner resets and the message is toasted. The shared jsEvent collects the outcome and, for
 * source 2, is posted under the caller's key either on dismiss or, if a request was still running
 * then, when that request ends. The opening flag links these paths: onClick sets it, onAfter
 * clears it, and the dismiss listener checks it.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.CloseRedPacketEvent;
import com.pelmevex.app204634.event.RedPacketStateEvent;
import com.pelmevex.app204634.event.my.JsOpenRedPacketEvent;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.my.EnvelopeDetail;
import com.pelmevex.app204634.entity.my.Envelope_skin;
import com.pelmevex.app204634.entity.my.OpenRedPacketEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.EventBusHelper;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.api.UserApi;
import com.pelmevex.app204634.wedgit.CornersRelativeLayout;
import com.pelmevex.app204634.wedgit.GoldRotationView;
import com.cyrofen.base.wedgit.ToastUtils;
import com.miterix.base.R;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.MainThreadPoster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import retrofit2.Call;
import com.cyrofen.base.router.RouterHelper;

/**
 * 打开红包Dialog
 */
public class OpenRedPacketDialog extends Dialog implements View.OnClickListener {

    public GoldRotationView rotationView;
    public ValueAnimator animator;

    public ProgressDialog loadingDialog;

    /**
     * True from the tap that starts a request until that request's onAfter runs; it blocks a
     * second tap and tells the dismiss listener to leave posting jsEvent to onAfter.
     */
    public boolean opening;
    public Context context;
    public MediaPlayer player;
    public Envelope_skin envelope;
    public EnvelopeDetail detail;
    /**
     * Copied into jsEvent.functionName as key + "", so a null key becomes the string "null".
     */
    public String key;

    public int pendingCount = 0;
    public List<Envelope_skin> envelopeList;
    /**
     * Sent as the first argument of openRedPacket_v5; the value 2 also turns on posting jsEvent
     * when the dialog closes.
     */
    public int source = 0;

    public ImageView bgImage;
    public ImageView iconImage;
    public TextView titleText;
    public TextView contentText;
    public TextView stateText;
    public TextView moreInfoText;
    /**
     * Filled by the request callbacks with open = 1 and the JS model, or open = 0 and the error
     * text; functionName is set only just before posting.
     */
    public JsOpenRedPacketEvent jsEvent = new JsOpenRedPacketEvent();
    public RelativeLayout rootLayout;
    public CornersRelativeLayout roundLayout;
    public ImageView closeButton;
    /**
     * Created on the first open and reused for later taps.
     */
    public UserApi<OpenRedPacketEntity> openRequest;

    public boolean closing = false;

    /**
     * Sizes the window to the screen width minus 80dp, centered on a transparent background; for
     * example a 1080px screen at density 3 gives 1080 - 240 = 840px. Touches outside do not cancel
     * it, and bindViews runs last because it needs the inflated layout.
     */
    public OpenRedPacketDialog(@NonNull Context context, Envelope_skin envelope) {
        super(context, R.style.DialogTheme);
        this.envelope = envelope;
        this.context = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_new_open_red_packet, null));
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        win.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dip2px(context, 80f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        bindViews();
        LogUtils.getInstance().log("NewOpenRedPacketDialog 构造方法执行");
    }

    /**
     * Builds a fresh one-second animator counting 0 to 360 and repeating forever, setting that
     * angle on the gold view each frame. It is rebuilt on every tap because each request callback
     * cancels it and strips its listeners.
     */
    public final void setupRotation() {
        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                rotationView.setDegree(value);
            }
        });

    }

    /**
     * Every view field is looked up before listeners and content are bound, since both dereference
     * these fields.
     */
    public final void bindViews() {
        rootLayout = findViewById(R.id.rl_root);
        bgImage = findViewById(R.id.imv_bg);
        rotationView = findViewById(R.id.goldRotationView);
        iconImage = findViewById(R.id.iv_icon);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        stateText = findViewById(R.id.tv_state_des);
        moreInfoText = findViewById(R.id.tv_more_info);
        closeButton = findViewById(R.id.iv_close);
        roundLayout = findViewById(R.id.rl_open_red_packet);
        bindListeners();
        bindContent();
    }

    /**
     * The callbacks run asynchronously, so the dialog may already be dismissed when they fire;
     * that is why they check isShowing.
     */
    public final void openPacket() {
        if (openRequest == null)
            openRequest = new UserApi<>();
        LogUtils.getInstance().log("=============openPacket");
        openRequest.openRedPacket_v5(source, envelope.getUser_envelope_id(), envelope.getPacketId(), envelope.getSource(), envelope.getScheme(), new QfCallback<BaseEntity<EnvelopeDetail>>() {
            @Override
            public void onAfter() {
                // Cleared here so that a dismiss happening after this point posts jsEvent through
                // the dismiss listener instead.
                opening = false;
                // Closed while the request was in flight: the result is posted now.
                if (!isShowing() && source == 2) {
                    jsEvent.functionName = key + "";
                    EventBusHelper.post(jsEvent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable t, int tag) {
                LogUtils.getInstance().log("=============openRedPacket_v5 onFail");
                jsEvent.open = 0;
                jsEvent.err = t.getMessage();
                ToastUtils.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                animator.cancel();
                animator.removeAllListeners();
                rotationView.setEnabled(true);
                rotationView.setDegree(0);
            }

            @Override
            public void onOtherRet(BaseEntity<EnvelopeDetail> model, int tag) {
                LogUtils.getInstance().log("=============openRedPacket_v5 onOtherRet");
                jsEvent.open = 0;
                jsEvent.err = model.getText();
                ToastUtils.makeText(context, model.getText(), Toast.LENGTH_SHORT).show();

                animator.cancel();
                animator.removeAllListeners();
                rotationView.setEnabled(true);
                rotationView.setDegree(0);
            }

            @Override
            public void onSuc(BaseEntity<EnvelopeDetail> model) {
                // The result is stored in jsEvent first, so whichever path later posts it carries
                // the opened packet.
                jsEvent.open = 1;
                jsEvent.object = model.getData().getModel_for_js();
                detail = model.getData();
                LogUtils.getInstance().log("=============openRedPacket_v5 success");
                // Must come after detail is set, since openRewardDetail reads it for the intent
                // and both events. Nothing is opened once the user has closed the dialog.
                if (isShowing()) {
                    openRewardDetail();
                }
                animator.cancel();
                animator.removeAllListeners();
                // The button is re-enabled, but its angle stays wherever the spin stopped.
                rotationView.setEnabled(true);
            }
        });
    }

    public final void playGoldSound() {
        //首先判断是否为静音模式
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, skips the sound.
        boolean isSilence = audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        if (getContext() == null || isSilence) {
            return;
        }

        // Kept in player so the dismiss listener can stop and release it later.
        player = MediaPlayer.create(getContext(), R.raw.gold);
        player.start();
    }

    /**
     * Must be set before the tap, since it is read when the request is sent and again on dismiss.
     */
    public void setSource(int s) {
        source = s;
    }

    /**
     * Source 2 makes the dismiss listener (or the end of a request still in flight) post jsEvent
     * under the given key, so the caller receives the open result.
     */
    public void setEnvelopes(List<Envelope_skin> envelopes, String key) {
        this.envelopeList = envelopes;
        this.key = key;
        source = 2;
    }

    /**
     * The background, close icon, more-info text and gold button all route to onClick, which picks
     * the branch by view id.
     */
    public final void bindListeners() {
        rootLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        moreInfoText.setOnClickListener(this);
        rotationView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The player is stopped two seconds after dismiss, so the sound started by
                // openRewardDetail keeps playing briefly after the dialog closes.
                MainThreadPoster.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null && player.isPlaying()) {
                            player.stop();
                            player.release();
                        }
                    }
                }, 2 * 1000);
                // While a request is still running, posting is left to its onAfter so the caller
                // receives the final result.
                if (source == 2 && !opening) {
                    jsEvent.functionName = key + "";
                    EventBusHelper.post(jsEvent);
                }
            }
        });
    }

    /**
     * Order matters: the sound and the detail screen start before dismiss; jsEvent is already
     * marked as opened when the request's end posts it.
     */
    public final void openRewardDetail() {
        playGoldSound();
        // The detail screen receives the whole EnvelopeDetail under the extra "data".
        Intent intent = new Intent(context, RouterHelper.getActivityClass(QfRouterClass.RewardRedPackDetailActivity));
        intent.putExtra("data", detail);
        context.startActivity(intent);
        dismiss();

        //抛出事件，红包状态改变。
        RedPacketStateEvent event = new RedPacketStateEvent();
        event.setRedPacketEntity(detail.getUser_envelope());
        EventBusHelper.post(event);

        RedPacketStateEvent event1 = new RedPacketStateEvent();
        event1.setId(detail.getUser_envelope_id());
        event1.setState(detail.getStatus());
        EventBusHelper.post(event1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.goldRotationView) {
            LogUtils.getInstance().log("=============NewOpenRedPacketDialog点了按钮");
            // Nothing happens unless Utils.checkBind with 5 passes; the opening check then ignores
            // taps while a request is running.
            if (!Utils.checkBind(getContext(), 5)) {
                return;
            }

            if (opening) {
                return;
            }
            LogUtils.getInstance().log("=============NewOpenRedPacketDialogcheckBind");
            // The button is disabled and the spin started first; opening is set before openPacket,
            // so a repeat tap during the call returns early.
            rotationView.setEnabled(false);
            setupRotation();
            LogUtils.getInstance().log("=============NewOpenRedPacket动画初始化结束");
            animator.start();
            LogUtils.getInstance().log("=============NewOpenRedPacket动画开始");
            opening = true;
            openPacket();
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_more_info) {
            // More info is visible only for packets whose status is neither 0 nor 2; it refetches
            // the envelope detail by packet id and user envelope id, throttled by
            // ClickUtil.isFastClick.
            if (ClickUtil.isFastClick()) {
                return;
            }
            final Map map = new HashMap();
            map.put("envelope_id", envelope.getUser_envelope_id());
            RetrofitUtils.getInstance().create(app.api.UserApi.class).getEnvelopeSkin(envelope.getPacketId(), envelope.getUser_envelope_id()).enqueue(new QfCallback<BaseEntity<EnvelopeDetail>>() {
                @Override
                public void onFail(Call call, Throwable t, int tag) {
                    jsEvent.open = 0;
                    jsEvent.err = t.getMessage();
                }

                @Override
                public void onOtherRet(BaseEntity<EnvelopeDetail> model, int tag) {
                    jsEvent.open = 0;
                    jsEvent.err = model.getText();
                }

                @Override
                public void onSuc(BaseEntity<EnvelopeDetail> model) {
                    // On success it closes the dialog and opens the same detail screen with the
                    // same "data" extra as after opening.
                    dismiss();
                    EnvelopeDetail detail = model.getData();
                    jsEvent.open = 1;
                    jsEvent.object = model.getData().getModel_for_js();
                    Intent intent = new Intent(context, RouterHelper.getActivityClass(QfRouterClass.RewardRedPackDetailActivity));
                    intent.putExtra("data", detail);
                    context.startActivity(intent);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    /**
     * Dismisses the dialog when a CloseRedPacketEvent is delivered to this method.
     */
    public void onEvent(CloseRedPacketEvent event) {
        dismiss();
    }

    /**
     * Starts with every optional view hidden. Status 0 or 2 shows the gold button, and any other
     * status shows the notice with the more-info link. Cover theme 1 adds the brand title, packet
     * name and logo.
     */
    public final void bindContent() {
        roundLayout.setRound(DensityUtil.dip2px(context, 11));
        rotationView.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        moreInfoText.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        iconImage.setVisibility(View.GONE);
        titleText.getPaint().setFakeBoldText(true);
        // The cover gets 11dp rounded corners, the same radius set on roundLayout, and shows the
        // default red-packet image while loading.
        Glide.with(context).load(envelope.getCover()).placeholder(R.drawable.red_packet_bg).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dip2px(context, 11), 0))).into(bgImage);
        stateText.setText(envelope.getNotice());
        if (envelope.getStatus() == 0 || envelope.getStatus() == 2) {
            rotationView.setVisibility(View.VISIBLE);
        } else {
            rotationView.setVisibility(View.GONE);
            stateText.setVisibility(View.VISIBLE);
            moreInfoText.setVisibility(View.VISIBLE);
        }
        if (envelope.getCover_theme() == 1) {
            titleText.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            titleText.setText(envelope.getBrand_desc());
            contentText.setText(envelope.getPacketName());
            Glide.with(context).load(envelope.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dip2px(context, 3), 0))).into(iconImage);
        } else {
            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens on the top activity only when task_info.now_finish is 1; a null model or null
     * task_info shows nothing.
     */
    public static void showForTask(ThumbsUpEntity model) {
        if (model != null && model.task_info != null && model.task_info.now_finish == 1)
            new OpenRedPacketDialog(ActivityUtils.getTopActivity(), model.task_info.envelope).show();
    }
}
