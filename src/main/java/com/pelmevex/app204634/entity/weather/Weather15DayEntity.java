package com.pelmevex.app204634.entity.weather;

public class Weather15DayEntity {
    public static class DataEntity {

    }
}
