/*
 * Shows a row of user tags inside a ClassifyLinearLayout inflated from item_level, and three
 * methods fill that shared row. addUserGroup draws one coloured label per group of a
 * UserTagEntity, reuses labels left by its previous call and may add a 12dp icon at the end.
 * addClassifyTags clears the row and shows grey tags after an optional red packet icon.
 * addAuthencation clears the row and shows an optional level label before a cached authentication
 * drawable. Each call also passes its ellipsize flag to the row, and the setTags methods forward
 * to the first two.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.UserTagEntity;
import com.pelmevex.app204634.wedgit.label.UserLevelDrawable;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.Iterator;
import java.util.List;

public class UserLevelLayout extends RelativeLayout {

    /**
     * Holds every tag view; the children one call leaves decide what the next addUserGroup can
     * reuse.
     */
    private ClassifyLinearLayout ll_root;
    private Context mContext;
    private View view;
    private LayoutInflater inflater;
    /**
     * Created on the first addAuthencation call and relabelled by later calls instead of being
     * rebuilt.
     */
    private UserLevelDrawable levelDrawable;
    /**
     * Pixel sizes for 2, 4, 6 and 7dp, computed once in init and used for corner radius, padding
     * and margins.
     */
    private int dp2;
    private int dp4;
    private int dp6;
    private int dp7;

    public UserLevelLayout(Context context) {
        super(context);
        init(context);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int color_main;

    private void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's XML layout_ attributes are ignored and
        // addView gives it default params.
        view = inflater.inflate(R.layout.item_level, null);
        ll_root = (ClassifyLinearLayout) view.findViewById(R.id.ll_root);
        addView(view);
        dp2 = DeviceUtils.dp2px(mContext, 2);
        dp4 = DeviceUtils.dp2px(mContext, 4);
        dp6 = DeviceUtils.dp2px(mContext, 6);
        dp7 = DeviceUtils.dp2px(mContext, 7);
    }

    public void addUserGroup(UserTagEntity entity) {
        addUserGroup(entity, true);
    }

    /**
     * Reuses the TextViews already in the row where it can, then matches the row to the group list
     * by updating, appending or trimming labels.
     */
    public void addUserGroup(UserTagEntity entity, boolean isendellipsize) {
        ll_root.setEllipsizeEnd(isendellipsize);
        if (ll_root.getChildCount() > 0) {
            // A trailing ImageView, such as the icon this method appends, is removed first so that
            // a row of labels plus that icon can still be reused.
            if (ll_root.getChildAt(ll_root.getChildCount() - 1) instanceof ImageView) {
                ll_root.removeViewAt(ll_root.getChildCount() - 1);
            }
        }
        // Any other non-TextView child, for example the red packet icon from addClassifyTags,
        // clears the whole row.
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            if (!(ll_root.getChildAt(i) instanceof TextView)) {
                ll_root.removeAllViews();
                break;
            }
        }
        // A null entity leaves an empty row and returns before the meet icon check, which would
        // otherwise dereference it.
        if (entity == null) {
            ll_root.removeAllViews();
            return;
        }
        if (entity.getGroups() != null) {
            // Blank group texts are removed from the entity's own list through the iterator, so
            // the caller's list changes and the indices below count only non-blank groups.
            for (Iterator iterator = entity.getGroups().iterator(); iterator.hasNext(); ) {
                UserTagEntity.GroupsBean data = (UserTagEntity.GroupsBean) iterator.next();
                if (StringUtils.isEmpty(data.getText())) {
                    iterator.remove();
                }
            }

            // Existing children are reused as TextViews; any other child left by another add
            // method was cleared above.
            if (entity.getGroups().size() >= ll_root.getChildCount()) {
                // When there are at least as many groups as children, each existing label takes
                // the text and colour of the group at its index and keeps the padding and margins
                // it was created with.
                for (int i = 0; i < ll_root.getChildCount(); i++) {
                    UserTagEntity.GroupsBean data = entity.getGroups().get(i);
                    TextView textView = (TextView) ll_root.getChildAt(i);
                    textView.setText(data.getText());
                    int bgColor;
                    try {
                        // An empty bgcolor gives the color_bbbbbb grey; a string Color.parseColor
                        // cannot read throws IllegalArgumentException, and the catch uses the same
                        // grey.
                        bgColor = !TextUtils.isEmpty(data.getBgcolor()) ? Color.parseColor(data.getBgcolor()) : getResources().getColor(R.color.color_bbbbbb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bgColor = getResources().getColor(R.color.color_bbbbbb);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(bgColor);
                    gradientDrawable.setCornerRadius(dp2);
                    textView.setBackground(gradientDrawable);
                }
                // Appends one label per extra group; for example, 2 children and 4 groups create
                // labels for indices 2 and 3.
                for (int i = ll_root.getChildCount(); i < entity.getGroups().size(); i++) {
                    UserTagEntity.GroupsBean data = entity.getGroups().get(i);
                    if (!StringUtils.isEmpty(data.getText())) {
                        TextView textView = new TextView(mContext);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        textView.setTextColor(Color.WHITE);
                        textView.setMaxLines(1);
                        int bgColor;
                        try {
                            bgColor = !TextUtils.isEmpty(data.getBgcolor()) ? Color.parseColor(data.getBgcolor()) : getResources().getColor(R.color.color_bbbbbb);
                        } catch (Exception e) {
                            e.printStackTrace();
                            bgColor = getResources().getColor(R.color.color_bbbbbb);
                        }
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(dp2);
                        gradientDrawable.setColor(bgColor);
                        textView.setBackground(gradientDrawable);
                        // Only the label at index 0 gets no left margin; each later label is
                        // spaced dp6 from the one before it.
                        if (i != 0) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.leftMargin = dp6;
                            textView.setText(data.getText());
                            ll_root.addView(textView, layoutParams);
                        } else {
                            textView.setText(data.getText());
                            ll_root.addView(textView);
                        }
                        // Padding is set only on creation, 4dp at the sides and 1px at top and
                        // bottom; reused labels keep it.
                        textView.setPadding(dp4, 1, dp4, 1);
                        textView.setText(data.getText());
                    }
                }
            } else {
                // With more children than groups, the surplus at the end is removed; for example,
                // 5 children and 3 groups call removeViews(3, 2), and the rest are updated in
                // place.
                ll_root.removeViews(entity.getGroups().size(), ll_root.getChildCount() - entity.getGroups().size());
                for (int i = 0; i < ll_root.getChildCount(); i++) {
                    UserTagEntity.GroupsBean data = entity.getGroups().get(i);
                    TextView textView = (TextView) ll_root.getChildAt(i);
                    textView.setText(data.getText());
                    int bgColor;
                    try {
                        bgColor = !TextUtils.isEmpty(data.getBgcolor()) ? Color.parseColor(data.getBgcolor()) : getResources().getColor(R.color.color_bbbbbb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bgColor = getResources().getColor(R.color.color_bbbbbb);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(bgColor);
                    gradientDrawable.setCornerRadius(dp2);
                    textView.setBackground(gradientDrawable);
                }

            }
        } else {
            // A null group list empties the row, but the meet icon below can still be added.
            ll_root.removeAllViews();
        }
        //判断用户是否参加聚信
        if (entity.getIs_join_meet() == 1) {
            final ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.mipmap.icon_lelvel_friend);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DeviceUtils.dp2px(mContext, 12), DeviceUtils.dp2px(mContext, 12));
            layoutParams.leftMargin = dp6;
            ll_root.addView(imageView, layoutParams);
        }
    }

    /**
     * Rebuilds the row from scratch: an optional red packet icon first, then one grey 10sp tag per
     * non-empty string; a null list leaves only the icon, if there is one.
     */
    public void addClassifyTags(List<String> classifyTagDatas, boolean hasRedPacket, boolean isendellipsize) {
        ll_root.removeAllViews();
        ll_root.setEllipsizeEnd(isendellipsize);

        //设置红包标签
        if (hasRedPacket) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.mipmap.icon_title_red_packet);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -2 is LayoutParams.WRAP_CONTENT, so the icon is 12dp wide and as tall as its image
            // needs.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DeviceUtils.dp2px(mContext, 12), -2);
            layoutParam.rightMargin = dp6;
            ll_root.addView(imageView, layoutParam);
        }

        int textColor = mContext.getResources().getColor(R.color.color_999999);
        int bgColor = mContext.getResources().getColor(R.color.color_f7f7f7);
        if (classifyTagDatas != null)
        for (int i = 0; i < classifyTagDatas.size(); i++) {
            if (!TextUtils.isEmpty(classifyTagDatas.get(i))) {

                TextView textView = new TextView(mContext);
                textView.setText(classifyTagDatas.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(textColor);
                textView.setMaxLines(1);
                textView.setPadding(dp7, 0, dp7, 0);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dp2);
                gradientDrawable.setColor(bgColor);

                textView.setBackground(gradientDrawable);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every tag, including the last, gets a dp6 right margin.
                layoutParams.rightMargin = dp6;
                ll_root.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Rebuilds the row with an optional level label followed by an ImageView for the
     * authentication drawable, which is added on every call.
     */
    public void addAuthencation(String level, String prefixBgColor, boolean isAuthencate, boolean isendellipsize) {
        ll_root.removeAllViews();
        ll_root.setEllipsizeEnd(isendellipsize);
        if (!TextUtils.isEmpty(level)) {
            TextView factionTv = new TextView(mContext);
            factionTv.setText(level);
            factionTv.setGravity(Gravity.CENTER);
            factionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            factionTv.setTextColor(Color.WHITE);
            factionTv.setMaxLines(1);
            factionTv.setPadding(dp6, 0, dp6, 0);
            int bgColor;
            try {
                // A colour without a leading '#' gets one, so "ff5c36" becomes "#ff5c36"; empty or
                // unparseable values fall back to color_bbbbbb.
                bgColor = !TextUtils.isEmpty(prefixBgColor) ? Color.parseColor(prefixBgColor.startsWith("#") ? prefixBgColor : "#" + prefixBgColor) : getResources().getColor(R.color.color_bbbbbb);
            } catch (Exception e) {
                e.printStackTrace();
                bgColor = getResources().getColor(R.color.color_bbbbbb);
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dp2);
            gradientDrawable.setColor(bgColor);
            factionTv.setBackground(gradientDrawable);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = dp6;
            ll_root.addView(factionTv, layoutParams);
        }
        // The drawable is made once and only relabelled afterwards, so isAuthencate picks the
        // text, text colour and background colour on each call.
        if (levelDrawable == null) {
            if (isAuthencate) {
                levelDrawable = new UserLevelDrawable(
                        mContext,
                        "已认证",
                        Color.WHITE,
                        mContext.getResources().getColor(R.color.color_ffad24),
                        R.mipmap.icon_authencation);
            } else {
                levelDrawable = new UserLevelDrawable(
                        mContext,
                        "未认证",
                        mContext.getResources().getColor(R.color.color_666666),
                        mContext.getResources().getColor(R.color.color_e8e8e8),
                        R.mipmap.icon_authencation);
            }
        } else {
            if (isAuthencate) {
                levelDrawable.setLabel(
                        "已认证",
                        Color.WHITE,
                        mContext.getResources().getColor(R.color.color_ffad24),
                        R.mipmap.icon_authencation);
            } else {
                levelDrawable.setLabel(
                        "未认证",
                        mContext.getResources().getColor(R.color.color_666666),
                        mContext.getResources().getColor(R.color.color_e8e8e8),
                        R.mipmap.icon_authencation);
            }
        }
        // A new ImageView is created on every call, but all of them share the one cached drawable.
        ImageView levelImv = new ImageView(mContext);
        levelImv.setImageDrawable(levelDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_root.addView(levelImv, layoutParams);
    }

    /**
     * Same as addUserGroup(entity), which also turns end ellipsizing on.
     */
    public void setTags(UserTagEntity entity) {
        addUserGroup(entity);
    }

    public void setTags(List<String> classifyTagDatas, boolean hasRedPacket, boolean isendellipsize) {
        addClassifyTags(classifyTagDatas, hasRedPacket, isendellipsize);
    }
}
