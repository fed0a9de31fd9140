/*
 * Builds a header strip for feed modules: a FrameLayout that inflates a layout chosen by the
 * subclass and binds an optional title, a right-hand description and an arrow. The constructor
 * calls the abstract getLayout() and caches the three child views. setConfig and setData then
 * apply the same visibility rules, one reading a ModuleTopConfig and one reading a
 * ModuleItemBaseData. A child missing from a layout stays null, and both setters skip the part
 * whose views are absent.
 */
package com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app204634.util.Utils;

public abstract class BaseModuleTopView extends FrameLayout {
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imvArrow;

    /**
     * Public so that subclasses can look up their own extra children in it once the base
     * constructor has returned.
     */
    public View rootView;
    private Context mContext;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    /**
     * Runs inside the base constructor, so getLayout() reaches the subclass before that subclass's
     * own fields are initialised; an override must not depend on them.
     */
    private void init() {
        mContext = getContext();
        int layout = getLayout();
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped and
        // addView gives it this FrameLayout's default parameters instead.
        rootView = LayoutInflater.from(mContext).inflate(layout, null, false);
        addView(rootView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvRight = (TextView) rootView.findViewById(R.id.tv_right);
        imvArrow = (ImageView) rootView.findViewById(R.id.imv_arrow);
    }
    /**
     * The config must be non-null whenever a title view exists. A show_title of 0 hides the whole
     * header, not only the title, and any other value shows it. Example: show_title 1, desc_status
     * 1 and desc_direct null give a visible title and description but no arrow, and no click
     * listener is set.
     */
    public void setConfig(final ModuleTopConfig moduleTopConfig) {
        // title标题
        if (tvTitle != null) {
            if (moduleTopConfig.getShow_title() == 0) {
                tvTitle.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
            } else {
                this.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(moduleTopConfig.getTitle());
            }
        }
        if (tvRight != null && imvArrow != null) {
            // 右侧title
            if (moduleTopConfig.getDesc_status() == 0) {
                tvRight.setVisibility(View.GONE);
                imvArrow.setVisibility(View.GONE);
            } else {
                // 显示右边label
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(moduleTopConfig.getDesc_content());
                // 右侧标题跳转
                final String rightDirect = moduleTopConfig.getDesc_direct();
                if (TextUtils.isEmpty(rightDirect)) {
                    imvArrow.setVisibility(View.GONE);
                } else {
                    imvArrow.setVisibility(View.VISIBLE);
                    // The click target is the entire inflated root, not only the arrow or the
                    // description text.
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, rightDirect, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Applies the same rules as setConfig, but reads the values straight from a ModuleItemBaseData
     * instead of from a built config.
     */
    public void setData(final ModuleItemBaseData moduleItemBaseData) {
        // title标题
        if (tvTitle != null) {
            if (moduleItemBaseData.show_title == 0) {
                tvTitle.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
            } else {
                this.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(moduleItemBaseData.title);
            }
        }
        if (tvRight != null && imvArrow != null) {
            if (moduleItemBaseData.desc_status == 0) {
                // 不显示右边label
                tvRight.setVisibility(View.GONE);
                imvArrow.setVisibility(View.GONE);
            } else {
                // 显示右边label
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(moduleItemBaseData.desc_content);
                // 右侧标题跳转
                final String rightDirect = moduleItemBaseData.getDesc_direct();
                if (TextUtils.isEmpty(rightDirect)) {
                    imvArrow.setVisibility(View.GONE);
                } else {
                    imvArrow.setVisibility(View.VISIBLE);
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, rightDirect, false);
                        }
                    });
                }
            }
        }
    }

    public abstract int getLayout();
}
