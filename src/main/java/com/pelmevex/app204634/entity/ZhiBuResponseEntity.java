/*
 * A title paired with a list of ZhiBuEntity items.
 */
package com.pelmevex.app204634.entity;

import java.util.List;

public class ZhiBuResponseEntity{
    public String title;
    public List<ZhiBuEntity> list;
}
