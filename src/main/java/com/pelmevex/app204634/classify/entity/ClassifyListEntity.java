/*
 * Wraps a paged feed: a ret code plus a DataEntity with a cursor, the list of ModuleItemEntity
 * feed items and extension data. ExtEntity reuses ClassifyExtEntity's advert and category-tab
 * holders and adds an int lastStatus.
 */
package com.pelmevex.app204634.classify.entity;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

public class ClassifyListEntity {
    private DataEntity data;
    private int ret;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataEntity {
        /**
         * 0 until set; ClassifyHomeFragment treats its own cursor of 0 as a first page that
         * replaces the list, though it reads the cursor from ModuleDataEntity rather than from
         * this class.
         */
        private int cursor;
        private ExtEntity ext;
        /**
         * Null until set; callers must tell a null feed from an empty one.
         */
        private List<ModuleItemEntity> feed;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public static class ExtEntity {
            private ClassifyExtEntity.AdEntity ad;
            private ClassifyExtEntity.CategoryBean category;
            /**
             * An int, 0 when never set.
             */
            private int lastStatus;

            public ClassifyExtEntity.AdEntity getAd() {
                return ad;
            }

            public void setAd(ClassifyExtEntity.AdEntity ad) {
                this.ad = ad;
            }

            public ClassifyExtEntity.CategoryBean getCategory() {
                return category;
            }

            public void setCategory(ClassifyExtEntity.CategoryBean category) {
                this.category = category;
            }

            public int getLastStatus() {
                return lastStatus;
            }

            public void setLastStatus(int lastStatus) {
                this.lastStatus = lastStatus;
            }
        }
    }
}
