package com.pelmevex.app204634.entity.chat;

public class GroupPendEntity {
    public static class GroupPendData {

    }
}
