/*
 * One log record made of an integer code and text; the no-arg constructor leaves code at 0 and
 * text null.
 */
package com.pelmevex.app204634.entity;

public class UploadLogEntity {
   public int code;
    public String text;

    public UploadLogEntity(){

    }
    /**
     *
     * @param code 日志code
     * @param text 日志内容
     */
    public UploadLogEntity(int code,String text){
        this.code = code;
        this.text = text;
    }

}
