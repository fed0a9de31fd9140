/*
 * One list item with name, cover, unit, score, direct and badge strings plus an int index.
 */
package com.pelmevex.app204634.entity;

public class ZhiBuEntity{
    public String name;
    public String cover;
    public String unit;
    public String score;
    public String direct;
    public int index;
    public String badge;
}
