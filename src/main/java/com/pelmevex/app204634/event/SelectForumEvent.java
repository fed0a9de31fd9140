package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

public class SelectForumEvent {
    private String fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
