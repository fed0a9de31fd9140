/*
 * Supplies a single row to a vlayout-based module list, showing one participant from a
 * PaiActiveEntity: avatar, name, rank badge, VIP mark, level tags, a count text and up to four
 * thumbnails. The row is laid out by a LinearLayoutHelper and filled in onQfBindViewHolder. That
 * method sets up a follow or chat button based on is_followed, and a row click that opens the
 * person's home page. When a logged-in user taps follow, followUser shows a shared progress dialog
 * and posts the follow request. A zero ret marks the entity as followed and notifies the adapter,
 * so the next bind turns the button into chat.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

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
import com.pelmevex.app204634.entity.pai.PaiActiveEntity;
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

public class PaiActivieAdapter extends QfModuleAdapter<PaiActiveEntity, PaiActivieAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Row count returned by getItemCount; the constructor sets it to 1 and nothing else changes
     * it, so the module always contributes exactly one row.
     */
    private int mCount = 0;
    /**
     * The one entity the row displays; followUser changes its follow flag and setData replaces it.
     */
    private PaiActiveEntity data;
    private LayoutInflater mLayoutInflater;
    /**
     * Created on the first follow tap and reused for every later tap.
     */
    private ProgressDialog dialog;

    public PaiActivieAdapter(Context mContext, PaiActiveEntity data) {

        this.mContext = mContext;
        // Each adapter gets its own LinearLayoutHelper, which stacks this module's row vertically
        // in the vlayout host.
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder mainViewHolder = new MainViewHolder(mLayoutInflater.inflate(R.layout.item_participate_list_item, parent, false));
        return mainViewHolder;
    }

    @Override
    public PaiActiveEntity getBindData() {
        return data;
    }

    /**
     * Every position reports the same constant view type, so the host treats all rows from this
     * module as one kind.
     */
    @Override
    public int getItemViewType(int position) {
        return 122;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, final int total) {
        // The avatar loads only when the icon string is non-empty; otherwise the head view keeps
        // whatever image it already had.
        holder.name.setText(data.getUser_name());
        if (!StringUtils.isEmpty(data.getUser_icon())) {
            QfImageHelper.INSTANCE.loadAvatar(holder.ivDraweeViewHead, Uri.parse(data.getUser_icon()));
        }
        // Positions 0, 1 and 2 get the first, second and third rank badges. Any other position
        // hides the badge with INVISIBLE, which keeps its space in the layout.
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

        // The VIP mark also uses INVISIBLE rather than GONE, so its space is kept.
        if (data.getUser_vip() == 1) {
            holder.iconVip.setVisibility(View.VISIBLE);
        } else {
            holder.iconVip.setVisibility(View.INVISIBLE);
        }

        holder.userLevelLayout.addUserGroup(data.getTags());

        // is_followed equal to 0 shows a follow button; any other value turns the same view into a
        // chat button. In both cases a logged-out user is sent to LoginActivity instead.
        if (data.getIs_followed() == 0) {
            holder.follow.setVisibility(View.VISIBLE);
            holder.follow.setImageResource(R.drawable.selector_bg_follow);
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        // The bound entity is passed along so a successful follow can set its flag
                        // directly.
                        followUser(position, data);
                    } else {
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
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // The chat screen receives uid, nickname and avatar as strings. Because
                        // each is concatenated with "", a null name or icon arrives as the text
                        // "null".
                        intent.putExtra("uid", data.getUser_id() + "");
                        intent.putExtra("nickname", data.getUser_name() + "");
                        intent.putExtra("headimagename", data.getUser_icon() + "");

                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);

                        mContext.startActivity(intent);
                    }
                }
            });
        }
        holder.number.setText(data.getNum_str());
        // Thumbnails follow the image count. For example, with 2 images, pics 1 and 2 load and
        // pics 3 and 4 become INVISIBLE so the grid keeps its slots; with 0 images the whole
        // container collapses with GONE. A null list, or a list of five or more, falls through
        // without changing the views, which keep what the previous bind set.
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
                default:
                    break;
            }
        }


        // A row tap opens PersonHomeActivity for this user, passing the bind position and
        // enter_from_total_active set to true. It then reports a module click to Umeng analytics,
        // with total as one of the arguments.
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", data.getUser_id() + "");
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                mContext.startActivity(intent);
                UmengAnalyticsUtils.umengModuleClick(1007, 0, total, 0);
            }
        });

        // This check runs last, so it overrides the VISIBLE set in both follow branches: a
        // logged-in user never sees a follow or chat button on their own entry.
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == data.getUser_id()) {
            holder.follow.setVisibility(View.GONE);
        } else {
            holder.follow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Holds the row's child views, which are looked up once when the row is inflated.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDraweeViewHead;
        ImageView iconVip;
        TextView name;
        UserLevelLayout userLevelLayout;
        TextView number;
        ImageView rank;
        ImageView follow;
        LinearLayout pic_container;
        ImageView listPic01;
        ImageView listPic02;
        ImageView listPic03;
        ImageView listPic04;
        LinearLayout listItemContainer;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivDraweeViewHead = (ImageView) itemView.findViewById(R.id.iv_head_participate);
            iconVip = (ImageView) itemView.findViewById(R.id.icon_vip_participate);
            name = (TextView) itemView.findViewById(R.id.name_participate);
            userLevelLayout = itemView.findViewById(R.id.level_view);
            number = (TextView) itemView.findViewById(R.id.number_participate);
            rank = (ImageView) itemView.findViewById(R.id.rank_participate);
            follow = (ImageView) itemView.findViewById(R.id.follow_participate);
            pic_container = (LinearLayout) itemView.findViewById(R.id.participate_pic_container);
            listPic01 = (ImageView) itemView.findViewById(R.id.participate_list_pic_01);
            listPic02 = (ImageView) itemView.findViewById(R.id.participate_list_pic_02);
            listPic03 = (ImageView) itemView.findViewById(R.id.participate_list_pic_03);
            listPic04 = (ImageView) itemView.findViewById(R.id.participate_list_pic_04);
            listItemContainer = (LinearLayout) itemView.findViewById(R.id.participate_List_item_container);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Only swaps the reference; nothing is redrawn until the adapter is notified.
     */
    public void setData(PaiActiveEntity data) {
        this.data = data;
    }

    /**
     * Shows the spinner dialog and then posts the follow request for the entity's user id through
     * Retrofit's enqueue. The dialog stays up until onAfter dismisses it.
     */
    private void followUser(final int position, final PaiActiveEntity entity) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(mContext.getString(R.string.pai_user_following));

        }
        dialog.show();

        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .followUser(entity.getUser_id() + "", 1)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        // Only ret 0 is treated as success. The entity is marked as followed and
                        // notifyDataSetChanged rebinds the row, which turns the button into chat;
                        // then a toast is shown and GuideUtil.showNotificationDialog is called
                        // with 2.
                        if (response.getRet() == 0) {
                            entity.setIs_followed(1);
                            PaiActivieAdapter.this.notifyDataSetChanged();
                            Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                            GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable e, int errorType) {

                    }

                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Created on first use by setImageUrl and shared by all thumbnails.
     */
    private Random random;

    /**
     * Loads a thumbnail with center-crop. nextInt(7) picks an index from 0 to 6 in
     * StaticUtil.ChangeColorsDrawable, and that drawable is used as both placeholder and error
     * image, so each load may show a different color.
     */
    private void setImageUrl(String imageurl, ImageView draweeView) {
        if (random == null) {
            random = new Random();
        }
        // random placeholder color
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];

        QfImage.INSTANCE.loadImage(draweeView, imageurl, ImageOptions.Companion.errorImage(drawable).placeholder(drawable).centerCrop().build());
    }
}
