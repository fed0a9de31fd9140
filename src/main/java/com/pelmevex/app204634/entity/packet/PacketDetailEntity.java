/*
 * Holds one red packet's detail: the total and the reader's share, status flags, the sender's
 * avatar and name, summary and footer text, and a list of recipient rows. Most string getters turn
 * null into an empty string so callers can bind them directly, while read_amt and every DataBean
 * getter return the stored value. The rows in user_list are UsersBean objects implementing
 * MultiItemEntity, whose getItemType maps each row's type field to a layout resource id. DataBean
 * is a separate, flatter shape with its own nested UsersBean and no layout logic.
 */
package com.pelmevex.app204634.entity.packet;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;

import java.util.List;

public class PacketDetailEntity {
    /**
     * "amt": 红包总金额
     * "read_amt": 自己实际领取的金额
     */
    private String amt;
    /**
     * Unlike amt, its getter has no fallback and returns null as stored.
     */
    private String read_amt;
    /**
     * Only the value 4 is interpreted in this class, by isExpire; every other code is passed
     * through untouched.
     */
    private int status;
    /**
     * Read as a flag by isNeedRead, where any positive value counts as true.
     */
    private int need_read;
    private String avatar;
    private String username;
    private String summary;
    private String bottom;
    private int type;
    private String msg;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(int read_time_max) {
        this.read_time_max = read_time_max;
    }

    /**
     * These fields are declared after their accessors; field order has no effect in Java, so they
     * behave like the fields above.
     */
    private int sourceid;
    private int source;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private int user_id;

    private int read_time_max;

    /**
     * Has no initializer, so it is null until setUser_list is called, and the getter returns it
     * without a fallback.
     */
    private List<UsersBean> user_list;

    public List<UsersBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UsersBean> user_list) {
        this.user_list = user_list;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNeed_read() {
        return need_read;
    }

    public void setNeed_read(int need_read) {
        this.need_read = need_read;
    }

    /**
     * For example, need_read 1 gives true, while 0 or -1 gives false.
     */
    public boolean isNeedRead() {
        return need_read > 0;
    }

    /**
     * The constant comes first in the comparison; status 4 gives true, and any other code,
     * including the default 0, gives false.
     */
    public boolean isExpire() {
        return 4 == status;
    }

    /**
     * Null becomes "" so the result can be used without a null check; username, amt, msg, summary
     * and bottom follow the same pattern.
     */
    public String getAvatar() {
        return avatar != null ? avatar : "";
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username != null ? username : "";
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAmt() {
        return amt != null ? amt : "";
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getMsg() {
        return msg != null ? msg : "";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSummary() {
        return summary != null ? summary : "";
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBottom() {
        return bottom != null ? bottom : "";
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    /**
     * One row of user_list. Besides per-recipient data it carries package_summary and
     * package_bottom, and its type field selects one of three layouts, so header and footer rows
     * can sit in the same list as recipient rows.
     */
    public static class UsersBean implements MultiItemEntity {
        private int package_id;
        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        private String read_amt;

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public String getPackage_summary() {
            return package_summary;
        }

        public void setPackage_summary(String package_summary) {
            this.package_summary = package_summary;
        }

        private String package_summary;
        private int user_id;
        private String avatar;
        private String nickname;
        private String amt;
        private String time;
        private int lucky;
        private int type;//0 item ,1 head ,2 bottom

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar != null ? avatar : "";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname != null ? nickname : "";
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * With need true and amt set, the result is read_amt and amt, each followed by the unit
         * and joined by a slash. For example, "0.50" and "2.00" give "0.50元/2.00元", and need false
         * with the same amt gives "2.00元". Only amt is null-checked, so a null amt yields the bare
         * "元" in both branches whatever read_amt holds.
         */
        public String getAmt(boolean need) {

            if (need) {
                return amt != null ? read_amt + "元/" + amt + "元" : "元";
            } else {
                return amt != null ? amt + "元" : "元";
            }

        }

        /**
         * Unlike the formatted overload, this returns the raw amt, which may be null.
         */
        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getTime() {
            return time != null ? time : "";
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getLucky() {
            return lucky;
        }

        public void setLucky(int lucky) {
            this.lucky = lucky;
        }

        @Override
        public int getItemType() {
            // Type 0 gives the ordinary row layout and 1 the header layout. Any other value, 2 or
            // an unexpected code such as -1 or 3, falls through to the footer layout.
            if (type == 0) {
                return R.layout.item_packet_detail;
            } else if (type == 1) {
                return R.layout.item_packet_detail_item_heard;
            } else {
                return R.layout.item_packet_detail_item_bottom;
            }
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPackage_bottom() {
            return package_bottom;
        }

        public void setPackage_bottom(String package_bottom) {
            this.package_bottom = package_bottom;
        }

        private String package_bottom;
    }

    /**
     * Holds the recipients under users rather than user_list. Every getter here returns the stored
     * value with no empty-string fallback.
     */
    public static class DataBean {
        private String amt;
        private String avatar;
        private String msg;
        private String summary;
        private int type;
        private int user_id;
        private String username;
        private List<UsersBean> users;

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * This is a different class from the outer UsersBean despite the shared simple name. It
         * has no type, package or read_amt fields and does not implement MultiItemEntity, and
         * inside DataBean the name UsersBean resolves to this nested class.
         */
        public static class UsersBean {
            private String amt;
            private String avatar;
            private int lucky;
            private String nickname;
            private String time;
            private int user_id;

            public String getAmt() {
                return amt;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getLucky() {
                return lucky;
            }

            public void setLucky(int lucky) {
                this.lucky = lucky;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
