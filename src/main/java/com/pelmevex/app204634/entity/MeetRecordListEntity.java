package com.pelmevex.app204634.entity;

public class MeetRecordListEntity {

}
