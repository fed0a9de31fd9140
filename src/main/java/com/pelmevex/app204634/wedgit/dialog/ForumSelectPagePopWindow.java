/*
 * Shows a drop-down page picker under an anchor view. show() loads the page count and the current
 * page into the inner adapter, sizes the window to one row per page (capped at nine rows), tells
 * the listener, then slides the content down from above. Each row shows its 1-based page number
 * and is highlighted when it equals the target page; tapping any row reports that page to the
 * listener and then calls dismiss(). dismiss() plays the reverse slide and only closes the real
 * window after the 300 ms animation, so the listener's onDismiss runs after the slide ends.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DeviceUtils;

public class ForumSelectPagePopWindow extends PopupWindow {

    private Context mContext;
    private static final int ANIMATION_IN_TIME = 300;
    /**
     * Used both as the slide-out duration and as the delay before the window really closes in
     * dismiss(), so changing it changes both together.
     */
    private static final int ANIMATION_OUT_TIME = 300;
    private MyAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Pixel height of one row, converted from 45dp once in the constructor; show() computes the
     * window height from it rather than measuring the rows.
     */
    private int itemHeight;
    /**
     * Above this many pages the window stops growing and the rows scroll inside it.
     */
    private static final int MAX_LINE = 9;
    /**
     * dismiss回调
     */
    private OnDialogDismissListener mDialogDismissListener;

    public interface OnDialogDismissListener {
        /**
         * dismiss回调监听
         */
        void onDismiss();

        /**
         * show回调监听
         */
        void onShow();

        /**
         * 选择了页面
         */
        void onPageSelected(int page);
    }

    public ForumSelectPagePopWindow(Context context) {
        super(context);
        this.mContext = context;
        this.itemHeight = DeviceUtils.dp2px(context, 45);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(view);
        // Style 0 turns off the window's own animation, so only the translate animations on the
        // content view are seen.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Fires only when the platform dismiss runs, which in this class happens after the
        // slide-out delay in dismiss().
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDialogDismissListener != null) {
                    mDialogDismissListener.onDismiss();
                }
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void dismiss() {
        // Slides the content up by the window height; fill-after keeps it off screen until the
        // delayed close below.
        getContentView().startAnimation(createOutAnimation(mContext, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls the PopupWindow dismiss directly, skipping this override so the animation
                // is not started again.
                ForumSelectPagePopWindow.super.dismiss();
            }
        }, ANIMATION_OUT_TIME);
    }

    /**
     * targetPage is 1-based, matching the labels shown in the rows.
     */
    public void show(int pageCount, int targetPage, View anchor) {
        adapter.setPageCount(pageCount);
        adapter.setTargetPage(targetPage);
        // For example, 4 pages gives 4 × itemHeight, while 12 pages gives 9 × itemHeight and the
        // remaining rows scroll.
        int height = adapter.getPageCount() > MAX_LINE ? itemHeight * MAX_LINE : adapter.getPageCount() * itemHeight;
        int width = DeviceUtils.screenWidth(mContext);
        setHeight(height);
        setWidth(width);
        // Rebinds the rows so the new count and the new highlighted page show before the window
        // appears.
        adapter.notifyDataSetChanged();
        if (mDialogDismissListener != null) {
            mDialogDismissListener.onShow();
        }

        showAsDropDown(anchor);
        // getHeight() returns the height set above, so the content starts exactly one window
        // height above its place and slides down to 0.
        getContentView().startAnimation(createInAnimation(mContext, -getHeight()));
    }

    public void setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.mDialogDismissListener = listener;
    }

    /**
     * 进入动画
     */
    private Animation createInAnimation(Context context, int height) {
        // Moves along Y from the given offset to 0 over ANIMATION_IN_TIME; fill-after keeps the
        // final position.
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, height, 0);
        translateAnimation1.setDuration(ANIMATION_IN_TIME);
        set.addAnimation(translateAnimation1);
        return set;
    }

    /**
     * 退出动画
     */
    private Animation createOutAnimation(Context context, int height) {
        AnimationSet outSet = new AnimationSet(context, null);
        outSet.setFillAfter(true);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, height);
        translateAnimation2.setDuration(ANIMATION_OUT_TIME);
        outSet.addAnimation(translateAnimation2);
        return outSet;
    }

    /**
     * 单独的透明度动画
     */
    public Animation createCoverFadeInAnimation(Context context) {
        // Fades from fully transparent to opaque over ANIMATION_IN_TIME and holds the final alpha;
        // callers apply it to a view of their own.
        AnimationSet outSet = new AnimationSet(context, null);
        outSet.setFillAfter(true);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        alphaAnimation1.setDuration(ANIMATION_IN_TIME);
        outSet.addAnimation(alphaAnimation1);
        return outSet;
    }

    /**
     * 单独的透明度动画
     */
    public Animation createCoverFadeOutAnimation(Context context) {
        // Reverse of the fade-in: opaque to transparent over ANIMATION_OUT_TIME, holding the
        // transparent end state.
        AnimationSet outSet = new AnimationSet(context, null);
        outSet.setFillAfter(true);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
        alphaAnimation1.setDuration(ANIMATION_OUT_TIME);
        outSet.addAnimation(alphaAnimation1);
        return outSet;
    }

    /**
     * Adapter position p stands for page p + 1, so with pageCount 5 the positions 0 to 4 show
     * pages 1 to 5.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private int pageCount = 1;
        private int targetPage = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_page_dialog, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The label uses the 1-based page number, position + 1.
            myViewHolder.tvPage.setText("第" + (position + 1) + "页");
            // Only the row whose page equals targetPage shows the check image and the theme's main
            // color; every other row hides the image and uses gray text.
            if (targetPage == position + 1) {
                myViewHolder.imvSelect.setVisibility(View.VISIBLE);
                myViewHolder.tvPage.setTextColor(ConfigHelper.getColorMainInt(mContext));
                myViewHolder.rlPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches report the tapped page the same way; only the styling
                        // differs.
                        mDialogDismissListener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                myViewHolder.imvSelect.setVisibility(View.GONE);
                myViewHolder.tvPage.setTextColor(Color.parseColor("#666666"));
                myViewHolder.rlPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogDismissListener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A count of 0 shows no rows, and show() then sets the window height to 0.
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setTargetPage(int targetPage) {
            this.targetPage = targetPage;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvPage;
            ImageView imvSelect;
            RelativeLayout rlPage;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvPage = itemView.findViewById(R.id.tv_page);
                imvSelect = itemView.findViewById(R.id.imv_select);
                rlPage = itemView.findViewById(R.id.rl_page);
            }
        }
    }
}
