/*
 * Holds a nickname, an int need_change value and a list of strings, all filled through setters.
 * The list getter returns the stored reference, which stays null until set, and nothing checks
 * that the nickname appears in it.
 */
package com.pelmevex.app204634.entity.home;

import java.util.List;

public class NameInfoEntity {
    private int need_change;
    private String nickname;
    private List<String> list;

    public int getNeed_change() {
        return need_change;
    }

    public void setNeed_change(int need_change) {
        this.need_change = need_change;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
