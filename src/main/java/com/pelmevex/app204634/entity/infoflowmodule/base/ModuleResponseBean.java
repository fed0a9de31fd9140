/*
 * Flat bean for a module payload: top, head, feed and foot lists of ModuleItemEntity, an int
 * cursor and an ext holder, laid out like ModuleDataEntity.DataEntity but without ret, text,
 * cursors, chat_group or allow_top. Its ext field is typed as
 * ModuleDataEntity.DataEntity.ExtEntity, not as the ExtEntity nested here. The nested ExtEntity is
 * a smaller parallel bean that has a subset of the outer ExtEntity's fields and reuses
 * ModuleDataEntity's Tabs type for its tabs list. Accessors only store and return values.
 */
package com.pelmevex.app204634.entity.infoflowmodule.base;

import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.forum.ForumTabEntity;
import com.pelmevex.app204634.entity.infoflowmodule.CollectIdExt;
import com.pelmevex.app204634.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleResponseBean implements Serializable {
       /**
        * All four lists are null until set, and no method in this class checks them.
        */
       private List<ModuleItemEntity> foot;
       /**
        * Typed as ModuleDataEntity.DataEntity.ExtEntity, so a value read from this bean exposes
        * that class's full field set, including link, info and topic, rather than the nested
        * ExtEntity below.
        */
       private ModuleDataEntity.DataEntity.ExtEntity ext;
       /**
        * Pins this class's serialized form, so deserialization checks this constant instead of a
        * hash computed from the class.
        */
       private static final long serialVersionUID = -9065932743664955658L;
       private List<ModuleItemEntity> top;
       private List<ModuleItemEntity>     head;
       private List<ModuleItemEntity>     feed;
       /**
        * cursor is an int only; this bean has no String cursors field like the one in
        * ModuleDataEntity.DataEntity.
        */
       private int cursor;

    public List<ModuleItemEntity> getFoot() {
        return foot;
    }

    public void setFoot(List<ModuleItemEntity> foot) {
        this.foot = foot;
    }

    public ModuleDataEntity.DataEntity.ExtEntity getExt() {
        return ext;
    }

    public void setExt(ModuleDataEntity.DataEntity.ExtEntity ext) {
        this.ext = ext;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /**
     * Static nested bean with a subset of ModuleDataEntity.DataEntity.ExtEntity's fields, without
     * share_model, topic, link, info or the search lists. Objects of the two classes are not
     * interchangeable, so moving data between them means copying field by field.
     */
    public static class ExtEntity implements Serializable {
          /**
           * Fixes the stream version of this nested ExtEntity.
           */
          private static final long serialVersionUID = -4897505797969177575L;
          private String home_title;
          /**
           * last_post_id, last_side_id, new_post_id and new_post are ints that read as 0 when
           * unset.
           */
          private int last_post_id;
          private int last_side_id;
          private String last_year;
          private String text;
          private int new_refresh_num;
          private int reply_num;
          private int new_post;
          /**
           * share is null until set; this ExtEntity has no share_model field to fall back on.
           */
          private ForumPlateShareEntity share;
          private List<ForumTabEntity> tab_info;
          private int new_post_id;
          private int weather;
          private HomeColumnForumExt forumInfo;
          private int type;
          private String reward_txt;
          private boolean search;
          /**
           * tabid and tab_id are independent fields: setTabid does not affect getTab_id, and
           * setTab_id does not affect getTabid.
           */
          private int tabid;
          private int tab_id;
          private int lastStatus;
          /**
           * forum and forumInfo hold different types and are set independently.
           */
          private InfoFlowForumExtEntity forum;

          /**
           * Package-private, unlike the other fields, so classes in this package can read it
           * directly. It starts as an empty ArrayList of ModuleDataEntity's Tabs entries, not of
           * the Tabs class nested here.
           */
          ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = new ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs>();

          /**
           * last_id is a CollectIdExt object, null until set, unlike the int id fields above.
           */
          private CollectIdExt last_id;



        /**
         * getTab_id sits apart from setTab_id further down; both use tab_id.
         */
        public int getTab_id() {
            return tab_id;
        }

        public int getLast_side_id() {
                return last_side_id;
        }
     
        public void setLast_side_id(int last_side_id) {
                this.last_side_id = last_side_id;
        }
     
        public int getLast_post_id() {
                return last_post_id;
        }

        public void setLast_post_id(int last_post_id) {
                this.last_post_id = last_post_id;
        }

        public String getLast_year() {
            return last_year;
        }

        public void setLast_year(String last_year) {
            this.last_year = last_year;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getNew_refresh_num() {
            return new_refresh_num;
        }

        public void setNew_refresh_num(int new_refresh_num) {
            this.new_refresh_num = new_refresh_num;
        }

        public String getHome_title() {
            return home_title;
        }

        public void setHome_title(String home_title) {
            this.home_title = home_title;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public int getNew_post() {
            return new_post;
        }

        public void setNew_post(int new_post) {
            this.new_post = new_post;
        }

        public int getNew_post_id() {
            return new_post_id;
        }

        public void setNew_post_id(int new_post_id) {
            this.new_post_id = new_post_id;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public int getTabid() {
                return tabid;
        }

        public void setTabid(int tabid) {
                this.tabid = tabid;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        /**
         * Returns the list itself, so changes made by the caller alter this object's tabs; after
         * setTabs(null) it returns null.
         */
        public ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs() {
                return tabs;
        }

        public void setTabs(ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
                this.tabs = tabs;
        }


        public InfoFlowForumExtEntity getForum() {
            return forum;
        }

        public void setForum(InfoFlowForumExtEntity forum) {
            this.forum = forum;
        }

        public int getWeather() {
            return weather;
        }

        public void setWeather(int weather) {
            this.weather = weather;
        }

        public List<ForumTabEntity> getTab_info() {
            return tab_info;
        }

        public void setTab_info(List<ForumTabEntity> tab_info) {
            this.tab_info = tab_info;
        }

        public String getReward_txt() {
            return reward_txt;
        }

        public void setReward_txt(String reward_txt) {
            this.reward_txt = reward_txt;
        }

        public HomeColumnForumExt getForumInfo() {
            return forumInfo;
        }

        public void setForumInfo(HomeColumnForumExt forumInfo) {
            this.forumInfo = forumInfo;
        }

        public CollectIdExt getLast_id() {
            return last_id;
        }

        public void setLast_id(CollectIdExt last_id) {
            this.last_id = last_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLastStatus() {
            return lastStatus;
        }

        public void setLastStatus(int lastStatus) {
            this.lastStatus = lastStatus;
        }

        /**
         * Returns false when never set.
         */
        public boolean isSearch() {
            return search;
        }

        public void setSearch(boolean search) {
            this.search = search;
        }

        /**
         * Tab entry with the same fields as ModuleDataEntity's Tabs but a separate class, so a
         * list of one cannot be assigned to a list of the other.
         */
        public static class Tabs implements Serializable {
              private static final long serialVersionUID = -8198200939492294834L;
              private int tab_id;
              private String tab_name;
            public int getTab_id() {
                return tab_id;
            }
            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }
            public String getTab_name() {
                return tab_name;
            }
            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }
        }

    }


}
