/*
 * Holds a red-packet list result: a status code, a message and a list of RedPacketEntity items.
 * Each item has an envelope skin, timing strings, open and activation state, a reward string and
 * real contact details. Both classes implement Serializable, so Java serialization writes an
 * instance whole only if every field type, Envelope_skin included, is Serializable too; otherwise
 * it throws NotSerializableException. Getters return fields as stored, with ints 0 and objects
 * null until set.
 */
package com.pelmevex.app204634.entity.my;

import java.io.Serializable;
import java.util.List;

public class RedPacketListEntity implements Serializable {

    /**
     * Defaults to 0 when never set; nothing in this class gives meaning to its values.
     */
    private int ret;
    private String text;
    /**
     * Null until set, so check before iterating; an empty list and null are distinct values here.
     */
    private List<RedPacketEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<RedPacketEntity> getData() {
        return data;
    }

    public void setData(List<RedPacketEntity> data) {
        this.data = data;
    }

    public static class RedPacketEntity implements Serializable {

        private int user_envelope_id;
        private Envelope_skin envelope;
        private String name;
        /**
         * Held as a String although its codes are digits, so compare with "1".equals(source), not
         * with the int 1.
         */
        private String source; //领取来源：1 用户注册; 2 购买商品赠送; 3 管理员发放; 0 其它
        /**
         * get_time, open_time and active_time are all plain strings; nothing here parses or orders
         * them.
         */
        private String get_time;
        private int item_id;
        private String open_time;
        /**
         * open_status and status are stored separately, and nothing in this class keeps the two
         * consistent.
         */
        private int open_status;//0未拆 1已拆 2已过期 3过期未拆
        private String reward;
        private int status;//0 没有开启，1 开启
        private String active_time;//激活时间


        /**
         * 用于填写真实信息
         */
        private String real_linkman;
        /**
         * The three real_ strings are null until filled in; the class does not check their
         * content.
         */
        private String real_tel;
        private String real_address;
        /**
         * Defaults to 0, which is not the documented 10006 code.
         */
        private int real_code; //10006=邮费不足
        /**
         * envelope_id is stored separately from user_envelope_id; the class does not link or
         * compare the two.
         */
        private int envelope_id;

        public Envelope_skin getEnvelope() {
            return envelope;
        }

        public void setEnvelope(Envelope_skin envelope) {
            this.envelope = envelope;
        }

        public int getUser_envelope_id() {
            return user_envelope_id;
        }

        public void setUser_envelope_id(int user_envelope_id) {
            this.user_envelope_id = user_envelope_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setReal_linkman(String real_linkman) {
            this.real_linkman = real_linkman;
        }

        public String getReal_linkman() {
            return real_linkman;
        }

        public void setReal_tel(String real_tel) {
            this.real_tel = real_tel;
        }

        public String getReal_tel() {
            return real_tel;
        }

        public void setReal_address(String real_address) {
            this.real_address = real_address;
        }

        public String getReal_address() {
            return real_address;
        }

        public int getReal_code() {
            return real_code;
        }

        public void setReal_code(int real_code) {
            this.real_code = real_code;
        }

        public int getEnvelope_id() {
            return envelope_id;
        }

        public void setEnvelope_id(int envelope_id) {
            this.envelope_id = envelope_id;
        }
    }


}
