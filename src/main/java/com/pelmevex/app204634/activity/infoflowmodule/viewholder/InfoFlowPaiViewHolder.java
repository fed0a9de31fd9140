/*
 * Binds one feed post or ad entry into a recycled list row. bindData fills the author header, like
 * and reply summaries, expandable body text, location, ad label, red-packet icon and either a
 * video cover or an image grid, and it sets every click handler. The Is_ad flag drives most
 * branches. For an ad, the share bar and manage row are hidden and taps go through the ad's target
 * type with an analytics event; a normal post opens its direct link behind a fast-double-click
 * check. Expansion state that must outlive recycling is kept by position in the caller's
 * SparseBooleanArray, and the ad label drawable is cached in a field across binds.
 */
package com.pelmevex.app204634.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ResourceUtils;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcImageview;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.my.UserTagEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.fragment.pai.listener.OnContentLongClickListener;
import com.pelmevex.app204634.fragment.pai.listener.OnLikeClickListener;
import com.pelmevex.app204634.fragment.pai.listener.OnReplyClickListener;
import com.pelmevex.app204634.fragment.pai.listener.OnShareClickListener;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.dialog.PaiItemManagerDialog;
import com.pelmevex.app204634.wedgit.label.InfoFlowDescLabelDrawable;
import com.miterix.expandablelayout.ExpandableTextview;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;

public class InfoFlowPaiViewHolder extends BaseViewHolder {
    private static final String TAG = "InfoFlowPaiViewHolder";
    /**
     * Created on the first ad bind that shows a label and reused by later binds of this holder.
     * Those later binds reset its label and resize the ImageView to the drawable's intrinsic size.
     */
    private InfoFlowDescLabelDrawable descLabelDrawable;

    public InfoFlowPaiViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Every call rebinds all views and replaces all listeners, so each optional part is set
     * explicitly to shown or hidden. Without that, a recycled row would keep the previous entry's
     * visibility.
     */
    public void bindData(Context context,InfoFlowPaiEntity entity,int position, FragmentManager childFragmentManager, RecyclerView.Adapter adapter,
                         PaiItemManagerDialog.OnUpdateListListener onUpdateListListener, SparseBooleanArray sparseBooleanArray, BaseView.ClosePaiAdListener callback) {
        LayerIconsAvatar avatar = getView(R.id.la_avatar);
        // A tap on a normal post's avatar opens the author's home page; a tap on an ad's avatar
        // opens its store page instead.
        avatar.loadSelf(entity.getAvatar(), entity.getBadges(), v -> {
            if(entity.getIs_ad()==0){
                Intent intent=new Intent(context, PersonHomeActivity.class);
                // The uid is concatenated into a String, so the receiving screen must read it as a
                // string extra.
                intent.putExtra("uid", entity.getUser_id()+"");
                context.startActivity(intent);
            }else {
                Utils.jumpIntent(context, entity.getStore_page(), false);
            }
        });
        setText(R.id.tv_name,entity.getNickname());
        setText(R.id.tv_time,entity.getCreated_at());
        UserLevelLayout levelLayout=getView(R.id.level_view);
        levelLayout.addUserGroup(entity.getUser_tags());
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) levelLayout.getLayoutParams();
        // The margin is set in both branches because the params object belongs to a recycled view.
        // Nicknames that pass StringUtils.isLetter get 2dp; all others get 0dp.
        if(StringUtils.isLetter(entity.getNickname())){
            params.topMargin= DeviceUtils.dp2px(context,2);
        }else {
            params.topMargin= DeviceUtils.dp2px(context,0);
        }
        setOnClickListener(R.id.ll_below,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives onUpdateListListener so that actions taken in it can update
                // the list.
                new PaiItemManagerDialog(context, entity, onUpdateListListener).show();
            }
        });
        //赞
        setLikeState(context, R.id.img_zan,entity.getIs_liked());
        setLikeLayoutData(context, entity.getLike_num(),entity.getId(),entity.getLikes());


        //回复
        setReplyCount(context, entity.getReply_num(),entity,childFragmentManager,adapter);

        //内容
        setExpandableText(context, sparseBooleanArray, position, R.id.expand_text_view,R.id.expandable_text,entity.getContent(),entity.getTags(), entity.getUser_id(), entity.getModule_from());
        // Behaves the same as the whole-row tap further down. An ad goes through toTypeIntent with
        // To_type, To_id and To_url, then logs a click keyed by the entry id; a normal post drops
        // rapid repeat taps and opens its direct link.
        setOnClickListener(R.id.expandable_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.getIs_ad()==1){
                    Utils.toTypeIntent(context,entity.getTo_type(),entity.getTo_id()+"", "", entity.getTo_url(), 0, "");
                    UmengAnalyticsUtils.umengAdvertClick(context, 0, "5_2", String.valueOf(entity.getId()));
                }else{
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(context, entity.getDirect(), false);
                }
            }
        });
        // Runs after setExpandableText, so it captures the text this entry just rendered; read
        // earlier, it would hold the previous row's text.
        entity.setTextViewContent(((ExpandableTextview) getView(R.id.expand_text_view)).getText().toString());

        // The long-click listener receives the text as a String snapshot taken at bind time.
        setOnLongClickListener(R.id.expandable_text, new OnContentLongClickListener(context,((TextView) getView(R.id.expandable_text)).getText().toString()));

        //分享
        setOnClickListener(R.id.tv_share, new OnShareClickListener(context,entity));
        //点赞
        setOnClickListener(R.id.ll_zan_operation, new OnLikeClickListener(context,entity,adapter,this));

        //评论
        setOnClickListener(R.id.tv_pinglun, new OnReplyClickListener(entity,context,childFragmentManager,adapter));
        //点击位置
        setOnClickListener(R.id.address_Layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toNearDynamicActivity =new Intent(context,Pai_NearDynamicActivity.class);
                // The address layout is hidden when the address is empty, so this handler can only
                // fire for an entry with a non-empty address.
                toNearDynamicActivity.putExtra("side_id",entity.getId());
                toNearDynamicActivity.putExtra("address",""+entity.getAddress());
                context.startActivity(toNearDynamicActivity);
            }
        });
        //判断是否显示位置
        if (TextUtils.isEmpty(entity.getAddress())){
            setGone(R.id.address_Layout);
        }else {
            setVisible(R.id.address_Layout,true);
            setText(R.id.tv_address,entity.getAddress());
        }

        // Ads hide the share bar and the manage row. The label shows only when Show_ad is
        // positive, and that value is passed to the drawable.
        if(entity.getIs_ad() ==1){
            setGone(R.id.share_layout);
            setGone(R.id.ll_below);
            if(entity.getShow_ad()>0){
                ImageView tvTuiGuang=getView(R.id.imv_tuiguang);
                // The first bind only creates the drawable. On later binds the ImageView is
                // resized to the reused drawable's intrinsic width and height.
                if (descLabelDrawable == null) {
                    descLabelDrawable = new InfoFlowDescLabelDrawable(context, entity.getShow_ad(), "广告", "b3b3b3");
                } else {
                    descLabelDrawable.setLabel("广告", "b3b3b3");
                    ViewGroup.LayoutParams layoutParams = tvTuiGuang.getLayoutParams();
                    layoutParams.width = descLabelDrawable.getIntrinsicWidth();
                    layoutParams.height = descLabelDrawable.getIntrinsicHeight();
                    tvTuiGuang.setLayoutParams(layoutParams);
                }
                setImageDrawable(R.id.imv_tuiguang, descLabelDrawable);
                setVisible(R.id.imv_tuiguang, true);
                tvTuiGuang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a focusable popup that closes on an outside touch. Its tv_copy
                        // view dismisses the popup and asks the callback to close this ad.
                        View popView = LayoutInflater.from(context).inflate(R.layout.close_ad_popwindow,null);
                        TextView tvCopy=popView.findViewById(R.id.tv_copy);
                        PopupWindow popupWindow=new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(true);
                        int[] location = new int[2];
                        tvTuiGuang.getLocationOnScreen(location);
                        Log.d(TAG, "location[0]: "+location[0]);
                        Log.d(TAG, "location[1]: "+location[1]);

                        // The popup is placed 60dp left of the label and 10dp below its bottom
                        // edge. For example, with the label at screen (300, 800), 40px high, on a
                        // screen where 1dp is 3px, the popup opens at (120, 870).
                        popupWindow.showAtLocation(tvTuiGuang, Gravity.NO_GRAVITY, location[0]- DeviceUtils.dp2px(context,60), location[1]+ tvTuiGuang.getHeight()+DeviceUtils.dp2px(context,10));

                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                                // With a null callback the popup still closes, but the entry stays
                                // in the list.
                                if(callback !=null){
                                    callback.closePaiAd(view,entity.getId());
                                }
                            }
                        });
                    }
                });
            }else{
                setGone(R.id.imv_tuiguang);
            }
        }else {
            // These are re-shown explicitly because a recycled holder may have hidden them while
            // showing an ad.
            setVisible(R.id.share_layout,true);
            setVisible(R.id.ll_below,true);
            setGone(R.id.imv_tuiguang);
        }

        //是否显示红包
        if (entity.getRedpkg() == 0) {
            ((TextView)getView(R.id.tv_share)).setCompoundDrawablePadding(DeviceUtils.dp2px(context, 4));
            setGone(R.id.imv_red_packet);
        } else {
            setVisible(R.id.imv_red_packet, true);
            ((TextView)getView(R.id.tv_share)).setCompoundDrawablePadding(DeviceUtils.dp2px(context, 12));
            if (entity.getRedpkg() == 1) {
                setImageResource(R.id.imv_red_packet, R.mipmap.icon_pai_red_packet);
            } else if (entity.getRedpkg() == 2) {
                setImageResource(R.id.imv_red_packet, R.mipmap.icon_pai_red_packet_empty);
            }
        }


        // Video takes priority over images. The cover comes from the first attachment's URL and
        // size, so a post with a video URL must also carry at least one attachment.
        if (entity.getVideo() != null && !StringUtils.isEmpty(entity.getVideo().getUrl())) {
            getView(R.id.imageLayout).setVisibility(View.GONE);
            getView(R.id.rl_video).setVisibility(View.VISIBLE);
            setVideoLayout(context,entity.getDirect(),entity.getVideo().getUrl(),entity.getAttaches().get(0).getUrl(),entity.getAttaches().get(0).getWidth(),entity.getAttaches().get(0).getHeight());
        } else if (entity.getAttaches().size() > 0) {
            getView(R.id.imageLayout).setVisibility(View.VISIBLE);
            getView(R.id.rl_video).setVisibility(View.GONE);
            setImageLayout(position, R.id.imageLayout,entity);
        } else {
            getView(R.id.imageLayout).setVisibility(View.GONE);
            getView(R.id.rl_video).setVisibility(View.GONE);
        }

        // The pinned label shows only when Is_top is 1 on a non-ad entry.
        if (entity.getIs_top() == 1&&entity.getIs_ad()!=1) {
            setVisible(R.id.tv_align_top,true);
        } else {
            setGone(R.id.tv_align_top);
        }
        //点击事件
        getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.getIs_ad()==1){
                    Utils.toTypeIntent(context,entity.getTo_type(),entity.getTo_id()+"", "", entity.getTo_url(), 0, "");
                    UmengAnalyticsUtils.umengAdvertClick(context, 0, "5_2", String.valueOf(entity.getId()));
                }else{
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(context, entity.getDirect(), false);
                }
            }
        });
    }
    public void hideDivider() {
        getView(R.id.divider).setVisibility(View.GONE);
    }

    public void showDivider() {
        getView(R.id.divider).setVisibility(View.VISIBLE);
    }

    /**
     * A shortcut for setGone(viewId, true) that returns this holder type, so chained calls keep
     * access to this class's setters.
     */
    public InfoFlowPaiViewHolder setGone(int viewId) {
        setGone(viewId, true);
        return this;
    }

    /**
     * Overrides the base setter only to narrow the return type for chaining.
     */
    public InfoFlowPaiViewHolder setText(int viewId, CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    public InfoFlowPaiViewHolder setAvatar(Context context, int viewId, String url) {
        // Loads the image with default options. Unlike the like avatars, it applies no circle
        // crop.
        QfImage.INSTANCE.loadImage((ImageView) getView(viewId), url);
        return this;
    }

    /**
     * 等级标签：等级名在前、用户组名在后，底色为用户组颜色
     */
    public InfoFlowPaiViewHolder setUserLevel(int gender, String level, String lvName, int isJoinMeet, String groupName, String groupColor) {
        // Wraps the values in a one-group tag entity so they render through the same addUserGroup
        // path that bindData uses. lvName becomes the group's pre-text and groupName its text.
        UserTagEntity userTag = new UserTagEntity();
        userTag.setIs_join_meet(isJoinMeet);
        UserTagEntity.GroupsBean group = new UserTagEntity.GroupsBean();
        group.setPre_text(lvName);
        group.setText(groupName);
        group.setBgcolor(groupColor);
        List<UserTagEntity.GroupsBean> groups = new ArrayList<>();
        groups.add(group);
        userTag.setGroups(groups);
        ((UserLevelLayout) getView(R.id.level_view)).addUserGroup(userTag);
        return this;
    }

    public InfoFlowPaiViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public InfoFlowPaiViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public InfoFlowPaiViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public InfoFlowPaiViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * 点赞按钮：已赞为主题色的实心图标
     */
    public InfoFlowPaiViewHolder setLikeState(Context context, int viewId, int isLiked) {
        ImageView imgZan = getView(viewId);
        // Only 1 counts as liked; any other value shows the unselected icon.
        if (isLiked == 1) {
            imgZan.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_follow_flow_like_selected), ConfigHelper.getColorMainInt(context)));
        } else {
            imgZan.setImageResource(R.mipmap.ic_forum_like_unselected);
        }
        return this;
    }

    /**
     * 赞数和点赞人头像（最多8个），没有人赞时隐藏头像栏
     */
    public InfoFlowPaiViewHolder setLikeLayoutData(Context context, int likeNum, int id, ArrayList<InfoFlowPaiEntity.Like> likes) {
        // Zero or a negative count shows the word label instead of a number; for example, 0 shows
        // "点赞" and 15 shows "15".
        setText(R.id.tv_zan, likeNum > 0 ? String.valueOf(likeNum) : "点赞");
        int[] heads = {R.id.sdv_head_one, R.id.sdv_head_two, R.id.sdv_head_three, R.id.sdv_head_four,
                R.id.sdv_head_five, R.id.sdv_head_six, R.id.sdv_head_seven, R.id.sdv_head_eight};
        if (likes == null || likes.isEmpty()) {
            setGone(R.id.like_Layout);
            return this;
        }
        // The layout is un-hidden explicitly because a recycled row may have hidden it.
        setGone(R.id.like_Layout, false);
        // There are eight avatar slots. With 3 likes, slots 0–2 load avatars and slots 3–7 are
        // hidden; with more than 8 likes, only the first 8 show.
        for (int i = 0; i < heads.length; i++) {
            ImageView head = getView(heads[i]);
            if (i < likes.size()) {
                head.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(head, likes.get(i).getAvatar(), ImageOptions.Companion.builder().circleCrop().build());
            } else {
                head.setVisibility(View.GONE);
            }
        }
        // Shows the total likeNum, not the number of avatars loaded.
        setText(R.id.tv_zan_num, String.valueOf(likeNum));
        return this;
    }

    /**
     * 评论数和最新的评论（最多4条，"昵称：内容"，回复别人时"昵称 回复 昵称：内容"），没有评论时隐藏
     */
    public InfoFlowPaiViewHolder setReplyCount(Context context, int replyNum, InfoFlowPaiEntity entity, FragmentManager fragmentManager, RecyclerView.Adapter adapter) {
        // As with likes, a count of zero or less shows the word label.
        setText(R.id.tv_pinglun, replyNum > 0 ? String.valueOf(replyNum) : "评论");
        int[] lines = {R.id.tv_pinglun_one, R.id.tv_pinglun_two, R.id.tv_pinglun_three, R.id.tv_pinglun_four};
        List<InfoFlowPaiEntity.Reply> replies = entity.getReplies();
        if (replies == null || replies.isEmpty()) {
            setGone(R.id.reply_Layout);
            return this;
        }
        setGone(R.id.reply_Layout, false);
        for (int i = 0; i < lines.length; i++) {
            TextView line = getView(lines[i]);
            if (i < replies.size()) {
                InfoFlowPaiEntity.Reply reply = replies.get(i);
                // For example, nickname "A", reply_nickname "B" and content "hi" give "A 回复 B：hi";
                // an empty reply_nickname gives "A：hi".
                String name = TextUtils.isEmpty(reply.getReply_nickname()) ? reply.getNickname()
                        : reply.getNickname() + " 回复 " + reply.getReply_nickname();
                line.setVisibility(View.VISIBLE);
                // parseContent turns the combined line into the text that the TextView displays.
                line.setText(NumberUtils.parseContent(context, line, name + "：" + reply.getContent()));
            } else {
                line.setVisibility(View.GONE);
            }
        }
        // The check uses the total replyNum, not how many replies came back. A replyNum of 4 hides
        // the link; 7 shows "查看全部7条评论".
        if (replyNum > lines.length) {
            setGone(R.id.tv_pinglun_num, false);
            setText(R.id.tv_pinglun_num, "查看全部" + replyNum + "条评论");
        } else {
            setGone(R.id.tv_pinglun_num);
        }
        return this;
    }

    /**
     * 正文（话题、@ 转成链接），展开状态按位置记在 sparseBooleanArray 里
     */
    public InfoFlowPaiViewHolder setExpandableText(Context context, SparseBooleanArray sparseBooleanArray, int position, int expandViewId, int textViewId,
                                                   String content, List<TopicEntity.DataEntity> tags, int userId, String moduleFrom) {
        ExpandableTextview expandView = getView(expandViewId);
        TextView textView = getView(textViewId);
        // The built text is given to the expandable view together with the array and position,
        // which it uses to keep this row's expand or collapse state.
        expandView.setText(NumberUtils.buildContentText(context, textView, content, true, tags, 0, 1, userId, true, R.color.blue_3d8ec1, false),
                sparseBooleanArray, position);
        return this;
    }

    /**
     * 视频封面：横屏视频用长宽度，竖屏用窄宽度，高度按比例；点击打开帖子
     */
    public InfoFlowPaiViewHolder setVideoLayout(Context context, String direct, String videoUrl, String coverUrl, int width, int height) {
        View rlVideo = getView(R.id.rl_video);
        ViewGroup.LayoutParams params = rlVideo.getLayoutParams();
        // For example, a 1920×1080 cover is wider than tall, so it takes the long width; if that
        // resolves to 300px, the height is 300 × 1080 / 1920 = 168.75, truncated to 168. A zero
        // width or height leaves the previous params untouched.
        if (width > 0 && height > 0) {
            params.width = (int) ResourceUtils.getDimensionFromConfig(width > height ? R.dimen.list_video_long_width : R.dimen.list_video_small_width);
            params.height = (int) (params.width * ((float) height / width));
            rlVideo.setLayoutParams(params);
        }
        QfImage.INSTANCE.loadImage((ImageView) getView(R.id.sdv_cover), coverUrl,
                ImageOptions.Companion.placeholderColor(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
        setGone(R.id.imv_play, false);
        // This cover tap opens the direct link without the fast-double-click check used by the row
        // tap.
        rlVideo.setOnClickListener(v -> Utils.jumpIntent(context, direct, false));
        return this;
    }

    public InfoFlowPaiViewHolder setImageLayout(int position, int viewId, InfoFlowPaiEntity entity) {
        YcNineGridView imageLayout = getView(viewId);
        // The grid receives the post id, the attachments and a click listener built from the
        // entity.
        imageLayout.setData(entity.getId(), entity.getAttaches(), new YcImageview.YcFeedImageOnClickListener(entity));
        return this;
    }

    /**
     * 九宫格带上它的帖子（tag），停止滚动时按 tag 重新加载图片
     */
    public YcNineGridView bindNineGrid(int viewId, InfoFlowPaiEntity entity) {
        YcNineGridView imageLayout = getView(viewId);
        // The entity is attached as the view tag, and the grid is returned so the caller can keep
        // it.
        imageLayout.setTag(entity);
        return imageLayout;
    }
}
