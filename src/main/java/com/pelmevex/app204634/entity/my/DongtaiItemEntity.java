/*
 * Represents one list item. It holds a title and a direct string; a DateEntity that splits a date
 * into day, month, year and title strings; and an InfoEntity with attachments, like state and
 * count, side tags, tid, title, type and view count. Callers read date parts through getDate and
 * item details through getInfo, and each is null until set.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import java.util.List;

public class DongtaiItemEntity {
    /**
     * The date parts arrive already split into strings. Nothing here builds a date object or
     * checks that day, month and year form a valid date.
     */
    private DateEntity date;
    private String direct;
    private InfoEntity info;
    /**
     * This title is separate from both DateEntity.title and InfoEntity.title; the three are set
     * independently.
     */
    private String title;

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DateEntity {
        private String day;
        private String month;
        private String title;
        private String year;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * like_num and view_num are Strings while is_like, tid and type are ints. The strings are kept
     * as given, so any text is accepted, whether numeric or not.
     */
    public static class InfoEntity {
        private List<CommonAttachEntity> attaches;
        /**
         * Primitive int, so an item whose is_like was never set reads 0.
         */
        private int is_like;
        private String like_num;
        /**
         * Uses TopicEntity.DataEntity from another package as the element type. The list reference
         * is stored without copying.
         */
        private List<TopicEntity.DataEntity> side_tags;
        private int tid;
        private String title;
        private int type;
        private String view_num;

        public List<CommonAttachEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<CommonAttachEntity> attaches) {
            this.attaches = attaches;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public List<TopicEntity.DataEntity> getSide_tags() {
            return side_tags;
        }

        public void setSide_tags(List<TopicEntity.DataEntity> side_tags) {
            this.side_tags = side_tags;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }
    }
}
