/*
 * Generic response envelope with a status code, a message text and a payload of type T.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class BaseResult<T> {


    /**
     * text : ok
     * code : 0
     */

    public String text;
    public int code;
    public T data;

}
