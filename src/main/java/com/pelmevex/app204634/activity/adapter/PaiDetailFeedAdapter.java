/*
 * Renders the single header item of a pai post detail page inside a vlayout list: author header,
 * text content, image grid, address, follow button, reward or gift panel, like summary and share
 * row, all read from one PaiNewDetailEntity held in mEntity. Each bind runs a fixed sequence of
 * section setters, and later setters rely on state earlier ones leave behind, such as
 * mShareContent written by setContent and mShareEntity and redPacketEntity written by setShareInfo
 * before its share listeners are built. The reward and gift setters both clear and refill the same
 * container, so a post carrying gift data shows the gift panel in place of the reward panel. Click
 * handlers start other activities, open dialogs, or call the follow API through Retrofit and then
 * trigger a full rebind with notifyDataSetChanged.
 */
package com.pelmevex.app204634.activity.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Forum.RankListActivity;
import com.pelmevex.app204634.activity.GiftListActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app204634.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app204634.activity.Pai.RewardActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiGiftEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRedPackageEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRewardEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiShareEntity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app204634.entity.reward.RewardDataEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.util.GuideUtil;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.ShareUtil;
import com.pelmevex.app204634.util.SpannableUtil;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.AutoTextView;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.StrokeAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcImageview;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.pelmevex.app204634.wedgit.dialog.ItemLongClickDialog;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.ImageUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * Position and view type are never consulted: getItemCount is fixed at one and every bind reads
 * the whole post from mEntity.
 */
public class PaiDetailFeedAdapter extends QfModuleAdapter<PaiNewDetailEntity, PaiDetailFeedAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    private PaiNewDetailEntity mEntity;
    /**
     * Cast from the constructor's Context, so that Context must be an Activity or construction
     * fails with ClassCastException; the gift panel uses it for startActivityForResult.
     */
    private final Activity mActivity;
    private final FragmentManager fm;
    private final LayoutInflater mLayoutInflater;
    /**
     * Roll rows for the gift ticker, cleared and refilled on every gift bind; its indices line up
     * with the avatar list so onViewChanged can highlight the face at the same index.
     */
    private final List<View> rollViews = new ArrayList<>();
    /**
     * Spinner shown while a follow request is in flight; created once in the constructor and
     * reused by every requestFollowUser call.
     */
    private final ProgressDialog dialog;
    /**
     * Once the user opens the gift dialog this stays true for the adapter's lifetime, so later
     * binds show the static send-gift icon instead of the animated one.
     */
    private boolean mGiftClicked;

    /**
     * Rendered post text captured by setContent; OnShareClickListener prefers it over the raw
     * content, and it keeps its old value when a later bind finds empty content.
     */
    private String mShareContent = "";
    /**
     * Replaced by the entity's red packet on each setShareInfo call, so it may become null; the
     * share listeners read it at click time, not at bind time.
     */
    private PaiRedPackageEntity redPacketEntity = new PaiRedPackageEntity();
    /**
     * Replaced by the entity's share data in setShareInfo before the share listeners are
     * constructed; a null value leaves those listeners with no ShareUtil.
     */
    private PaiShareEntity mShareEntity = new PaiShareEntity();

    public PaiDetailFeedAdapter(Context mContext, FragmentManager fm, PaiNewDetailEntity entity) {
        mGiftClicked = false;
        this.mContext = mContext;
        // A plain linear helper, returned unchanged by onCreateLayoutHelper.
        mLayoutHelper = new LinearLayoutHelper();
        this.mEntity = entity;
        this.mActivity = (Activity) mContext;
        this.fm = fm;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // The progress dialog is configured once here with the spinner style and the following
        // message, then only shown and dismissed by requestFollowUser.
        dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(mContext.getString(R.string.pai_user_following));
    }

    @Override
    public PaiNewDetailEntity getBindData() {
        return mEntity;
    }

    /**
     * Binds sections in a fixed order. setFollowButton must run after setHeadInfo, which shows the
     * button from is_followed, so the author's own post still ends with it hidden; setPaiGift
     * after setPaiReward lets gift data replace the reward panel; setShareInfo last so its
     * listeners see mShareContent from setContent. Any exception is only printed, and every
     * section after the failing one is not updated in that bind.
     */
    @Override
    public void onQfBindViewHolder(ViewHolder holder, int position, int type) {
        try {
            // A null author makes setHeadInfo throw on its first access, which the catch below
            // absorbs, so no section is bound in that case.
            CommonUserEntity entity = mEntity.getAuthor();
            setHeadInfo(holder, entity);
            setContent(holder, entity);
            setImageInfo(holder);
            setLocalPosition(holder);
            setFollowButton(holder, entity);
            setPaiReward(holder);
            setLikeInfo(holder);
            setPaiGift(holder);
            setShareInfo(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type is ignored; every holder uses the detail head layout, and ButterKnife binds
        // its fields in the ViewHolder constructor.
        View view = mLayoutInflater.inflate(R.layout.item_pai_detail_head, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Shows the like row only for a positive like count. The icon is chosen by whether the
     * signed-in user's uid appears in liked_users, then names are appended after it;
     * addLikeViewSpan must run first because it replaces the text while addLikeName only appends.
     */
    private void setLikeInfo(ViewHolder holder) {
        if (mEntity.getLike_num() > 0) {
            holder.ll_like.setVisibility(View.VISIBLE);
            holder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PaiLikeListActivity.class);
                    // The like-list screen receives the post id as a String extra under side_id.
                    intent.putExtra("side_id", "" + mEntity.getId());
                    mContext.startActivity(intent);
                }
            });
            boolean isLike = false;
            if (mEntity.getLiked_users() != null) { //判断自己是否点赞
                for (int i = 0, size = mEntity.getLiked_users().size(); i < size; i++) {
                    if (mEntity.getLiked_users().get(i).getUid() == UserDataUtils.getInstance().getUid()) {
                        isLike = true;
                        break;
                    }
                }
            }
            addLikeViewSpan(holder.tv_like, mEntity.getLike_num(), isLike);
            addLikeName(holder.tv_like, mEntity.getLike_num(), mEntity.getLiked_users());
        } else {
            holder.ll_like.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each share target only when its label string appears in the configured share order,
     * wires fixed platform codes to them, and renders the red packet badges. The codes map to
     * OnShareClickListener's switch: 2 WeChat, 1 moments, 4 QQ, 3 Weibo; code 5 is handled there
     * but no view here uses it.
     */
    private void setShareInfo(ViewHolder holder) {
        // Both fields must be refreshed before the listeners below are built, since each
        // OnShareClickListener builds its ShareUtil from mShareEntity inside its constructor.
        redPacketEntity = mEntity.getRedpackage();
        mShareEntity = mEntity.getShare();
        List<String> shareStringList = Arrays.asList(Utils.getShareOrder(mContext));

        if (shareStringList.contains(mContext.getString(R.string.share_wechat))) {
            holder.rlShareWechat.setVisibility(View.VISIBLE);
        } else {
            holder.rlShareWechat.setVisibility(View.GONE);
        }
        if (shareStringList.contains(mContext.getString(R.string.share_wechat_monent))) {
            holder.rlShareWechatMoment.setVisibility(View.VISIBLE);
        } else {
            holder.rlShareWechatMoment.setVisibility(View.GONE);
        }
        if (shareStringList.contains(mContext.getString(R.string.share_qq))) {
            holder.rlShareQQ.setVisibility(View.VISIBLE);
        } else {
            holder.rlShareQQ.setVisibility(View.GONE);
        }
        if (shareStringList.contains(mContext.getString(R.string.share_sina_weibo))) {
            holder.rlShareWeibo.setVisibility(View.VISIBLE);
        } else {
            holder.rlShareWeibo.setVisibility(View.GONE);
        }
        holder.rlShareWechat.setOnClickListener(new OnShareClickListener(2));
        holder.rlShareWechatMoment.setOnClickListener(new OnShareClickListener(1));
        holder.rlShareQQ.setOnClickListener(new OnShareClickListener(4));
        holder.rlShareWeibo.setOnClickListener(new OnShareClickListener(3));

        // Status 0 or a missing packet hides all packet views; status 2 shows the empty icon,
        // status 1 the full icon, and any other status leaves the icons as they were until the
        // state block below resets them.
        if (redPacketEntity == null || redPacketEntity.getStatus() == 0) {
            holder.rlSharePacket.setVisibility(View.GONE);
            holder.rlSharePacketWechat.setVisibility(View.GONE);
            holder.tvPacketState.setVisibility(View.GONE);
        } else {
            holder.tvPacketState.setVisibility(View.VISIBLE);
            holder.rlSharePacket.setVisibility(View.VISIBLE);
            holder.rlSharePacketWechat.setVisibility(View.VISIBLE);
            if (redPacketEntity.getStatus() == 2) {
                holder.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                holder.imvRedPacketWechat.setImageResource(R.mipmap.icon_pai_red_packet_empty);
            } else if (redPacketEntity.getStatus() == 1) {
                holder.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                holder.imvRedPacketWechat.setImageResource(R.mipmap.icon_pai_red_packet);
            }
            // With a state object, empty text hides the badge; otherwise bgcolor 0 picks the grey
            // background and any other value the normal one, and a non-empty direct link adds an
            // arrow and makes the badge jump to it.
            if (redPacketEntity.getState() != null) {
                if (StringUtils.isEmpty(redPacketEntity.getState().getText())) {
                    holder.tvPacketState.setVisibility(View.GONE);
                } else {
                    holder.tvPacketState.setVisibility(View.VISIBLE);
                    if (redPacketEntity.getState().getBgcolor() == 0) {
                        holder.tvPacketState.setBackgroundResource(R.drawable.bg_pai_red_packet_result_grey);
                    } else {
                        holder.tvPacketState.setBackgroundResource(R.drawable.bg_pai_red_packet_result);

                    }
                    holder.tvPacketState.setText(redPacketEntity.getState().getText());
                    if (!StringUtils.isEmpty(redPacketEntity.getState().getDirect())) {
                        ImageUtils.setRightDrawable(mContext, holder.tvPacketState, R.mipmap.icon_pai_red_packet_arrow);
                        // The listener reads redPacketEntity when tapped, so it follows whatever
                        // the field holds at that moment rather than the value seen during this
                        // bind.
                        holder.tvPacketState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utils.jumpIntent(mContext, redPacketEntity.getState().getDirect(), false);
                            }
                        });
                    } else {
                        // Passes resource 0 in place of the arrow when the state carries no link.
                        ImageUtils.setRightDrawable(mContext, holder.tvPacketState, 0);
                    }

                    // Second pass over the icons: here every status other than 1 gets the empty
                    // icon, so for example status 3 with state text ends up empty even though the
                    // block above left it unchanged.
                    if (redPacketEntity.getStatus() == 1) {
                        holder.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                        holder.imvRedPacketWechat.setImageResource(R.mipmap.icon_pai_red_packet);
                    } else {
                        holder.imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                        holder.imvRedPacketWechat.setImageResource(R.mipmap.icon_pai_red_packet_empty);

                    }
                }
            } else {
                holder.tvPacketState.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only hides: when the signed-in user is the author, the button made visible by setHeadInfo is
     * removed. It never shows the button, so visibility for other users comes solely from
     * setHeadInfo.
     */
    private void setFollowButton(ViewHolder holder, CommonUserEntity entity) {
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == entity.getUid()) {
            holder.btnFollowUser.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the address row only for a non-empty address; the tap listener is attached either way
     * and opens the nearby activity with the post id and address.
     */
    private void setLocalPosition(ViewHolder holder) {
        if (!StringUtils.isEmpty(mEntity.getAddress())) {
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(mEntity.getAddress() + "");
        } else {
            holder.llAddress.setVisibility(View.GONE);
        }
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Pai_NearDynamicActivity.class);
                // Here side_id carries the id value itself, while setLikeInfo sends it as a
                // String.
                intent.putExtra("side_id", mEntity.getId());
                // Appending an empty string turns a null address into the text null instead of a
                // null extra.
                intent.putExtra("address", mEntity.getAddress() + "");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds the nine-grid only when the first attachment has type 0; later attachments' types are
     * not checked, so all of them are copied. Each CommonAttachEntity maps url, origin url as big
     * url, width, height and small url into an AttachesEntity.
     */
    private void setImageInfo(ViewHolder holder) {
        List<CommonAttachEntity> attaches = mEntity.getAttaches();
        if (attaches != null && attaches.size() > 0) {
            if (attaches.get(0).getType() == 0) {
                holder.autosudoku_ll.setVisibility(View.VISIBLE);
                final List<AttachesEntity> infos = new ArrayList<>();
                for (int j = 0; j < attaches.size(); j++) {
                    CommonAttachEntity torrent = attaches.get(j);
                    AttachesEntity attachesEntity = new AttachesEntity();
                    attachesEntity.setUrl(torrent.getUrl());
                    attachesEntity.setBig_url(torrent.getOrigin_url());
                    attachesEntity.setHeight(torrent.getHeight());
                    attachesEntity.setWidth(torrent.getWidth());
                    //小图链接
                    attachesEntity.setUrl_little(torrent.getUrl_little());
                    infos.add(attachesEntity);
                }
                // The click callback rebuilds the preview list from infos on every tap, using the
                // small url as src and the big url as big_src, and opens the viewer at the tapped
                // index.
                holder.autosudoku_ll.setData(mEntity.getId(), infos, new YcImageview.OnImageClickListener() {
                    @Override
                    public void onClick(int position) {
                        ArrayList<PhotoPreviewEntity> list = new ArrayList<>();
                        for (int i = 0; i < infos.size(); i++) {
                            PhotoPreviewEntity photo = new PhotoPreviewEntity();
                            photo.src = infos.get(i).getUrl_little();
                            photo.big_src = infos.get(i).getBig_url();
                            list.add(photo);
                        }
                        // infos has as many entries as attaches, which is at least one here, so a
                        // tap from this grid always reaches the viewer.
                        if (list.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(mContext, list, position, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Text of the content view after the last bind, read through getPaiContent; null until the
     * first setContent call.
     */
    private String content;

    public String getPaiContent() {
        return content;
    }

    /**
     * Renders content through MatcherStringUtils with the topics, source and author uid, then
     * captures the resulting text both for sharing and for getPaiContent. When content is empty
     * the view is hidden but its text is not reset, so content and the long-press dialog still see
     * what the view held before.
     */
    private void setContent(final ViewHolder holder, final CommonUserEntity entity) {
        if (StringUtils.isEmpty(mEntity.getContent())) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            if (mEntity.getTopics() != null && mEntity.getTopics().size() > 0) {
                for (int i = 0; i < mEntity.getTopics().size(); i++) {
                    TopicEntity.DataEntity dataEntity = new TopicEntity.DataEntity();
                    dataEntity.setId(mEntity.getTopics().get(i).getId());
                    dataEntity.setName(mEntity.getTopics().get(i).getName());
                }
            }
            holder.tv_content.setText(MatcherStringUtils.getWeiboContentAT(mContext, holder.tv_content, "" + mEntity.getContent(), "" + mEntity.getContent(), true, mEntity.getTopics(), mEntity.getFrom(), entity.getUid(), true));
            // Read back from the view so the share text is the string the matcher produced rather
            // than the raw content.
            mShareContent = holder.tv_content.getText().toString();
        }
        // The long-press dialog receives the view's text at the moment of the press, not at bind
        // time.
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ItemLongClickDialog(mContext, holder.tv_content.getText().toString()).show();
                return true;
            }
        });
        content = holder.tv_content.getText().toString();
    }

    /**
     * Fills avatar, name, user level tags, signature and the follow button. Gender 0, 1 or 2 with
     * non-null tags shows the level row; any other gender, or null tags, hides it.
     */
    private void setHeadInfo(final ViewHolder holder, final CommonUserEntity entity) {
        holder.customAvatar.loadSelf(entity.getAvatar(), entity.getBadges());
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + entity.getUid());
                mContext.startActivity(intent);
            }
        });
        // Appending an empty string turns a null username into the text null.
        holder.tvName.setText(entity.getUsername() + "");
        int genderInt = entity.getGender();
        if (genderInt == 0 || genderInt == 1 || genderInt == 2) {
            holder.userLevel.setVisibility(View.VISIBLE);
            if (entity.getTags() != null) {
                holder.userLevel.addUserGroup(entity.getTags());
            } else {
                holder.userLevel.setVisibility(View.GONE);
            }
        } else {
            holder.userLevel.setVisibility(View.GONE);
        }

        // is_followed 0 shows the follow style and 1 the chat style; any other value hides the
        // button, and the click handler below then does nothing for it either.
        if (entity.getIs_followed() == 0) {//未关注
            holder.btnFollowUser.setBackgroundResource(R.drawable.checkbox_follow_operation);
            holder.btnFollowUser.setVisibility(View.VISIBLE);
        } else if (entity.getIs_followed() == 1) {//关注
            holder.btnFollowUser.setBackgroundResource(R.drawable.selector_btn_chat);
            holder.btnFollowUser.setVisibility(View.VISIBLE);
        } else {
            holder.btnFollowUser.setVisibility(View.GONE);
        }
        holder.tv_signature.setText(entity.getSignature());
        // Reads is_followed at click time, so after a successful follow the same button opens chat
        // even before the rebind arrives.
        holder.btnFollowUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users are sent to login regardless of follow state.
                if (!UserDataUtils.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    int isFollowedInt = entity.getIs_followed();
                    if (isFollowedInt == 1) {//关注状态
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("uid", "" + entity.getUid());
                        intent.putExtra("nickname", "" + entity.getUsername());
                        intent.putExtra("headimagename", "" + entity.getAvatar());
                        mContext.startActivity(intent);
                    } else if (isFollowedInt == 0) {//未关注
                        requestFollowUser("" + entity.getUid(), holder.btnFollowUser, entity);
                    }
                }
            }
        });
    }

    /**
     * Disables the button and shows the spinner, then posts a follow for uid. onSuc only acts when
     * getRet is 0: it switches the button to the chat style, marks the author followed and
     * rebinds. onAfter re-enables the button and dismisses the spinner, and onFail dismisses the
     * spinner as well.
     */
    private void requestFollowUser(String uid, final Button btnFollowUser, final CommonUserEntity entity) {
        try {
            if (btnFollowUser != null) {
                btnFollowUser.setEnabled(false);
            }
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs asynchronously through enqueue, so the button stays disabled and the
        // spinner visible until a callback restores them.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser(uid, 1).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                try {
                    if (stringBaseEntity.getRet() == 0) {
                        btnFollowUser.setBackgroundResource(R.drawable.selector_btn_chat);
                        // Mutating this author object matters: the click handler and the next bind
                        // both read is_followed from it, and notifyDataSetChanged triggers that
                        // rebind.
                        entity.setIs_followed(1);
                        notifyDataSetChanged();
                        GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int throwCode) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Non-success returns leave the button style and follow state unchanged.
            @Override
            public void onOtherRet(BaseEntity<String> stringBaseEntity, int code) {
            }

            @Override
            public void onAfter() {
                try {
                    if (btnFollowUser != null) {
                        btnFollowUser.setEnabled(true);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the container's content with a gift panel when gift_data exists, choosing the
     * vertical layout for format 1 and the horizontal one for any other value. With senders it
     * shows up to eight avatars vertically or six horizontally, a sender count link and a rolling
     * ticker of send records; without senders it shows the beg text. Because it clears
     * ll_reward_git, anything setPaiReward put there is removed.
     */
    private void setPaiGift(ViewHolder holder) {
        final PaiGiftEntity giftData = mEntity.getGift_data();
        // A one-element array stores the layout choice, 1 vertical and 0 horizontal; only this
        // array is consulted after the layout is inflated.
        final int[] format = new int[1];
        if (giftData != null) {
            holder.ll_reward_git.removeAllViews();
            View child;
            if (giftData.getFormat() == 1) {
                format[0] = 1;
                // Inflating with a null root means the child gets default layout params from
                // addView, not those from its root's layout attributes.
                child = LayoutInflater.from(mContext).inflate(R.layout.item_pai_gift_vertical, null);
                holder.ll_reward_git.addView(child);
            } else {
                format[0] = 0;
                child = LayoutInflater.from(mContext).inflate(R.layout.item_pai_gift_horizental, null);
                holder.ll_reward_git.addView(child);
            }
            TextView tv_gift_num = child.findViewById(R.id.tv_gift_num);
            TextView tv_reward_des = child.findViewById(R.id.tv_reward_des);
            final ImageView imv_send_gift = child.findViewById(R.id.imv_send_gift);
            TextView tv_no_gift = child.findViewById(R.id.tv_no_gift);
            AutoTextView tv_loop = child.findViewById(R.id.tv_loop);
            ViewStub stub = child.findViewById(R.id.ll_reward_face_container);
            List<CommonUserEntity> users = giftData.getUsers();
            if (users != null && users.size() > 0) {
                //数量：横向最多6个，竖向最多8个
                final List<StrokeAvatar> faces = addRewardLayout(stub, child);
                LinearLayout ll_rewrad_container = child.findViewById(R.id.ll_rewrad_container);
                tv_reward_des.setVisibility(View.GONE);
                tv_no_gift.setVisibility(View.GONE);
                tv_gift_num.setVisibility(View.VISIBLE);
                // The count text joins gift_num with a fixed suffix; this label, the face
                // container and the ticker all open GiftListActivity with the post id, author uid
                // and from_type 2 under request code 564.
                tv_gift_num.setText(giftData.getGift_num() + "人送礼，查看礼物排行");
                tv_gift_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GiftListActivity.class);
                        intent.putExtra("target_id", mEntity.getId());
                        intent.putExtra("from_type", 2);
                        intent.putExtra("author_id", mEntity.getAuthor().getUid());

                        mActivity.startActivityForResult(intent, 564);
                    }
                });
                ll_rewrad_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GiftListActivity.class);
                        intent.putExtra("target_id", mEntity.getId());
                        intent.putExtra("author_id", mEntity.getAuthor().getUid());
                        intent.putExtra("from_type", 2);
                        mActivity.startActivityForResult(intent, 564);
                    }
                });
                for (int i = 0; i < faces.size(); i++) {
                    StrokeAvatar avatar = faces.get(i);
                    // A face is shown when a sender exists at that index and, in the horizontal
                    // layout, the index is below 6. For example, nine senders horizontally show
                    // faces 0 to 5 and hide 6 and 7; vertically they fill all eight, since only
                    // eight faces exist.
                    if ((i < users.size() && format[0] == 1) || (i < users.size() && i < 6 && format[0] == 0)) {
                        // Only the first face is set to select state 0 during the bind; the ticker
                        // callback updates all of them later.
                        if (i == 0) {
                            avatar.changeSelectState(0);
                        }
                        avatar.setVisibility(View.VISIBLE);
                        avatar.loadAvatar(users.get(i).getAvatar() + "");
                    } else {
                        avatar.setVisibility(View.GONE);
                    }
                    // Every face after the first gets a left margin of 12dp horizontally or 8dp
                    // vertically; the first keeps the margin from its layout.
                    if (i > 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
                        if (format[0] == 0) {
                            layoutParams.setMargins(DeviceUtils.dp2px(mContext, 12), 0, 0, 0);
                        } else {
                            layoutParams.setMargins(DeviceUtils.dp2px(mContext, 8), 0, 0, 0);

                        }
                        avatar.setLayoutParams(layoutParams);
                    }
                }

                tv_loop.setVisibility(View.VISIBLE);
                tv_no_gift.setVisibility(View.GONE);

                //添加轮播
                rollViews.clear();
                // One roll row per sender, including senders beyond the visible faces, so the
                // ticker may reach a row whose index has no face to highlight.
                for (int i = 0; i < users.size(); i++) {
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_roll_gift, null, false);
                    TextView tv_record = itemView.findViewById(R.id.tv_record);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_record.getLayoutParams();
                    // Vertical rows are centered in their parent; horizontal rows clear the
                    // centering rule, since addRule with 0 removes it.
                    if (format[0] == 1) {
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    } else {
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    }
                    CommonUserEntity entity = users.get(i);
                    // The color span starts after the username plus the two-character connector
                    // and covers the signature field. For username Ann and signature Rose the text
                    // is nine characters and the span covers 5 to 9. A null username or signature
                    // throws here, and the bind's catch absorbs it.
                    SpannableString spannableString = SpannableUtil.addColorSpan(entity.getUsername() + "送出" + entity.getSignature(), entity.getUsername().length() + 2, entity.getUsername().length() + entity.getSignature().length() + 2, Color.parseColor("#FF7A7A"));
                    tv_record.setText(spannableString);
                    rollViews.add(itemView);
                }
                tv_loop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GiftListActivity.class);
                        intent.putExtra("target_id", mEntity.getId());
                        intent.putExtra("from_type", 2);
                        intent.putExtra("author_id", mEntity.getAuthor().getUid());
                        mActivity.startActivityForResult(intent, 564);
                    }
                });
                // setViews receives the shared rollViews list, which the next gift bind clears and
                // refills in place.
                tv_loop.setViews(rollViews);
                tv_loop.setOnViewChangedListener(new AutoTextView.OnViewChangedListener() {
                    @Override
                    public void onViewChanged(View view) {
                        for (int i = 0; i < faces.size(); i++) {
                            StrokeAvatar avatar = faces.get(i);
                            // indexOf matches the shown row against rollViews, so the face at the
                            // same index gets state 1 and every other face state 0; a row past the
                            // last face leaves all faces at 0.
                            if (rollViews.indexOf(view) == i) {
                                avatar.changeSelectState(1);
                            } else {
                                avatar.changeSelectState(0);
                            }


                        }
                    }
                });
            } else {
                //没有送礼物
                tv_gift_num.setVisibility(View.GONE);
                tv_loop.setVisibility(View.GONE);
                // The no-gift hint appears only in the vertical layout.
                if (format[0] == 1) {
                    tv_no_gift.setVisibility(View.VISIBLE);
                } else {
                    tv_no_gift.setVisibility(View.GONE);
                }
                tv_reward_des.setVisibility(View.VISIBLE);
                tv_reward_des.setText(giftData.getGift_beg_txt());
            }
            // The animated icon is shown until the user has opened the gift dialog once through
            // this adapter.
            if (!mGiftClicked) {
                QfImage.INSTANCE.loadImage(imv_send_gift, R.mipmap.icon_pai_gift_anim);
            } else {
                QfImage.INSTANCE.loadImage(imv_send_gift, R.mipmap.icon_send_gift);
            }

            imv_send_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        IntentUtils.goLogin(mContext);
                    } else {
                        // Sending to oneself is refused with a toast before any dialog opens.
                        if (mEntity.getAuthor().getUid() == UserDataUtils.getInstance().getUid()) {
                            Toast.makeText(mContext, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            // The flag and icon change before the dialog opens, so even a
                            // dismissed dialog counts as a click.
                            mGiftClicked = true;
                            QfImage.INSTANCE.loadImage(imv_send_gift, R.mipmap.icon_send_gift);

                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity sourceEntity = new GiftSourceEntity();
                            sourceEntity.setTargetId(mEntity.getId());
                            sourceEntity.setToUid(mEntity.getAuthor().getUid());
                            // The source carries the post id, the author uid and type 2, and
                            // GiftDialog is shown through the constructor's FragmentManager.
                            sourceEntity.setType(2);
                            giftDialog.show(fm, sourceEntity);

                        }
                    }
                }
            });
        }
    }

    /**
     * Fills ll_reward_git with the reward panel when reward_data exists, vertical for format 1 and
     * horizontal otherwise. Its beg text, hint views and summary depend on whether rewarders
     * exist, and the reward button and the face row open RewardActivity and RankListActivity with
     * the same RewardDataEntity fields.
     */
    private void setPaiReward(ViewHolder holder) {
        final PaiRewardEntity rewardEntity = mEntity.getReward_data();
        if (rewardEntity != null) {
            final int[] format = new int[1];
            holder.ll_reward_git.removeAllViews();
            View child;
            //1竖向，0横向
            if (rewardEntity.getFormat() == 1) {
                format[0] = 1;
                child = LayoutInflater.from(mContext).inflate(R.layout.item_pai_detail_reward_vertical, null);
                holder.ll_reward_git.addView(child);
            } else {
                format[0] = 0;
                child = LayoutInflater.from(mContext).inflate(R.layout.item_pai_detail_reward_horizental, null);
                holder.ll_reward_git.addView(child);
            }
            ImageView imv_money_no_reward = child.findViewById(R.id.imv_money_no_reward);
            TextView tv_des = child.findViewById(R.id.tv_des);
            Button btn_reward = child.findViewById(R.id.btn_reward);
            TextView tv_reward_info = child.findViewById(R.id.tv_reward_info);
            TextView tv_no_reward = child.findViewById(R.id.tv_no_reward);
            ViewStub stub = child.findViewById(R.id.ll_reward_face_container);

            if (rewardEntity.getUsers() != null && rewardEntity.getUsers().size() > 0) { //有打赏头像
                // With rewarders the description shows only in the vertical layout, wrapped in
                // corner brackets; both branches of the following check hide the no-reward image.
                if (format[0] == 0) {
                    tv_des.setVisibility(View.GONE);
                    tv_des.setText("" + rewardEntity.getReward_beg_txt());

                } else {
                    tv_des.setVisibility(View.VISIBLE);
                    tv_des.setText("「" + rewardEntity.getReward_beg_txt() + "」");
                }
                tv_no_reward.setVisibility(View.GONE);
                if (format[0] == 0) {
                    imv_money_no_reward.setVisibility(View.GONE);
                } else {
                    imv_money_no_reward.setVisibility(View.GONE);
                }
                tv_reward_info.setVisibility(View.VISIBLE);
                tv_reward_info.setText(rewardEntity.getSummary());
            } else { //没有打赏
                // Without rewarders the description always shows; the no-reward text appears only
                // vertically and the no-reward image only horizontally.
                tv_des.setVisibility(View.VISIBLE);
                if (format[0] == 0) {
                    tv_des.setText("" + rewardEntity.getReward_beg_txt());
                } else {
                    tv_des.setText("「" + rewardEntity.getReward_beg_txt() + "」");
                }
                if (format[0] == 0) {

                    tv_no_reward.setVisibility(View.GONE);
                } else {
                    tv_no_reward.setVisibility(View.VISIBLE);
                }
                if (format[0] == 0) {
                    imv_money_no_reward.setVisibility(View.VISIBLE);
                } else {

                    imv_money_no_reward.setVisibility(View.GONE);
                }
                tv_reward_info.setVisibility(View.GONE);
            }

            // This check runs last and decides the summary's visibility from reward_num alone,
            // overriding both branches above; for example, rewarders present with reward_num 0
            // hide the summary.
            if (rewardEntity.getReward_num() <= 0) {
                tv_reward_info.setVisibility(View.GONE);
            } else {
                tv_reward_info.setVisibility(View.VISIBLE);
                tv_reward_info.setText(rewardEntity.getSummary());
            }
            final List<CommonUserEntity> users = rewardEntity.getUsers();
            btn_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires login and refuses a reward to oneself; otherwise the reward screen
                    // gets the author's avatar, name and uid, the post id with target type 2, the
                    // default reply, and the gold and cash steps.
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (mEntity.getAuthor().getUid() == UserDataUtils.getInstance().getUid()) {
                            Toast.makeText(mContext, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity dataEntity = new RewardDataEntity();
                            dataEntity.setFaceUrl(mEntity.getAuthor().getAvatar());
                            dataEntity.setDesc(rewardEntity.getReward_beg_txt());
                            dataEntity.setToUid(mEntity.getAuthor().getUid());
                            dataEntity.setTargetLink("");
                            dataEntity.setUserName(mEntity.getAuthor().getUsername());
                            dataEntity.setTargetType(2);
                            dataEntity.setTargetTid(mEntity.getId());
                            // Absent configs become null arrays and also switch the matching
                            // option off through setOpenGold and setOpenCash.
                            dataEntity.setGoldStep(listToArray(rewardEntity.getGold_cfg()));
                            dataEntity.setCashStep(listToArray(rewardEntity.getCash_cfg()));
                            dataEntity.setDefaultReply(rewardEntity.getReward_default_txt());
                            dataEntity.setTargetSource(0);
                            dataEntity.setOpenGold(rewardEntity.getGold_cfg() != null);
                            dataEntity.setOpenCash(rewardEntity.getCash_cfg() != null);
                            Intent intent = new Intent(mContext, RewardActivity.class);
                            intent.putExtra("data", dataEntity);
                            mContext.startActivity(intent);
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            // Faces are only wired when the stub exists and there are rewarders; the container tap
            // opens the rank list without a login check, unlike the reward button.
            if (stub != null && users != null && users.size() > 0) {
                final List<StrokeAvatar> faces = addRewardLayout(stub, child);
                //数量：横向最多6个，竖向最多8个
                LinearLayout ll_rewrad_container = child.findViewById(R.id.ll_rewrad_container);
                ll_rewrad_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RewardDataEntity dataEntity = new RewardDataEntity();
                        dataEntity.setFaceUrl(mEntity.getAuthor().getAvatar());
                        dataEntity.setDesc(rewardEntity.getReward_beg_txt());
                        dataEntity.setToUid(mEntity.getAuthor().getUid());
                        dataEntity.setTargetLink("");
                        dataEntity.setUserName(mEntity.getAuthor().getUsername());
                        dataEntity.setTargetType(2);
                        dataEntity.setTargetTid(mEntity.getId());
                        dataEntity.setGoldStep(listToArray(rewardEntity.getGold_cfg()));
                        dataEntity.setCashStep(listToArray(rewardEntity.getCash_cfg()));
                        dataEntity.setDefaultReply(rewardEntity.getReward_default_txt());
                        dataEntity.setTargetSource(0);
                        dataEntity.setOpenGold(rewardEntity.getGold_cfg() != null);
                        dataEntity.setOpenCash(rewardEntity.getCash_cfg() != null);
                        // The rank list gets the post id as tid, type 2 and the same reward data
                        // built for the reward button.
                        Intent intent = new Intent(mContext, RankListActivity.class);
                        intent.putExtra("tid", mEntity.getId());
                        intent.putExtra("type", 2);
                        intent.putExtra("data", dataEntity);
                        mContext.startActivity(intent);
                    }
                });
                for (int i = 0; i < faces.size(); i++) {
                    // Same display rule as the gift faces, up to eight vertically and six
                    // horizontally, with 12dp or 8dp left margins after the first, but no select
                    // state is set.
                    if ((i < users.size() && format[0] == 1) || (i < users.size() && i < 6 && format[0] == 0)) {
                        faces.get(i).setVisibility(View.VISIBLE);
                        faces.get(i).loadAvatar(users.get(i).getAvatar() + "");
                    } else {
                        faces.get(i).setVisibility(View.GONE);
                    }
                    if (i > 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) faces.get(i).getLayoutParams();
                        if (format[0] == 0) {
                            layoutParams.setMargins(DeviceUtils.dp2px(mContext, 12), 0, 0, 0);
                        } else {
                            layoutParams.setMargins(DeviceUtils.dp2px(mContext, 8), 0, 0, 0);

                        }
                        faces.get(i).setLayoutParams(layoutParams);
                    }

                }
            }
        }
    }

    /**
     * Used when a signed-in user without a bound phone shares a post whose red packet is active to
     * moments: the cancel button opens phone binding and the OK button shares to moments anyway;
     * both dismiss the dialog.
     */
    private void showBindPhoneDialog(final ShareUtil shareUtil) {
        // 弹出绑定手机号dialog
        final CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
        customTitleDialog.showInfo("请先绑定手机号", "绑定手机号后去分享，才能拿到现金红包哦！", "继续分享", "去绑定");
        customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                customTitleDialog.dismiss();
            }
        });
        customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareUtil.share2WechatMoment();
                customTitleDialog.dismiss();
            }
        });
    }

    /**
     * Inflates the avatar row and collects its eight StrokeAvatar views by id in order. A stub
     * with no layout resource, or one already inflated and so detached from its parent, yields an
     * empty list, which callers treat as no faces to fill.
     */
    private List<StrokeAvatar> addRewardLayout(ViewStub stub, View child) {
        List<StrokeAvatar> faces = new ArrayList<>();
        if (stub.getLayoutResource() != 0 && stub.getParent() != null) {
            // Lookups go through child rather than the stub, because after inflate the stub is
            // replaced in the hierarchy by the inflated layout.
            stub.inflate();
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_0));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_1));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_2));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_3));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_4));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_5));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_6));
            faces.add((StrokeAvatar) child.findViewById(R.id.sa_reward_7));
        }
        return faces;
    }

    /**
     * Parses each string to a float, so a list of 1 and 5.5 becomes {1.0f, 5.5f} and an empty list
     * an empty array. A null list returns null, and a non-numeric entry makes Float.valueOf throw
     * NumberFormatException.
     */
    private float[] listToArray(List<String> list) {
        if (list == null) {
            return null;
        }
        float[] rewardNum = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            rewardNum[i] = Float.valueOf(list.get(i));
        }
        return rewardNum;
    }

    /**
     * Replaces the like text with a single image span over the placeholder word; the user's own
     * like shows the pressed icon tinted with the main color, otherwise the normal icon is drawn
     * untinted.
     */
    private void addLikeViewSpan(TextView view, int size, boolean isMe) {
        MySpan imageSpan = null;
        if (isMe) {
            imageSpan = new MySpan(mContext, R.mipmap.icon_like_small_pressed, true);
        } else {
            imageSpan = new MySpan(mContext, R.mipmap.icon_like_small_normal, false);
        }
        String replaceStr = "icon ";
        SpannableString spRep = new SpannableString(replaceStr);

        // The image covers indices 0 to 4, the four letters, leaving the trailing space as a gap
        // before the names that addLikeName appends.
        spRep.setSpan(imageSpan, 0, replaceStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isMe) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ConfigHelper.getColorMainInt(mContext));
            spRep.setSpan(colorSpan, replaceStr.length(), replaceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            spRep.setSpan(colorSpan, replaceStr.length(), replaceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spRep);
    }

    /**
     * Appends up to min(num, 15) names, never more than the list holds, separated by a middle dot;
     * the last appended name has no dot. For num 3 and names A, B, C the text gains A · B · C; for
     * num 5 with only two names it gains A · B.
     */
    private void addLikeName(final TextView view, int num, List<CommonUserEntity> names) {
        if (names != null && names.size() > 0) {
            int loopNum = 0;
            if (num > 15) {
                loopNum = 15;
            } else {
                loopNum = num;
            }
            for (int i = 0; i < loopNum; i++) {
                if (i < names.size()) {
                    if (i == loopNum - 1 || i == names.size() - 1) {
                        view.append(" " + names.get(i).getUsername());
                    } else {
                        view.append(" " + names.get(i).getUsername() + " " + "·");
                    }
                }
            }
            // The suffix uses num, not the count of names shown, so 20 likes with 15 names report
            // 20.
            if (num > 15) {
                view.append("等" + num + "人觉得赞");
            }
        }
    }

    /**
     * Image span that vertically centers its icon on the text line and can tint it with the main
     * theme color at draw time.
     */
    public class MySpan extends ImageSpan {
        private boolean shouldTint = false;

        public MySpan(Context context, int resourceId, boolean shouldTint) {
            super(context, resourceId);
            this.shouldTint = shouldTint;
        }

        /**
         * Reshapes the line metrics so the font height is centered on the drawable's midpoint, and
         * returns rect.right as the width, which equals the drawable width when its bounds start
         * at 0. For a 40px drawable and a 30px font, top = 20 - 15 = 5 and bottom = 35, so ascent
         * and top become -35 and descent and bottom 5.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            // Metrics are only adjusted when the caller passes an object to fill; the width is
            // returned either way.
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                int top = drHeight / 2 - fontHeight / 2;
                int bottom = drHeight / 2 + fontHeight / 2;
                fontMetricsInt.ascent = -bottom;
                fontMetricsInt.top = -bottom;
                fontMetricsInt.bottom = top;
                fontMetricsInt.descent = top;
            }
            return rect.right;
        }

        /**
         * Draws the drawable shifted down so it sits in the middle of the line box; for a line
         * from 0 to 50 and a drawable bottom of 40 the offset is (50 - 0 - 40) / 2 = 5. With
         * tinting the drawable comes from TintUtil using the main color.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d;
            if (shouldTint) {
                d = TintUtil.getTintDrawable(getDrawable(), ConfigHelper.getColorMainInt(mContext));
            } else {
                d = getDrawable();
            }
            // save and restore keep the translation from carrying over to later drawing on the
            // same canvas.
            canvas.save();
            Rect b = d.getBounds();
            canvas.translate(x, top + (bottom - top - b.bottom) / 2);//以imagespan的top为参照，进行偏移
            d.draw(canvas);// 绘制图片
            canvas.restore();
        }

    }

    /**
     * Always one row: the whole post header is a single item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Every position reports the same constant type; onCreateViewHolder ignores the type anyway.
     */
    @Override
    public int getItemViewType(int position) {
        return 125;
    }

    /**
     * Swaps the entity only; nothing is redrawn until the caller notifies the adapter, and fields
     * such as mShareContent keep their old values until the next bind.
     */
    public void updateData(PaiNewDetailEntity dataList) {
        mEntity = null;
        mEntity = dataList;
    }

    /**
     * Holds the views of item_pai_detail_head, bound by ButterKnife; each annotated id must exist
     * in that layout or binding fails when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.user_level)
        UserLevelLayout userLevel;
        @BindView(R.id.btn_follow_user)
        Button btnFollowUser;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_signature)
        TextView tv_signature;
        @BindView(R.id.autosudoku_ll)
        YcNineGridView autosudoku_ll;
        @BindView(R.id.ll_reward_git)
        LinearLayout ll_reward_git;
        @BindView(R.id.ll_like)
        LinearLayout ll_like;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.rl_share_wechat)
        RelativeLayout rlShareWechat;
        @BindView(R.id.rl_share_packet_wechat)
        RelativeLayout rlSharePacketWechat;
        @BindView(R.id.rl_share_wechat_moment)
        RelativeLayout rlShareWechatMoment;
        @BindView(R.id.rl_share_qq)
        RelativeLayout rlShareQQ;
        @BindView(R.id.rl_share_weibo)
        RelativeLayout rlShareWeibo;
        @BindView(R.id.rl_share_packet)
        RelativeLayout rlSharePacket;
        @BindView(R.id.imv_red_packet)
        ImageView imvRedPacket;
        @BindView(R.id.tv_packet_state)
        TextView tvPacketState;
        @BindView(R.id.imv_red_packet_wechat)
        ImageView imvRedPacketWechat;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }


    /**
     * Builds its ShareUtil once, in the constructor, from the entity and share data current at
     * bind time, so later changes to mShareEntity reach only listeners created afterwards. The
     * share text is mShareContent when non-empty, else the raw content, and the title is built
     * from the author's username and the configured pai name. Without share data shareUtil stays
     * null and clicks do nothing.
     */
    public class OnShareClickListener implements View.OnClickListener {
        private final int sharePlatform;
        private ShareUtil shareUtil;

        public OnShareClickListener(int sharePlatform) {
            this.sharePlatform = sharePlatform;
            String shareContent = "";
            if (!StringUtils.isEmpty(mShareContent)) {
                shareContent = mShareContent;
            } else {
                shareContent = mEntity.getContent();
            }
            if (mShareEntity != null) {
                shareUtil = new ShareUtil(mContext, mEntity.getId() + "", "来自" + mEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext), mShareEntity.getUrl(), shareContent, mShareEntity.getImage(), 1,1,mEntity.getShare().getWxMiniProgram(),null);
            }
        }

        @Override
        public void onClick(View v) {
            if (shareUtil == null) {
                return;
            }

            // Codes come from setShareInfo: 1 moments, 2 WeChat, 3 Weibo, 4 QQ, 5 QZone; any other
            // value does nothing.
            switch (sharePlatform) {
                case 1:
                    // Only moments sharing with an active red packet, status 1, is gated:
                    // signed-out users get a dialog whose OK shares anyway and whose cancel goes
                    // to login, signed-in users without a bound phone get the bind dialog, and
                    // everyone else shares directly.
                    if (redPacketEntity != null && redPacketEntity.getStatus() == 1) {
                        if (!UserDataUtils.getInstance().isLogin()) {
                            final CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
                            customTitleDialog.showInfo("请先登录", "登录后去分享，才能拿到现金红包哦！", "继续分享", "去登录");
                            customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareUtil.share2WechatMoment();
                                    customTitleDialog.dismiss();
                                }
                            });
                            customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goLogin(mContext);
                                    customTitleDialog.dismiss();
                                }
                            });
                        } else {
                            if (!Utils.isBind(5)) {
                                showBindPhoneDialog(shareUtil);
                            } else {
                                shareUtil.share2WechatMoment();

                            }
                        }
                    } else {
                        shareUtil.share2WechatMoment();
                    }
                    break;
                case 2:
                    shareUtil.share2Wechat();
                    break;
                case 3:
                    shareUtil.share2Weibo();
                    break;
                case 4:
                    shareUtil.share2QQ();
                    break;
                case 5:
                    shareUtil.share2Qzone();
                    break;
            }
        }
    }
}
