/*
 * Renders the header of a circle page. It shows a back button only when the top activity is
 * DangZhiBuActivity, a management link for admins, a link to other branches, the title, cover and
 * background images, an expandable introduction and a one-row member statistics grid. isExpanded,
 * expandHeight and unExpandHeight live across binds: each expand or collapse triggers
 * notifyDataSetChanged, and the rebind measures the introduction again. Once both heights are
 * known, the background block grows by their difference. mView keeps the last bound holder for
 * getGuanLiView, so that method needs at least one bind first.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCircleEntity;
import com.pelmevex.app204634.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.GuideView;
import com.pelmevex.app204634.wedgit.ScreenTools;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.miterix.expandablelayout.ExpandableTextview;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

/**
 * Desc ${头部布局}
 */

public class InfoFlowCircleHeardAdapter extends QfModuleAdapter<InfoFlowCircleEntity, BaseView> {
    private Context mContext;
    /**
     * Measured height of the collapsed introduction in pixels; -1 means it has not been measured
     * yet. expandHeight below uses the same convention.
     */
    int unExpandHeight = -1;
    int expandHeight = -1;
    private InfoFlowCircleEntity mEntity;
    /**
     * Written by the expand listener and read by the layout listener on the next bind.
     */
    boolean isExpanded = false;

    public InfoFlowCircleHeardAdapter(Context mContext, InfoFlowCircleEntity mEntity) {
        this.mContext = mContext;
        this.mEntity = mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_info, parent, false);
        BaseView baseView = new BaseView(view);
        return baseView;
    }

    /**
     * Last bound holder; getGuanLiView reads the management view through it.
     */
    BaseView mView;

    @Override
    public void onQfBindViewHolder(final BaseView holder, int position, int type) {
        mView = holder;

        // Compares the simple class name of the current top activity, so only an activity with
        // exactly that simple name gets the back button, which finishes that top activity.
        String topActivityName = ApplicationUtils.getTopActivity().getClass().getSimpleName();
        if ("DangZhiBuActivity".equals(topActivityName)) {
            holder.setVisible(R.id.rl_back, true);
            holder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationUtils.getTopActivity().finish();
                }
            });
        } else {
            holder.setVisible(R.id.rl_back, false);
        }
        LogUtils.e("topActivityName" + topActivityName);
        // is_admin of 0 hides the management link; any other value shows it. The click listener is
        // attached either way.
        if (mEntity.is_admin == 0) {
            holder.setVisible(R.id.tv_guanli, false);
        } else {
            holder.setVisible(R.id.tv_guanli, true);
        }
        holder.getView(R.id.tv_guanli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.tutorial_url, false);
            }
        });
        holder.getView(R.id.other_zhibu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherZhibuActivity.navToActivity(mContext);
            }
        });
        holder.setText(R.id.tv_title, mEntity.name);
        LogUtils.e("height" + holder.getView(R.id.rl_body).getLayoutParams().height);
        final RelativeLayout rl_body = holder.getView(R.id.rl_body);
        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.heard_icon), "" + mEntity.cover);
        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.bg_icon), "" + mEntity.background);
        final ExpandableTextview expandableTextView = holder.getView(R.id.expandtextview);
        // Stores the new state, swaps the arrow icon, and calls notifyDataSetChanged so the rebind
        // measures the height of the newly expanded or collapsed text.
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextview.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpand) {
                isExpanded = isExpand;
                TextView expand_collapse = holder.getView(R.id.expand_collapse);
                if (isExpanded) {
                    expand_collapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.arrow_up), null);
                    expand_collapse.setCompoundDrawablePadding(4);
                } else {
                    expand_collapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.arrow_down), null);
                    expand_collapse.setCompoundDrawablePadding(4);
                }
                notifyDataSetChanged();
            }
        });

        final RelativeLayout rl_real_pic = holder.getView(R.id.rl_bg);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_real_pic.getLayoutParams();
        // Once both text heights are known, grow the background by the extra height of the expanded text
        rl_body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first callback, so each bind measures only once.
                rl_body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.e(" expandableTextView.getHeight()" + expandableTextView.getHeight());
                if (isExpanded) {
                    // Records only the height for the current state; the other value keeps its
                    // earlier measurement, or -1.
                    expandHeight = expandableTextView.getHeight();
                } else {
                    unExpandHeight = expandableTextView.getHeight();
                }
                if (expandHeight != -1 && unExpandHeight != -1) {
                    if (isExpanded) {
                        // Example: collapsed 120 px, expanded 300 px; the expanded background
                        // becomes 235 dp plus 180 px, so the longer text stays on the background.
                        // Collapsed, it returns to 235 dp.
                        layoutParams.height = DeviceUtils.dp2px(mContext, 235) + (expandHeight - unExpandHeight);
                    } else {
                        layoutParams.height = DeviceUtils.dp2px(mContext, 235);
                    }
                    rl_real_pic.setLayoutParams(layoutParams);
                }

            }
        });
        // Set after the layout listener is registered, so the layout pass triggered by the new
        // text is the one that gets measured.
        expandableTextView.setText("" + mEntity.introduce);

        RecyclerView rv_memeber = holder.getView(R.id.rv_member);
        // One grid column per member so they all sit in one row; an empty members list still gets
        // one column, since GridLayoutManager rejects zero.
        rv_memeber.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mEntity.members.size())));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<InfoFlowCircleEntity.MembersBean, BaseView>(R.layout.item_member, mEntity.members) {
            @Override
            protected void convert(BaseView helper, InfoFlowCircleEntity.MembersBean item) {
                // Each member cell shows a number and a label taken directly from the entity.
                helper.setText(R.id.tv_number, item.num);
                helper.setText(R.id.tv_name, item.name);
            }
        };
        rv_memeber.setAdapter(baseQuickAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return 607;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowCircleEntity getBindData() {
        return mEntity;
    }

    /**
     * mView is only set in onQfBindViewHolder, so this must not be called before the first bind.
     */
    public View getGuanLiView() {
        return mView.getView(R.id.tv_guanli);
    }

    /**
     * Built once on the first showGuideView call and reused afterwards.
     */
    private GuideView guideView;

    /**
     * Builds a one-time guide highlighting targetView with an ellipse, placed to the left-bottom
     * with a 30 dp by 8 dp offset; a tap hides it. Because the builder only runs while guideView
     * is null, targetView from later calls is ignored.
     */
    private void showGuideView(Context mContext, final View targetView) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.full_guide_layout, null);
        if (guideView == null) {
            guideView = GuideView.Builder
                    .newInstance(mContext)
                    .setTargetView(targetView)
                    .setCustomGuideView(view)
                    .showOnce()
                    .setShape(GuideView.MyShape.ELLIPSE)
                    .setDirction(GuideView.Direction.LEFT_BOTTOM)
                    .setOffset(ScreenTools.instance(mContext).dip2px(30),
                            ScreenTools.instance(mContext).dip2px(8))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            guideView.hide();
                        }
                    }).build();
        }
        guideView.show();
    }

}
