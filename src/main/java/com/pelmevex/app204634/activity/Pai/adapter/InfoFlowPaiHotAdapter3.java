/*
 * Shows a list of posts as a two-column staggered grid of cards, nested inside one row of a
 * vlayout module. The outer adapter reports a single item; each bind gives that row's RecyclerView
 * a fresh grid layout manager and an inner quick adapter over the same list the constructor
 * received. Each card sizes its picture from the first attachment's aspect ratio and loads the
 * author's avatar and like state. Tapping the like area plays an animation, then flips the like
 * count and icon locally before requestZan sends the change. A response other than success rolls
 * the text and flag back.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, BaseView> {
    /**
     * Context used for inflation, image loading, unit conversion and starting activities from card
     * clicks.
     */
    private Context mContext;
    /**
     * The same list reference is handed to the inner grid adapter, so both adapters read the one
     * list.
     */
    private List<InfoFlowPaiEntity> list;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because this module contributes only one full-width row.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_list, parent, false));
    }

    @Override
    public List<InfoFlowPaiEntity> getBindData() {
        return list;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, int viewType) {
        // A new layout manager and a new inner adapter are created on every bind, so the grid is
        // rebuilt from the current list each time the row is bound.
        StaggeredGridLayoutManager v_staggered_adapter = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(v_staggered_adapter);

        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowPaiEntity, BaseView>(R.layout.item_home_fragment_topic_content, list) {

            @Override
            protected void convert(BaseView holder, final InfoFlowPaiEntity mEntity) {

                final LinearLayout ll_zan = (LinearLayout) holder.getView(R.id.ll_zan);
                final TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                final TextView tv_zan_num = (TextView) holder.getView(R.id.tv_zan_num);
                final ImageView imv_zan = (ImageView) holder.getView(R.id.imv_zan);
                ImageView rivContent = (ImageView) holder.getView(R.id.riv_content);
                // A random placeholder and error colour is taken from ChangeColors on each convert
                // call, so a card may show a different colour when it is rebound.
                int placeholder = ChangeColors[new Random().nextInt(7)];
                if (mEntity.getAttaches() != null && mEntity.getAttaches().size() > 0) {
                    // Ratio is width divided by height of the first attachment, as floats. It is
                    // capped at max and floored at 0.33 below. For example, if the column is 500
                    // px and 116 dp is 348 px, max is about 1.44. A 600x300 image gives r = 2,
                    // which is capped to 1.44, so the picture is 720 px tall.
                    float r = ((float) mEntity.getAttaches().get(0).getWidth()) / mEntity.getAttaches().get(0).getHeight();
                    // Upper bound for the ratio: the column width from the line below divided by
                    // 116 dp.
                    float max = (float) ((DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35)) / 2) / DeviceUtils.dp2px(mContext, 116);
                    if (r > max) {
                        r = max;
                    }

                    try {
                        if (r < 0.33f) {
                            r = 0.33f;
                        }
                        // Column width: screen width minus 35 dp of spacing, halved for the two
                        // grid columns.
                        float w = (float) ((DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35)) / 2);
                        ViewGroup.LayoutParams layoutParams1 = rivContent.getLayoutParams();
                        // The image height is set before loading so the staggered grid can lay the
                        // card out at its final size.
                        layoutParams1.height = (int) (w * r);
                        rivContent.setLayoutParams(layoutParams1);
                        QfImage.INSTANCE.loadImage(rivContent, "" + mEntity.getAttaches().get(0).getUrl(), ImageOptions.Companion.placeholder(placeholder)
                                .errorImage(placeholder).roundCornerDp(4).centerCrop().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Attachment type 2 shows the video length label, computed as time_length
                    // divided by 1000. Any other type hides it.
                    if (mEntity.getAttaches().get(0).getType() == 2) {
                        holder.setText(R.id.tv_video, "" + mEntity.getVideo().getTime_length() / 1000);
                        holder.setVisible(R.id.tv_video, true);
                    } else {
                        holder.setVisible(R.id.tv_video, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_video, false);
                    QfImage.INSTANCE.loadImage(rivContent, "", ImageOptions.Companion.placeholder(placeholder)
                            .errorImage(placeholder).roundCornerDp(4).centerCrop().build());
                }
                ImageView imageView = (ImageView) holder.getView(R.id.sdv_head);
                // Name, like count, like icon and the iv_friend badge are set only inside this
                // branch, so they are bound only for entries with a non-null avatar.
                if (mEntity.getAvatar() != null) {
                    QfImageHelper.INSTANCE.loadAvatar(imageView, Uri.parse("" + mEntity.getAvatar()));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PersonHomeActivity.class);
                            intent.putExtra("uid", "" + mEntity.getUser_id());
                            mContext.startActivity(intent);
                        }
                    });
                    holder.setText(R.id.tv_name, mEntity.getNickname());

                    tv_zan_num.setText("" + mEntity.getLike_num());
                    // An is_liked of 0 shows the plain white icon. Any other value shows the
                    // pressed icon tinted with the theme's main colour.
                    if (mEntity.getIs_liked() == 0) {
                        imv_zan.setImageResource(R.mipmap.icon_home_like_white);
                    } else {
                        imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                    }
                    if (mEntity.getIs_join_meet() == 1) {
                        holder.setVisible(R.id.iv_friend, true);
                    } else {
                        holder.setVisible(R.id.iv_friend, false);
                    }
                }
                // The handler disables clicks on the like area at once. Each path below has to
                // make it clickable again: the login path does so directly, and the network path
                // does so in requestZan's onAfter.
                holder.setVisible(R.id.ll_zan, true);
                holder.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getView(R.id.ll_zan).setClickable(false);
                        if (!UserDataUtils.getInstance().isLogin()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            ll_zan.setClickable(true);
                        } else {
                            // Repeated taps that FastClickUtils reports as a fast double click are
                            // ignored.
                            if (!FastClickUtils.isFastDoubleClick()) {
                                holder.getView(R.id.ll_zan).setEnabled(false);
                                // The like state is captured before the animation, so the end
                                // callback toggles from the state at tap time.
                                final int likeState = mEntity.getIs_liked();
                                AnimatorInflater inflater = new AnimatorInflater();
                                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                                set.setTarget(imv_zan);
                                set.start();
                                set.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The pre-change count is kept as text so onOtherRet can
                                        // put it back if the server rejects the change.
                                        String old_like_num = "" + mEntity.getLike_num();
                                        try {
                                            // The count is adjusted only when its text contains no
                                            // "w". Unliking (state 1) turns 12 into 11, and liking
                                            // (state 0) turns 12 into 13. If parsing throws, the
                                            // count stays unchanged but the icon and flag still
                                            // flip below.
                                            if (!(mEntity.getLike_num() + "").contains("w")) {
                                                int l = Integer.parseInt("" + mEntity.getLike_num());
                                                if (likeState == 1) {
                                                    l--;
                                                } else if (likeState == 0) {
                                                    l++;
                                                }
                                                mEntity.setLike_num(l);

                                                holder.setText(R.id.tv_zan_num, "" + l);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Icon and is_liked are flipped locally before the request
                                        // is sent, so the UI reacts without waiting for the
                                        // server.
                                        if (likeState == 1) {
                                            imv_zan.setImageResource(R.mipmap.icon_home_like_white);
                                            mEntity.setIs_liked(0);
                                        } else if (likeState == 0) {
                                            imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                                            mEntity.setIs_liked(1);
                                        }
                                        requestZan(mEntity, ll_zan, tv_zan_num, old_like_num, position);
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                    }
                                });
                                // This re-enable runs right after start() returns, before the
                                // animation ends. requestZan disables the view again once the
                                // animation finishes.
                                ll_zan.setEnabled(true);
                            }
                        }
                    }
                });
                rivContent.setClickable(true);
                // Both the picture and the whole card open the entry's direct target through
                // Utils.jumpIntent.
                rivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                    }
                });
                tvContent.setText(MatcherStringUtils.getWeiboEmoji(mContext, tvContent, mEntity.getContent()));
                // This call's result replaces the text set on the line above, so what the view
                // finally shows comes from getWeiboContentAT on the raw content.
                tvContent.setText(MatcherStringUtils.getWeiboContentAT(mContext, tvContent, mEntity.getContent() + "", mEntity.getContent() + "", false, null, 0, 0, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                    }
                });
            }

        });
    }

    /**
     * Sends the like toggle for the entry's id with the fixed arguments 0 and 2. It expects the
     * entity's is_liked to have already been flipped by the caller.
     */
    private void requestZan(final InfoFlowPaiEntity entity,
                            final LinearLayout ll_zan, final TextView tv_zan_num, final String old_like_num, final int position) {
        // The like area stays disabled while the request is in flight. onAfter enables it and
        // makes it clickable again.
        ll_zan.setEnabled(false);
        PaiService paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        Call<BaseEntity<Void>> call = paiService.requestPaiLike(entity.getId() + "", 0, 2);
        call.enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                ll_zan.setEnabled(true);
                ll_zan.setClickable(true);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> info, int ret) {
                tv_zan_num.setText(old_like_num);
                if (1 == entity.getIs_liked()) {
                    entity.setIs_liked(0);
                } else {
                    entity.setIs_liked(1);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                if (entity.getIs_liked() == 0) {
                    RongMediaProviderManger.getProvider().thumbsUpLog("" + UserDataUtils.getInstance().getUid(), "" + entity, entity.getContent(), 1);
                } else {
                    RongMediaProviderManger.getProvider().thumbsUpLog("" + UserDataUtils.getInstance().getUid(), "" + entity, entity.getContent(), 2);

                }

            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type that identifies this module's row to the host adapter.
        return 213;
    }

    @Override
    public int getItemCount() {
        // One row, which hosts the whole nested grid.
        return 1;
    }

    /**
     * Eight colour resources used as random placeholder and error backgrounds for card images.
     */
    private static final int[] ChangeColors = {R.color.color_1, R.color.color_2,
            R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6,
            R.color.color_7, R.color.color_8};

}
