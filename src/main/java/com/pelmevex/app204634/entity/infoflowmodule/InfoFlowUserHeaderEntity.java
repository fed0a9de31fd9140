/*
 * Holds the values for a user header: avatar, username, signature, a badges list, a direct string,
 * an avatar verify flag and tags typed as UserTagEntity from the my package. Every accessor passes
 * its field through unchanged.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.my.UserTagEntity;
import java.util.List;

public class InfoFlowUserHeaderEntity {
    private String avatar;
    /**
     * badges is stored by reference: setBadges keeps the caller's list, and a header never given a
     * list returns null from getBadges.
     */
    private List<String> badges;
    private String direct;
    /**
     * An int flag that reads 0 when unset; no range is enforced.
     */
    private int is_avatar_verify;
    private String signature;
    private UserTagEntity tags;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
