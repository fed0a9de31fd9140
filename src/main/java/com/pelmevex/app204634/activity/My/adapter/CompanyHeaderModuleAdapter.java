/*
 * Renders a single header row for a company page inside a module-based RecyclerView.
 * onCreateViewHolder inflates the header layout, and onQfBindViewHolder fills it from the one
 * CompanyHeadItemEntity held in headItem. It shows or hides the address, phone, album and edit
 * sections from that entity's fields and from whether the logged-in user owns it. Taps open the
 * map screen, a call dialog, the photo viewer or the album editor. The album list is a nested
 * horizontal RecyclerView driven by HeaderAlbumAdapter, and it takes its view pool from the
 * caller.
 */
package com.pelmevex.app204634.activity.My.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import java.io.Serializable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;
import com.pelmevex.app204634.activity.My.CompanyEditAlbumActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.my.CompanyHeadItemEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.miterix.expandablelayout.ExpandableTextview;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.BaseAnimation;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.FadeInAnimation;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.dialog.CallPhoneDialog;

import java.util.ArrayList;

/**
 * Desction:公司首页头部数据adapter
 */
public class CompanyHeaderModuleAdapter extends QfModuleAdapter<CompanyHeadItemEntity, CompanyHeaderModuleAdapter.HeaderViewHolder> {

    /**
     * Used to inflate views, convert dp values and start every screen opened from the header.
     */
    public Context context;
    /**
     * Source of every value shown; click handlers read it when tapped, not when bound.
     */
    public CompanyHeadItemEntity headItem;
    /**
     * Needed because the album editor is started for a result, which plain Context cannot do.
     */
    public Activity activity;
    /**
     * Created lazily on the first phone tap and reused on later taps.
     */
    public CallPhoneDialog phoneDialer;
    /**
     * Passed in by the owner so nested album lists can share recycled photo views.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;


    public CompanyHeaderModuleAdapter(Context context, CompanyHeadItemEntity headItem, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.headItem = headItem;
        this.recycledViewPool = recycledViewPool;
        // The cast fails with ClassCastException unless the supplied context is an Activity.
        activity = (Activity) this.context;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_company_header, parent, false);
        return new HeaderViewHolder(itemView);
    }

    /**
     * Returns a new fade-in animation on each call.
     */
    public BaseAnimation createHelper() {
        return new FadeInAnimation();
    }


    @Override
    public CompanyHeadItemEntity getBindData() {
        return headItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The module always contributes exactly one row, the header.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 135;
    }

    /**
     * Does nothing beyond logging when headItem is null. Otherwise it sets each section's
     * visibility explicitly on every bind, so a reused holder never keeps a previous state.
     */
    @Override
    public void onQfBindViewHolder(@NonNull HeaderViewHolder holder, int position, int itemType) {
        if (headItem != null) {
            String name = headItem.getUsername();
            holder.tv_name.setText(name);
            holder.ull_tags.setTags(headItem.getTags());
            ConstraintLayout.LayoutParams  params = (ConstraintLayout.LayoutParams) holder.ull_tags.getLayoutParams();
            // A blank name gets a 20dp top margin above the tags, and a non-blank name gets 16dp.
            if (StringUtils.isBlank(name)){
                params.topMargin = ActivityRouter.dipToPx(context,20);
            }else {
                params.topMargin = ActivityRouter.dipToPx(context,16);
            }
            // A null position hides the address text, the navigation icon and the first divider
            // together.
            if (headItem.getPosition() == null) {
                holder.tv_address.setVisibility(View.GONE);
                holder.imv_navigation.setVisibility(View.GONE);
                holder.view_line1.setVisibility(View.GONE);
            } else {
                holder.tv_address.setVisibility(View.VISIBLE);
                holder.imv_navigation.setVisibility(View.VISIBLE);
                holder.view_line1.setVisibility(View.VISIBLE);
                holder.tv_address.setText(headItem.getPosition().getAddress());
                holder.tv_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BaiduMapActivity.class);
                        // Latitude and longitude are parsed from strings at tap time, so a value
                        // that isn't numeric throws here and no map opens.
                        intent.putExtra("latitude", Double.parseDouble(headItem.getPosition().getLat()));
                        intent.putExtra("longitude", Double.parseDouble(headItem.getPosition().getLng()));
                        intent.putExtra("address", headItem.getPosition().getAddress());
                        intent.putExtra("close_choose_address", true);
                        intent.putExtra("close_search", true);
                        context.startActivity(intent);
                    }
                });
                // The icon starts the same map screen with the same extras as tapping the address
                // text.
                holder.imv_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BaiduMapActivity.class);
                        intent.putExtra("latitude", Double.parseDouble(headItem.getPosition().getLat()));
                        intent.putExtra("longitude", Double.parseDouble(headItem.getPosition().getLng()));
                        intent.putExtra("address", headItem.getPosition().getAddress());
                        intent.putExtra("close_choose_address", true);
                        intent.putExtra("close_search", true);
                        context.startActivity(intent);
                    }
                });
            }
            // TextUtils.isEmpty is true for both null and an empty phone, and either one hides the
            // phone row and the second divider.
            if (TextUtils.isEmpty(headItem.getPhone())) {
                holder.tv_phone.setVisibility(View.GONE);
                holder.view_line2.setVisibility(View.GONE);
            } else {
                holder.tv_phone.setVisibility(View.VISIBLE);
                holder.view_line2.setVisibility(View.VISIBLE);
                holder.tv_phone.setText(headItem.getPhone());
                holder.tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拨打联系人电话
                        if (!StringUtils.isEmpty(headItem.getPhone())) {
                            if (phoneDialer == null) {
                                phoneDialer = new CallPhoneDialog(context);
                            }
                            phoneDialer.showMyDialog(headItem.getPhone());
                        }
                    }
                });
            }
            // Appending an empty string converts the description to a String, so a null
            // description is displayed as the text null.
            holder.expandtextview.setText(headItem.getDesc() + "");
            // With at least one photo, the album list is shown and the edit label moves to the
            // right; with none, the list is hidden and the label sits left.
            if (headItem.getAttaches() != null && headItem.getAttaches().size() > 0) {
                holder.rv_album.setVisibility(View.VISIBLE);
                holder.tv_edit_album.setGravity(Gravity.RIGHT);
                // A new album adapter is created on every bind, built over the entity's own
                // attachment list.
                final HeaderAlbumAdapter adapter = new HeaderAlbumAdapter(R.layout.item_header_album, headItem.getAttaches());
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.rv_album.setRecycledViewPool(recycledViewPool);
                holder.rv_album.setLayoutManager(manager);
                holder.rv_album.setAdapter(adapter);
                // Converts every attachment, not only the tapped one, into the viewer's entity
                // type, with origin_url becoming big_url. For example, tapping the second of three
                // photos sends a three-item list and position 1.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent1 = new Intent(context, PhotoSeeAndSaveActivity.class);
                        ArrayList<AttachesEntity> photoList = new ArrayList<>();
                        for (int i = 0; i < headItem.getAttaches().size(); i++) {
                            CommonAttachEntity attachEntity = headItem.getAttaches().get(i);
                            AttachesEntity attaches = new AttachesEntity();
                            attaches.setUrl(attachEntity.getUrl());
                            attaches.setBig_url(attachEntity.getOrigin_url());
                            attaches.setWidth(attachEntity.getWidth());
                            attaches.setHeight(attachEntity.getHeight());
                            photoList.add(attaches);
                        }
                        intent1.putExtra("photo_list", photoList);
                        intent1.putExtra("position", position);
                        context.startActivity(intent1);
                    }
                });
            } else {
                holder.rv_album.setVisibility(View.GONE);
                holder.tv_edit_album.setGravity(Gravity.LEFT);
            }

            // True only when the entity's user id equals the logged-in user's uid. The owner
            // always sees the album section and the edit label, even with zero photos, so that
            // photos can be added.
            if (headItem.getUser_id() == UserDataUtils.getInstance().getUid()) {
                holder.expandtextview.setShowCollapsed(false);
                holder.fl_album.setVisibility(View.VISIBLE);
                holder.tv_edit_album.setVisibility(View.VISIBLE);
                //编辑相册
                holder.tv_edit_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CompanyEditAlbumActivity.class);
                        // The cast requires the attachment list's runtime class to be
                        // Serializable, otherwise it throws when tapped.
                        intent.putExtra("COMPANY_ALBUM", (Serializable) headItem.getAttaches());
                        intent.putExtra("MAX_NUM", headItem.getMax_num());
                        // The result for request code 1000 is delivered to the hosting activity's
                        // onActivityResult, not to this adapter.
                        activity.startActivityForResult(intent, 1000);
                    }
                });
            } else {
                // Non-owners get the collapsed mode, see the album only when photos exist, and
                // never see the edit label.
                holder.expandtextview.setShowCollapsed(true);
                if (headItem.getAttaches() != null && headItem.getAttaches().size() > 0) {
                    holder.fl_album.setVisibility(View.VISIBLE);
                    holder.tv_edit_album.setVisibility(View.GONE);
                } else {
                    holder.fl_album.setVisibility(View.GONE);
                }
                // A desc_limit of exactly 1 makes both inner text views of the expandable
                // description non-clickable; any other value makes them clickable.
                if (headItem.getDesc_limit() == 1) {
                    holder.expandtextview.getmExpandTv().setClickable(false);
                    holder.expandtextview.getmTv().setClickable(false);
                } else {
                    holder.expandtextview.getmExpandTv().setClickable(true);
                    holder.expandtextview.getmTv().setClickable(true);
                }
            }
        } else {
            LogUtils.log("headUserInfoItemEntity为null");
        }
    }


    /**
     * The fields are filled by the ViewBinding class when the constructor calls ButterKnife.bind.
     * Views looked up as optional stay null if the header layout lacks them.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_address;
        public ImageView imv_navigation;
        public View view_line2;
        public TextView tv_phone;
        public TextView tv_edit_album;
        public RecyclerView rv_album;
        public LinearLayout fl_album;
        public TextView tv_name;
        public ExpandableTextview expandtextview;
        public UserLevelLayout ull_tags;
        public View view_line1;


        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
