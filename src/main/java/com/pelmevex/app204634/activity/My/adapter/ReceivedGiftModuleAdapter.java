/*
 * Renders one header row for a vlayout list from a CompanyHeadItemEntity: name, description,
 * optional address and phone, and a horizontal photo album. The module always has one item and one
 * view type, and onQfBindViewHolder reads headEntity at bind time. Context and activity are used
 * without null checks, so both must be assigned before the module inflates or handles clicks. When
 * the entity's user id equals the logged-in uid, the album gets an edit button that opens
 * CompanyEditAlbumActivity for a result, and tapping a photo opens a viewer. Other users see the
 * album read-only.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.CompanyEditAlbumActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.my.CompanyHeadItemEntity;
import com.miterix.expandablelayout.ExpandableTextview;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.BaseAnimation;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.FadeInAnimation;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;

public class ReceivedGiftModuleAdapter extends QfModuleAdapter<CompanyHeadItemEntity, ReceivedGiftModuleAdapter.HeaderViewHolder> {
    public Context context;
    public CompanyHeadItemEntity headEntity;
    public Activity activity;

    /**
     * Returns a new fade-in animation on every call.
     */
    public BaseAnimation getAnimation() {
        return new FadeInAnimation();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because the module holds a single header row.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one header, even when headEntity is null; binding then only logs.
        return 1;
    }

    @Override
    public CompanyHeadItemEntity getBindData() {
        return headEntity;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type for the single header; onCreateViewHolder ignores viewType.
        return 135;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_header, parent, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onQfBindViewHolder(@NonNull HeaderViewHolder holder, int type, int position) {
        if (headEntity != null) {
            // The + "" concatenation turns the value into a String before setText.
            holder.tv_name.setText(headEntity.getUsername() + "");
            holder.expandtextview.setText(headEntity.getDesc() + "");
            // A null position hides the address text, the navigation icon and the line together.
            if (headEntity.getPosition() == null) {
                holder.tv_address.setVisibility(View.GONE);
                holder.imv_navigation.setVisibility(View.GONE);
                holder.view_line2.setVisibility(View.GONE);
            } else {
                holder.tv_address.setVisibility(View.VISIBLE);
                holder.imv_navigation.setVisibility(View.VISIBLE);
                holder.view_line2.setVisibility(View.VISIBLE);
                holder.tv_address.setText(headEntity.getPosition().getAddress());
            }
            // This check runs after the address one and also sets view_line2, so the phone decides
            // the line's final visibility: with an address but an empty phone, the line ends up
            // hidden.
            if (TextUtils.isEmpty(headEntity.getPhone())) {
                holder.tv_phone.setVisibility(View.GONE);
                holder.view_line2.setVisibility(View.GONE);
            } else {
                holder.tv_phone.setVisibility(View.VISIBLE);
                holder.view_line2.setVisibility(View.VISIBLE);
                holder.tv_phone.setText(headEntity.getPhone());
            }
            //判断是否是本人
            if (headEntity.getUser_id() == UserDataUtils.getInstance().getUid()) {
                // In the owner branch the album frame and edit button always show, even with no
                // photos, so the owner can add some.
                holder.fl_album.setVisibility(View.VISIBLE);
                holder.tv_edit_album.setVisibility(View.VISIBLE);
                // These params are changed in place below: the edit button is pushed right when
                // the photo strip sits before it and left when the strip is hidden.
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) holder.tv_edit_album.getLayoutParams();
                if (headEntity.getAttaches() != null && headEntity.getAttaches().size() > 0) {
                    holder.rv_album.setVisibility(View.VISIBLE);
                    layoutParams.gravity = Gravity.RIGHT;
                    // A new adapter and layout manager are created on each bind, replacing
                    // whatever the recycled strip held.
                    BaseQuickAdapter<CommonAttachEntity> adapter = new
                            HeaderAlbumAdapter(R.layout.item_header_album, headEntity.getAttaches());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    holder.rv_album.setLayoutManager(linearLayoutManager);
                    holder.rv_album.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                            ArrayList<AttachesEntity> list = new ArrayList<>();
                            // The list is built at tap time from the current attaches, mapping
                            // origin_url to big_url and copying the url and size.
                            for (int i = 0; i < headEntity.getAttaches().size(); i++) {
                                CommonAttachEntity commonAttachEntity = headEntity.getAttaches().get(i);
                                AttachesEntity attach = new AttachesEntity();
                                attach.setUrl(commonAttachEntity.getUrl());
                                attach.setBig_url(commonAttachEntity.getOrigin_url());
                                attach.setWidth(commonAttachEntity.getWidth());
                                attach.setHeight(commonAttachEntity.getHeight());
                                list.add(attach);
                            }
                            intent.putExtra("photo_list", list);
                            // The tapped index is passed so the viewer opens at that photo.
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.rv_album.setVisibility(View.GONE);
                    layoutParams.gravity = Gravity.LEFT;
                }
                holder.tv_edit_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CompanyEditAlbumActivity.class);
                        // The cast requires the returned attaches list to implement Serializable.
                        intent.putExtra("COMPANY_ALBUM", (Serializable) headEntity.getAttaches());
                        intent.putExtra("MAX_NUM", headEntity.getMax_num());
                        // Started from activity rather than context so the result with request
                        // code 1000 comes back to that activity.
                        activity.startActivityForResult(intent, 1000);
                    }
                });
            } else {
                // For other users the album shows only when there are photos, and this branch
                // attaches no item click listener.
                if (headEntity.getAttaches() != null && headEntity.getAttaches().size() > 0) {
                    holder.fl_album.setVisibility(View.VISIBLE);
                    holder.tv_edit_album.setVisibility(View.GONE);
                    holder.rv_album.setVisibility(View.VISIBLE);
                    holder.rv_album.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    holder.rv_album.setAdapter(new HeaderAlbumAdapter(R.layout.item_header_album, headEntity.getAttaches()));
                } else {
                    holder.fl_album.setVisibility(View.GONE);
                }
            }
        } else {
            // With no entity nothing is bound, so the views keep whatever content they had before.
            LogUtils.log("headUserInfoItemEntity为null");
        }
    }

    /**
     * These fields are filled by the generated ViewBinding through ButterKnife.bind, which assigns
     * them directly and so needs them non-private.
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

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
