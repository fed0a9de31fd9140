/*
 * Shows one timeline entry in a vlayout-based module list: a date header, expandable text, a video
 * cover or an image grid, a view count and a like button. onCreateViewHolder inflates item_dongtai
 * and the ViewHolder binds its views. onQfBindViewHolder then fills them from the single
 * DongtaiItemEntity held in mEntity and wires the click handlers. A like is applied to mEntity
 * first, with an animation and a refresh. Only after that does it go to ForumService or
 * PaiService, depending on the entry type, and a non-success reply reverses the like. Every
 * handler reads the shared mEntity, so a refresh always redraws from its current state.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.VideoFullScreenActivity;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.my.DongtaiItemEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcImageview;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.pelmevex.app204634.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.expandablelayout.ExpandableTextview;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Module adapter whose only row is mEntity. getItemCount fixes the count at 1, so position is
 * always 0 when binding.
 */
public class DongTaiItemAdapter extends QfModuleAdapter<DongtaiItemEntity, DongTaiItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared by the binder, every click handler and both request callbacks. Those handlers change
     * its like state in place and then call notifyDataSetChanged to redraw from it.
     */
    private DongtaiItemEntity mEntity;
    private int mUid;
    /**
     * Holds the expanded or collapsed state of the content text for each position.
     * ExpandableTextview.setText receives it, so the state survives rebinding after
     * notifyDataSetChanged.
     */
    private final SparseBooleanArray mCollapsedStatus;



    /**
     * uid is kept only to be sent as the first id argument of requestTiePing. The request
     * callbacks use UserDataUtils for the uid they log.
     */
    public DongTaiItemAdapter(Context mContext, DongtaiItemEntity entity,int uid) {
        this.mContext = mContext;
        this.mEntity = entity;
        this.mUid = uid;
        mCollapsedStatus = new SparseBooleanArray();
    }

    /**
     * Returns the entity this module renders, as the QfModuleAdapter contract requires.
     */
    @Override
    public DongtaiItemEntity getBindData() {
        return mEntity;
    }

    /**
     * Nothing is bound when mEntity is null, and then no click listeners are set either. Each
     * visibility is set on both sides of every branch so a recycled holder carries no state from
     * an earlier bind.
     */
    @Override
    public void onQfBindViewHolder(@NonNull final ViewHolder holder, int position, int totalItemCount) {
        if(mEntity != null) {
            String year = "";
            String month = "";
            String day = "";
            if(mEntity.getDate()!= null){
                year = mEntity.getDate().getYear();
                month = mEntity.getDate().getMonth();
                day = mEntity.getDate().getDay();
                String title = mEntity.getDate().getTitle();
            }
            // Picks the date header. Example: year "" with month "" and day "d" shows only
            // tv_today with "d". Year "" with month "m" shows ll_month_day with m and d. A
            // non-empty year such as "2019" shows ll_old_year with the prefix plus "2019" and
            // fills ll_all_time with day and month. tv_year is never written here.
            if(StringUtils.isEmpty(year)){
                holder.ll_old_year.setVisibility(View.GONE);
                if(StringUtils.isEmpty(month)){
                    if(!StringUtils.isEmpty(day)){
                        holder.tv_today.setVisibility(View.VISIBLE);
                        holder.tv_today.setText(day);
                    }else{
                        holder.tv_today.setVisibility(View.GONE);
                    }
                    holder.ll_all_time.setVisibility(View.GONE);
                    holder.ll_month_day.setVisibility(View.GONE);
                }else{
                    holder.tv_today.setVisibility(View.GONE);
                    holder.ll_all_time.setVisibility(View.GONE);
                    holder.ll_month_day.setVisibility(View.VISIBLE);
                    holder.tv_month_1.setText(month);
                    holder.tv_day_1.setText(day);
                }
            }else{
                holder.ll_old_year.setVisibility(View.VISIBLE);
                holder.tv_today.setVisibility(View.GONE);
                holder.ll_month_day.setVisibility(View.GONE);
                holder.ll_all_time.setVisibility(View.VISIBLE);
                holder.tv_old_year.setText("再见 "+year);
                holder.tv_day.setText(day);
                holder.tv_month.setText(month);
            }
            // Content, media, counts and the like icon are bound only when info is present.
            // Without it, those views keep whatever a previous bind left.
            if(mEntity.getInfo() != null){
                if(!StringUtils.isEmpty(mEntity.getInfo().getTitle())){
                    holder.tv_content.setVisibility(View.VISIBLE);
                    // getWeiboContentAT turns the title into the displayed text and is also passed
                    // expandable_text and the side tags. mCollapsedStatus and position let the
                    // view restore its expanded state.
                    final String title = mEntity.getInfo().getTitle();
                    // 设置正文 图文列表
                    holder.tv_content.setText(
                            MatcherStringUtils.getWeiboContentAT(mContext,holder.expandable_text, title, title,
                                    true, mEntity.getInfo().getSide_tags(), 0, 0, true),
                            mCollapsedStatus, position);
                }else{
                    holder.tv_content.setVisibility(View.GONE);
                }

                // Clicks on the inner text view go to the same target as clicks on the whole item.
                // The FastClickUtils check drops a second tap that comes too soon after the first.
                holder.tv_content.getmTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        Utils.jumpIntent(mContext, mEntity.getDirect(),false);
                    }
                });

                final YcNineGridView imageLayout= holder.imageLayout;
                // Only the first attachment decides the layout. If its type is 2, only that one is
                // shown, as a video cover. Otherwise all attachments go to the nine-image grid.
                if(mEntity.getInfo().getAttaches() != null &&  mEntity.getInfo().getAttaches().size() > 0){
                    holder.fl_display.setVisibility(View.VISIBLE);
                    final CommonAttachEntity attachEntity = mEntity.getInfo().getAttaches().get(0);
                    if(attachEntity.getType() == 2){

                        holder.rl_video.setVisibility(View.VISIBLE);
                        imageLayout.setVisibility(View.GONE);

                        QfImage.INSTANCE.loadImage(holder.sdv_cover, attachEntity.getUrl(),
                                      ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).crossFadeEnable(true).fadeDuration(500).build());

                        // Opens full-screen playback of the attachment's origin_url, not the cover
                        // url used for the image.
                        holder.sdv_cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (FastClickUtils.isFastDoubleClick()) {
                                    return;
                                }
                                Intent intent = new Intent(mContext, VideoFullScreenActivity.class);
                                intent.putExtra("video_path", attachEntity.getOrigin_url());
                                intent.putExtra("show_long_click_dialog", true);
                                intent.putExtra("no_loop",false);
                                intent.putExtra("needBottomLayout",false);
                                mContext.startActivity(intent);
                            }
                        });
                    }else{
                        holder.rl_video.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.VISIBLE);
                        // Converts each CommonAttachEntity into the AttachesEntity form the grid
                        // expects. url fills both url and url_square, origin_url becomes big_url,
                        // and every image gets the entry's direct as its click target. The list is
                        // wrapped in an InfoFlowPaiEntity because the grid's click listener takes
                        // one.
                        InfoFlowPaiEntity infoFlowPaiEntity = new InfoFlowPaiEntity();
                        List<AttachesEntity> listAttaches = new ArrayList<>();
                        for (int i = 0; i < mEntity.getInfo().getAttaches().size(); i++) {
                            AttachesEntity attachesEntity = new AttachesEntity();
                            CommonAttachEntity commonAttach = mEntity.getInfo().getAttaches().get(i);
                            attachesEntity.setUrl(commonAttach.getUrl());
                            attachesEntity.setUrl_square(commonAttach.getUrl());
                            attachesEntity.setBig_url(commonAttach.getOrigin_url());
                            attachesEntity.setHeight(commonAttach.getHeight());
                            attachesEntity.setWidth(commonAttach.getWidth());
                            attachesEntity.setType(commonAttach.getType());
                            attachesEntity.setAid(commonAttach.getAid());
                            attachesEntity.setDirect(mEntity.getDirect());
                            listAttaches.add(attachesEntity);
                        }
                        infoFlowPaiEntity.setAttaches(listAttaches);
                        imageLayout.setData(mEntity.getInfo().getTid(), infoFlowPaiEntity.getAttaches(),
                                new YcImageview.YcFeedImageOnClickListener(infoFlowPaiEntity));

                    }
                }else{
                    holder.fl_display.setVisibility(View.GONE);
                }
                holder.tv_read_num.setText(mEntity.getInfo().getView_num());
                // An empty count or "0" shows the fallback label instead of a number, so a zero
                // count never appears as a digit.
                if(!StringUtils.isEmpty(mEntity.getInfo().getLike_num()) && !"0".equals(mEntity.getInfo().getLike_num())){
                    holder.tv_like_name.setText(mEntity.getInfo().getLike_num());
                }else{
                    holder.tv_like_name.setText("点赞");
                }
                // Only is_like == 1 counts as liked; that state shows the pressed icon tinted with
                // the app's main color. Any other value shows the normal icon.
                if(mEntity.getInfo().getIs_like() == 1){
                    holder.iv_like.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                }else{
                    holder.iv_like.setImageResource(R.mipmap.icon_like_small_normal);
                }
            }
            // A logged-out user is sent to LoginActivity. A logged-in user can only add a like:
            // when is_like is not 0, or info is null, the tap does nothing.
            holder.ll_zan_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (mEntity.getInfo() != null && mEntity.getInfo().getIs_like() == 0) {
                            // Clicks stay disabled until the animation ends, so a second tap
                            // cannot start another like while this one is animating.
                            holder.ll_zan_operation.setClickable(false);
                            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                            set.setTarget(holder.iv_like);
                            set.start();
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mEntity.getInfo().setIs_like(1);

                                    int likeNum = StringUtils.isEmpty(mEntity.getInfo().getLike_num()) ? 0 : Integer.valueOf(mEntity.getInfo().getLike_num());
                                    mEntity.getInfo().setLike_num(String.valueOf(likeNum + 1));
                                    notifyDataSetChanged();

                                    holder.ll_zan_operation.setClickable(true);
                                    if (mEntity.getInfo().getType() ==  2) {
                                        requestTiePing(String.valueOf(mUid), String.valueOf(mEntity.getInfo().getTid()),mEntity.getInfo().getTitle());
                                    } else if(mEntity.getInfo().getType() ==  1){
                                        requestLocalPing(String.valueOf(mEntity.getInfo().getTid()));
                                    }
                                }
                            });
                        }
                    } else { //未登录注册
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Tapping anywhere on the row opens the entry's direct target, with the same
            // double-tap guard as the text.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(mContext, mEntity.getDirect(),false);
                }
            });
        }

    }
    /**
     * A LinearLayoutHelper lays this module's rows out one per line inside the vlayout list.
     */
    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so RecyclerView can add the view itself while
        // the parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dongtai, parent, false));
    }


    /**
     * Sends the forum like through ForumService for the given uid, tid and title. On success it
     * logs the like and passes the reply's data to the red-packet dialog, which reads response
     * without a null check.
     */
    private void requestTiePing(String uid, String tid, final String tiebaTitle) {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestPingForum(1, "" + uid, "" + tid, tiebaTitle, 2).enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(@Nullable BaseEntity<ThumbsUpEntity> response) {
                RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), tid, tiebaTitle, 1);
                NewOpenRedPacketDialog.showDialogWithThumbUp(response.getData());
            }

            // A reply that is not a success undoes the local like: is_like goes back to 0 and the
            // count drops by one, so "5" becomes "4". Then the list redraws.
            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> baseEntity, int code) {
                mEntity.getInfo().setIs_like(0);
                int likeNum = StringUtils.isEmpty(mEntity.getInfo().getLike_num()) ? 0 : Integer.valueOf(mEntity.getInfo().getLike_num());
                mEntity.getInfo().setLike_num(String.valueOf(likeNum - 1));
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {

            }
        });
    }


    /**
     * Sends the like for a type-1 entry through PaiService. On success the log call uses the outer
     * entity's title, not the title in info.
     */
    private void requestLocalPing(String tid) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike("" + tid, 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(@Nullable BaseEntity<Void> response) {
                RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(tid), mEntity.getTitle(), 1);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int code) {
                // Reverses the local like in the same way as requestTiePing when the server reply
                // is not a success.
                mEntity.getInfo().setIs_like(0);
                int likeNum = StringUtils.isEmpty(mEntity.getInfo().getLike_num()) ? 0 : Integer.valueOf(mEntity.getInfo().getLike_num());
                mEntity.getInfo().setLike_num(String.valueOf(likeNum - 1));
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }
        });
    }






    /**
     * The module always shows exactly one row, the one for mEntity.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Returns one fixed view type for this adapter's only row, so it never shares a type with rows
     * from another module's layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0x8a;

    }

    /**
     * Fields are left package-visible because the binding class in this package assigns them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_old_year)
        LinearLayout ll_old_year;
        @BindView(R.id.tv_old_year)
        TextView tv_old_year;
        @BindView(R.id.tv_today)
        TextView tv_today;
        @BindView(R.id.ll_all_time)
        LinearLayout ll_all_time;
        @BindView(R.id.tv_year)
        TextView tv_year;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.ll_month_day)
        LinearLayout ll_month_day;
        @BindView(R.id.tv_day_1)
        TextView tv_day_1;
        @BindView(R.id.tv_month_1)
        TextView tv_month_1;
        @BindView(R.id.tv_content)
        ExpandableTextview tv_content;
        @BindView(R.id.fl_display)
        FrameLayout fl_display;
        @BindView(R.id.imageLayout)
        YcNineGridView imageLayout;
        @BindView(R.id.tv_read_num)
        TextView tv_read_num;
        @BindView(R.id.ll_zan_operation)
        LinearLayout ll_zan_operation;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.tv_like_name)
        TextView tv_like_name;
        @BindView(R.id.rl_video)
        RelativeLayout rl_video;
        @BindView(R.id.sdv_cover)
        ImageView sdv_cover;
        @BindView(R.id.expandable_text)
        TextView expandable_text;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
