package com.pelmevex.app204634.entity.my;

public class MyMeetEntity {
    public static class MyMeetList {

    }
}
