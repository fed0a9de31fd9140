/*
 * Records where a gift is sent from: type, which is expected to hold one of the TYPE_ constants,
 * plus a target id, recipient uid and fid, all plain ints with setters and getters.
 */
package com.pelmevex.app204634.entity.gift;

public class GiftSourceEntity {

    /**
     * Codes run from 1 to 6, so a type left at the int default of 0 matches none of them.
     */
    public static final int TYPE_FORUM = 1;
    public static final int TYPE_PAI = 2;
    public static final int TYPE_H5 = 3;
    public static final int TYPE_HOME = 4;
    public static final int TYPE_CHAT = 5;
    public static final int TYPE_LIVE = 6;

    private int type;
    private int targetId;
    private int toUid;
    private int fid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
