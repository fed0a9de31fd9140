/*
 * Models a module that lists users as ItemsBean entries under a header with text, a link, a title
 * flag and a title. Values move only through getters and setters that store and return them, with
 * no checks and no state shared between instances.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowMasterEntity {
    private String desc_content;
    private int desc_status;
    private String direct;
    /**
     * Null until set; getItems returns that same list, so edits made through either reference
     * affect both.
     */
    private List<ItemsBean> items;
    private int show_title;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ItemsBean {
        private String avatar;
        private String direct;
        /**
         * A boolean, so its getter is isFollow and its bean property name is follow; the other
         * flags here, such as need_login, are ints.
         */
        private boolean follow;
        private int need_login;
        /**
         * 0 by default, which is what an item built without calling setUser_id reports.
         */
        private int user_id;
        /**
         * Named username here, while InfoFlowPaiEntity uses nickname and the make-friend items use
         * user_name.
         */
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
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
