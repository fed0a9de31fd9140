/*
 * Holds a feed-entry list result: a status code, a message and a list of UserDynamicEntity items.
 * Each item describes one entry with ids, author details, counters, date strings, display hints
 * and three kinds of media: imgs as ImgsEntity, video as VideoEntity and attaches as ImageEntity.
 * Only ImgsEntity keeps its sizes as ints; the other two keep every value as String, so callers
 * parse before doing math. No method computes anything: every getter returns the field as stored,
 * with ints 0 and objects null until set.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class ResultUserDynamicEntity {
    /**
     * ret defaults to 0 and text to null when never set; nothing here assigns meaning to ret
     * values.
     */
    private int ret;
    private String text;
    /**
     * Null until set; an empty list and null are different values to callers.
     */
    private List<UserDynamicEntity> data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<UserDynamicEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<UserDynamicEntity> getData() {
        return data;
    }

    /**
     * The sample in the comment below shows digits for dateline, lastdate and special, but those
     * fields are Strings, so compare them as text or parse them first; parsing an empty or null
     * value throws NumberFormatException.
     */
    public static class UserDynamicEntity {
        /**
         * aid : 25403
         * tid : 16210
         * fid : 69
         * fname : 消费活动
         * authorid : 500
         * gender : 1
         * pingcount : 2391
         * replies : 1531
         * degest : 0
         * ifupload : 0
         * topped : 0
         * subject : 一只鳗鱼的消费养生之路
         * dateline : 1503299565
         * lastdate : 1503361007
         * special : 0
         * isfriend : 0
         * vipid : 265
         * typetitle : 文章
         */

        private int aid;
        private int tid;
        /**
         * 0 is also the int default, so an unset source reads the same as the first documented
         * code.
         */
        private int source;//0:正常文章 1超级群文章
        /**
         * fid and fname are one pair; from_id and from_name further down are another, held apart
         * from these.
         */
        private int fid;
        private String fname;
        private String author;
        private int authorid;
        /**
         * gender is an int with no constants in this class; the sample shows 1.
         */
        private int gender;
        /**
         * pingcount and replies are ints, while hits and imgcount further down are Strings, so the
         * counters need different handling.
         */
        private int pingcount;
        private int replies;
        private int degest;
        private int ifupload;
        private int topped;
        private String subject;
        /**
         * dateline and lastdate are Strings even though the sample shows plain digits; sort them
         * after parsing to long, since as text "999" sorts after "1000".
         */
        private String dateline;
        private String lastdate;
        private String lastposter;
        /**
         * special is a String although the sample shows 0, so compare with "0".equals(special).
         */
        private String special;
        private int isfriend;
        private int vipid;
        private String face;
        private String typetitle;
        private String content;
        private String from_name; //来源版块名
        private int from_id; //来源版块id
        /**
         * tmpSort, type and threadtype are independent ints; no constants for type or threadtype
         * exist here.
         */
        private int tmpSort; //0首页 1文章 2群组
        private int type;
        private int threadtype;
        /**
         * imgs, video and attaches are three separate lists; each is null until set, and nothing
         * keeps them consistent with layouttype or imgcount.
         */
        private List<ImgsEntity> imgs;
        /**
         * Defaults to 0, which the field comment defines as not liked, so an unset entry shows as
         * unliked.
         */
        private int is_liked; //该动态是否被当前用户赞了 1赞了，0没赞
        /**
         * Both are Strings: Integer.parseInt("12") gives 12, but an empty or null value throws
         * NumberFormatException, so guard before parsing.
         */
        private String imgcount; //关联图片数
        private String hits; //点赞数
        private int layouttype; //内容形式，0：文本、1：单图、2：左文右图，3：图网格
        private List<VideoEntity> video; //若为视频
        private List<ImageEntity> attaches;
        private String direct;
        private String date_month;
        private String date_day;
        /**
         * An unset value is null, not the empty string the comment describes, so check for both
         * before deciding to show the year.
         */
        private String date_year; //年份. 当要显示2017年时, 该值返回2017, 否则返回空字符串
        private String show_year; //始终返回2017, 1994这样的格式. 判断显示年份的语言已返回, 可直接拼接

        public String getShow_year() {
            return show_year;
        }

        public void setShow_year(String show_year) {
            this.show_year = show_year;
        }

        public String getDate_year() {
            return date_year;
        }

        public void setDate_year(String date_year) {
            this.date_year = date_year;
        }

        public String getDate_day() {
            return date_day;
        }

        public void setDate_day(String date_day) {
            this.date_day = date_day;
        }

        public String getDate_month() {
            return date_month;
        }

        public void setDate_month(String date_month) {
            this.date_month = date_month;
        }

        public List<ImageEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<ImageEntity> attaches) {
            this.attaches = attaches;
        }

        public List<VideoEntity> getVideo() {
            return video;
        }

        public void setVideo(List<VideoEntity> video) {
            this.video = video;
        }

        public int getLayouttype() {
            return layouttype;
        }

        public void setLayouttype(int layouttype) {
            this.layouttype = layouttype;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public String getImgcount() {
            return imgcount;
        }

        public void setImgcount(String imgcount) {
            this.imgcount = imgcount;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setPingcount(int pingcount) {
            this.pingcount = pingcount;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public void setDegest(int degest) {
            this.degest = degest;
        }

        public void setIfupload(int ifupload) {
            this.ifupload = ifupload;
        }

        public void setTopped(int topped) {
            this.topped = topped;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setLastdate(String lastdate) {
            this.lastdate = lastdate;
        }

        public void setLastposter(String lastposter) {
            this.lastposter = lastposter;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setTypetitle(String typetitle) {
            this.typetitle = typetitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setTmpSort(int tmpSort) {
            this.tmpSort = tmpSort;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setThreadtype(int threadtype) {
            this.threadtype = threadtype;
        }

        public void setImgs(List<ImgsEntity> imgs) {
            this.imgs = imgs;
        }

        public int getAid() {
            return aid;
        }

        public int getTid() {
            return tid;
        }

        public int getSource() {
            return source;
        }

        public int getFid() {
            return fid;
        }

        public String getFname() {
            return fname;
        }

        public String getAuthor() {
            return author;
        }

        public int getAuthorid() {
            return authorid;
        }

        public int getGender() {
            return gender;
        }

        public int getPingcount() {
            return pingcount;
        }

        public int getReplies() {
            return replies;
        }

        public int getDegest() {
            return degest;
        }

        public int getIfupload() {
            return ifupload;
        }

        public int getTopped() {
            return topped;
        }

        public String getSubject() {
            return subject;
        }

        public String getDateline() {
            return dateline;
        }

        public String getLastdate() {
            return lastdate;
        }

        public String getLastposter() {
            return lastposter;
        }

        public String getSpecial() {
            return special;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public int getVipid() {
            return vipid;
        }

        public String getFace() {
            return face;
        }

        public String getTypetitle() {
            return typetitle;
        }

        public String getContent() {
            return content;
        }

        public String getFrom_name() {
            return from_name;
        }

        public int getFrom_id() {
            return from_id;
        }

        public int getTmpSort() {
            return tmpSort;
        }

        public int getType() {
            return type;
        }

        public int getThreadtype() {
            return threadtype;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list change this
         * entry.
         */
        public List<ImgsEntity> getImgs() {
            return imgs;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        /**
         * width and height are ints here, so convert before dividing: with the sample 1265 by
         * 1920, 1920 / 1265 in int math gives 1, while 1920f / 1265 gives about 1.52.
         */
        public static class ImgsEntity {
            /**
             * aid : 97751
             * width : 1265
             * height : 1920
             */

            private int aid;
            /**
             * attachurl and big_url are separate strings; big_url is null when only attachurl was
             * set, so code loading the large image needs a fallback.
             */
            private String attachurl;
            private int width;
            private int height;
            //大图
            private String big_url;

            public void setAid(int aid) {
                this.aid = aid;
            }

            public void setAttachurl(String attachurl) {
                this.attachurl = attachurl;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getAid() {
                return aid;
            }

            public String getAttachurl() {
                return attachurl;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public String getBig_url() {
                return big_url;
            }

            public void setBig_url(String big_url) {
                this.big_url = big_url;
            }
        }


        /**
         * "video": {
         * 　　　　　　　　　　　　"0": {
         * 　　　　　　　　 　　　　　　　 "width": "310", // 视频宽度
         * 　　　　　　　　　　　　　　　　"height": "160", // 视频高度
         * 　　　　　　　　　　　　　　　　"type": "2", // 视频类型(0=其他，2=腾讯云视频）
         * 　　　　　　　　　　　　　　　　"url": "dsgsgrdhfghfhf", // 视频链接
         * 　　　　　　　　　　　　　　　　"time_length": "4S", // 视频时长
         * 　　　　　　　　　　　}
         */
        public static class VideoEntity {

            /**
             * width : 310
             * height : 160
             * type : 2
             * url : dsgsgrdhfghfhf
             * time_length : 4S
             */

            private String width;
            private String height;
            /**
             * type is a String, so the codes in the class comment are compared as text, for
             * example "2".equals(type); width and height likewise need parsing, "310" to 310,
             * before use in layout.
             */
            private String type;
            private String url;
            /**
             * time_length carries a unit suffix in the sample, "4S", so it cannot be passed
             * straight to Integer.parseInt.
             */
            private String time_length;

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTime_length() {
                return time_length;
            }

            public void setTime_length(String time_length) {
                this.time_length = time_length;
            }
        }

        /**
         * Keeps width, height, num and type as Strings, like VideoEntity and unlike ImgsEntity, so
         * a parse such as Integer.parseInt("160") is needed before computing sizes, and it throws
         * on empty or null input.
         */
        public static class ImageEntity {

            /**
             * width : 310
             * height : 160
             * num : 1
             * type : 0 0原图 1震惊图 2 gif 3缩略图
             * url : image.aliyuncs
             * big_url : hhh
             */

            private String width;
            private String height;
            private String num;
            /**
             * type is text; its codes in the comment above must be compared as strings, such as
             * "2".equals(type).
             */
            private String type;
            private String url;
            /**
             * big_url is held apart from url and is null until set, so code choosing the larger
             * image needs a fallback to url.
             */
            private String big_url;

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getBig_url() {
                return big_url;
            }

            public void setBig_url(String big_url) {
                this.big_url = big_url;
            }
        }

    }
}
