/*
 * Holds the result of opening an envelope: a return code ret, a text message and a content object.
 * The content carries an Envelope_skin, the opening status, ids, an optional prize in Item, a flag
 * for a further envelope and share data in ShareEntity. Every accessor stores or returns its field
 * unchanged. None of these classes implements Serializable, unlike the Envelope_skin they hold.
 */
package com.pelmevex.app204634.entity.my;

public class OpenRedPacketEntity {


    /**
     * ret and text are independent fields; nothing here derives one from the other or checks ret
     * before data is read.
     */
    private int ret;
    private String text;
    /**
     * Null until setData is called, so a chain such as getData().getItem() needs a check at each
     * step.
     */
    private RedPacketContentEntity data;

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

    public RedPacketContentEntity getData() {
        return data;
    }

    public void setData(RedPacketContentEntity data) {
        this.data = data;
    }


    /**
     * Static, so it can be created on its own without an OpenRedPacketEntity instance.
     */
    public static class RedPacketContentEntity {

        /**
         * Kept by reference; the Envelope_skin keeps its own user_envelope_id, status and
         * packetId, which are separate from the same-named fields here and are not kept in step
         * with them.
         */
        private Envelope_skin envelope_skin;//派对皮肤
        private int open_status;// 领取红包状态 3 领取成功，4 领取失败

        private int packetId;
        /**
         * The explicit zero is the same default an int field already has, so behaviour is the same
         * with or without it.
         */
        private int user_envelope_id = 0;
        private int status;
        /**
         * has_item is an int and item is a separate reference; nothing keeps them consistent, so
         * item can be null whatever has_item holds.
         */
        private int has_item;
        private String desc;//暂不获取奖品的描述文字
        private Item item;
        private String open_time;//开奖时间
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean has_new_envelope;
        private ShareEntity share;

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public int getOpen_status() {
            return open_status;
        }

        public Envelope_skin getEnvelope_skin() {
            return envelope_skin;
        }

        public void setEnvelope_skin(Envelope_skin envelope_skin) {
            this.envelope_skin = envelope_skin;
        }

        public int getPacketId() {
            return packetId;
        }

        public void setPacketId(int packetId) {
            this.packetId = packetId;
        }

        public int getUser_envelope_id() {
            return user_envelope_id;
        }

        public void setUser_envelope_id(int user_envelope_id) {
            this.user_envelope_id = user_envelope_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHas_item() {
            return has_item;
        }

        public void setHas_item(int has_item) {
            this.has_item = has_item;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Item getItem() {
            return item;
        }

        public void setItem(Item item) {
            this.item = item;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public boolean isHas_new_envelope() {
            return has_new_envelope;
        }

        public void setHas_new_envelope(boolean has_new_envelope) {
            this.has_new_envelope = has_new_envelope;
        }

        public ShareEntity getShare() {
            return share;
        }

        public void setShare(ShareEntity share) {
            this.share = share;
        }

        /**
         * Static nested, so an Item can be built without a RedPacketContentEntity; id starts at 0
         * and every String starts null until set.
         */
        public static class Item {
            private int id;//虚拟奖品的id
            private String virtual_name;
            private String real_name;
            private String sponsor;
            private String union_name;
            private String real_linkman;
            private String real_tel;
            private String real_address;
            /**
             * Primitive boolean, false until set.
             */
            private boolean has_real_code;
            private String active_time;
            private String notice;


            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }


            public void setVirtual_name(String virtual_name) {
                this.virtual_name = virtual_name;
            }

            public String getVirtual_name() {
                return virtual_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setSponsor(String sponsor) {
                this.sponsor = sponsor;
            }

            public String getSponsor() {
                return sponsor;
            }

            public String getUnion_name() {
                return union_name;
            }

            public void setUnion_name(String union_name) {
                this.union_name = union_name;
            }

            public String getReal_linkman() {
                return real_linkman;
            }

            public void setReal_linkman(String real_linkman) {
                this.real_linkman = real_linkman;
            }

            public String getReal_tel() {
                return real_tel;
            }

            public void setReal_tel(String real_tel) {
                this.real_tel = real_tel;
            }

            public String getReal_address() {
                return real_address;
            }

            public void setReal_address(String real_address) {
                this.real_address = real_address;
            }

            public boolean isHas_real_code() {
                return has_real_code;
            }

            public void setHas_real_code(boolean has_real_code) {
                this.has_real_code = has_real_code;
            }

            public String getActive_time() {
                return active_time;
            }

            public void setActive_time(String active_time) {
                this.active_time = active_time;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

        }


        /**
         * Unlike Item, this class is not static, so each ShareEntity is tied to an enclosing
         * RedPacketContentEntity. Outside that class it must be created from an instance, as in
         * content.new ShareEntity(). A plain new ShareEntity() compiles only in
         * RedPacketContentEntity's own instance code.
         */
        public class ShareEntity {
            private String title;
            private String content;
            private String logo;
            private String url;
            /**
             * direct is a String like the other four fields; none of them is checked or defaulted.
             */
            private String direct;

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContent() {
                return content;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLogo() {
                return logo;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }


        }

    }
}
