/*
 * Describes a follow state change for a user named by a string uid. The constructor fixes uid, the
 * follow state and whether the change came from another page; setters then fill the fans flag, a
 * list position, three entry-source booleans and two list tags. Since uid and fromOtherPage have
 * no setters, they keep the constructor values for the life of the event.
 */
package com.pelmevex.app204634.event;

public class FollowUserEvent {
    private int isFans;
    private int isFollow;
    private int position;
    private boolean enterFrom24Active;
    private boolean enterFromTotalActive;
    private boolean enterFromZanActive;
    /**
     * Both list tags start at -1 and keep that value when the sender never calls their setters,
     * which tells an unset tag apart from a real 0.
     */
    private int user_list_who = -1;
    private int user_list_how_long = -1;
    private String uid;
    private boolean fromOtherPage;

    /**
     * Other ints start at 0 and the three entry flags at false, except the two list tags, which
     * start at -1.
     */
    public FollowUserEvent(String uid, int isFollow, boolean fromOtherPage) {
        this.uid = uid;
        this.isFollow = isFollow;
        this.fromOtherPage = fromOtherPage;
    }

    public boolean isFromOtherPage() {
        return fromOtherPage;
    }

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
     * isFollow() and getIsFollow() read the same field, and setFollow and setIsFollow both write
     * it, so a value set through either setter is read back the same through either getter.
     */
    public int isFollow() {
        return isFollow;
    }

    public void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isEnterFrom24Active() {
        return enterFrom24Active;
    }

    public void setEnterFrom24Active(boolean enterFrom24Active) {
        this.enterFrom24Active = enterFrom24Active;
    }

    public boolean isEnterFromTotalActive() {
        return enterFromTotalActive;
    }

    public void setEnterFromTotalActive(boolean enterFromTotalActive) {
        this.enterFromTotalActive = enterFromTotalActive;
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
