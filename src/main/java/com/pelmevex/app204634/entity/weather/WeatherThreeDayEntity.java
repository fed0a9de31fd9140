package com.pelmevex.app204634.entity.weather;

public class WeatherThreeDayEntity {

}
