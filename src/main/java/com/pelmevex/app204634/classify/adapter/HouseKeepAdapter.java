/*
 * Renders one classified listing as a single vlayout row with view type 316: an image, a title
 * with an optional category tag, tags, an address, pinned and done markers, and a phone button.
 * Data comes from the ClassifyItemEntity and its VarInListEntity, whose fields are wrappers read
 * through getVal. A phone tap sends a logged-out user to LoginActivity and otherwise shows a
 * CallPhoneDialog. A row tap routes through ActivityRouter, marks the adapter as clicked, posts an
 * ItemChangedEvent on the application bus and rebinds the row so the title turns gray.
 */
package com.pelmevex.app204634.classify.adapter;

import com.facebook.drawee.view.SimpleDraweeView;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.VarInListEntity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.event.ItemChangedEvent;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.dialog.CallPhoneDialog;
import com.cyrofen.base.wedgit.ColorTagDrawable;
import com.cyrofen.base.wedgit.TagSpan;

public class HouseKeepAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {


    public Context context;

    public ClassifyItemEntity entity;
    /**
     * Set by a row tap and never reset here. Once it is true, every later bind of this adapter
     * grays the title, as entity.isClicked() also does.
     */
    public boolean clicked = false;
    /**
     * Dialog built on the first phone tap by a logged-in user and reused for later taps.
     */
    public CallPhoneDialog helper;


    public HouseKeepAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_classify_phone, parent, false);

        return new BaseViewHolder(v);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int postion) {
        return 316;
    }

    @Override
    public ClassifyItemEntity getBindData() {
        return entity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull BaseViewHolder holder, final int position, int viewType) {
        // An empty image list or a null title, mobile or address wrapper is bound as empty. Any
        // other error ends binding at that point; it is only printed, which can leave the row
        // partly bound.
        try {
            final VarInListEntity varInListEntity = entity.getVarInList();
            ((SimpleDraweeView) holder.getView(R.id.smv_image)).setImageURI(varInListEntity.getImages() != null && varInListEntity.getImages().getVal() != null && !varInListEntity.getImages().getVal().isEmpty() ? ((AttachesEntity) varInListEntity.getImages().getVal().get(0)).getUrl() : null);
            if (entity.getCategory() != null && !TextUtils.isEmpty(entity.getCategory().getName())) {
                // The leading "#" is replaced by the category tag
                String title = "# " + (varInListEntity.getTitle() != null ? varInListEntity.getTitle().getVal() : "");
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                // The tag text is the category name, drawn in white on the theme's main color.
                ColorTagDrawable tagDrawable = new ColorTagDrawable(context, entity.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                // A Drawable's bounds start empty, so the tag gets its intrinsic size here before
                // the span draws it.
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                // The span covers only index 0. Example: the title "Cleaning" becomes "#
                // Cleaning"; the tag replaces "#" and the space stays as a gap before the text.
                builder.setSpan(new TagSpan(tagDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_content, builder);
            } else {
                holder.setText(R.id.tv_content, varInListEntity.getTitle() != null ? varInListEntity.getTitle().getVal() : "");
            }
            if (clicked || entity.isClicked()) {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
            }
            UserLevelLayout userLavelLayout = (UserLevelLayout) holder.getView(R.id.userLayout);
            // Passes the tags list, or null when there is none; the second flag is true whenever
            // the entity has a red package object.
            userLavelLayout.setTags(varInListEntity.getTags() != null ? varInListEntity.getTags().getVal() : null, entity.getRedpackage() != null, false);
            ImageView iv_phone = (ImageView) holder.getView(R.id.iv_phone);
            final String phone = varInListEntity.getMobile() != null ? varInListEntity.getMobile().getVal() : null;
            if (StringUtils.isEmpty(phone)) {
                // INVISIBLE keeps the icon's space so the row layout does not shift, and the
                // listener below is still attached.
                iv_phone.setVisibility(View.INVISIBLE);
            } else {
                iv_phone.setVisibility(View.VISIBLE);
            }
            // Without login the tap opens LoginActivity and does not call. The CallPhoneDialog is
            // created lazily on the first call and then reused.
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                    } else {
                        // phone is captured at bind time, so a tap uses the number from the last
                        // bind. The empty check keeps the dialog from opening for an empty number.
                        if (!StringUtils.isEmpty(phone)) {
                            if (helper == null) {
                                helper = new CallPhoneDialog(context);
                            }
                            helper.showMyDialog(phone);
                        }
                    }
                }
            });
            holder.setText(R.id.tv_location, varInListEntity.getAddress() != null ? varInListEntity.getAddress().getVal() : "");
            TextView tv_set_top = (TextView) holder.getView(R.id.tv_set_top);
            // The pinned marker is hidden with INVISIBLE and keeps its space, while the done
            // marker below uses GONE and frees it.
            if (entity.isTop_effective()) {
                tv_set_top.setVisibility(View.VISIBLE);
            } else {
                tv_set_top.setVisibility(View.INVISIBLE);
            }

            ImageView iv_done = (ImageView) holder.getView(R.id.iv_done);
            // Only a done value of 1 shows the done marker.
            if (entity.getDone() == 1) {

                iv_done.setVisibility(View.VISIBLE);

            } else {
                iv_done.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is acted on only when link is non-empty, but the route opened is
                    // entity.getDirect().
                    if (!StringUtils.isEmpty(entity.getLink())) {
                        // Taps that ActivityRouter.isFastClick reports as too quick are dropped
                        // before routing.
                        if (ActivityRouter.isFastClick()) {
                            return;
                        }
                        ActivityRouter.openDirect(context, entity.getDirect(), false);
                        // Setting clicked before notifying makes the rebind keep the gray title.
                        // The event carries info_id, which identifies the changed item to the
                        // bus's listeners.
                        clicked = true;
                        MyApplication.getBus().post(new ItemChangedEvent(entity.getInfo_id()));
                        // Graying the view now shows the change at once; notifyItemChanged, using
                        // the position captured at bind time, then rebinds the row.
                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, because the adapter wraps a single entity.
        return 1;
    }
}
