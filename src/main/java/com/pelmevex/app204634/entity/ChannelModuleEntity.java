/*
 * Models a channel page's module payload: three ModuleItemEntity lists (top, head and feed) and an
 * ExtBean of page-level extras such as share data, a floating button, tab layout ints and an
 * optional ChannelTabs column setup. Callers ask hasModuleData whether any of the three lists has
 * content before they render anything. ChannelTabs splits columns into topped, recommend and
 * others lists, and upColumnsLack reports whether others is empty. Any list can be null when the
 * source leaves it out, and every accessor returns or stores references exactly as given.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.FloatBtnEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;
import java.util.List;

public class ChannelModuleEntity {
    private ExtBean ext;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Returns false only when top, head and feed are each null or empty, and one non-empty list is
     * enough for true. For example, with top null, head empty and feed holding one item, the first
     * two ifs are entered, the third condition fails, and control reaches return true.
     */
    public boolean hasModuleData() {
        // The nested ifs act as an AND of three emptiness tests, and each null check comes first
        // so that size() is never called on null.
        if (null == top || top.size() == 0) {
            if (null == head || head.size() == 0) {
                if (null == feed || feed.size() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Page-level extras that travel alongside the module lists: share and share_model have the
     * same type, while share_title and share_url are kept separately as plain strings.
     */
    public static class ExtBean {
        private ChannelTabs channel_tabs;
        private FloatBtnEntity float_btn;
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        private String share_title;
        private String share_url;
        /**
         * tab_align, tab_align_style and tab_position are bare int codes that this class never
         * interprets, and each is 0 when absent.
         */
        private int tab_align;
        private int tab_align_style;
        private int tab_position;
        private String title;

        public ChannelTabs getChannel_tabs() {
            return channel_tabs;
        }

        public void setChannel_tabs(ChannelTabs channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Column setup for the channel's tabs: is_open and default_tab_id are plain ints, and the
         * columns are split across three ColumnEditEntity lists.
         */
        public static class ChannelTabs {
            private int is_open;
            private int default_tab_id;
            private List<ColumnEditEntity> topped;
            private List<ColumnEditEntity> recommend;
            private List<ColumnEditEntity> others;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public int getDefault_tab_id() {
                return default_tab_id;
            }

            public void setDefault_tab_id(int default_tab_id) {
                this.default_tab_id = default_tab_id;
            }

            public List<ColumnEditEntity> getTopped() {
                return topped;
            }

            public void setTopped(List<ColumnEditEntity> topped) {
                this.topped = topped;
            }

            public List<ColumnEditEntity> getRecommend() {
                return recommend;
            }

            public void setRecommend(List<ColumnEditEntity> recommend) {
                this.recommend = recommend;
            }

            public List<ColumnEditEntity> getOthers() {
                return others;
            }

            public void setOthers(List<ColumnEditEntity> others) {
                this.others = others;
            }

            /**
             * 没有可添加的栏目（其他栏目为空）时不显示栏目编辑
             */
            public boolean upColumnsLack() {
                // Null and empty are treated alike, so a missing others list also counts as
                // lacking columns.
                return others == null || others.isEmpty();
            }
        }
    }
}
