/*
 * One visibility choice with title, type code, description, required cash and selection flag.
 */
package com.pelmevex.app204634.newforum.entity;

import java.io.Serializable;

public class ShowRangeBean implements Serializable{
    public String title;
    public String type;
    public String desc;
    public String need_cash;
    public boolean isSelect=false;
}
