/*
 * Renders the single header row of a profile page inside a vlayout-based list: cover background,
 * avatar with badges, name, optional remark, level tags, signature, and the likes, follows and
 * fans counts. The data comes in once through the constructor, and every bind fills the holder
 * from that same entity. Each bind first sets the remark line and the matching top margins, then
 * fills the user details in initUserInfo. The click handlers set during bind open the signature
 * editor or cover picker only when the shown user is the logged-in one, while tapping the avatar
 * opens a full-screen view for anyone.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonBgActivity;
import com.pelmevex.app204634.activity.My.SignatureActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;
import com.pelmevex.app204634.entity.my.PersonHeadItemEntity;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.dialog.DialogChangePersonAvatar;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;

public class PersonHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHeaderModuleAdapter.HeaderViewHolder> {

    /**
     * Cover backgrounds indexed by the entity's cover value minus one, so valid covers run from 1
     * to 12; cover 3, for example, loads cover_id[2], which is bg_webp_3.
     */
    private int[] cover_id = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9, R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};
    private Context mContext;
    private DialogChangePersonAvatar mAddDialog;
    private PersonHeadItemEntity personHeadItemEntity;
    private Activity mActivity;
    private CompanyActivityEntity.ExtItemEntity extItemEntity;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here;
     * the entity is kept by reference and read again on each bind.
     */
    public PersonHeaderModuleAdapter(Context mContext, PersonHeadItemEntity personHeadItemEntity, CompanyActivityEntity.ExtItemEntity extPreferencesEntity) {
        this.mContext = mContext;
        this.personHeadItemEntity = personHeadItemEntity;
        mActivity = (Activity) mContext;
        this.extItemEntity = extPreferencesEntity;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because the module contributes only one row.
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(HeaderViewHolder holder, int position, int totalCount) {
        // With no entity, the row keeps its inflated state and only an error is logged.
        if (personHeadItemEntity != null) {
            String remark_name = personHeadItemEntity.getRemark_name();
            if (!StringUtils.isEmpty(remark_name)) {
                holder.tvBakName.setVisibility(View.VISIBLE);
                holder.tvBakName.setText(mContext.getResources().getString(R.string.text_bak_name) + remark_name);
                setLeading(holder, 1);
            } else {
                holder.tvBakName.setText("");
                holder.tvBakName.setVisibility(View.GONE);
                setLeading(holder, 0);
            }
            initUserInfo(holder);
        } else {
            LogUtils.e("personHeadItemEntity为null");
        }

    }

    /**
     * Sets the same top margin on the level layout and the signature: 6dp when leading is 1
     * (remark shown) and 14dp for any other value. The casts assume both views sit directly in a
     * LinearLayout, and the params objects are changed in place.
     */
    private void setLeading(HeaderViewHolder holder, int leading) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.userlevelLayout.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsSign = (LinearLayout.LayoutParams) holder.tvSign.getLayoutParams();
        if (leading == 1) {
            layoutParams.topMargin = DeviceUtils.dp2px(mContext, 6);
            layoutParamsSign.topMargin = DeviceUtils.dp2px(mContext, 6);
        } else {
            layoutParams.topMargin = DeviceUtils.dp2px(mContext, 14);
            layoutParamsSign.topMargin = DeviceUtils.dp2px(mContext, 14);
        }

    }

    /**
     * 初始化用户信息
     *
     * @param holder
     */
    private void initUserInfo(HeaderViewHolder holder) {
        // The body is wrapped in a catch-all, so an exception from the entity or from image
        // loading stops the rest of the setup for that bind and is only printed, leaving the row
        // partly filled.
        try {
            CommonUserEntity userEntity = personHeadItemEntity.getUser();
            if (userEntity != null) {
                holder.customAvatar.loadSelf(userEntity.getAvatar(), userEntity.getBadges());
                // The audit icon and the borderless avatar frame show only when the viewer is this
                // user and the avatar verification flag is 1. This test reads getUser_id, while
                // the signature and cover checks below compare getUid.
                if (userEntity.getUser_id() == UserDataUtils.getInstance().getUid() && userEntity.getIs_avatar_verify() == 1) {//本人去掉认证
                    holder.flUserHead.setBackground(null);
                    holder.ivAudit.setVisibility(View.VISIBLE);
                } else {
                    holder.flUserHead.setBackground(mContext.getDrawable(R.drawable.bg_header_border));
                    holder.ivAudit.setVisibility(View.GONE);
                }
                holder.tvFansNum.setText(personHeadItemEntity.getFans());
                holder.tvUsername.setText(userEntity.getUsername());

                String signature = userEntity.getSignature();
                // setCompoundDrawables draws with the bounds already set on the drawable, so the
                // bounds are set to its minimum size first; without this the pencil icon would not
                // appear.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.edit_sign);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                holder.tvSign.setCompoundDrawables(null, null, drawable, null);
                // There are four cases. The owner's empty signature shows a prompt with the
                // pencil. Someone else's empty signature shows a placeholder without it. A
                // non-empty signature keeps the pencil only for the owner.
                if (StringUtils.isEmpty(signature)) {
                    if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                        signature = mContext.getResources().getString(R.string.empty_signature_tip1);
                        holder.tvSign.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        holder.tvSign.setCompoundDrawables(null, null, null, null);
                        signature = mContext.getResources().getString(R.string.person_no_activity_info);
                    }
                } else {
                    if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                        holder.tvSign.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        holder.tvSign.setCompoundDrawables(null, null, null, null);
                    }
                }

                holder.tvSign.setSelected(true);
                holder.tvSign.setText(signature);
                // The listener ignores taps unless the shown user is the logged-in one. It passes
                // the entity's stored signature, not the prompt text shown in its place, to the
                // editor.
                holder.tvSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                            Intent intent = new Intent(mContext, SignatureActivity.class);
                            intent.putExtra("signature", userEntity.getSignature());
                            mContext.startActivity(intent);
                        }
                    }
                });
                holder.tvLikesNum.setText(personHeadItemEntity.getHot());
                holder.tvFollowNum.setText(personHeadItemEntity.getFollows());

                holder.userlevelLayout.setVisibility(View.VISIBLE);
                holder.userlevelLayout.addUserGroup(userEntity.getTags());
                // Final so the click listener below can capture it.
                final int cover = personHeadItemEntity.getCover();

                // Values outside 1..12, including 0 and negatives, fall back to bg_webp_6, which
                // is also the placeholder and error image in both branches.
                if (cover > 0 && cover < 13) {
                    QfImage.INSTANCE.loadImage(holder.ivHeader, cover_id[cover - 1], ImageOptions.Companion.placeholder(R.mipmap.bg_webp_6)
                            .errorImage(R.mipmap.bg_webp_6).build());
                } else {
                    QfImage.INSTANCE.loadImage(holder.ivHeader, R.mipmap.bg_webp_6, ImageOptions.Companion.placeholder(R.mipmap.bg_webp_6)
                            .errorImage(R.mipmap.bg_webp_6).build());
                }
                holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both a login and a matching uid are needed before the cover picker
                        // opens, and the current cover is passed as cover_id.
                        if (UserDataUtils.getInstance().isLogin()) {
                            if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                                Intent intent = new Intent(mContext, PersonBgActivity.class);
                                intent.putExtra("cover_id", cover);
                                mContext.startActivity(intent);
                            }
                        }

                    }
                });
                holder.flUserHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar URL fills both the big and the normal URL of a one-item list,
                        // which is sent with view_avator set to true.
                        ArrayList<AttachesEntity> list = new ArrayList<>();
                        AttachesEntity entity = new AttachesEntity();
                        entity.setBig_url(userEntity.getAvatar());
                        entity.setUrl(userEntity.getAvatar());
                        list.add(entity);

                        Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                        intent.putExtra("photo_list", list);
                        intent.putExtra("view_avator", true);
                        mContext.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PersonHeadItemEntity getBindData(){
        // Returns the same entity that was given to the constructor.
        return this.personHeadItemEntity;
    }

    @Override
    public int getItemCount() {
        // The module always supplies exactly one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 134;
    }

    /**
     * Its fields are filled by PersonHeaderModuleAdapter$HeaderViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor, and they are package-visible so that class can
     * assign them.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.rl_base_info)
        RelativeLayout rlBaseInfo;
        @BindView(R.id.tv_bak_name)
        TextView tvBakName;
        @BindView(R.id.userlevel_layout)
        UserLevelLayout userlevelLayout;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.fl_user_head)
        FrameLayout flUserHead;
        @BindView(R.id.tv_likes_num)
        TextView tvLikesNum;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.ll_renqi)
        LinearLayout llRenqi;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;
        @BindView(R.id.tv_fans_num)
        TextView tvFansNum;
        @BindView(R.id.ll_fans)
        LinearLayout llFans;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.header)
        FrameLayout header;
        @BindView(R.id.iv_audit)
        ImageView ivAudit;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
