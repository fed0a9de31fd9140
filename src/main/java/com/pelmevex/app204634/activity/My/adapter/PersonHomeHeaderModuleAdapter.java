/*
 * Binds a one-row header module on the person home page from a PersonHeadItemEntity. Every bind
 * first works out whether the page belongs to the logged-in user. That one flag decides what the
 * cover and signature clicks do, whether the audit icon shows, the empty-signature text, and which
 * group of buttons is visible. Follow, unfollow and chat clicks are passed to the hosting
 * PersonHomeActivity. If the context is any other kind of activity, those clicks do nothing.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonBgActivity;
import com.pelmevex.app204634.activity.My.PersonDetailActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.My.SignatureActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;
import com.pelmevex.app204634.entity.my.PersonHeadItemEntity;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.ScrollableTextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * Header row of the personal home page: cover, avatar, name, remark, level tags, signature,
 * popularity/follow/fan counts and the follow/chat/edit buttons. The buttons call the hosting
 * PersonHomeActivity (follow, unfollow popup, chat).
 */
public class PersonHomeHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHomeHeaderModuleAdapter.HeaderViewHolder> {

    /**
     * Cover images in order. A cover value of n uses entry n - 1.
     */
    private int[] cover_id = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9, R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};
    private Context mContext;
    private PersonHeadItemEntity personHeadItemEntity;
    private CompanyActivityEntity.ExtItemEntity extItemEntity;

    /**
     * Keeps only the context and the two entities. All binding reads them later, on each bind.
     */
    public PersonHomeHeaderModuleAdapter(Context mContext, PersonHeadItemEntity personHeadItemEntity, CompanyActivityEntity.ExtItemEntity extItemEntity,
                                         RecyclerView.RecycledViewPool pool, ScrollableLayout scrollableLayout, boolean enableScroll) {
        this.mContext = mContext;
        this.personHeadItemEntity = personHeadItemEntity;
        this.extItemEntity = extItemEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person_home_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The header is a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 134;
    }

    @Override
    public PersonHeadItemEntity getBindData() {
        return personHeadItemEntity;
    }

    @Override
    public void onQfBindViewHolder(HeaderViewHolder holder, int position, int offsetTotal) {
        // Without a user, nothing is bound and the row keeps its inflated defaults.
        if (personHeadItemEntity == null || personHeadItemEntity.getUser() == null) {
            return;
        }
        final CommonUserEntity user = personHeadItemEntity.getUser();
        // Matches the shown user's uid against the logged-in uid. The result drives every
        // owner-only branch below.
        final boolean isSelf = user.getUid() == UserDataUtils.getInstance().getUid();

        final int cover = personHeadItemEntity.getCover();
        // Only values 1 to 12 index the array. For example, cover 3 gives cover_id[2], which is
        // bg_webp_3, while 0, 13 or a negative value falls back to bg_webp_6. bg_webp_6 is also
        // the placeholder and the error image.
        int coverRes = cover > 0 && cover < 13 ? cover_id[cover - 1] : R.mipmap.bg_webp_6;
        QfImage.INSTANCE.loadImage(holder.ivHeader, coverRes, ImageOptions.Companion.placeholder(R.mipmap.bg_webp_6)
                .errorImage(R.mipmap.bg_webp_6).build());
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors get no action on the cover. The owner opens the background picker with
                // the raw cover number, even when that number was out of range.
                if (isSelf) {
                    Intent intent = new Intent(mContext, PersonBgActivity.class);
                    intent.putExtra("cover_id", cover);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.customAvatar.loadSelf(user.getAvatar(), user.getBadges());
        // The audit mark shows only to the owner, and only when the avatar is marked as awaiting
        // verification (value 1).
        holder.ivAudit.setVisibility(isSelf && user.getIs_avatar_verify() == 1 ? View.VISIBLE : View.GONE);
        holder.tvUsername.setText(user.getUsername());

        String remarkName = personHeadItemEntity.getRemark_name();
        if (StringUtils.isEmpty(remarkName)) {
            holder.tvBakname.setVisibility(View.GONE);
        } else {
            holder.tvBakname.setVisibility(View.VISIBLE);
            // The remark is shown after a localized prefix. An empty or null remark hides the
            // line.
            holder.tvBakname.setText(mContext.getResources().getString(R.string.text_bak_name) + remarkName);
        }

        // The horizontal tag list gets a new layout manager and a new adapter on every bind. With
        // no tag groups, the list is hidden.
        if (user.getTags() != null && user.getTags().getGroups() != null && user.getTags().getGroups().size() > 0) {
            holder.levelLayout.setVisibility(View.VISIBLE);
            holder.levelLayout.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            holder.levelLayout.setAdapter(new PersonLevelAdapter(mContext, user.getTags().getGroups()));
        } else {
            holder.levelLayout.setVisibility(View.GONE);
        }

        String signature = user.getSignature();
        if (StringUtils.isEmpty(signature)) {
            // An empty signature shows different text to the owner and to visitors.
            signature = mContext.getResources().getString(isSelf ? R.string.empty_signature_tip1 : R.string.person_no_activity_info);
        }
        holder.tvSign.setText(signature);
        holder.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf) {
                    Intent intent = new Intent(mContext, SignatureActivity.class);
                    // The raw signature is passed on, not the fallback text shown on screen.
                    intent.putExtra("signature", user.getSignature());
                    mContext.startActivity(intent);
                }
            }
        });

        holder.tvPopularNum.setText(personHeadItemEntity.getHot());
        holder.tvFollowNum.setText(personHeadItemEntity.getFollows());
        holder.tvFansNum.setText(personHeadItemEntity.getFans());

        // Buttons are chosen last, using the same owner flag and user.
        bindOptions(holder, user, isSelf);
    }

    /**
     * Own page: edit button. Service account: follow/followed plus chat. Anyone else: follow
     * button with chat icon, or, once followed, chat button with the followed icon.
     */
    private void bindOptions(HeaderViewHolder holder, CommonUserEntity user, boolean isSelf) {
        // All four groups are hidden first, so exactly one is visible after each bind, even on a
        // rebind with changed data.
        holder.editInfoTv.setVisibility(View.GONE);
        holder.optionServiceLl.setVisibility(View.GONE);
        holder.optionChatLl.setVisibility(View.GONE);
        holder.optionFollowLl.setVisibility(View.GONE);
        // Only the value 1 counts as followed.
        boolean followed = user.getIs_followed() == 1;
        if (isSelf) {
            holder.editInfoTv.setVisibility(View.VISIBLE);
            holder.editInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, PersonDetailActivity.class));
                }
            });
        } else if (extItemEntity != null && extItemEntity.getIs_service_account() == 1) {
            holder.optionServiceLl.setVisibility(View.VISIBLE);
            holder.followedServiceBt.setVisibility(followed ? View.VISIBLE : View.GONE);
            holder.followServiceBt.setVisibility(followed ? View.GONE : View.VISIBLE);
            holder.followServiceBt.setOnClickListener(followListener());
            holder.followedServiceBt.setOnClickListener(unfollowListener());
            holder.chatServiceIv.setOnClickListener(chatListener());
        } else if (followed) {
            holder.optionChatLl.setVisibility(View.VISIBLE);
            holder.chatBt.setOnClickListener(chatListener());
            holder.followIv.setOnClickListener(unfollowListener());
        } else {
            holder.optionFollowLl.setVisibility(View.VISIBLE);
            holder.followBt.setOnClickListener(followListener());
            holder.chatIv.setOnClickListener(chatListener());
        }
    }

    /**
     * Left to the activity. This adapter does not change the follow state or the buttons itself.
     */
    private View.OnClickListener followListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof PersonHomeActivity) {
                    ((PersonHomeActivity) mContext).onFollowClicked();
                }
            }
        };
    }

    private View.OnClickListener unfollowListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unfollow popup is dropped below whichever view was tapped. If the activity
                // has no popup, the tap does nothing.
                if (mContext instanceof PersonHomeActivity && ((PersonHomeActivity) mContext).unfollowPopup != null) {
                    ((PersonHomeActivity) mContext).unfollowPopup.showAsDropDown(v);
                }
            }
        };
    }

    private View.OnClickListener chatListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof PersonHomeActivity) {
                    ((PersonHomeActivity) mContext).openChat();
                }
            }
        };
    }

    /**
     * Views are bound by ButterKnife through PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        View flUserHead;
        LayerIconsAvatar customAvatar;
        ImageView ivAudit;
        LinearLayout optionServiceLl;
        RTextView followedServiceBt;
        VariableStateButton followServiceBt;
        VariableStateButton godetailServiceBt;
        ImageView chatServiceIv;
        LinearLayout optionChatLl;
        RTextView chatBt;
        ImageView followIv;
        LinearLayout optionFollowLl;
        VariableStateButton followBt;
        ImageView chatIv;
        RTextView editInfoTv;
        TextView tvUsername;
        TextView tvBakname;
        TextView tvIpAddress;
        TextView tvPopularNum;
        TextView tvPopular;
        TextView tvFollowNum;
        TextView tvFansNum;
        ScrollableTextView tvSign;
        RecyclerView levelLayout;
        View space;
        LinearLayout moreinfoLl;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
