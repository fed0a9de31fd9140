/*
 * Shows the make-friends profile of the user whose id arrives in the "uid" argument, and gates its
 * photos, declaration, voice clip, tags and extra details behind a computed access state.
 * initViews builds the lists, adapters and dialogs, then loadUserData fetches the profile with
 * Retrofit; its success callback copies the status flags into fields and calls updateTipsState to
 * derive maskStatus and tipsStatus. It then uses those two values to toggle each section. Photo
 * taps and the "more" button go through showPhoto, which recomputes the state and either opens the
 * viewer or shows a dialog. The fragment registers on the application bus in onCreate and
 * unregisters in onDestroy; it reloads on EmptyHolderT and LoginEvent, and posts the review status
 * and distance for other subscribers.
 */
package com.pelmevex.app204634.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.EditPersonInfoActivity;
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app204634.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app204634.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app204634.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app204634.fragment.adapter.LikerAdapter;
import com.pelmevex.app204634.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app204634.wedgit.dialog.CommonTipDialog;
import com.pelmevex.app204634.wedgit.labelLayout.LabelLayout;
import com.pelmevex.app204634.base.BaseScrollFragment;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.pelmevex.app204634.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app204634.entity.my.TagsData;
import com.pelmevex.app204634.entity.my.UserTagEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;
import app.api.UserApi;
import com.pelmevex.app204634.event.TypeEvent;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.wedgit.EmptyHolderT;
import app.holder.IntValueHolder;
import com.miterix.retrofitutils.RetrofitUtils;
import network.api.MeetService;
import app.setting.AppSettings;
import retrofit2.Call;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScrollableContainer so an enclosing scroll layout can ask, through getScrollableView
 * and canScroll, whether svRoot can still scroll before it takes the gesture itself.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollableContainer {
    /**
     * Root scroll view; getScrollableView returns it and canScroll checks it.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Stub for the extra detail rows. showExtraInfo inflates it, and a ViewStub can only be
     * inflated once because inflating removes it from its parent.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    /**
     * Container that receives the inflated auth layout when the auth groups are shown in the info
     * area. removeAuthView clears it before each new layout is added.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    /**
     * Container that receives the auth layout when the make-friends section is visible.
     * bindAuthGroups also uses its visibility to show or hide the groups.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    /**
     * Horizontal photo strip. It is backed by photoInfos, so entries appended to that list appear
     * after notifyDataSetChanged.
     */
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    /**
     * Receives the tags after each one is given a colour and background, cycling by index.
     */
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    /**
     * Its background switches between the play_audio_anim animation while a clip plays and the
     * static icon_yuyin3 image when it stops.
     */
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_yuyin)
    View div_yuyin;

    /**
     * Id of the profile owner, read from the "uid" argument in onCreate. It stays 0 if no
     * arguments were set.
     */
    private int userId;
    /**
     * myUid is the logged-in user's id. The other four are status codes copied from each
     * successful response; updateTipsState compares them against 0, 1 and 2.
     */
    private int myUid, joinStatusMe, joinStatus, isFriend, privacyStatus;
    /**
     * Set only by updateTipsState to 1, 2 or 3, and 0 before the first computation. A value of 3
     * unlocks the extra info and the full photo list at position 0. It is also copied onto each
     * photo entity so the adapter can show the mask.
     */
    private int maskStatus;
    /**
     * -1 means the review state is unknown. showPhoto runs the review dialogs only when this is
     * not -1, and the logged-out branch of updateTipsState resets it to -1.
     */
    private int reviewStatusMe = -1;
    /**
     * -1 until updateTipsState runs. loadUserData picks the layout branch from it (5 hides, 6
     * shows masked photos, anything else shows everything), and showPhoto picks its dialog from
     * it.
     */
    private int tipsStatus = -1;
    /**
     * Boxed flag that stays null until a successful load sets it. updateTipsState unboxes it in
     * its first test, so a load must have succeeded before that method runs.
     */
    private Boolean adminNeedVip;
    /**
     * True when the response reports is_meet_vip == 1. In the VIP-required branch it grants full
     * access.
     */
    private Boolean meetVip;

    /**
     * Data from the last successful load. playAudio reads the clip URL from it, so playback
     * depends on a load having completed.
     */
    private MakeFriendsData friendsData;
    private HorizontalPhotoAdapter photoAdapter;
    private PersonLevelAdapter levelAdapter;
    private AutoLineFeedLayoutManager autoLayoutManager;
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Background drawables that pair index by index with labelColors. Both arrays hold four
     * entries, and tag i uses entry i % 4.
     */
    public static final int[] labelDrawables = new int[]{
            R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b
    };
    /**
     * Text colours matched index by index to labelDrawables. Adding one array entry without the
     * other breaks the i % 4 pairing.
     */
    public static final int[] labelColors = new int[]{
            R.color.color_ffa9a9,
            R.color.color_15bfff,
            R.color.color_50d165,
            R.color.color_ff961b
    };
    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes the tag
     * colours for every instance.
     */
    public static int[] getLabelColors() {
        return labelColors;
    }
    /**
     * Returns the shared drawable array in the same way as getLabelColors.
     */
    public static int[] getLabelDrawables() {
        return labelDrawables;
    }

    /**
     * Stores uid under the "uid" key, which is the key onCreate reads back into userId.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands svRoot to the enclosing scroll container so it can track this fragment's scroll
     * position.
     */
    @Override
    public View getScrollableView() {
        return svRoot;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void onFirstUserInvisible() {

    }

    public void onRefresh() {
    }

    /**
     * Shows the loading view before initViews starts the request. onSuc later dismisses it, and
     * onFail replaces it with a failed state that has a retry action.
     */
    @Override
    public void init() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initViews();
    }

    @Override
    public void onUserVisible() {
    }

    /**
     * Bus handler, active after registration in onCreate. Any EmptyHolderT post refetches the
     * profile and rebuilds the sections.
     */
    public void onEvent(EmptyHolderT message) {
        loadUserData();
    }

    /**
     * After a login the access state changes, so the viewer list is emptied and the profile is
     * fetched again. The success callback also clears it, so an empty list here only matters until
     * the response arrives.
     */
    public void onEvent(LoginEvent event) {
        if (attaches != null) {
            attaches.clear();
        }
        loadUserData();
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Delegates to ScrollView.canScrollVertically, where a negative deltaY asks about scrolling up
     * and a positive one about scrolling down.
     */
    @Override
    public boolean canScroll(int deltaY) {
        return svRoot.canScrollVertically(deltaY);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initPrepare();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must be paired with the unregister in onDestroy, or the bus keeps
        // delivering events to a destroyed fragment.
        MyApplication.getBus().register(this);
        // myUid is read only here, so the self-profile checks in updateTipsState use whichever
        // user was logged in when the fragment was created.
        myUid = UserDataUtils.getInstance().getUid();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
    }

    /**
     * Stops the animation, restores the static icon, and stops and releases the player before
     * unregistering from the bus, so no audio outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 底部播放条
     */
    AnimationDrawable audioAnimation;
    /**
     * Null while idle. playAudio creates it, and the completion listener, onPause and onDestroy
     * release it and set it back to null; the play check in onClick relies on that null.
     */
    MediaPlayer mediaPlayer;
    /**
     * 图片
     */
    ArrayList<PhotoInfoEntity> photoInfos;
    /**
     * Viewer list holding one entry per photo the server actually returned. photoInfos can be
     * longer because it also holds placeholders; for example photos_num 5 with 2 returned gives 5
     * photoInfos and 2 attaches.
     */
    ArrayList<AttachesEntity> attaches;

    /**
     * Every list, adapter and dialog must exist before loadUserData, because its callback writes
     * into them. bindPhotoClicks needs photoAdapter too. The request is asynchronous, so click
     * binding finishes before any data arrives.
     */
    private void initViews() {
        attaches = new ArrayList<>();
        infoDialog = new CommonTipDialog(context);
        twoButtonDialog = new Custom2btnDialog(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);


        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(context, likers);


        // Starts with no groups; bindAuthGroups supplies them once the profile arrives.
        levelAdapter = new PersonLevelAdapter(context, null);
        autoLayoutManager = new AutoLineFeedLayoutManager();

        loadUserData();
        bindPhotoClicks();

    }

    /**
     * Handles the photo header, the "more" link and the voice bar. The photo header opens the
     * album screen with the full photoInfos list, placeholders included, plus the current mask,
     * tips and review codes.
     */
    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_photo:
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoInfos);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    // Passing -1 never matches the position-0 shortcut, so the "more" link always
                    // goes through the review checks and the tipsStatus switch. The try absorbs
                    // exceptions such as unboxing adminNeedVip before any load has succeeded.
                    showPhoto(-1);
                } catch (Exception e) {

                }
                break;
            case R.id.ll_yuyintiao:
                // A tap while the clip is playing is only logged. Otherwise playAudio starts again
                // from scratch, which also covers a player that is still preparing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtils.d("正在播放");
                } else {
                    playAudio();
                }
                break;
        }
    }

    /**
     * Requests the profile for userId and rebuilds every section inside onSuc. Only ret == 0 with
     * non-null data changes anything; other return codes leave the screen as it was, apart from
     * hiding the loading view.
     */
    private void loadUserData() {
        RetrofitUtils
                .getInstance()
                .create(UserApi.class)
                .getMakeFriendsProfile(userId)
                .enqueue(new QfCallback<BaseEntity<MakeFriendsData>>() {

                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> entity) {
                        // Hides the loading view for any successful transport result, even when
                        // ret is non-zero.
                        loadingView.dismissLoadingView();
                        if (entity.getRet() == 0) {
                            friendsData = entity.getData();
                            if (friendsData != null) {
                                userInfoStatus = friendsData.getList_visible();
                                joinStatus = friendsData.getJoin_status();
                                joinStatusMe = friendsData.getJoin_status_me();
                                isFriend = friendsData.getIs_friend();
                                privacyStatus = friendsData.getPrivacy_status();
                                reviewStatusMe = friendsData.getReview_status_me();
                                // Publishes the viewer's own review status so other bus
                                // subscribers can react to it.
                                MyApplication.getBus().post(new IntValueHolder(reviewStatusMe));
                                // Only the value 1 counts as true for both flags. Any other
                                // integer, including 2, is treated as false.
                                if (friendsData.getAdmin_need_vip() == 1) {
                                    adminNeedVip = true;
                                } else {
                                    adminNeedVip = false;
                                }
                                if (friendsData.getIs_meet_vip() == 1) {
                                    meetVip = true;
                                } else {
                                    meetVip = false;
                                }
                                //更新tipsStatus
                                updateTipsState();
                                List<UserTagEntity.GroupsBean> authList = null;
                                if (friendsData.getAuths() != null) {
                                    authList = friendsData.getAuths().getGroups();
                                }
                                //认证信息放入资料区或交友信息区
                                if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                                    // Friend status 2 or target join status 0 or 2 hides the
                                    // make-friends block, and the auth groups move into the info
                                    // area.
                                    ll_jiaoyou_info.setVisibility(View.GONE);
                                    div_jiaoyou_info.setVisibility(View.GONE);
                                    if (authList != null && authList.size() > 0) {
                                        // Each successful load inflates a new auth layout and
                                        // replaces the one added by an earlier load.
                                        View authV = LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null);
                                        removeAuthView();
                                        authView = authV;
                                        vs_auth_info.addView(authV);
                                        // The recycler is found through the container because
                                        // authView has just been added to it. bindAuthGroups then
                                        // attaches the adapter to this recycler.
                                        authRecycler = vs_auth_info.findViewById(R.id.rv_auth);
                                        authInInfo = true;
                                        vs_auth_jiaoyou.setVisibility(View.GONE);
                                        bindAuthGroups(authList, vs_auth_jiaoyou);
                                    }
                                } else {
                                    ll_jiaoyou_info.setVisibility(View.VISIBLE);
                                    div_jiaoyou_info.setVisibility(View.VISIBLE);
                                    if (authList != null && authList.size() > 0) {
                                        View authV = LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null);
                                        removeAuthView();
                                        authView = authV;
                                        vs_auth_jiaoyou.addView(authV);
                                        authRecycler = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                        // In the make-friends placement the top divider and the
                                        // bottom gradient are hidden, and authInInfo = false tells
                                        // the divider logic below that the groups are not in the
                                        // info area.
                                        vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                        v_bottom_gradient.setVisibility(View.GONE);
                                        authInInfo = false;
                                        vs_auth_info.setVisibility(View.GONE);
                                        bindAuthGroups(authList, vs_auth_jiaoyou);
                                    }
                                }

                                // photoInfos and attaches are both cleared here, so a reload does
                                // not append the same photos again.
                                if (photoInfos != null) {
                                    photoInfos.clear();
                                }
                                if (attaches != null) {
                                    attaches.clear();
                                }

                                // State 5 hides every optional section. The gender, age and
                                // constellation rows further down are still filled.
                                if (tipsStatus == 5) {
                                    //隐藏状态
                                    ll_jiaoyou_photo.setVisibility(View.GONE);
                                    tv_declaration.setVisibility(View.GONE);
                                    rl_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou2.setVisibility(View.GONE);
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    rl_yuyin.setVisibility(View.GONE);
                                    div_yuyin.setVisibility(View.GONE);
                                    ll_tags.setVisibility(View.GONE);
                                } else if (tipsStatus == 6) {
                                    //非会员显示图片
                                    List<PhotoInfoEntity> photos = friendsData.getPhotos();
                                    if (photos == null || photos.size() == 0) {
                                        ll_jiaoyou_photo.setVisibility(View.GONE);
                                    } else {
                                        ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                        // The count text uses the server's photos_num, not the
                                        // number returned. This matches the placeholders appended
                                        // below.
                                        tv_photo_num.setText("共" + friendsData.getPhotos_num() + "张");
                                        //封装返回的图片,方便查看大图,未返回的图片也需要占位展示
                                        for (int j = 0; j < photos.size(); j++) {
                                            AttachesEntity attach = new AttachesEntity();
                                            PhotoInfoEntity photoInfoEntity = photos.get(j);
                                            // Each photo takes the current maskStatus so the strip
                                            // can render it masked. The attach copy carries only
                                            // the URLs and size used by the viewer.
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            attach.setUrl(photoInfoEntity.getUrl());
                                            attach.setBig_url(photoInfoEntity.getBig_url());
                                            attach.setWidth(photoInfoEntity.getWidth());
                                            attach.setHeight(photoInfoEntity.getHeight());
                                            attach.setVideo_url(photoInfoEntity.getVideo_url());
                                            attaches.add(attach);
                                        }
                                        photoInfos.addAll(photos);
                                        try {
                                            // Pads photoInfos up to photos_num with empty
                                            // entities. For example photos_num 6 with 2 returned
                                            // appends 4 placeholders, so the strip shows 6 tiles
                                            // while attaches holds 2.
                                            if (friendsData.getPhotos_num() > photos.size()) {
                                                for (int k = 0; k < (friendsData.getPhotos_num() - photos.size()); k++) {
                                                    PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                                    photoInfoEntity.setMaskStatus(maskStatus);
                                                    photoInfos.add(photoInfoEntity);
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                        // The adapter wraps the same photoInfos instance, so
                                        // notifying is enough to show the cleared and refilled
                                        // list.
                                        photoAdapter.notifyDataSetChanged();
                                    }

                                    //交友宣言 隐藏  gone
                                    tv_declaration.setVisibility(View.GONE);
                                    rl_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou2.setVisibility(View.GONE);

                                    //语音条隐藏
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    rl_yuyin.setVisibility(View.GONE);
                                    div_yuyin.setVisibility(View.GONE);

                                    //显示查看更多按钮
                                    tv_more.setVisibility(View.VISIBLE);

                                    //Tag隐藏
                                    ll_tags.setVisibility(View.GONE);
                                } else {
                                    //显示图片
                                    List<PhotoInfoEntity> photos = friendsData.getPhotos();
                                    if (photos == null || photos.size() == 0) {
                                        ll_jiaoyou_photo.setVisibility(View.GONE);
                                    } else {
                                        ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                        // As in state 6, the count text uses photos_num rather
                                        // than the returned list size.
                                        tv_photo_num.setText("共" + friendsData.getPhotos_num() + "张");
                                        if (attaches == null) {
                                            attaches = new ArrayList<>();
                                        }
                                        if (photoInfos == null) {
                                            photoInfos = new ArrayList<>();
                                        }
                                        //封装返回的图片,方便查看大图,未返回的图片也需要占位展示
                                        for (int j = 0; j < photos.size(); j++) {
                                            AttachesEntity attach = new AttachesEntity();
                                            PhotoInfoEntity photoInfoEntity = photos.get(j);
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            attach.setUrl(photoInfoEntity.getUrl());
                                            attach.setBig_url(photoInfoEntity.getBig_url());
                                            attach.setWidth(photoInfoEntity.getWidth());
                                            attach.setHeight(photoInfoEntity.getHeight());
                                            attach.setVideo_url(photoInfoEntity.getVideo_url());
                                            attaches.add(attach);
                                        }
                                        photoInfos.addAll(photos);
                                        try {
                                            // Pads photoInfos with empty placeholders up to
                                            // photos_num in the same way as the state-6 branch.
                                            if (friendsData.getPhotos_num() > photos.size()) {
                                                for (int k = 0; k < (friendsData.getPhotos_num() - photos.size()); k++) {
                                                    PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                                    photoInfoEntity.setMaskStatus(maskStatus);
                                                    photoInfos.add(photoInfoEntity);
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                        if (photoAdapter == null) {
                                            photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
                                        }
                                        photoAdapter.notifyDataSetChanged();
                                    }

                                    //交友宣言 如果为空则gone
                                    if (StringUtils.isEmpty(friendsData.getDeclaration())) {
                                        tv_declaration.setVisibility(View.GONE);
                                        rl_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou2.setVisibility(View.GONE);
                                    } else {
                                        tv_declaration.setVisibility(View.VISIBLE);
                                        rl_jiaoyou.setVisibility(View.VISIBLE);
                                        div_jiaoyou.setVisibility(View.VISIBLE);
                                        div_jiaoyou2.setVisibility(View.VISIBLE);
                                        tv_declaration.setText(friendsData.getDeclaration());
                                    }

                                    //没有语音显示gone
                                    AudioInfoEntity audio = friendsData.getAudio();
                                    // audio is dereferenced without a null check, so this branch
                                    // needs the response to carry an audio object; an empty URL
                                    // alone hides the bar.
                                    if (StringUtils.isEmpty(audio.getUrl())) {
                                        ll_yuyintiao.setVisibility(View.GONE);
                                        rl_yuyin.setVisibility(View.GONE);
                                        div_yuyin.setVisibility(View.GONE);
                                    } else {
                                        ll_yuyintiao.setVisibility(View.VISIBLE);
                                        rl_yuyin.setVisibility(View.VISIBLE);
                                        div_yuyin.setVisibility(View.VISIBLE);
                                        // Shows the length followed by two apostrophes, for
                                        // example 12 becomes 12''. drawAudioBar then widens the
                                        // bar to match.
                                        tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                        drawAudioBar(audio.getAttach_time());
                                    }
                                    if (friendsData.getTags() != null && friendsData.getTags().size() > 0) {
                                        ll_tags.setVisibility(View.VISIBLE);
                                        // Colours cycle through the four entries by index; for
                                        // example the sixth tag (index 5) takes entry 5 % 4 = 1.
                                        // Each list element is cast to TagsData, so the list must
                                        // hold that type.
                                        for (int index = 0; index < friendsData.getTags().size(); index++) {
                                            TagsData tagsData = (TagsData) friendsData.getTags().get(index);
                                            tagsData.setTextColor(getLabelColors()[index % 4]);
                                            tagsData.setBackground(getLabelDrawables()[index % 4]);
                                        }
                                        lbl_label.setLabels(friendsData.getTags(), false);
                                    } else {
                                        ll_tags.setVisibility(View.GONE);
                                    }
                                }

                                MakeFriendsData.UserInfo userInfo = friendsData.getList();
                                // The basic rows are filled in every tipsStatus branch, even state
                                // 5, as long as the response has a user object.
                                if (userInfo != null) {
                                    tv_gender.setText(friendsData.getList().getGender());
                                    // The exact string "0岁" marks a missing age and hides the row
                                    // with its divider. Any other string is shown as it is.
                                    if ("0岁".equals(friendsData.getList().getAge())) {
                                        ll_age.setVisibility(View.GONE);
                                        div_jiaoyou_age.setVisibility(View.GONE);
                                    } else {
                                        ll_age.setVisibility(View.VISIBLE);
                                        div_jiaoyou_age.setVisibility(View.VISIBLE);
                                        tv_age.setText(friendsData.getList().getAge());
                                    }
                                    tv_constellation.setText(friendsData.getList().getConstellation());
                                    // This only hides the link. The link is made visible only in
                                    // the state-6 branch above; otherwise it keeps its previous
                                    // visibility.
                                    if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                        tv_more.setVisibility(View.GONE);
                                    }

                                    // The row shows only when the constellation flag is exactly 1.
                                    // If no visibility object was sent, the row keeps whatever
                                    // state it already had.
                                    if (userInfoStatus != null) {
                                        if (userInfoStatus.getConstellation() == 1) {
                                            rl_constellation.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_constellation.setVisibility(View.GONE);
                                        }
                                    }

                                    //查看更多逻辑
                                    if (maskStatus == 3) {
                                        // Full access fills the stub rows and hides the "more"
                                        // link, since showExtraInfo sets tv_more to GONE.
                                        showExtraInfo(userInfo);
                                    }
                                }

                                //没有查看更多按钮、认证信息在资料区且不为空时隐藏分割线
                                if ((tv_more.getVisibility() == View.GONE) && authInInfo && levelAdapter.getItemCount() > 0) {
                                    lineConstellation.setVisibility(View.GONE);
                                }

                                //封装距离
                                String distance = friendsData.getDistance();
                                if (!StringUtils.isEmpty(distance)) {
                                    // Type 3 marks the event as a distance update for other bus
                                    // subscribers. It is posted only when the distance string is
                                    // non-empty.
                                    TypeEvent eventEntity = new TypeEvent();
                                    eventEntity.setType(3);
                                    eventEntity.setContent(distance);
                                    MyApplication.getBus().post(eventEntity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> apiCall, Throwable throwable, int er) {
                        // Shows the error code, and a tap on the failed view shows loading again
                        // and repeats the same request.
                        loadingView.showFailed(er);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(false);
                                loadUserData();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    private void bindPhotoClicks() {
        // Every strip tap goes through showPhoto with the adapter position. The listener is set
        // once on the adapter created in initViews.
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //查看大图
                showPhoto(position);
            }
        });
    }

    /**
     * updateTipsState runs again first so the decision reflects the latest flags and login state.
     * Position 0 skips every gate and opens the viewer directly. A tile at position 0 exists only
     * when photos were returned, so attaches holds at least one entry.
     */
    private void showPhoto(int position) {
        updateTipsState();
        if (position == 0) {
            //直接打开大图
            ArrayList<AttachesEntity> doubles = new ArrayList<>();
            // Without full access only the first photo is passed. For example maskStatus 1 with 3
            // attaches gives the viewer a single item at position 0.
            if (maskStatus != 3) {
                doubles.add(attaches.get(0));
            } else {
                doubles.addAll(attaches);
            }
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", doubles);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // The review gate applies only to masked viewers with a known review status. Status 2
            // offers to edit the profile and status 0 shows a pending notice; both return before
            // the tipsStatus switch, and any other value falls through to it.
            if (maskStatus == 1 && reviewStatusMe != -1) {
                if (reviewStatusMe == 2) {
                    //审核失败
                    twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            // An enterprise flag of 1 shows a toast instead of opening the edit
                            // screen.
                            if (AppSettings.getInstance().getIsEnterprise() ==1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                // Opens the edit screen with type 2. The profile-completion dialog
                                // below opens the same screen without this extra.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    //弹窗  审核弹窗
                    infoDialog.setContent("资料审核中，请耐心等待", "确定");
                    infoDialog.show();
                    infoDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            infoDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // States 5 and -1 have no case here, so a tap in those states does nothing.
            switch (tipsStatus) {
                case 0:
                    //直接查看大图
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    // Passes the whole attaches list and the tapped position to the viewer.
                    // attaches holds only the returned photos, not the placeholders.
                    intent.putExtra("photo_list", attaches);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 4:
                    // State 4 is set only when the viewer is logged out. Its confirm button opens
                    // the login screen.
                    twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    // State 3 comes from the viewer's own join status being 0 or 2. Its confirm
                    // button opens the edit screen, or shows the enterprise toast instead.
                    twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 6:
                    // State 6 arises only in the VIP-required branch for a logged-in, non-VIP
                    // viewer of someone else's profile. Its confirm button opens the payment
                    // screen.
                    twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(context, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    // State 2 is the friends-only case, where privacy is 1 and the two users are
                    // not friends.
                    infoDialog.setContent("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    infoDialog.show();
                    infoDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            infoDialog.dismiss();
                        }
                    });
                    break;
                case 1:
                    // State 1 is the private case, where privacy is 2.
                    infoDialog.setContent("对不起，该用户设置了隐私", "知道了");
                    infoDialog.show();
                    infoDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            infoDialog.dismiss();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 根据双方的参与状态、隐私设置、审核状态和会员要求计算遮罩状态和提示类型
     */
    private void updateTipsState() {
        // When adminNeedVip is set, VIP status decides access. For example a logged-in viewer with
        // joinStatus 1, joinStatusMe 1 and meetVip false who views someone else ends with
        // maskStatus 1 and tipsStatus 6. The tipsStatus = 5 branches leave maskStatus at its
        // previous value, which is 0 on a first call.
        if (adminNeedVip) {
            if (UserDataUtils.getInstance().isLogin()) {
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                } else if (meetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (myUid == userId) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else {
                    maskStatus = 1;
                    tipsStatus = 6;
                }
            } else {
                if (joinStatus == 2) {
                    tipsStatus = 5;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;
                }
            }
            return;
        } else if (UserDataUtils.getInstance().isLogin()) {
            if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                tipsStatus = 5;
            } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus = 3;
            } else if ((myUid != userId) && (reviewStatusMe == 0 || reviewStatusMe == 2)) {
                maskStatus = 1;
            } else if (myUid == userId) {
                //自己的资料
                maskStatus = 3;
                tipsStatus = 0;
            } else if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                maskStatus = 1;
                tipsStatus = 5;
            } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                maskStatus = 1;
                tipsStatus = 1;
            } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                maskStatus = 1;
                tipsStatus = 2;
            } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                maskStatus = 3;
                tipsStatus = 0;
            } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                maskStatus = 3;
                tipsStatus = 0;
            } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus = 3;
            }
        } else {
            // Logged out: a target with join status 2 is hidden. Otherwise the viewer is masked
            // and prompted to log in, and the review status is reset so showPhoto skips the review
            // dialogs.
            if (joinStatus == 2) {
                tipsStatus = 5;
            } else {
                maskStatus = 1;
                tipsStatus = 4;
                reviewStatusMe = -1;
            }
        }
    }

    /**
     * The caller guarantees no player is currently playing. A player that exists but is not
     * playing, such as one still preparing, is released before being replaced.
     */
    private void playAudio() {
        // The old player is released first so only one instance holds audio resources. The
        // animation starts right away and runs while the clip is still preparing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();

        // prepareAsync returns at once, and playback starts in onPrepared. If setDataSource throws
        // IOException, the stack trace is printed and the animation keeps running.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(friendsData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The null check covers a pause or destroy that released the player and set it to
                // null before preparation finished.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the player is released and set to null so the next tap creates a
                // new one, and the button goes back to the static icon.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    /**
     * Bar width is 78dp plus 2dp for each second after the first, capped once the length reaches
     * 60. For example 10 seconds gives 78 + 9 × 2 = 96dp, 59 gives 194dp, and 60 or more gives 78
     * + 120 = 198dp.
     */
    private void drawAudioBar(int attachTime) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        int width;
        if (attachTime < 60) {
            width = DensityUtil.dp2px(context, 78.0f) + ((attachTime - 1) * DensityUtil.dp2px(context, 2.0f));
        } else {
            width = DensityUtil.dp2px(context, 78.0f) + DensityUtil.dp2px(context, 2.0f) * 60;
        }
        layoutParams.width = width;
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    /**
     * Attaches the shared layout manager and adapter to the recycler found last, then shows the
     * given container only if the adapter reports items after setGroups.
     */
    private void bindAuthGroups(List<UserTagEntity.GroupsBean> groups, View view) {
        authRecycler.setLayoutManager(autoLayoutManager);
        authRecycler.setAdapter(levelAdapter);
        levelAdapter.setGroups(groups);
        if (levelAdapter.getItemCount() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The previous auth layout may sit in either container. Calling removeView on both clears
     * whichever one holds it, since removing a view that is not a child has no effect.
     */
    private void removeAuthView() {
        if (authView != null) {
            vs_auth_info.removeView(authView);
            vs_auth_jiaoyou.removeView(authView);
        }
    }

    /**
     * Single-button dialog created in initViews. showPhoto reuses it for the pending-review,
     * friends-only and privacy notices.
     */
    private CommonTipDialog infoDialog;
    /**
     * Two-button dialog reused for every confirm-or-cancel prompt. Both button listeners are set
     * again on each show, so handlers from an earlier prompt are replaced.
     */
    private Custom2btnDialog twoButtonDialog;

    /**
     * Scroll listener whose two callbacks do nothing.
     */
    public class NoopScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    // other person 查看更多后显示的数据 start
    @BindView(R.id.line_constellation)
    View lineConstellation;
    /**
     * Recycler inside the auth layout added most recently. bindAuthGroups binds to it.
     */
    private RecyclerView authRecycler;
    /**
     * Auth layout added most recently, kept so removeAuthView can detach it before a new one is
     * added.
     */
    private View authView;
    /**
     * True when the auth groups sit in the info area. It feeds the divider decision in
     * loadUserData.
     */
    private boolean authInInfo;

    /**
     * Fills the stub rows from userInfo. A row shows only when its text is non-empty and its
     * visibility flag is not 0, or when no visibility object was sent. Any exception, including
     * from a second inflation, is swallowed by the catch.
     */
    private void showExtraInfo(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try {
            // Inflating replaces the stub with its layout, and all the rows below are looked up in
            // the returned view.
            View view = vs_info.inflate();
            //身高
            RelativeLayout rl_stature = view.findViewById(R.id.rl_stature);
            TextView tv_stature = view.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            //体重
            RelativeLayout rl_weight = view.findViewById(R.id.rl_weight);
            TextView tv_weight = view.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                // A weight flag of 0 hides the row even when a value exists. Education, job,
                // income, house and car follow the same pattern below.
                if (userInfoStatus == null || userInfoStatus.getWeight() != 0) {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                } else {
                    rl_weight.setVisibility(View.GONE);
                }
            }
            //学历
            RelativeLayout rl_education = view.findViewById(R.id.rl_education);
            TextView tv_education = view.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus == null || userInfoStatus.getEducation() != 0) {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                } else {
                    rl_education.setVisibility(View.GONE);
                }
            }
            //职业
            RelativeLayout rl_profession = view.findViewById(R.id.rl_profession);
            TextView tv_profession = view.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus == null || userInfoStatus.getJob() != 0) {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                } else {
                    rl_profession.setVisibility(View.GONE);
                }
            }
            //收入
            RelativeLayout rl_income = view.findViewById(R.id.rl_income);
            TextView tv_income = view.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus == null || userInfoStatus.getIncome() != 0) {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                } else {
                    rl_income.setVisibility(View.GONE);
                }
            }
            //住址
            RelativeLayout rl_addr = view.findViewById(R.id.rl_addr);
            TextView tv_addr = view.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus == null || userInfoStatus.getHouse() != 0) {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                } else {
                    rl_addr.setVisibility(View.GONE);
                }
            }
            //车子
            RelativeLayout rl_car = view.findViewById(R.id.rl_car);
            TextView tv_car = view.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus == null || userInfoStatus.getCar() != 0) {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                } else {
                    rl_car.setVisibility(View.GONE);
                }
            }
            //感情
            RelativeLayout rl_feeling = view.findViewById(R.id.rl_feeling);
            TextView tv_feeling = view.findViewById(R.id.tv_feeling);
            // The same rule written as one condition: an empty status or a flag of 0 hides the
            // row.
            if (StringUtils.isEmpty(userInfo.getMarital_status()) || (userInfoStatus != null && userInfoStatus.getMarital_status() == 0)) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(userInfo.getMarital_status());
            }
        } catch (Exception e) {

        }
    }
    // other person 查看更多后显示的数据 end

    private LikerAdapter likerAdapter;

    /**
     * Backing list for likerAdapter; both are created in initViews.
     */
    private List<MakeFriendsData.Liker> likers;

    /**
     * MSG is the only message code the handler acts on, and COUNT is the bundle key that carries
     * the requested amount.
     */
    private static final int MSG = 1;
    private static final String COUNT = "COUNT";

    /**
     * For message 1, the handler refreshes the liker list and requests the count taken from the
     * message bundle. Messages with any other code are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG:
                    Bundle bundle = msg.getData();
                    likerAdapter.notifyDataSetChanged();
                    int count = bundle.getInt(COUNT);
                    loadPaiFriends(count);
                    break;
            }
        }
    };

    /**
     * Calls MeetService.chooseMeet for userId with 1, the given count and 0. None of the four
     * callbacks has a body, so the response changes nothing on screen.
     */
    private void loadPaiFriends(int count) {
        RetrofitUtils.getInstance().create(MeetService.class)
                .chooseMeet(userId, 1, count, 0)
                .enqueue(new QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> apiCall, Throwable throwable, int er) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    public void initSkin(Module module) {

    }
}
