/*
 * Overlay that covers a screen with one of several state panels (loading animation, empty message
 * in a normal or top variant, failure message, or permission message) and hides itself when the
 * content is ready. The constructor inflates the layout into this view, looks up the panels, sizes
 * itself below the status bar and title area, and starts hidden. Each show method hides the panels
 * it does not need, starts or stops the shared frame animation, shows the chosen panel, makes the
 * overlay visible and sets the flags read by isShowLoadingView, isShowEmpty and isShowFail.
 * dismissLoadingView hides the overlay and clears all three flags, and many public methods are
 * aliases that forward to these core methods.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.Utils;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Loading_logo;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * Sits in a FrameLayout or RelativeLayout parent and is shown over the page content; the margin
 * helpers build FrameLayout params first and RelativeLayout params in their fallback branch.
 */
public class LoadingView extends RelativeLayout {

    /**
     * Result of inflating with this view as the root, so LayoutInflater returns this LoadingView
     * itself; setLayoutParams on it sizes the whole overlay inside its parent.
     */
    private View view;
    private RelativeLayout rel_loadingview;
    private LinearLayout ll_loadingview_prograss;
    private ImageView loadingview_progressbar;
    private TextView loadingview_progressbar_text;
    private RelativeLayout rl_content;

    private LinearLayout ll_loadingview_failed;
    private TextView tv_failed;

    private LinearLayout ll_loadingview_empty;
    private TextView text_loadingview_empty;
    private TextView text_loadingview_empty_hint;
    private Button btn_goto_publish;

    private LinearLayout ll_loadingview_empty_top;
    private TextView text_loadingview_empty_top;
    private Button btn_goto_publish_top;
    private ImageView imv_empty_top;
    private ImageView imv_empty;
    private RelativeLayout ll_permission_msg;
    private TextView tv_msg;

    private ImageView imvBack;
    private ImageView ivShare;

    /**
     * Animation currently set as the progress image's background. Each loading method replaces it,
     * and the empty, failed and dismiss paths read it to decide whether to stop it.
     */
    private AnimationDrawable frameAnim;

    private Context mcontext;

    /**
     * State flags are not exclusive: showLoading clears isShowFail but not isShowEmpty, and the
     * empty and failed methods leave isShowLoadingView untouched, so several can be true at once
     * until dismissLoadingView resets all three.
     */
    private boolean isShowLoadingView = false;
    private boolean isShowEmpty = false;
    private boolean isShowFail = false;
    /**
     * Top offset in pixels last computed by hasMarginTop. The catch branch of hasMarginTop reuses
     * whatever value is stored here when the calculation throws part way.
     */
    private int marginTop;
    /**
     * Title bar area inside the layout. The no-margin branches hide it, and showLoading(boolean,
     * int) resizes it.
     */
    private View title;

    public LoadingView(Context context) {
        this(context, null);
    }

    /**
     * Starts GONE, so nothing is drawn until one of the show methods makes the overlay visible.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
        init();
        setVisibility(GONE);
    }

    private void init() {
        // Inflating with this as root attaches the layout's children directly to this view.
        view = LayoutInflater.from(mcontext).inflate(R.layout.activity_loading_view, this);
        rel_loadingview = view.findViewById(R.id.rel_loadingview);
        rl_content = view.findViewById(R.id.rl_content);
        // progress
        ll_loadingview_prograss = view.findViewById(R.id.ll_loadingview_prograss);
        loadingview_progressbar = view.findViewById(R.id.loadingview_progressbar);
        loadingview_progressbar_text = view.findViewById(R.id.loadingview_progressbar_text);

        ll_loadingview_failed = view.findViewById(R.id.ll_loadingview_failed);
        tv_failed = view.findViewById(R.id.tv_failed);

        ll_loadingview_empty = view.findViewById(R.id.ll_loadingview_empty);
        text_loadingview_empty = view.findViewById(R.id.text_loadingview_empty);
        text_loadingview_empty_hint = view.findViewById(R.id.text_loadingview_empty_hint);
        btn_goto_publish = view.findViewById(R.id.btn_goto_publish_forum);

        ll_loadingview_empty_top = view.findViewById(R.id.ll_loadingview_empty_top);
        text_loadingview_empty_top = view.findViewById(R.id.text_loadingview_empty_top);
        btn_goto_publish_top = view.findViewById(R.id.btn_goto_publish_forum_top);
        imv_empty_top = view.findViewById(R.id.imv_empty_top);
        imv_empty = view.findViewById(R.id.imv_empty);
        ll_permission_msg = view.findViewById(R.id.ll_permission_msg);
        tv_msg = view.findViewById(R.id.tv_msg);
        title = view.findViewById(R.id.title);
        // Looked up on this view rather than on view, which is the same object because inflate
        // returned the root.
        imvBack = findViewById(R.id.imv_back);
        ivShare = findViewById(R.id.iv_image);
        // Applies the default layout below the status bar and title area once at construction.
        // Later show calls with hasMarginTop true recompute it.
        hasMarginTop();
        // Setting a listener makes rl_content clickable, so taps on the overlay are consumed there
        // instead of reaching the views underneath.
        rl_content.setOnClickListener(null);
        // Posted so it runs after the view is attached. getRootWindowInsets returns null before
        // attachment, which is the usual case while the constructor runs.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 异步获取状态栏高度
                    WindowInsets windowInsets = ApplicationUtils.
                            getTopActivity().getWindow().getDecorView().getRootWindowInsets();
                    if (windowInsets != null) {
                        // Cached in MyApplication.statusHeight; hasMarginTop reads this cache
                        // first, so later LoadingView instances skip the inset lookup.
                        MyApplication.statusHeight = windowInsets.getSystemWindowInsetTop();
                    }
                }
            }
        });
    }

    /**
     * 加载页设置顶部有marin
     */
    private void hasMarginTop() {
        // Uses the larger of the two screen heights. For example, a real height of 2400 and a
        // reported height of 2300 give 2400, because the second branch is taken.
        int height = 0;
        if (MyApplication.getScreenRealHeight() < DeviceUtils.getScreenHeight((Activity) mcontext)) {
            height = DeviceUtils.getScreenHeight((Activity) mcontext);
        } else {
            height = MyApplication.getScreenRealHeight();
        }
        int statusBarHeight = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A cached height of zero means the posted inset lookup has not stored a value
                // yet, so the insets are queried directly; before attachment they are usually
                // null.
                if (MyApplication.statusHeight == 0) {
                    WindowInsets windowInsets = ApplicationUtils.
                            getTopActivity().getWindow().getDecorView().getRootWindowInsets();
                    if (windowInsets != null) {
                        statusBarHeight = windowInsets.getSystemWindowInsetTop();
                    }
                } else {
                    statusBarHeight = MyApplication.statusHeight;
                }

                // Falls back to Utils.getStatusBarHeight whenever the inset path gives zero,
                // including when the insets were null.
                if (statusBarHeight == 0) {
                    statusBarHeight = Utils.getStatusBarHeight(ApplicationUtils
                            .getTopActivity());
                }
            } else {
                statusBarHeight = Utils.getStatusBarHeight(ApplicationUtils
                        .getTopActivity());
            }
            // On Android R and later the view is marked to fit system windows, so the status bar
            // is not added to the margin. Below R the margin is status bar plus 50dp; with an 80px
            // status bar and a density of 3, that is 80 + 150 = 230.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setFitsSystemWindows(true);
                marginTop = DeviceUtils.dp2px(mcontext,50);
            } else {
                marginTop = statusBarHeight + DeviceUtils.dp2px(mcontext,50);
            }

            // The height is the screen height minus the margin, so the overlay ends at the bottom
            // of the screen. In the example above, 2400 − 230 = 2170.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - marginTop);
            layoutParams.topMargin = marginTop;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - marginTop);
            layoutParams.topMargin = marginTop;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 加载页设置没有marin
     */
    private void noMarginTop() {
        try {
            // Fills the parent with no top offset. Callers pair this with hiding the title so the
            // panels cover the whole area.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Colors the inner content layout instead of this view's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        rl_content.setBackgroundColor(color);
    }

    /**
     * 设置顶部内边距
     */
    public void setPaddingTop(int paddingTop) {
        // Only positive values are applied; zero or a negative value leaves the current padding in
        // place.
        if (paddingTop > 0) {
            rel_loadingview.setPadding(0, paddingTop, 0, 0);
        }
    }

    /**
     * Hides the permission panel and the top empty panel. Each show method calls this first so
     * that only its own panel stays visible; showPrivacy does not call it.
     */
    private void hideExtraPanels() {
        ll_permission_msg.setVisibility(GONE);
        ll_loadingview_empty_top.setVisibility(GONE);
    }

    public View getLoadingRootView() {
        return rel_loadingview;
    }

    /**
     * 显示等待动画
     */
    public void showLoading() {
        hideExtraPanels();
        // Both frame images are named by entry in the skin config's loading logo and resolved from
        // mipmap resources. The config chain is read without null checks.
        Loading_logo loading_logo = ConfigProvider.getInstance(mcontext).getConfig().getOther_setting().getGlobal_icon().getLoading_logo();
        // A new two-frame drawable, 100 ms per frame, is built on every call, so a skin change
        // takes effect the next time loading is shown.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(ResourcesHelper.getMipmapDrawableByEntryName(mcontext, loading_logo.getLogo1()), 100);
        animationDrawable.addFrame(ResourcesHelper.getMipmapDrawableByEntryName(mcontext, loading_logo.getLogo2()), 100);
        loadingview_progressbar.setBackground(animationDrawable);
        // Reads the drawable back from the image view so frameAnim refers to the animation being
        // displayed.
        frameAnim = (AnimationDrawable) loadingview_progressbar.getBackground();
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
        ll_loadingview_prograss.setVisibility(VISIBLE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        setVisibility(VISIBLE);
        isShowLoadingView = true;
        isShowFail = false;
    }

    /**
     * Layout is applied before showLoading, so the margin or full-screen params are in place
     * before the overlay becomes visible.
     */
    public void showLoading(boolean hasMarginTop) {
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        showLoading();
    }

    public void showLoading(boolean hasMarginTop, int titleHeight) {
        // The title's parent must be a RelativeLayout for this cast. Its height becomes
        // titleHeight plus the status bar height of the hosting activity.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.height = titleHeight + Utils.getStatusBarHeight((Activity) mcontext);
        title.setLayoutParams(layoutParams);
        showLoading(hasMarginTop);
    }

    /**
     * Same panel and flags as showLoading, but uses the fixed selector_loading drawable and stops
     * it if it is running, leaving a still image instead of an animation.
     */
    public void showSlientLoading(boolean hasMarginTop) {
        hideExtraPanels();
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        loadingview_progressbar.setBackgroundResource(R.drawable.selector_loading);
        frameAnim = (AnimationDrawable) loadingview_progressbar.getBackground();
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        ll_loadingview_prograss.setVisibility(VISIBLE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        setVisibility(VISIBLE);
        isShowLoadingView = true;
        isShowFail = false;
    }

    /**
     * Shows the publish button on the empty panel; calling it again replaces the click listener.
     */
    public void showGotoPublish() {
        btn_goto_publish.setVisibility(VISIBLE);
        btn_goto_publish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the click when Utils.checkBind returns false.
                if (!Utils.checkBind(mcontext, 1)) {
                    return;
                }

                // Stops the click when showFaceAuthDialog(0) returns true; otherwise the publish
                // screen opens.
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(0)) {
                    return;
                }

                Intent intent = new Intent(mcontext, ForumPublishActivity.class);
                // The default forum id is passed as a string. A missing or empty default name is
                // sent as an empty string, never as null.
                intent.putExtra("fid", "" + BaseSettingUtils.getInstance().getDefault_Fid());
                String fName = BaseSettingUtils.getInstance().getDefault_Fname();
                intent.putExtra("fname", !StringUtils.isEmpty(fName) ? fName : "");
                mcontext.startActivity(intent);
            }
        });
    }

    /**
     * Animated loading with a caption, using selector_loading instead of the skin logo frames. A
     * null msg is concatenated into the text "null".
     */
    public void showLoading(String msg) {
        hideExtraPanels();
        loadingview_progressbar.setBackgroundResource(R.drawable.selector_loading);
        frameAnim = (AnimationDrawable) loadingview_progressbar.getBackground();
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
        ll_loadingview_prograss.setVisibility(VISIBLE);
        loadingview_progressbar_text.setText("" + msg);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        setVisibility(VISIBLE);
        isShowLoadingView = true;
        isShowFail = false;
    }

    /**
     * 设置没数据
     */
    public void showEmpty() {
        hideExtraPanels();
        // The animation is stopped only when the isRunning check passes; the check here is the
        // reverse of the one in dismissLoadingView.
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        // Always resets the text to the default empty string resource; the image is left as it
        // was.
        text_loadingview_empty.setText(mcontext.getString(R.string.loading_empty));
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * Passes an empty hint and hasMarginTop true, so the hint line is hidden and the configured
     * empty image replaces any image set before the call.
     */
    public void showEmpty(String msg) {
        showEmpty(msg, "", true);
    }

    public void showEmpty(String msg, String hint, boolean hasMarginTop) {
        hideExtraPanels();
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        // StringUtils.isEmpty decides the hint: an empty hint hides the hint line, anything else
        // shows it with that text.
        if (StringUtils.isEmpty(hint)) {
            text_loadingview_empty_hint.setVisibility(GONE);
        } else {
            text_loadingview_empty_hint.setVisibility(VISIBLE);
            text_loadingview_empty_hint.setText(hint);
        }
        // An empty message falls back to the default empty string resource.
        if (StringUtils.isEmpty(msg)) {
            msg = mcontext.getString(R.string.loading_empty);
        }

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        text_loadingview_empty.setText("" + msg);
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(VISIBLE);
        // Always sets the configured empty drawable, so callers that set a custom image must not
        // go through this overload.
        imv_empty.setImageDrawable(ConfigHelper.getEmptyDrawable(mcontext));
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * 设置没数据
     *
     * @param msg 数据为空时的文本
     */
    public void showEmpty(String msg, boolean hasTop) {
        hideExtraPanels();
        if (hasTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        if (StringUtils.isEmpty(msg)) {
            msg = mcontext.getString(R.string.loading_empty);
        }

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        text_loadingview_empty.setText("" + msg);
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * 设置隐私
     *
     * @param msg 隐私提示文本
     */
    public void showPrivacy(String msg) {
        // hideExtraPanels is not called because it would hide the permission panel being shown.
        // The title is always hidden, but the layout params are left as they are.
        ll_permission_msg.setVisibility(VISIBLE);
        tv_msg.setText(msg);
        title.setVisibility(GONE);

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        // The other show methods hide the top empty panel and the privacy panel again.
        ll_loadingview_empty_top.setVisibility(GONE);
        setVisibility(VISIBLE);
        // Reported through isShowEmpty, so callers cannot tell the privacy panel from an empty
        // panel by the flags alone.
        isShowEmpty = true;
    }

    /**
     * 设置没数据
     *
     * @param msg 数据为空时的文本
     */
    public void showEmptyTop(String msg, boolean hasMarginTop) {
        // hideExtraPanels hides the top empty panel first and it is shown again below, so repeated
        // calls leave exactly this panel visible.
        hideExtraPanels();
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        if (StringUtils.isEmpty(msg)) {
            msg = mcontext.getString(R.string.loading_empty);
        }

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        text_loadingview_empty_top.setText("" + msg);
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        // The top variant uses its own panel and text view; the regular empty panel stays hidden.
        ll_loadingview_empty_top.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * Always shows the default empty string and keeps the current image and hint.
     */
    public void showEmpty(boolean hasMarginTop) {
        hideExtraPanels();
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        text_loadingview_empty.setText(mcontext.getString(R.string.loading_empty));
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * @param hasMarginTop 是否距离顶部有距离
     * @param msg          数据为空时的文本
     */
    public void showEmpty(boolean hasMarginTop, String msg) {
        hideExtraPanels();
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        // Shows msg as given with no fallback, so an empty msg leaves the text blank instead of
        // using the default string.
        text_loadingview_empty.setText(msg);
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * Sets the image and grey text color, then shows the panel without the top margin, keeping
     * this image because showEmpty(String, boolean) does not replace it.
     */
    public void showEmpty(int imageResId, String msg) {
        imv_empty.setImageResource(imageResId);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, false);
    }

    /**
     * Sets the configured empty drawable, then shows the panel with the top margin recomputed by
     * hasMarginTop.
     */
    public void showEmpty(int imageResId, String msg, int marginTop) {
        this.marginTop = marginTop;
        imv_empty.setImageDrawable(ConfigHelper.getEmptyDrawable(mcontext));
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, true);
    }

    public void showEmptyMargin(String msg, int marginTop) {
        this.marginTop = marginTop;
        imv_empty.setImageDrawable(ConfigHelper.getEmptyDrawable(mcontext));
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, true);
    }

    /**
     * The image goes on imv_empty while the text goes on the top panel's text view.
     */
    public void showEmptyTop(int imageResId, String msg) {
        imv_empty.setImageResource(imageResId);
        text_loadingview_empty_top.setTextColor(Color.parseColor("#999999"));
        showEmptyTop(msg, false);
    }

    public void showEmptyTop(Drawable drawable, String msg) {
        imv_empty.setImageDrawable(drawable);
        text_loadingview_empty_top.setTextColor(Color.parseColor("#999999"));
        showEmptyTop(msg, false);
    }

    public void showEmpty(int imageResId, String msg, boolean hasMarginTop) {
        imv_empty.setImageResource(imageResId);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, hasMarginTop);
    }

    public void showEmpty(Drawable drawable, String msg, boolean hasMarginTop) {
        imv_empty.setImageDrawable(drawable);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, hasMarginTop);
    }

    public void showGoLogin(int imageResId, String msg, boolean hasMarginTop) {
        imv_empty.setImageResource(imageResId);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, hasMarginTop);
    }

    public void showGoLogin(Drawable drawable, String msg, boolean hasMarginTop) {
        imv_empty.setImageDrawable(drawable);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg, hasMarginTop);
    }

    /**
     * Same panel as showEmpty(String, boolean) but changes neither the layout params nor the
     * title, so the current size is kept; the empty message falls back to the default string.
     */
    public void showGoLoginInAdapter(Drawable drawable, String msg) {
        hideExtraPanels();
        imv_empty.setImageDrawable(drawable);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        if (StringUtils.isEmpty(msg)) {
            msg = mcontext.getString(R.string.loading_empty);
        }

        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        text_loadingview_empty.setText("" + msg);
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        isShowEmpty = true;
    }

    /**
     * Forwards to showEmpty(String), whose three-argument target then sets imv_empty to the
     * configured empty drawable.
     */
    public void showGoLogin(Drawable drawable, String msg) {
        imv_empty.setImageDrawable(drawable);
        text_loadingview_empty.setTextColor(Color.parseColor("#999999"));
        showEmpty(msg);
    }

    public TextView getTextEmpty() {
        return text_loadingview_empty;
    }

    public TextView getTextEmptyHint() {
        return text_loadingview_empty_hint;
    }

    /**
     * A non-empty msg is shown as is; only an empty or null msg selects text by code.
     */
    public void showFailed(int code, String msg) {
        hideExtraPanels();
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        if (TextUtils.isEmpty(msg)) {
            // Each listed code has a fixed message. Any other code shows the generic message with
            // the code appended in parentheses, so code 500 ends in "(500)".
            switch (code) {
                case 9998:
                    tv_failed.setText("无法请求到数据，休息一会再试试");
                    break;
                case 1122:
                    tv_failed.setText("请先登录");
                    break;
                case 6666:    //没有权限进行操作
                    tv_failed.setText("没有权限无法进行操作哦！");
                    break;
                case 888:  //服务器解析异常
                    tv_failed.setText("服务器解析异常，休息一会再试试");
                    break;
                case 1602:
                    tv_failed.setText("一定是我打开的方式不对，内容不存在或已删除");
                    break;
                case 9999:
                    tv_failed.setText("网络不给力，点击屏幕重新加载");
                    break;
                default:
                    tv_failed.setText("无法请求到数据，休息一会再试试" + "(" + code + ")");
            }
        } else {
            tv_failed.setText(msg);
        }

        ll_loadingview_failed.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // isShowLoadingView keeps its value, so isShowing can still be true while the failure
        // panel is up.
        isShowFail = true;
    }

    /**
     * 设置失败
     */
    public void showFailed(int code) {
        // An empty message always routes through the code-to-text table.
        showFailed(code, "");
    }

    /**
     * 设置失败
     */
    public void showFailed(boolean hasMarginTop, int code, String msg) {
        // The layout is changed first, then the shared failure path picks the text and shows the
        // panel.
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        showFailed(code, msg);

    }

    /**
     * 设置失败
     */
    /**
     * 设置失败，无错误码时显示通用的失败文字
     */
    public void showFailed(boolean hasMarginTop) {
        // With no code given, 9998 is passed so the table's first generic message is shown without
        // a code suffix.
        showFailed(hasMarginTop, 9998);
    }

    public void showFailed(boolean hasMarginTop, int code) {
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        showFailed(code);

    }


    /**
     * Shows msg directly without the code table; a null msg is concatenated into the text "null".
     */
    public void showFailed(boolean hasMarginTop, String msg) {
        hideExtraPanels();
        if (hasMarginTop) {
            hasMarginTop();
        } else {
            title.setVisibility(GONE);
            noMarginTop();
        }
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.stop();
        }
        ll_loadingview_prograss.setVisibility(GONE);
        ll_loadingview_empty.setVisibility(GONE);
        ll_loadingview_failed.setVisibility(VISIBLE);
        String text = msg;
        tv_failed.setText("" + text);
        setVisibility(VISIBLE);
        isShowFail = true;
    }

    /**
     * 设置加载失败view的点击事件
     */
    public void setOnFailedClickListener(OnClickListener ocl) {
        // The listener is attached to the whole failure panel, so a tap anywhere on it triggers a
        // retry or other action.
        ll_loadingview_failed.setOnClickListener(ocl);
    }

    /**
     * 设置空数据view的点击事件
     */
    public void setOnEmptyClickListener(OnClickListener ocl) {
        ll_loadingview_empty.setOnClickListener(ocl);
    }

    /**
     * The stop check is the reverse of the one in the show methods: here a running animation is
     * stopped before the overlay is hidden.
     */
    public void dismissLoadingView() {
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        setVisibility(GONE);
        isShowLoadingView = false;
        isShowEmpty = false;
        isShowFail = false;
    }

    public boolean isShowLoadingView() {
        return isShowLoadingView;
    }

    public boolean isShowEmpty() {
        return isShowEmpty;
    }

    public boolean isShowFail() {
        return isShowFail;
    }

    /**
     * Horizontal-only gravity drops the vertical centering, so the four panels align to the top of
     * their area.
     */
    public void setShowOnTop() {
        ll_loadingview_prograss.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_loadingview_failed.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_loadingview_empty.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_loadingview_empty_top.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void showBack(OnClickListener onClickListener) {
        showBack(onClickListener, 0);
    }

    /**
     * The back icon's parent must be a RelativeLayout for this cast. topMargin is in pixels and is
     * replaced on each call, with 0 from the one-argument overload.
     */
    public void showBack(OnClickListener onClickListener, int topMargin) {
        imvBack.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imvBack.getLayoutParams();
        layoutParams.topMargin = topMargin;
        imvBack.setLayoutParams(layoutParams);
        imvBack.setOnClickListener(onClickListener);
    }

    public void hideBack() {
        imvBack.setVisibility(GONE);
    }

    /**
     * Alias for showLoading with the skin animation and the current layout params.
     */
    public void showLoadingView() {
        showLoading();
    }

    public void showLoadingView(boolean hasMarginTop) {
        showLoading(hasMarginTop);
    }

    public void restartLoading() {
        showLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void setLoading(boolean hasMarginTop) {
        showLoading(hasMarginTop);
    }

    public void showFullLoading(boolean hasMarginTop) {
        showLoading(hasMarginTop);
    }

    public void showUserLoading(boolean hasMarginTop) {
        showLoading(hasMarginTop);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public void showContent() {
        dismissLoadingView();
    }

    public void resetView() {
        dismissLoadingView();
    }

    /**
     * Despite the name, this shows the loading panel with the given layout; the no-argument
     * resetView hides the overlay.
     */
    public void resetView(boolean hasMarginTop) {
        showLoading(hasMarginTop);
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showEmptyData() {
        showEmpty();
    }

    public void showEmptyView(boolean hasMarginTop) {
        showEmpty(hasMarginTop);
    }

    /**
     * Alias for showEmpty(String, boolean), which keeps the current image.
     */
    public void showEmptyTip(String msg, boolean hasTop) {
        showEmpty(msg, hasTop);
    }

    public void showEmptyWithMessage(String msg, boolean hasTop) {
        showEmpty(msg, hasTop);
    }

    public void showCustomEmpty(int imageResId, String msg) {
        showEmpty(imageResId, msg);
    }

    public void showEmptyWithIcon(int imageResId, String msg) {
        showEmpty(imageResId, msg);
    }

    /**
     * Forwards with hasMarginTop false, so the overlay fills its parent and the title is hidden.
     */
    public void showEmpty(Drawable drawable, String msg) {
        showEmpty(drawable, msg, false);
    }

    public void showInitialEmpty(Drawable drawable, String msg, boolean hasMarginTop) {
        showEmpty(drawable, msg, hasMarginTop);
    }

    public void showEmptyWithImage(Drawable drawable, String msg, boolean hasMarginTop) {
        showEmpty(drawable, msg, hasMarginTop);
    }

    public void showCustomEmpty(Drawable drawable, String msg, boolean hasMarginTop) {
        showEmpty(drawable, msg, hasMarginTop);
    }

    public void showNotFound(boolean hasMarginTop) {
        // Passes the default empty string explicitly, which is the same fallback showEmpty would
        // apply to an empty message.
        showEmpty(mcontext.getString(R.string.loading_empty), hasMarginTop);
    }

    /**
     * The page of a user who limits visitors: their message on the empty panel, with the back and
     * share icons; follow state and uid are for the share the caller builds.
     */
    public void showUserLimited(String uid, boolean isFollow, boolean hasMarginTop, boolean showShare, String msg) {
        // Keeps the current empty image and shows the message with the requested layout. uid and
        // isFollow are not read in this method.
        showEmpty(msg, hasMarginTop);
        // Share icon visibility is set after the panel is shown and is not reset by the other show
        // methods.
        ivShare.setVisibility(showShare ? VISIBLE : GONE);
    }

    public ImageView getShareIv() {
        return ivShare;
    }

    public Button getBtn_goto_publish() {
        return btn_goto_publish;
    }

    public void showGotoPublishButton() {
        showGotoPublish();
    }

    public void showFailedView(int code) {
        showFailed(code);
    }

    public void showFailedWithCode(int code) {
        showFailed(code);
    }

    public void showError(int code) {
        showFailed(code);
    }

    public void showFailedWithMessage(boolean hasMarginTop, String msg) {
        showFailed(hasMarginTop, msg);
    }

    /**
     * Returns the loading flag only, which stays true after a later empty or failure panel until
     * the overlay is dismissed.
     */
    public boolean isShowing() {
        return isShowLoadingView;
    }

    public boolean isFailed() {
        return isShowFail;
    }

    public boolean isShowFailed() {
        return isShowFail;
    }

    public void setOnBackClickListener(OnClickListener onClickListener) {
        showBack(onClickListener);
    }

    public void setOnBackClickListener(OnClickListener onClickListener, int topMargin) {
        showBack(onClickListener, topMargin);
    }

    public void showMessage(String msg) {
        showEmpty(msg);
    }

    public void showMessage(String msg, boolean hasTop) {
        showEmpty(msg, hasTop);
    }

    public void showEmptyImage(Drawable drawable, String msg, boolean hasMarginTop) {
        showEmpty(drawable, msg, hasMarginTop);
    }

    public void showEmptyWithText(boolean hasMarginTop, String msg) {
        showEmpty(hasMarginTop, msg);
    }

    public void dismiss() {
        dismissLoadingView();
    }

    /**
     * Alias for showFailed(int); the text comes from the code table.
     */
    public void showNetworkError(int code) {
        showFailed(code);
    }

    public void showFailedMessage(boolean hasMarginTop, String msg) {
        showFailed(hasMarginTop, msg);
    }

    public void showFailedWithRet(boolean hasMarginTop, int code) {
        showFailed(hasMarginTop, code);
    }

    /**
     * Always shows the failure panel for the given code.
     */
    public void showStatus(boolean hasMarginTop, int code) {
        showFailed(hasMarginTop, code);
    }

    public void hideBackButton() {
        hideBack();
    }

    /**
     * Same flag as isShowLoadingView and isShowing.
     */
    public boolean isLoading() {
        return isShowLoadingView;
    }

    /**
     * Alias for dismissLoadingView, which hides the overlay and clears all three state flags.
     */
    public void resetState() {
        dismissLoadingView();
    }
}
