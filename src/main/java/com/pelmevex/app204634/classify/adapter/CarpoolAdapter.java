/*
 * A module adapter that shows one carpool listing as a single row of view type 316 in a linear
 * vlayout section. onQfBindViewHolder fills in the start time, remarks, tags and a route title
 * that can carry a category badge. It also sets the read, done and pinned state and wires a phone
 * button and a row click. The clicked flag and the phone dialog live on the adapter, so they last
 * across rebinds. Any exception during binding is caught and printed, which can leave the row
 * partly filled.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.event.ItemChangedEvent;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.dialog.CallPhoneDialog;
import com.cyrofen.base.wedgit.ColorTagDrawable;
import com.pelmevex.app204634.wedgit.CenteredImageSpan;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class CarpoolAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {

    public Context context;

    /**
     * Set when the row is opened. It is combined with entity.isClicked() on every bind, so the
     * title stays grey after notifyItemChanged.
     */
    public boolean clicked;
    public ClassifyItemEntity entity;
    /**
     * Created on the first phone tap by a logged-in user and reused for later taps.
     */
    public CallPhoneDialog phoneHelper;

    public CarpoolAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // The adapter always renders exactly one row: the entity given to the constructor.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 316;
    }

    @Override
    public ClassifyItemEntity getBindData() {
        return this.entity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_carpool, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onQfBindViewHolder(@NonNull BaseViewHolder holder, int position, int pos) {
        // A runtime failure, such as a missing sub-field of varInList, stops the bind at that step
        // and is logged rather than rethrown.
        try {
            VarInListEntity varInList = entity.getVarInList();
            if (varInList == null) {
                return;
            }
            String startTime;

            // An empty start value shows as an empty time. Otherwise the value is formatted as
            // yyyy-MM-dd HH:mm and placed after the field's name and a full-width colon.
            startTime = StringUtils.isEmpty(varInList.getStart().getVal()) ? "" : DateUtils.format(varInList.getStart().getVal(), "yyyy-MM-dd HH:mm");
            holder.setText(R.id.tv_company, varInList.getStart().getName() + "：" + (startTime == null ? "" : startTime));

            String remarks = varInList.getRemarks().getVal();
            String remarkName = varInList.getRemarks().getName();
            TextView bak = (TextView) holder.getView(R.id.tv_bak);
            // Empty remarks hide the view so it takes no space. Otherwise it shows "name：value" in
            // the same style as the start line.
            if (StringUtils.isEmpty(remarks)) {
                bak.setVisibility(View.GONE);
            } else {
                bak.setVisibility(View.VISIBLE);
                bak.setText(remarkName + "：" + remarks);
            }


            UserLevelLayout tags = (UserLevelLayout) holder.getView(R.id.ull_tags);

            tags.setTags(varInList.getTags() != null ? varInList.getTags().getVal() : null, entity.getRedpackage() != null, false);

            // The title is the route "source—destination", for example "A—B".
            String title = varInList.getSrc().getVal() + "—" + varInList.getDest().getVal();
            if (entity.getCategory() != null && !TextUtils.isEmpty(entity.getCategory().getName())) {
                final SpannableStringBuilder sb = new SpannableStringBuilder("# " + title); // the leading '#' is replaced by the tag image
                // The badge draws the category name in white on the theme's main colour.
                ColorTagDrawable colorD = new ColorTagDrawable(context, entity.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                //设置图片宽高
                colorD.setBounds(0, 0, colorD.getIntrinsicWidth(), colorD.getIntrinsicHeight());
                CenteredImageSpan ttImgSpan = new CenteredImageSpan(colorD);
                // The span covers only index 0, the '#'. The following space separates the badge
                // from the route text.
                sb.setSpan(ttImgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_title, sb);
            } else {
                holder.setText(R.id.tv_title, title);
            }

            //是否阅读
            if (clicked || entity.isClicked()) {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_333333));
            }

            //是否完成
            ImageView done = (ImageView) holder.getView(R.id.iv_done);
            if (entity.getDone() == 1) {
                done.setVisibility(View.VISIBLE);
            } else {
                done.setVisibility(View.GONE);
            }

            // The number is captured at bind time. The listener is replaced on every bind, so a
            // tap always uses the latest bound number.
            String phone = varInList.getMobile().getVal();
            ((ImageView) holder.getView(R.id.iv_phone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to the login screen instead of the dialog. A
                    // logged-in user with an empty number gets no response.
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                    if (!StringUtils.isEmpty(phone)) {
                        if (phoneHelper == null) {
                            phoneHelper = new CallPhoneDialog(context);
                        }
                        phoneHelper.showMyDialog(phone);
                    }
                }
            });

            //是否置顶 true or false
            if (entity.isTop_effective()) {
                holder.getView(R.id.tv_set_top).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_set_top).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does anything only when the entity has a link. The value actually
                    // opened is getDirect(), and fast repeat taps are dropped by isFastClick.
                    if (!StringUtils.isEmpty(entity.getLink())) {
                        if ((ActivityRouter.isFastClick())) {
                            return;
                        }
                        ActivityRouter.openLink(context, entity.getDirect(), false);
                        // The flag is set before the event is posted and the row rebound, so the
                        // rebind reads clicked as true and keeps the title grey.
                        clicked = true;
                        // The item's info id is broadcast so other screens showing the same item
                        // can mark it as read.
                        MyApplication.getBus().post(new ItemChangedEvent(entity.getInfo_id()));
                        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        // position is the value captured when this row was last bound.
                        notifyItemChanged(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
