/*
 * Describes one action button through public fields. The icon string drives behaviour: isInput
 * tells input buttons apart, getIconResource maps known names to drawables, and isNeedPen chooses
 * whether a pen is shown.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.R;

public class EveryButtonData {
    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    public int login;
    public String callBack;

    public boolean isInput() {
        // Matches two names. A null icon gives false because equals is called on the literal.
        return "input".equals(icon) || "input-pencil".equals(icon);
    }

    public int getIconResource() {
        // Switching on a null icon throws NullPointerException. Unknown names, including plain
        // "input", fall to -1, so callers must check for -1 before using the id.
        switch (icon) {
            case "liked":
                return R.mipmap.ic_forum_like_selected;
            case "like":
                return R.mipmap.ic_forum_like_unselected;
            case "reply":
                return R.mipmap.ic_forum_comment_unselected;
            case "share":
                return R.mipmap.ic_forum_share_unselected;
            case "input-pencil":
                return R.mipmap.pen_icon;
            default:
                return -1;
        }
    }

    public boolean isNeedPen() {
        // True for every icon other than exactly "input", including null and non-input icons such
        // as "like".
        return !"input".equals(icon);
    }

    @Override public String toString() {
        return "EveryButtonData{"
                + "icon='"
                + icon
                + '\''
                + ", icon_url='"
                + icon_url
                + '\''
                + ", msg='"
                + msg
                + '\''
                + ", badge='"
                + badge
                + '\''
                + ", login="
                + login
                + ", callBack='"
                + callBack
                + '\''
                + '}';
    }
}
