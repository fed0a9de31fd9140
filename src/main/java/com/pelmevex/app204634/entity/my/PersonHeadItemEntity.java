/*
 * Holds an int cover value, a CommonUserEntity, a remark name, a CommonAttachEntity, and three
 * Strings named hot, follows and fans. Each getter returns its field as stored and each setter
 * replaces it. Objects are kept by reference. Strings and objects start null and cover starts at
 * 0.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;

public class PersonHeadItemEntity {
    private int cover;
    private CommonUserEntity user;
    private String remark_name;
    private CommonAttachEntity attach;
    /**
     * hot, follows and fans are Strings, so they are returned exactly as set and are not parsed as
     * numbers here.
     */
    private String hot;
    private String follows;
    private String fans;

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}
