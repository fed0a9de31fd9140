package com.pelmevex.app204634.entity.my;

public class BlackListEntity {
    public static class BadMan {

    }
}
