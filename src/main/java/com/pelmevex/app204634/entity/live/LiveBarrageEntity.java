/*
 * Holds one barrage message: id, type, room_id, level, username, content, gift_num, gift_url and
 * uid. Values enter only through the nine-argument constructor and leave through getters; there
 * are no setters.
 */
package com.pelmevex.app204634.entity.live;

public class LiveBarrageEntity {

    /**
     * The boxed Integer fields may be null; unboxing the result of getId, getType or getUid into
     * an int then throws NullPointerException.
     */
    private Integer id;
    private Integer type;
    private String room_id;
    private String level;
    private String username;
    private String content;
    private String gift_num;
    private String gift_url;
    private Integer uid;

    /**
     * Leaves every field null, and with no setters the object stays that way.
     */
    public LiveBarrageEntity() {
    }

    /**
     * Each argument is assigned to its matching field. level and gift_num arrive as strings, not
     * numbers.
     */
    public LiveBarrageEntity(Integer id, Integer type, String room_id, String level, String username, String content, String gift_num, String gift_url, Integer uid) {
        this.id = id;
        this.type = type;
        this.room_id = room_id;
        this.level = level;
        this.username = username;
        this.content = content;
        this.gift_num = gift_num;
        this.gift_url = gift_url;
        this.uid = uid;
    }

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getLevel() {
        return level;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getGift_num() {
        return gift_num;
    }

    public String getGift_url() {
        return gift_url;
    }

    public Integer getUid() {
        return uid;
    }
}
