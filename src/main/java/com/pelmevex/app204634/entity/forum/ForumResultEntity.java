/*
 * Models a forum result made of a ret code and a ForumThreadEntity payload, which holds one
 * ForumEntity plus lists of active users and of masters. Every class is a plain bean: setters
 * store values as given, and getters return them unchanged, with lists returned by reference.
 * ActiveuserEntity and MasterEntity declare the same three fields but are separate types, so one
 * cannot be passed where the other is expected.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

public class ForumResultEntity {
    /**
     * Null until set, so readers must check it before they reach the forum or the user lists.
     */
    private ForumThreadEntity data;
    /**
     * An int status code that nothing in this class interprets.
     */
    private int ret;

    public ForumThreadEntity getData() {
        return data;
    }

    public void setData(ForumThreadEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ForumThreadEntity {
        /**
         * Both user lists are null rather than empty until they are set.
         */
        private List<ActiveuserEntity> activeuser;
        private ForumEntity forum;
        private List<MasterEntity> master;

        public List<ActiveuserEntity> getActiveuser() {
            return activeuser;
        }

        public void setActiveuser(List<ActiveuserEntity> activeuser) {
            this.activeuser = activeuser;
        }

        public ForumEntity getForum() {
            return forum;
        }

        public void setForum(ForumEntity forum) {
            this.forum = forum;
        }

        public List<MasterEntity> getMaster() {
            return master;
        }

        public void setMaster(List<MasterEntity> master) {
            this.master = master;
        }

        /**
         * Has the same icon, uid and username shape as MasterEntity, so turning one type into the
         * other means copying field by field.
         */
        public static class ActiveuserEntity {
            private String icon;
            private int uid;
            private String username;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Differs from ForumListActivityEntity's ForumEntity only by the extra descrip field, and
         * the two are distinct types.
         */
        public static class ForumEntity {
            /**
             * descrip is stored as given, with no length or format check.
             */
            private String descrip;
            private int favors;
            private int fid;
            /**
             * isfavor is an int, not a boolean, and reads 0 until set.
             */
            private int isfavor;
            private String logo;
            private String name;

            public String getDescrip() {
                return descrip;
            }

            public void setDescrip(String descrip) {
                this.descrip = descrip;
            }

            public int getFavors() {
                return favors;
            }

            public void setFavors(int favors) {
                this.favors = favors;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Keeps the icon, uid and username of one master, and the master list in ForumThreadEntity
         * holds these.
         */
        public static class MasterEntity {
            private String icon;
            private int uid;
            private String username;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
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
