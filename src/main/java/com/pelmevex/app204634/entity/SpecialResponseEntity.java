/*
 * Generic response holding an integer code, a message and a payload of type T.
 */
package com.pelmevex.app204634.entity;

public class SpecialResponseEntity<T> {
    public int code;
    public String msg;
    public T data;

}
