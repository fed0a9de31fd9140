/*
 * Holds one reply as a mutable bean: ids, type, the user and to_user, text, time, counts,
 * attachments, a gift attachment and an IP location string. Replies nest through the items list of
 * further PaiReplyEntity objects, so a reply and its sub-replies form a tree. Three boolean flags
 * carry their own defaults, and every other field starts at the Java default. Each accessor copies
 * its value straight in or out.
 */
package com.pelmevex.app204634.entity.pai.newpai;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;

import java.util.List;

public class PaiReplyEntity {

    private int is_author;
    private int id;
    private int type;
    private CommonUserEntity user;
    private CommonUserEntity to_user;
    private String content;
    private String time;
    private int position;
    private int is_liked;
    /**
     * liked_num and reply_num are Strings while is_liked is an int, so count arithmetic needs
     * parsing first.
     */
    private String liked_num;
    private String reply_num;
    private List<CommonAttachEntity> attaches;
    /**
     * isExpand and isHight start false and isClickReplyItem starts true, and their is/set
     * accessors drop the is prefix, so the bean properties are expand, hight and clickReplyItem.
     */
    private boolean isExpand = false;
    private boolean isHight = false;
    private boolean isClickReplyItem = true;
    /**
     * Child replies of the same type, null until set. setItems keeps the given list reference, so
     * changes made to that list show through getItems.
     */
    private List<PaiReplyEntity> items;
    /**
     * A single attachment, separate from the attaches list.
     */
    private CommonAttachEntity gift;

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setClickReplyItem(boolean clickReplyItem) {
        isClickReplyItem = clickReplyItem;
    }

    public boolean isClickReplyItem() {
        return isClickReplyItem;
    }

    public void setHight(boolean hight) {
        isHight = hight;
    }

    public boolean isHight() {
        return isHight;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public CommonUserEntity getTo_user() {
        return to_user;
    }

    public void setTo_user(CommonUserEntity to_user) {
        this.to_user = to_user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CommonAttachEntity getGift() {
        return gift;
    }

    public void setGift(CommonAttachEntity gift) {
        this.gift = gift;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String ip_location;

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }
}
