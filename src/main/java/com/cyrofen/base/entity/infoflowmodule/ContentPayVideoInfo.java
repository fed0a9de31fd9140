/*
 * Describes one video item: an id, title, description, url, three counts, a tag type, a time-out
 * string and a nested AttachEntity holding two more urls. It also keeps currentProgress, a long
 * that callers can read and overwrite through its accessors.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class ContentPayVideoInfo {
    /**
     * Null until set, so callers reading getAttach().getPlay_url() must check for null first.
     */
    private AttachEntity attach;
    /**
     * A long, so it holds values beyond the int range. It defaults to 0.
     */
    private long currentProgress;
    private String description;
    private int id;
    /**
     * Kept as a boolean, unlike the int like flag in ShortVideoEntity, and it defaults to false.
     */
    private boolean is_like;
    /**
     * like_num, reply_num and view_num are Strings, so sums or comparisons need parsing. For
     * example, "9" sorts after "12" when compared as text.
     */
    private String like_num;
    private String reply_num;
    private int tag_type;
    private String time_out;
    private String title;
    private String url;
    private String view_num;

    public AttachEntity getAttach() {
        return attach;
    }

    public void setAttach(AttachEntity attach) {
        this.attach = attach;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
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

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    /**
     * Static nested holder for two url strings, origin_url and play_url. They are independent of
     * each other and null until set.
     */
    public static class AttachEntity {
        private String origin_url;
        private String play_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
