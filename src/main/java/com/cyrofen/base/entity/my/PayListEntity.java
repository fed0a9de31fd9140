/*
 * Keeps its data in the nested DataEntity: an int cursor, a feed list of ModuleItemEntity and an
 * ext UserEntity with an icon and username. hasModuleData lets callers test the feed before
 * reading it.
 */
package com.cyrofen.base.entity.my;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

public class PayListEntity {
    public static class DataEntity {
        private int cursor;
        /**
         * The UserEntity type is nested inside DataEntity and holds only icon and username
         * strings.
         */
        private UserEntity ext;
        private List<ModuleItemEntity> feed;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public UserEntity getExt() {
            return ext;
        }

        public void setExt(UserEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

    /**
     * Belongs to DataEntity despite its indentation. It returns true only when feed is non-null
     * and has at least one item: null gives false, an empty list gives false, and a one-item list
     * gives true.
     */
    public boolean hasModuleData() {
        return null != feed && feed.size() > 0;
    }

        public static class UserEntity {
            private String icon;
            private String username;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
