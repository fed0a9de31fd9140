/*
 * Models a page response as a tree. The outer object holds one DataEntity, which carries two
 * ModuleItemEntity lists (head and top), relation flags, a user id and name, and an ExtItemEntity.
 * ExtItemEntity adds a PrivacyEntity, more int flags, a remark name and three nested beans:
 * ShareBean for share strings, TabsBean entries with text, type and url, and UserInfo for avatar,
 * hx_id, id and username. Callers reach nested values by walking getData, then getExt, then the
 * bean getters. Any link in that chain may be null when unset.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.PrivacyEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

public class CompanyActivityEntity {
    /**
     * Root of the tree and null until setData runs, so every getData() chain needs a null check
     * first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Top-level payload. Its int fields default to 0, and its list and object fields default to
     * null when not set.
     */
    public static class DataEntity {
        /**
         * Holds the separate ExtItemEntity; it is null until setExt runs.
         */
        private ExtItemEntity ext;
        /**
         * head and top are two independent lists of ModuleItemEntity. The setters keep the given
         * list reference, so later changes to that list show through the getters.
         */
        private List<ModuleItemEntity> head;
        /**
         * in_blacklist, is_be_followed and is_follow also exist in ExtItemEntity as distinct
         * fields. Setting one copy never updates the other, so code must read the copy it actually
         * filled.
         */
        private int in_blacklist;
        private int is_be_followed;
        private int is_follow;
        private List<ModuleItemEntity> top;
        /**
         * Primitive int, so a missing id reads 0.
         */
        private int user_id;
        private String username;

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * A static sibling of DataEntity rather than nested inside it. It can be built and filled on
     * its own and then attached with DataEntity.setExt.
     */
    public static class ExtItemEntity {
        /**
         * Stored as a PrivacyEntity reference that stays null until setHome_page_privacy runs.
         */
        private PrivacyEntity home_page_privacy;
        /**
         * The int flags below default to 0 when never set. No values are checked, so the setters
         * keep any int they receive as it is.
         */
        private int in_blacklist;
        /**
         * A field separate from in_blacklist; the two are set and read independently.
         */
        private int in_her_blacklist;
        private int is_be_followed;
        private int is_follow;
        private int is_join_meet;
        private int is_logoff;
        private int is_service_account;
        private int is_user;
        /**
         * A plain string with no default; it is null until setRemark_name runs.
         */
        private String remark_name;
        private ShareBean share;
        /**
         * Keeps whatever list reference setTabs was given. An unset value is null rather than an
         * empty list, so loops over getTabs need a null check.
         */
        private List<TabsBean> tabs;
        /**
         * Holds the UserInfo bean, which is null until setUser runs.
         */
        private UserInfo user;

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        /**
         * Groups the content, direct, pic, title and url strings in one bean. None are validated
         * or combined here.
         */
        public static class ShareBean {
            private String content;
            private String direct;
            private String pic;
            private String title;
            private String url;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One tab entry: text and url strings plus an int type that reads 0 when unset.
         */
        public static class TabsBean {
            private String text;
            private int type;
            private String url;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds avatar, hx_id and username strings and an int user_id. This user_id is separate
         * from DataEntity's own user_id, and nothing keeps the two in step.
         */
        public static class UserInfo {
            private String avatar;
            private String hx_id;
            private int user_id;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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
