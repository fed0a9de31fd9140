/*
 * Holds a page's floating button and the items it shows. Item carries each entry's link, icon and
 * text, and its isShare decides per item whether a tap shares the page. The list starts as an
 * empty ArrayList, and setList swaps a null argument for a new empty list, so an object built
 * through these setters never holds a null list. isEmpty still treats null as empty.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Floating button of a page (module config "float_entrance", or a channel's "float_btn"): one or more
 * items (icon, text, link). {@code fold == 1}: the items start folded behind one round button and open
 * on tap. {@code bg}/{@code unfold_bg}: button colours folded/unfolded. When two sources offer a
 * button for the same page the higher {@code level} wins.
 */
public class FloatEntrance implements Serializable {

    /** Item opens its link. */
    public static final int DIRECT_TYPE_LINK = 1;
    /** Item shares the current page. */
    public static final int DIRECT_TYPE_SHARE = 2;

    /**
     * Stored without a range check; ties and negative values are left to the code that compares
     * two buttons.
     */
    private int level;
    /**
     * Stored as given; the default is 0.
     */
    private int fold;
    private String bg;
    private String unfold_bg;
    private List<Item> list = new ArrayList<>();

    public int getLevel() {
        return level;
    }

    public FloatEntrance setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getFold() {
        return fold;
    }

    public FloatEntrance setFold(int fold) {
        this.fold = fold;
        return this;
    }

    public String getBg() {
        return bg;
    }

    public FloatEntrance setBg(String bg) {
        this.bg = bg;
        return this;
    }

    public String getUnfold_bg() {
        return unfold_bg;
    }

    public FloatEntrance setUnfold_bg(String unfold_bg) {
        this.unfold_bg = unfold_bg;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object.
     */
    public List<Item> getList() {
        return list;
    }

    public FloatEntrance setList(List<Item> list) {
        this.list = list == null ? new ArrayList<>() : list;
        return this;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    public static class Item implements Serializable {
        private String direct;
        private String icon;
        /**
         * Compared with DIRECT_TYPE_SHARE in isShare; any other value, including the default 0,
         * counts as a link only when direct is non-empty.
         */
        private int direct_type;
        private int icon_color_type;
        private String icon_color;
        private String text;

        public String getDirect() {
            return direct;
        }

        public Item setDirect(String direct) {
            this.direct = direct;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public Item setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public Item setDirect_type(int direct_type) {
            this.direct_type = direct_type;
            return this;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public Item setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
            return this;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public Item setIcon_color(String icon_color) {
            this.icon_color = icon_color;
            return this;
        }

        public String getText() {
            return text;
        }

        public Item setText(String text) {
            this.text = text;
            return this;
        }

        /** Shares the page rather than opening a link (share type, or no link at all). */
        public boolean isShare() {
            // Example: type 1 with direct "" shares, type 1 with a link opens it, and type 2
            // shares even when a link is set.
            return direct_type == DIRECT_TYPE_SHARE || direct == null || direct.isEmpty();
        }
    }
}
