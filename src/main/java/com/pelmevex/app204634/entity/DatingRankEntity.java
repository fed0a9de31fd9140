/*
 * Plain holder with no logic; list and user_send stay null until set, so a rank page without
 * user_send just returns null from getUser_send.
 */
package com.pelmevex.app204634.entity;

import java.util.List;

/**
 * One page of a dating rank (charm, gifts, popularity): the ranked users, and for the popularity rank the
 * viewer's own place (user_send).
 */
public class DatingRankEntity {
    private List<RankEntity> list;
    private UserSend user_send;

    public List<RankEntity> getList() {
        return list;
    }

    public void setList(List<RankEntity> list) {
        this.list = list;
    }

    public UserSend getUser_send() {
        return user_send;
    }

    public void setUser_send(UserSend user_send) {
        this.user_send = user_send;
    }
}
