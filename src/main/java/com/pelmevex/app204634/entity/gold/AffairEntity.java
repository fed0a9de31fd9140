/*
 * Holds the text and numbers for one prompt: title, description, left and right button labels, a
 * link, a level with its name, and a rank. Every field is stored and returned as given.
 */
package com.pelmevex.app204634.entity.gold;

public class AffairEntity {
    /**
     * Each button label is its own field; one can be null while the other is set.
     */
    private String btn_left_text;
    private String btn_right_text;
    private String desc;
    /**
     * level is an int while levelname is separate text; nothing here keeps the two in step.
     */
    private int level;
    private String levelname;
    private String link;
    /**
     * Reads 0 when never set, as level does.
     */
    private int rank;
    private String title;

    public String getBtn_left_text() {
        return btn_left_text;
    }

    public void setBtn_left_text(String btn_left_text) {
        this.btn_left_text = btn_left_text;
    }

    public String getBtn_right_text() {
        return btn_right_text;
    }

    public void setBtn_right_text(String btn_right_text) {
        this.btn_right_text = btn_right_text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
