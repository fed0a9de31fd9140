/*
 * Describes one item in an information feed: display mode, title and tag styling, author and time
 * text, jump targets and an optional list of images. The item is Serializable with a fixed version
 * id, and so is its nested image type, so whole items with their images can be serialized.
 * isSupportShowMode checks show_mode against the six MODE_ constants defined here.
 */
package com.pelmevex.app204634.entity.home;

import java.io.Serializable;
import java.util.List;

public class InfoFlowEntity implements Serializable {

    /**
     * Fixed version id: changing it makes previously serialized items fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3595189228505258189L;

    /**
     * Mode codes are not contiguous: 2, 3, 5, 6 and 7 have no constant and count as unsupported.
     */
    public static final int MODE_DEFAULT = 0;//默认
    public static final int MODE_SIMPLE = 1;//极简
    public static final int MODE_MULTI = 4;//组图
    public static final int MODE_SUBJECT_HEAD = 8;//顶部样式
    public static final int MODE_SUBJECT_FOOT = 9;//底部样式
    public static final int MODE_BANNER = 10;//轮播图

    private int is_skip;//判断是否是属于跳转
    private String direct_url;//跳转链接
    private int advert_id;//判断是否广告
    private String desc;//描述
    private String video_time;//视频时长
    private int uqid;
    private String view_num;
    private int camera_icon;
    /**
     * May be null when unset. Its size is not tied to attach_num, which is stored and set
     * separately.
     */
    private List<AttacheEntity> attaches;//大图需要的数据
    /**
     * The setter does not restrict this to the MODE_ constants; any int is stored.
     */
    private int show_mode;//显示的样式
    /**
     * Colors are kept as strings, with no parsing or format check here.
     */
    private String tag_color;//标签的颜色
    private String time_text;//显示时间
    private int to_type;//文章的类型
    private String author;//作者
    private String tag_text;//标签的内容
    private String title;//标题
    private int attach_num;//图片的数量
    private int to_id;//文章的id
    private String to_url;//文章的链接
    private int play_button;//是否显示播放按钮
    private String time_color;//显示时间的颜色
    private int title_tips;//标题提示


    /**
     * One image entry holding a url and integer width and height. It is serializable with its own
     * version id, so it travels inside the parent's list.
     */
    public static class AttacheEntity implements Serializable {

        private static final long serialVersionUID = -1981058303250153137L;
        private String url;
        private int height;
        private int width;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }
    }

    public int getIs_skip() {
        return is_skip;
    }

    public void setIs_skip(int is_skip) {
        this.is_skip = is_skip;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public void setDirect_url(String direct_url) {
        this.direct_url = direct_url;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setUqid(int uqid) {
        this.uqid = uqid;
    }

    public int getUqid() {
        return uqid;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getView_num() {
        return view_num;
    }

    public void setCamera_icon(int camera_icon) {
        this.camera_icon = camera_icon;
    }

    public int getCamera_icon() {
        return camera_icon;
    }

    /**
     * Stores the given list itself without copying it, so later changes the caller makes to that
     * list show through this entity. For the item to serialize, the list implementation must be
     * Serializable too.
     */
    public void setAttaches(List<AttacheEntity> attaches) {
        this.attaches = attaches;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so check before iterating.
     */
    public List<AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setShow_mode(int show_mode) {
        this.show_mode = show_mode;
    }

    public int getShow_mode() {
        return show_mode;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTo_type(int to_type) {
        this.to_type = to_type;
    }

    public int getTo_type() {
        return to_type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public String getTo_url() {
        return to_url;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public int getPlay_button() {
        return play_button;
    }

    public void setTime_color(String time_color) {
        this.time_color = time_color;
    }

    public String getTime_color() {
        return time_color;
    }

    public int getTitle_tips() {
        return title_tips;
    }

    public void setTitle_tips(int title_tips) {
        this.title_tips = title_tips;
    }

    /**
     * Returns true only for modes 0, 1, 4, 8, 9 and 10. An unset show_mode is 0, which is
     * MODE_DEFAULT, so it counts as supported; a value of 2 matches no constant and returns false.
     */
    public boolean isSupportShowMode() {
        return getShow_mode() == MODE_DEFAULT || getShow_mode() == MODE_SIMPLE || getShow_mode() == MODE_MULTI
                || getShow_mode() == MODE_SUBJECT_HEAD || getShow_mode() == MODE_SUBJECT_FOOT
                || getShow_mode() == MODE_BANNER;
    }
}
