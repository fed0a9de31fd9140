/*
 * Shows one recommended-user card as a single-row module in a vlayout-based info flow, filled from
 * one InfoFlowFriendRecommendEntity. Binding sets the name, avatar, rank badge, VIP mark, tags,
 * count text and up to four preview pictures, then chooses the action button by follow state: a
 * follow button that calls followUser, or a chat button that opens ChatActivity. Either action
 * sends a logged-out user to LoginActivity instead. followUser shows a reused progress dialog and
 * posts the follow request. On ret 0 it marks the entity followed and rebinds the row, which swaps
 * the button to chat.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app204634.util.GuideUtil;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.Random;

import retrofit2.Call;

public class InfoFlowFriendRecommendAdapter extends QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.MainViewHolder> {
    /**
     * Item count; the constructor sets it to 1 and nothing here changes it, so the module renders
     * exactly one card.
     */
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private InfoFlowFriendRecommendEntity data;
    /**
     * Created lazily in setImageUrl and kept for later picks of placeholder colours.
     */
    private Random random;
    /**
     * Built on the first follow click and reused by later ones; onAfter dismisses it.
     */
    private ProgressDialog dialog;

    public InfoFlowFriendRecommendAdapter(Context mContext, InfoFlowFriendRecommendEntity data) {
        this.mContext = mContext;
        // Each adapter owns its own LinearLayoutHelper, which onCreateLayoutHelper hands to
        // vlayout to place this module.
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_participate_list_item, view, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type, so every holder this adapter creates is inflated from the same
        // layout.
        return 122;
    }

    @Override
    public InfoFlowFriendRecommendEntity getBindData() {
        return this.data;
    }


    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        holder.name.setText(data.getUser_name());
        // When the icon string is empty the avatar load is skipped and the image view is left as
        // it is.
        if (!StringUtils.isEmpty(data.getUser_icon()))
            QfImageHelper.INSTANCE.loadAvatar(holder.ivDraweeViewHead, Uri.parse(data.getUser_icon()));

        // Positions 0, 1 and 2 get the rank1, rank2 and rank3 images; for example position 1 shows
        // icon_subscribe_rank2. Any other position hides the badge with INVISIBLE, so the row
        // keeps its space.
        switch (position) {
            case 0:
                holder.rank.setImageResource(R.mipmap.icon_subscribe_rank1);
                holder.rank.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.rank.setImageResource(R.mipmap.icon_subscribe_rank2);
                holder.rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.rank.setImageResource(R.mipmap.icon_subscribe_rank3);
                holder.rank.setVisibility(View.VISIBLE);
                break;
            default:
                holder.rank.setVisibility(View.INVISIBLE);
                break;
        }

        // Only a user_vip value of exactly 1 shows the VIP mark; 0 or any other value hides it
        // without collapsing its space.
        if (data.getUser_vip() == 1) {
            holder.iconVip.setVisibility(View.VISIBLE);
        } else {
            holder.iconVip.setVisibility(View.INVISIBLE);
        }
        holder.userLevelLayout.addUserGroup(data.getTags());

        // An is_followed of 0 makes the button a follow control that posts a follow request. Any
        // other value makes it a chat control that opens a chat with this user.
        if (data.getIs_followed() == 0) {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_bg_follow);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position and data are captured by the listener, so the follow result updates
                    // this entity and refreshes this row.
                    if (UserDataUtils.getInstance().isLogin())
                        followUser(position, data);
                    else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_btn_chat);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // Values are turned into strings by concatenating them with an empty
                        // string, so a null name or icon reaches ChatActivity as the text "null".
                        intent.putExtra("uid", "" + data.getUser_id());
                        intent.putExtra("nickname", "" + data.getUser_name());
                        intent.putExtra("headimagename", "" + data.getUser_icon());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            });
        }
        holder.number.setText(data.getNum_str());


        // A null list leaves the picture views untouched. A size from 1 to 4 shows that many
        // leading thumbnails and makes the rest INVISIBLE; for example, 2 images fill pic01 and
        // pic02 and blank pic03 and pic04. Only size 0 collapses the container with GONE, and
        // sizes above 4 match no case.
        if (data.getImg() != null) {
            switch (data.getImg().size()) {
                case 4:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(1), holder.listPic02);
                    holder.listPic02.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(2), holder.listPic03);
                    holder.listPic03.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(3), holder.listPic04);
                    holder.listPic04.setVisibility(View.VISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(1), holder.listPic02);
                    holder.listPic02.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(2), holder.listPic03);
                    holder.listPic03.setVisibility(View.VISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    setImageUrl(data.getImg().get(1), holder.listPic02);
                    holder.listPic02.setVisibility(View.VISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    setImageUrl(data.getImg().get(0), holder.listPic01);
                    holder.listPic01.setVisibility(View.VISIBLE);
                    holder.listPic02.setVisibility(View.INVISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    holder.listPic01.setVisibility(View.INVISIBLE);
                    holder.listPic02.setVisibility(View.INVISIBLE);
                    holder.listPic03.setVisibility(View.INVISIBLE);
                    holder.listPic04.setVisibility(View.INVISIBLE);
                    holder.pic_container.setVisibility(View.GONE);
                    break;
            }
        }

        // Tapping the card opens the user's home page with the uid, the row position and the
        // enter_from_total_active flag, then records a module click carrying offsetTotal.
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + data.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                mContext.startActivity(intent);
                UmengAnalyticsUtils.umengModuleClick(1007, 0, offsetTotal, 0);
            }
        });

        // Runs after the follow-state branch, so it overrides the VISIBLE set there: a logged-in
        // user looking at their own card sees neither follow nor chat.
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == data.getUser_id()){
            holder.follow.setVisibility(View.GONE);
        }else {
            holder.follow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Only replaces the entity; the caller has to trigger a rebind for the views to change.
     */
    public void setData(InfoFlowFriendRecommendEntity data) {
        this.data = data;
    }

    /**
     * Looks up each view of item_participate_list_item once per inflated row, so binding does not
     * search the view tree again.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ImageView ivDraweeViewHead;
        ImageView iconVip;
        TextView name;
        ImageView follow;
        UserLevelLayout userLevelLayout;
        TextView number;
        ImageView rank;

        ImageView listPic01;
        ImageView listPic02;
        ImageView listPic03;
        ImageView listPic04;
        LinearLayout listItemContainer;
        LinearLayout pic_container;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivDraweeViewHead = (ImageView) itemView.findViewById(R.id.iv_head_participate);
            iconVip = (ImageView) itemView.findViewById(R.id.icon_vip_participate);
            name = (TextView) itemView.findViewById(R.id.name_participate);
            userLevelLayout = (UserLevelLayout) itemView.findViewById(R.id.level_view);
            number = (TextView) itemView.findViewById(R.id.number_participate);
            rank = (ImageView) itemView.findViewById(R.id.rank_participate);
            follow = (ImageView) itemView.findViewById(R.id.follow_participate);
            listPic01 = (ImageView) itemView.findViewById(R.id.participate_list_pic_01);
            listPic02 = (ImageView) itemView.findViewById(R.id.participate_list_pic_02);
            listPic03 = (ImageView) itemView.findViewById(R.id.participate_list_pic_03);
            listPic04 = (ImageView) itemView.findViewById(R.id.participate_list_pic_04);
            listItemContainer = (LinearLayout) itemView.findViewById(R.id.participate_List_item_container);
            pic_container = (LinearLayout) itemView.findViewById(R.id.participate_pic_container);
        }

        /**
         * Only delegates to the superclass and adds no cleanup of its own.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }


    /**
     * onAfter dismisses the dialog. onFail and onOtherRet are empty, so only a ret of 0 changes
     * the entity and the button.
     */
    private void followUser(final int position, final InfoFlowFriendRecommendEntity entity) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(mContext.getString(R.string.pai_user_following));
        }
        dialog.show();
        // The follow call sends the user id as a string together with the constant 1.
        UserService userService = RetrofitUtils.getInstance().creatBaseApi(UserService.class);
        userService.followUser(entity.getUser_id() + "", 1).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    // Setting is_followed on the shared entity is what makes the next bind pick
                    // the chat branch.
                    entity.setIs_followed(1);
                    // The item is refreshed at its bound position.
                    // Changing this offset can refresh the wrong row.
                    notifyItemChanged(position);
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                dialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }
        });
    }

    /**
     * Each thumbnail gets a drawable picked at random from indices 0 to 6 of
     * StaticUtil.ChangeColorsDrawable. It serves as both placeholder and error image, and the
     * image is centre-cropped. The array needs at least seven entries for nextInt(7) to stay in
     * range.
     */
    private void setImageUrl(String url, ImageView imageView) {
        if (random == null) {
            random = new Random();
        }

        Drawable colorDrawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(imageView, url, ImageOptions.Companion.errorImage(colorDrawable).placeholder(colorDrawable).centerCrop().build());
    }
}
