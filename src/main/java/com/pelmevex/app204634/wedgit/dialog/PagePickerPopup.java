/*
 * Drops a full-width list of numbered pages below an anchor view and reports the page the user
 * picks. showWithPages sets the count and current page on the inner PageAdapter, sizes the window,
 * notifies the listener's onShow, then shows the popup and slides the content in from above.
 * Tapping a row calls onPageSelected with the 1-based page number and dismisses. dismiss plays a
 * slide-out first and closes the window only after DISMISS_DURATION, and that close is what
 * delivers onDismiss. The popup and its adapter share the one listener field.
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
import com.miterix.utilslibrary.DensityUtil;

public class PagePickerPopup extends PopupWindow {

    /**
     * Used as the maximum number of rows shown before the list scrolls; it does not set a time.
     */
    public static final int DEFAULT_DURATION = 9;
    public static final int ANIM_DURATION = 300;
    /**
     * Equal to ANIM_DURATION, so the window closes just as the slide-out ends.
     */
    public static final int DISMISS_DURATION = 300;

    public Context context;
    public RecyclerView recyclerView;
    public PageAdapter adapter;
    public PageSelectListener listener;

    /**
     * Pixel value of 45 dp, used as each row's height when the popup height is computed.
     */
    public int itemHeight;

    public PagePickerPopup(Context context) {
        super(context);
        this.context = context;
        this.itemHeight = DensityUtil.dip2px(context, 45f);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(view);
        // Style 0 turns off the window's own animation, so only the content view's slide
        // animations play.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Fires after the delayed super.dismiss in dismiss, not when the slide-out starts.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new PageAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setPageSelectListener(PageSelectListener listener) {
        this.listener = listener;
    }

    public void showWithPages(int pageCount, int selectedPage, View anchor) {
        adapter.setPageCount(pageCount);
        adapter.setSelectedPage(selectedPage);
        // Height is pageCount rows, capped at DEFAULT_DURATION rows. With 45 dp rows, 4 pages give
        // 180 dp, and 20 pages give 405 dp with the rest scrolling. A count of 0 gives height 0.
        setHeight(adapter.getPageCount() <= DEFAULT_DURATION ? adapter.getPageCount() * itemHeight : itemHeight * DEFAULT_DURATION);
        setWidth(DensityUtil.getScreenWidth(context));
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onShow();
        }
        showAsDropDown(anchor);
        // Starts the content offset upward by its own height, so it slides down into place over
        // ANIM_DURATION ms.
        getContentView().startAnimation(createSlideIn(context, -getHeight()));
    }

    /**
     * Moves the view from its own position by top pixels vertically; dismiss passes the negative
     * height so the view moves up out of sight. fillAfter keeps it there until the window closes.
     */
    public final Animation createSlideOut(Context context, int top) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);

        Animation a = new TranslateAnimation(0, 0, 0, top);
        a.setDuration(ANIM_DURATION);
        animationSet.addAnimation(a);

        return animationSet;
    }

    /**
     * The reverse of createSlideOut: the view starts offset by top pixels and ends at zero.
     */
    public final Animation createSlideIn(Context context, int top) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);

        Animation a = new TranslateAnimation(0, 0, top, 0);
        a.setDuration(ANIM_DURATION);
        animationSet.addAnimation(a);

        return animationSet;
    }

    /**
     * Fades alpha from 0 to 1 over ANIM_DURATION, and fillAfter holds the end state.
     */
    public Animation createFadeIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);

        Animation a = new AlphaAnimation(0, 1);
        a.setDuration(ANIM_DURATION);
        animationSet.addAnimation(a);

        return animationSet;
    }

    public Animation createFadeOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);

        Animation a = new AlphaAnimation(1, 0);
        a.setDuration(ANIM_DURATION);
        animationSet.addAnimation(a);

        return animationSet;
    }

    /**
     * Replaces the immediate close: the slide-out runs first, and the real PopupWindow dismiss is
     * posted on the content view after DISMISS_DURATION ms.
     */
    @Override
    public void dismiss() {
        getContentView().startAnimation(createSlideOut(context, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                PagePickerPopup.super.dismiss();
            }
        }, DISMISS_DURATION);
    }

    public class PageAdapter extends RecyclerView.Adapter {
        /**
         * Both values are 1-based; a row is marked current when selectedPage equals position + 1.
         */
        public int pageCount = 1;
        public int selectedPage = 1;

        public int getPageCount() {
            return pageCount;
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            // Rows show 1-based page numbers, so position 0 shows page 1.
            pageViewHolder.pageText.setText("第" + (1 + position) + "页");
            // The current page gets the check icon and the main colour, while other rows hide the
            // icon and use grey #666666. Both branches report the row's page on click, so picking
            // the current page also fires onPageSelected.
            if (selectedPage == 1 + position) {
                pageViewHolder.checkIcon.setVisibility(View.VISIBLE);
                pageViewHolder.pageText.setTextColor(ConfigHelper.getColorMainInt(context));
                pageViewHolder.pageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPageSelected(position + 1);
                        PagePickerPopup.this.dismiss();
                    }
                });
            } else {
                pageViewHolder.checkIcon.setVisibility(View.GONE);
                pageViewHolder.pageText.setTextColor(Color.parseColor("#666666"));
                pageViewHolder.pageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPageSelected(position + 1);
                        PagePickerPopup.this.dismiss();
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_forum_page_dialog, parent, false);
            return new PageViewHolder(view);
        }

        /**
         * Holds a row's label, its check icon and the clickable layout that receives the tap.
         */
        public class PageViewHolder extends RecyclerView.ViewHolder {
            public TextView pageText;
            public ImageView checkIcon;
            public RelativeLayout pageLayout;

            public PageViewHolder(@NonNull View view) {
                super(view);
                pageText = view.findViewById(R.id.tv_page);
                checkIcon = view.findViewById(R.id.imv_select);
                pageLayout = view.findViewById(R.id.rl_page);
            }
        }
    }

    /**
     * onShow fires before the popup appears, onPageSelected receives a 1-based page number, and
     * onDismiss fires once the window has actually closed.
     */
    public interface PageSelectListener {

        void onPageSelected(int pageNum);

        void onShow();

        void onDismiss();

    }
}
