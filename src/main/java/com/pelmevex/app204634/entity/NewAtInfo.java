/*
 * Stores one mention as a name plus user id; the constructor sets both fields and the setters may
 * replace either afterwards.
 */
package com.pelmevex.app204634.entity;

/*
 * 新发帖@好友集合
 */

public class NewAtInfo {
    private String atName;
    private int user_id;
    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
