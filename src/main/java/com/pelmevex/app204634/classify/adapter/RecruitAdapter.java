/*
 * Renders one recruitment listing as a single-row module in a vlayout list: the adapter wraps
 * exactly one ClassifyItemEntity, inflates the recruit row and lays it out with a
 * LinearLayoutHelper. Binding copies position, salary, tags, company, pinned marker, time and a
 * done marker from the entity into the row. A tap opens the entity's direct route, sets the shared
 * clicked flag, posts an ItemChangedEvent on the application bus and rebinds, which turns the
 * title grey. Any exception during binding is caught and printed, so views after the failing step
 * stay unset.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.VarInListEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.event.ItemChangedEvent;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.router.ActivityRouter;

public class RecruitAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {

    public Context context;
    public ClassifyItemEntity classifyItem;
    /**
     * Set by the click listener; binding greys the title when either this flag or the entity's own
     * clicked flag is true.
     */
    public boolean clicked = false;

    public RecruitAdapter(Context context, ClassifyItemEntity classifyItem) {
        this.context = context;
        this.classifyItem = classifyItem;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_recruit, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getBindData() {
        return classifyItem;
    }

    @Override
    public void onQfBindViewHolder(@NonNull BaseViewHolder helper, final int position, int viewType) {
        // A null from any getter, such as getVarInList, throws inside this block and stops the
        // rest of the binding; only the stack trace is printed.
        try {
            final VarInListEntity entity = classifyItem.getVarInList();
            helper.setText(R.id.tv_position, entity.getPosition().getVal());
            // Both branches set a color because a recycled holder may still show the grey of an
            // item visited earlier.
            if (clicked || classifyItem.isClicked()) {
                helper.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                helper.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_333333));
            }
            // An empty payment value falls back to the discuss_personally string.
            if (StringUtils.isEmpty(entity.getPayment().getVal())) {
                helper.setText(R.id.tv_price, context.getResources().getString(R.string.discuss_personally));
            } else {
                helper.setText(R.id.tv_price, entity.getPayment().getVal());
            }
            UserLevelLayout userLayout = helper.getView(R.id.ull_tag);
            // The second flag is true when the item carries a red package.
            userLayout.setTags((entity.getTags() != null) ? entity.getTags().getVal() : null, classifyItem.getRedpackage() != null, false);
            helper.setText(R.id.tv_company, entity.getCompany().getVal());
            TextView mTvTop = helper.getView(R.id.tv_set_top);
            if(classifyItem.isTop_effective()){
                mTvTop.setVisibility(View.VISIBLE);
            }else {
                mTvTop.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_time, classifyItem.getOperate_time());
            ImageView mIvDone = helper.getView(R.id.iv_done);
            if(classifyItem.getDone()==1){
                mIvDone.setVisibility(View.VISIBLE);
            }else {
                mIvDone.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on items without a link do nothing, even though navigation itself uses
                    // getDirect.
                    if(StringUtils.isEmpty(classifyItem.getLink())){
                        return;
                    }
                    if(ActivityRouter.isFastClick()){
                        return;
                    }
                    ActivityRouter.open(context, classifyItem.getDirect(), false);
                    // The flag is set before notifyItemChanged so the rebind keeps the grey color;
                    // the direct setTextColor greys the title at once.
                    clicked = true;
                    MyApplication.getBus().post(new ItemChangedEvent(classifyItem.getInfo_id()));
                    helper.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
                    notifyItemChanged(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        // Always one row, since each adapter holds a single entity.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 316;
    }

}
