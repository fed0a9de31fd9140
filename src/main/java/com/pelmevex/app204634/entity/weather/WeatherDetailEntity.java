/*
 * Wraps a weather detail response as a status code, a message text and a WeatherDetailDataEntity
 * payload. hasaffair has no getter or setter, so only code inside this class can read or change
 * it.
 */
package com.pelmevex.app204634.entity.weather;

public class WeatherDetailEntity {
    private WeatherDetailDataEntity data;
    /**
     * Primitive, so it reads 0 until setRet is called.
     */
    private int ret;
    private String text;

    private int hasaffair;

    public void setData(WeatherDetailDataEntity data){
        this.data = data;
    }

    public WeatherDetailDataEntity getData(){
        return this.data;
    }

    public void setRet(int ret){
        this.ret = ret;
    }

    public int getRet(){
        return this.ret;
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }
}
