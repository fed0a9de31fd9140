/*
 * Shows a swipeable stack of user cards and sends each like or dislike choice to the server. The
 * cards come in pages from one of two feeds: the normal feed, paged by viewPage plus a
 * last_user_id cursor, and a second feed paged by page alone, which is switched on by the again
 * button. Each list response also decides which panel appears: an edit-profile prompt when the
 * profile is incomplete, or a countdown when no more cards are left, driven by a Timer that posts
 * one message per second to the main-thread handler. A separate location-based request fills a tip
 * banner, and bus events for login and refresh reset the paging and reload.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.EditPersonInfoActivity;
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.apiservice.MeetService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.NoticeEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.pai.PaiFriendRefreshEvent;
import com.pelmevex.app204634.fragment.pai.adapter.CardsAdapter;
import com.pelmevex.app204634.util.PermissionUtil;
import com.pelmevex.app204634.wedgit.CircleAnimation;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.DragCardsView;
import com.facebook.imagepipeline.request.Postprocessor;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.map.MapProviderManager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Implements View.OnClickListener so a single onClick switch serves every button registered in
 * init, instead of one anonymous listener per button.
 */
public class PaiFriendMeetActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PaiFriendMeetActivity.class.getSimpleName();

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pai_friend)
    ImageView ivPaiFriend;
    @BindView(R.id.dragCardsView)
    DragCardsView mDragCardsView;
    @BindView(R.id.btn_again)
    Button btn_again;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.btn_dislike)
    ImageView btn_dislike;
    @BindView(R.id.btn_like)
    ImageView btn_like;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.sdw_edit_data)
    ImageView sdw_edit_data;
    @BindView(R.id.btn_open_vip_card)
    Button btn_open_vip_card;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.iv_magnifying_glass)
    ImageView iv_magnifying_glass;
    @BindView(R.id.iv_pai_friend_meet)
    ViewStub iv_pai_friend_meet;
    /**
     * Built over cardList in init; every change to cardList in this class is followed by
     * notifyDataSetChanged so the drag view matches the list.
     */
    private CardsAdapter mCardAdapter;
    /**
     * Index 0 is the top card: requestPaiChoice reads the user id from index 0, and
     * removeFirstObjectInAdapter removes index 0 only after that read.
     */
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList = new ArrayList<>();
    /**
     * Page number for the second feed used by getMoreData; set back to 1 by the again button and
     * by PaiFriendRefreshEvent, and a page-1 response replaces cardList instead of adding to it.
     */
    private int page = 1;
    /**
     * Page number for the normal feed in getData; it is sent together with last_user_id, and a
     * page-1 response replaces cardList.
     */
    private int viewPage = 1;
    /**
     * Chooses which feed refills the stack when it runs low, and whether choices are sent with
     * page_type 2 (true) or 1 (false); only PaiFriendRefreshEvent sets it back to false.
     */
    private boolean isClickBtnAgain = false;
    private Custom2btnDialog dialog;
    private CircleAnimation circleAnimation;
    /**
     * Records whether the magnifying-glass spin was started, so it is cleared only when it is
     * actually running.
     */
    private boolean isAnimationRunning;
    private boolean isNeedToGetMoreData = true;
    private Postprocessor processor;

    @Override
    protected void init(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView because it looks the bound views up in
        // the inflated layout.
        setContentView(R.layout.activity_pai_friend_meet);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; the two onEvent methods receive
        // LoginEvent and PaiFriendRefreshEvent through it.
        MyApplication.getBus().register(this);
        tool_bar.setContentInsetsAbsolute(0, 0);
        // When the screen was opened by an ACTION_VIEW intent and is the root of its task,
        // isGoToMain makes back navigation open the main screen instead of only finishing.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isGoToMain = true;
            } else {
                isGoToMain = false;
            }
        }
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        btn_open_vip_card.setOnClickListener(this);
        btn_again.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        sdw_edit_data.setOnClickListener(this);

        rl_nodata.setVisibility(View.VISIBLE);
        // getData only enqueues requests, but its success callback uses mCardAdapter, which is
        // created just below; keep the adapter setup ahead of any path that could deliver card
        // data before init returns.
        getData();

        mCardAdapter = new CardsAdapter(mContext, cardList);
        mDragCardsView.setAdapter(mCardAdapter);
        // Gives the drag view the two buttons it works with for the dislike and like sides.
        mDragCardsView.setLikeView(btn_dislike, btn_like);

        QfImage.INSTANCE.loadImage(ivPaiFriend, R.mipmap.bg_pai_meet, ImageOptions.Companion.centerCrop().build());
        initEvent();
        // One-time guide overlay: the flag defaults to true, so the stub is inflated on the first
        // visit, a tap hides it, and the flag is written false at once so later visits skip it.
        if (SpUtils.getInstance().getBoolean("pai_friend_meet", true)) {
            iv_pai_friend_meet.inflate();
            findViewById(R.id.iv_pai_friend_meet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });
            SpUtils.getInstance().putBoolean("pai_friend_meet", false);
        }
        setUniversalTitle(tvTitle);
    }

    /**
     * Created lazily by getTimer and getTask and dropped by resetTimerTask, so each countdown
     * starts with a fresh pair.
     */
    private Timer timer;
    private TimerTask task;

    private SimpleDateFormat format;
    /**
     * Receives what == 1 once per second from the timer task and counts lastTime down. The message
     * is posted from the Timer's background thread, and the no-argument Handler is bound to the
     * thread that creates the activity, so the text update runs there. Example: lastTime 3661
     * becomes 3660 and shows 01:01:00. The timer keeps firing after zero; the text just stays at
     * 00:00:00.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The decrement happens before display, so the first tick shows one second
                    // less than the value that onSuc already displayed.
                    lastTime -= 1;
                    if (lastTime > 0) {
                        tv_time.setText(formatDate(lastTime));
                    } else {
                        tv_time.setText("00:00:00");
                    }
                    break;
            }
        }
    };

    private void initEvent() {
        // Reacts when a card leaves the stack and when the stack runs low; the remaining callbacks
        // are left empty.
        mDragCardsView.setFlingListener(new com.pelmevex.app204634.wedgit.DragCardsView.onDragListener() {

            @Override
            public void removeFirstObjectInAdapter(boolean isLike) {
                // A logged-out user's swipe is not recorded: cardList keeps the card, the adapter
                // is refreshed, and the login dialog is shown.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (isLike) {
                        // A like is sent as choice 0 and a dislike as 1. This must run before
                        // cardList.remove(0) because requestPaiChoice reads the top card's user
                        // id.
                        requestPaiChoice(0);
                    } else {
                        requestPaiChoice(1);
                    }

                    // Guarded so a swipe that arrives with an already empty list does not throw.
                    if (cardList.size() > 0)
                        cardList.remove(0);
                    // With the last card gone, both buttons are hidden and the magnifying glass
                    // spins (one turn per 1000 ms, repeated forever, linear) to show that more
                    // cards are being looked for. It does not spin when the edit or countdown
                    // panel is covering the screen.
                    if (cardList.isEmpty()) {
                        btn_like.setVisibility(View.INVISIBLE);
                        btn_dislike.setVisibility(View.INVISIBLE);
                        if (circleAnimation == null) {
                            circleAnimation = new CircleAnimation();
                            circleAnimation.setDuration(1000);
                            circleAnimation.setRepeatCount(Animation.INFINITE);
                            circleAnimation.setInterpolator(new LinearInterpolator());
                        }
                        if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                            iv_magnifying_glass.startAnimation(circleAnimation);
                            isAnimationRunning = true;
                        }
                    } else {
                        // Cards remain, so any spin started earlier is stopped.
                        if (circleAnimation != null && isAnimationRunning) {
                            iv_magnifying_glass.clearAnimation();
                            isAnimationRunning = false;
                        }
                    }
                    mCardAdapter.notifyDataSetChanged();

                } else {
                    mCardAdapter.notifyDataSetChanged();
                    showLoginDialog();
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                LogUtils.e(TAG, "onAdapterAboutToEmpty：" + itemsInAdapter);
                if (UserDataUtils.getInstance().isLogin()) {
                    if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                        if (isClickBtnAgain) {
                            getMoreData();
                        } else {
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onCardMoveDistance(double dis) {

            }

            @Override
            public void onSelectLeft(double radio) {

            }

            @Override
            public void onSelectRight(double radio) {

            }

            @Override
            public void onCardReturn() {

            }
        });

        mDragCardsView.setOnItemClickListener(new DragCardsView.OnItemClickListener() {

            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // Returns early on a quick repeat tap, so a double tap does not open two copies of
                // the home page.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                try {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(cardList.get(itemPosition).getUser_id()));
                    intent.putExtra("enter_type", "enter_jiayou");
                    startActivity(intent);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });

        // fillAfter keeps the button enlarged while the finger is down; on release the second
        // animation restores it.
        final Animation anim_big_button = AnimationUtils.loadAnimation(mContext, R.anim.scale_big_slow);
        anim_big_button.setFillAfter(true);
        final Animation anim_small_button = AnimationUtils.loadAnimation(mContext, R.anim.scale_small_to_big);

        // Handles the dislike button by hand: press enlarges it, moving farther than the button's
        // height from the press point cancels it, and release triggers a left rotation of the top
        // card. Returning true consumes every event of the gesture. No login check is made here.
        btn_dislike.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View button, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        btn_dislike.startAnimation(anim_big_button);
                        dislike_downX = event.getX();
                        dislike_downY = event.getY();
                        isDislikeCancel = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double mTempX = event.getX() - dislike_downX;
                        double mTempY = event.getY() - dislike_downY;
                        // Straight-line distance from the press point, in pixels. Example: a 120
                        // px tall button with a move of 90 px right and 90 px down gives
                        // sqrt(16200) = 127, which is more than 120, so the press is cancelled.
                        int mScrollForDis = (int) Math.sqrt(mTempX * mTempX + mTempY * mTempY);
                        final int hotRange = btn_dislike.getHeight();
                        if (mScrollForDis > hotRange) {
                            isDislikeCancel = true;
                            btn_dislike.clearAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isDislikeCancel = true;
                        btn_dislike.clearAnimation();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isDislikeCancel) {
                            btn_dislike.clearAnimation();
                            btn_dislike.startAnimation(anim_small_button);
                            if (mDragCardsView != null && cardList.size() > 0) {
                                // lastClickTime is shared by both buttons and onClick, so a like
                                // and a dislike within 500 ms of each other count as one fast
                                // double click.
                                if (!isFastDoubleClick()) {
                                    mDragCardsView.rotationLeft();
                                }

                            }

                        }
                        break;
                }
                return true;
            }
        });


        // Same gesture handling as the dislike button, with its own press point and cancel flag,
        // and a right rotation on release.
        btn_like.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View button, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        btn_like.startAnimation(anim_big_button);
                        like_downX = event.getX();
                        like_downY = event.getY();
                        isLikeCancel = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double mTempX = event.getX() - like_downX;
                        double mTempY = event.getY() - like_downY;
                        int mScrollForDis = (int) Math.sqrt(mTempX * mTempX + mTempY * mTempY);
                        final int hotRange = btn_like.getHeight();
                        if (mScrollForDis > hotRange) {
                            isLikeCancel = true;
                            btn_like.clearAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isLikeCancel = true;
                        btn_like.clearAnimation();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isLikeCancel) {
                            btn_like.clearAnimation();
                            btn_like.startAnimation(anim_small_button);
                            if (mDragCardsView != null && cardList.size() > 0) {
                                if (!isFastDoubleClick())
                                    mDragCardsView.rotationtRight();
                            }
                        }
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Per-button press positions and cancel flags, kept separate so a gesture on one button never
     * changes the state of the other.
     */
    float dislike_downX;
    float dislike_downY;
    boolean isDislikeCancel;
    boolean isLikeCancel;
    float like_downX;
    float like_downY;

    IMapServiceProvider iMapServiceProvider;

    /**
     * Fetches the tip banner for the given coordinates; both are empty strings when no location
     * was obtained. Number 2 always shows the banner and cannot be dismissed. Numbers 1 and 2 open
     * the profile editor when tapped, and 3 opens the system location settings. Any result is
     * hidden when the number is 0, the text is empty, or the user dismissed tips earlier. Example:
     * number 2 with friend_tips false is still shown, without the delete icon.
     */
    public void getGpsData(String user_lng, String user_lat) {
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).
                getNoticeList(user_lng, user_lat).
                enqueue(new QfCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {

                    @Override
                    public void onSuc(final BaseEntity<NoticeEntity.NoticeEntityData> entity) {
                        // Any one of these conditions hides the banner unless the number is 2,
                        // which falls through and is shown.
                        if (entity.getData().getNumber() == 0 || TextUtils.isEmpty(entity.getData().getTxt())
                                || !SpUtils.getInstance().getBoolean("friend_tips", true)) {
                            if (entity.getData().getNumber() != 2) {
                                rl_tips.setVisibility(View.GONE);
                                return;
                            } else {
                                rl_tips.setVisibility(View.VISIBLE);
                            }
                        }
                        // The delete icon is looked up inside the banner layout; its visibility is
                        // what makes number 2 impossible to dismiss.
                        final ImageView iv_delete = (ImageView) rl_tips.findViewById(R.id.iv_delete);
                        if (entity.getData().getNumber() == 2) {
                            iv_delete.setVisibility(View.GONE);
                        } else {
                            iv_delete.setVisibility(View.VISIBLE);
                        }
                        rl_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText(entity.getData().getTxt());
                        // The entity is captured, so a tap acts on the number from this response;
                        // numbers other than 1, 2 and 3 do nothing.
                        rl_tips.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int number = entity.getData().getNumber();
                                switch (number) {
                                    case 1:
                                        goToEditActivity();
                                        break;
                                    case 2:
                                        goToEditActivity();
                                        break;
                                    case 3:
                                        openGPS();
                                        break;
                                }
                            }
                        });
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dismissal is stored, so later responses hide the banner
                                // through the check above, except for number 2.
                                SpUtils.getInstance().putBoolean("friend_tips", false);
                                rl_tips.setVisibility(View.GONE);
                            }
                        });

                    }

                    @Override
                    public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> entity, int type) {
                        rl_tips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int code) {
                        rl_tips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * lastTime is the number of countdown seconds left; last_user_id is the normal feed's cursor,
     * taken from the last card of the latest batch and reset to 0 with viewPage.
     */
    private int lastTime = 0;
    private int last_user_id = 0;

    /**
     * Starts two independent asynchronous chains: location, then the tip banner; and the
     * normal-feed card request. Their responses can arrive in either order, and neither depends on
     * the other.
     */
    private void getData() {
        iMapServiceProvider = MapProviderManager.getiMapServiceProvider();
        // With permission the current location is requested. A location error or missing
        // permission still loads the banner, with empty coordinates.
        PermissionUtil.checkGpsPermissionWithCallBack(this, new PermissionUtil.GpsPerssionCallBackListener() {
            @Override
            public void hasPermission() {
                iMapServiceProvider.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // The coordinates are turned into strings by concatenating them with an
                        // empty string.
                        getGpsData(locationResultEntity.getLongitude() + "", locationResultEntity.getLatitude() + "");
                    }

                    @Override
                    public void locationError(String msg) {
                        getGpsData("", "");
                    }
                });
            }

            @Override
            public void noPermission() {
                getGpsData("", "");
            }
        });
        LogUtils.e(TAG, "getMoreData");
        isNeedToGetMoreData = false;
        // Requests the normal feed with the current page and cursor; the first call sends page 1
        // and cursor 0.
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).
                getPaiMeetList(viewPage, last_user_id).
                enqueue(new QfCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity) {
                        // Removes the initial loading view on the first success; later calls find
                        // it already hidden.
                        if (mLoadingView != null && mLoadingView.isShown()) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (entity.getData() != null) {
                            // When meet_allow is 0 the list is ignored, but the panels and VIP
                            // button below are still updated.
                            if (entity.getData().getMeet_allow() != 0) {
                                if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                    // Page 1 replaces the stack and later pages add to it; the
                                    // cursor moves to this batch's last user. Example: viewPage 1
                                    // with ids [5, 9, 12] gives three cards, last_user_id 12 and
                                    // viewPage 2, so the next request sends (2, 12).
                                    if (viewPage == 1 && cardList != null) {
                                        cardList.clear();
                                    }
                                    List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list = entity.getData().getList();
                                    cardList.addAll(list);
                                    mCardAdapter.notifyDataSetChanged();
                                    last_user_id = list.get(list.size() - 1).getUser_id();
                                    btn_like.setVisibility(View.VISIBLE);
                                    btn_dislike.setVisibility(View.VISIBLE);
                                    viewPage++;
                                } else {
                                    // An empty batch hides the buttons only when no cards are
                                    // left, so cards already on screen stay usable.
                                    if (cardList.size() == 0) {
                                        btn_like.setVisibility(View.INVISIBLE);
                                        btn_dislike.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            // is_full 0 shows the edit-profile prompt to a logged-in user and
                            // takes priority over the countdown. Otherwise have_more 0 shows the
                            // countdown panel.
                            if (entity.getData().getIs_full() == 0) {
                                if (UserDataUtils.getInstance().isLogin()) {
                                    rl_edit.setVisibility(View.VISIBLE);
                                } else {
                                    rl_edit.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                if (entity.getData().getHave_more() == 0) {
                                    // The server value is shown at once, before the first tick;
                                    // with last_time 0 the panel shows 00:00:00 and no timer is
                                    // started.
                                    tv_time.setText(formatDate(entity.getData().getLast_time()));
                                    rl_time.setVisibility(View.VISIBLE);
                                    if (entity.getData().getLast_time() > 0) {
                                        lastTime = 0;
                                        // The old timer and task must be cancelled and dropped
                                        // first: a TimerTask that was already scheduled cannot be
                                        // scheduled again, and getTask would otherwise return that
                                        // same task. Scheduling starts after 1000 ms and then
                                        // repeats every 1000 ms.
                                        resetTimerTask();
                                        lastTime = entity.getData().getLast_time();
                                        getTimer().schedule(getTask(), 1000, 1000);
                                    }
                                }
                            }
                            // show_meet_vip_direct 0 hides the VIP button; any other value shows
                            // it.
                            if (entity.getData().getShow_meet_vip_direct() == 0) {
                               btn_open_vip_card.setVisibility(View.INVISIBLE);
                            } else {
                                btn_open_vip_card.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity, int type) {
                        if (mLoadingView != null && mLoadingView.isShown()) {
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int code) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    // Restores the flag that was cleared before the request was sent.
                    public void onAfter() {
                        isNeedToGetMoreData = true;
                    }
                });
    }

    /**
     * Sends the choice for the top card: type 0 for like, 1 for dislike, a fixed third argument of
     * 1, and page_type 2 while the second feed is active. An empty list returns without a request.
     * A non-success result or failure is ignored, and the card has already been removed locally by
     * then.
     */
    private void requestPaiChoice(int type) {
        if (cardList.size() == 0) {
            return;
        }
        int choice = type;
        int user_id = cardList.get(0).getUser_id();
        int page_type = 1;
        if (isClickBtnAgain) {
            page_type = 2;
        } else {
            page_type = 1;
        }
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).
                requestPaiChoice(user_id, choice, 1, page_type).
                enqueue(new QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {
                        if (entity.getData() != null) {
                            PaiFriendChooseEntity.PaiFriendChooseData data = entity.getData();
                            // The pair screen opens only when like_yet is 1, is_like_both is 0 and
                            // a name is present; any other combination leaves the user on this
                            // screen.
                            if (data.getLike_yet() == 1 && data.getIs_like_both() == 0) {//s是否对方已经喜欢你了,单向喜欢对方
                                if (!TextUtils.isEmpty(data.getLike_name())) {//未互相喜欢且喜欢成功，显示喜欢你提醒
                                    Intent intent = new Intent(mContext, PaiFriendPairActivity.class);
                                    intent.putExtra("uid", data.getUid());
                                    intent.putExtra("user_name", data.getLike_name());
                                    intent.putExtra("user_avater", data.getUser_icon());
                                    intent.putExtra("is_join", data.getIs_join());
                                    intent.putExtra("age", data.getAge());
                                    intent.putExtra("distance", data.getDistance());
                                    intent.putExtra("height", data.getHeight());
                                    startActivity(intent);
                                }

                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int type) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * After a login the stack is emptied and the normal feed starts again from page 1 with cursor
     * 0. isClickBtnAgain and page are left as they were.
     */
    public void onEvent(LoginEvent loginEvent) {
        LogUtils.e(TAG, "LoginEvent");
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        btn_like.setVisibility(View.INVISIBLE);
        btn_dislike.setVisibility(View.INVISIBLE);
        cardList.clear();
        mCardAdapter.notifyDataSetChanged();
        viewPage = 1;
        last_user_id = 0;
        getData();
    }

    /**
     * Resets both feeds, the second-feed flag and the countdown value, and hides both panels so
     * onAdapterAboutToEmpty can refill again. cardList is replaced when the page-1 response
     * arrives.
     */
    public void onEvent(PaiFriendRefreshEvent refreshEvent) {
        viewPage = 1;
        page = 1;
        isClickBtnAgain = false;
        last_user_id = 0;
        lastTime = 0;
        rl_edit.setVisibility(View.INVISIBLE);
        rl_time.setVisibility(View.INVISIBLE);
        getData();
    }


    /**
     * Unregisters from the bus and cancels the timer so no further ticks reach the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        lastTime = 0;
        resetTimerTask();
    }


    /**
     * isGoToMain is set in init for view-intent launches that are the root of their task.
     */
    @Override
    public void onBackPressed() {
        if (isGoToMain){
            finishAndGoToMain();
        }else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dislike:
                if (UserDataUtils.getInstance().isLogin()) {
                    if (mDragCardsView != null && cardList.size() > 0) {
                        if (!isFastDoubleClick()) {
                            mDragCardsView.rotationLeft();
                        }

                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.btn_like:
                if (UserDataUtils.getInstance().isLogin()) {
                    if (mDragCardsView != null && cardList.size() > 0) {
                        if (!isFastDoubleClick()) {
                            mDragCardsView.rotationtRight();
                        }
                    }
                } else {
                    showLoginDialog();
                }
                break;

            // For a logged-in user this stops any countdown, hides both panels, and switches
            // refills to the second feed from page 1. cardList is not cleared here; the page-1
            // response in getMoreData replaces it.
            case R.id.btn_again:
                if (UserDataUtils.getInstance().isLogin()) {
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    rl_time.setVisibility(View.INVISIBLE);
                    rl_edit.setVisibility(View.INVISIBLE);
                    if (cardList.isEmpty()) {
                        btn_like.setVisibility(View.INVISIBLE);
                        btn_dislike.setVisibility(View.INVISIBLE);
                        if (circleAnimation == null) {
                            circleAnimation = new CircleAnimation();
                            circleAnimation.setDuration(1000);
                            circleAnimation.setRepeatCount(Animation.INFINITE);
                            circleAnimation.setInterpolator(new LinearInterpolator());
                        }
                        // Both panels were hidden just above, so with an empty list the spin
                        // always starts here.
                        if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                            iv_magnifying_glass.startAnimation(circleAnimation);
                            isAnimationRunning = true;
                        }

                    }
                    isClickBtnAgain = true;
                    page = 1;
                    getMoreData();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.btn_edit:
                goToEditActivity();
                break;
            case R.id.sdw_edit_data:
                goToEditActivity();
                break;
            // The VIP purchase screen requires login, like choosing cards.
            case R.id.btn_open_vip_card:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                } else {
                    showLoginDialog();
                }
                break;
            // The close area behaves exactly like the back key, including the isGoToMain case.
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    /**
     * The dialog is created once and reused; both button listeners are set again on every call,
     * which replaces the earlier ones.
     */
    private void showLoginDialog() {
        if (dialog == null) {
            dialog = new Custom2btnDialog(mContext);
        }
        dialog.showInfo("想看照片，也先登录一下嘛～", "立即登录", "残忍拒绝");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    //获取更多数据
    private void getMoreData() {
        // Loads the second feed by page only, with no cursor. Page 1 replaces the stack, and
        // arriving cards stop the magnifying-glass spin. The panel logic matches getData, but the
        // VIP button is not updated here. A request failure is silent, and the retry on a
        // non-success result calls getData, which loads the normal feed.
        LogUtils.e(TAG, "getMoreData");
        isNeedToGetMoreData = false;
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).
                getPaiMeetListAgain(page).
                enqueue(new QfCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity) {
                        if (mLoadingView != null && mLoadingView.isShown()) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (entity.getData() != null) {
                            if (entity.getData().getMeet_allow() != 0) {
                                if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                    // page is 1 after the again button or a refresh, so the cards
                                    // left from the other feed are replaced rather than mixed in.
                                    if (page == 1) {
                                        cardList.clear();
                                    }
                                    if (circleAnimation != null && isAnimationRunning) {
                                        iv_magnifying_glass.clearAnimation();
                                        isAnimationRunning = false;
                                    }
                                    cardList.addAll(entity.getData().getList());
                                    mCardAdapter.notifyDataSetChanged();
                                    btn_like.setVisibility(View.VISIBLE);
                                    btn_dislike.setVisibility(View.VISIBLE);
                                    page++;
                                } else {
                                    if (cardList.size() == 0) {
                                        btn_like.setVisibility(View.INVISIBLE);
                                        btn_dislike.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            if (entity.getData().getIs_full() == 0) {
                                if (UserDataUtils.getInstance().isLogin()) {
                                    rl_edit.setVisibility(View.VISIBLE);
                                } else {
                                    rl_edit.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // Same countdown restart as in getData: cancel and drop the old
                                // timer and task, then schedule a fresh task every 1000 ms.
                                if (entity.getData().getHave_more() == 0) {
                                    tv_time.setText(formatDate(entity.getData().getLast_time()));
                                    rl_time.setVisibility(View.VISIBLE);
                                    if (entity.getData().getLast_time() > 0) {
                                        lastTime = 0;
                                        resetTimerTask();
                                        lastTime = entity.getData().getLast_time();
                                        getTimer().schedule(getTask(), 1000, 1000);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity, int type) {
                        if (mLoadingView != null && mLoadingView.isShown()) {
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int code) {

                    }

                    public void onAfter() {
                        isNeedToGetMoreData = true;
                    }
                });
    }

    /**
     * Creates a new Timer whenever the field is null, which is after resetTimerTask or the again
     * button has cancelled the previous one.
     */
    public Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    /**
     * The task runs on the Timer's background thread and only posts message 1 to the handler, so
     * the view update happens on the handler's thread.
     */
    public TimerTask getTask() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }
        return task;
    }

    /**
     * Both fields must be set to null after cancelling, because a cancelled Timer and an already
     * scheduled TimerTask cannot be scheduled again; getTimer and getTask then create fresh ones.
     */
    private void resetTimerTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Turns a count of seconds into HH:mm:ss. GMT is used so the result is the elapsed time, not a
     * local clock time. Example: 5400 gives 01:30:00. Values of a day or more wrap around (90000
     * gives 01:00:00). time * 1000 is int arithmetic, so time must stay at or below 2147483.
     */
    private String formatDate(int time) {
        if (format == null) {
            format = new SimpleDateFormat("HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return format.format(time * 1000);
    }

    /**
     * A logged-in user opens the profile editor with type 2 and refresh true, and SINGLE_TOP
     * reuses an editor already on top. A logged-out user is sent to login.
     */
    public void goToEditActivity() {
        if (UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("refresh", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    private long lastClickTime;

    /**
     * Rejects a tap within 500 ms of the last accepted one. The timestamp is updated only on
     * acceptance. Example: accepted at 1000, a tap at 1300 is rejected, and a tap at 1600 is
     * accepted. A zero or negative gap is also accepted.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Opens the system location settings; if that activity cannot be started, the data is reloaded
     * at once instead.
     */
    private void openGPS() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEAT_GPS);
        } catch (Exception e) {
            getData();
        }
    }

    /**
     * Request code that lets onActivityResult recognise the return from location settings.
     */
    private static final int REQUEAT_GPS = 1;

    /**
     * Any return from location settings reloads, whatever the result code, so a newly enabled
     * location is picked up for both the banner and the card request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEAT_GPS:
                getData();
                break;
        }
    }

    /**
     * Decides between finishAndGoToMain and finish in onBackPressed; it is false unless init sees
     * a view-intent launch at the root of the task.
     */
    private boolean isGoToMain = false;

    @Override
    protected void setAppTheme() {

    }
}
