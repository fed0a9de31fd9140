/*
 * Mutable follow state holder with a fans int, a follow int, a position, a flag for coming from
 * the active-liker list and two list tags, all filled by setters after the default constructor.
 */
package com.pelmevex.app204634.event;

public class FollowZanActiveUserEvent {
    private int isFans;
    private int isFollow;
    private int position;
    //是否来源于点赞活跃用户
    private boolean enterFromZanActive;

    //用户行动便签，值来源于点击时的类型值
    private int user_list_who = -1;
    //用户行动便签，值来源于点击时的类型值
    private int user_list_how_long = -1;

    /**
     * Returns -1 until the setter is called, because the field is initialised to -1 rather than 0.
     */
    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    /**
     * Two getter names and two setter names share the one follow field, so a value written through
     * either setter is read back through either getter.
     */
    public int isFollow() {
        return isFollow;
    }

    public void setFollow(int follow) {
        isFollow = follow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isEnterFromZanActive() {
        return enterFromZanActive;
    }

    public void setEnterFromZanActive(boolean enterFromZanActive) {
        this.enterFromZanActive = enterFromZanActive;
    }
}
