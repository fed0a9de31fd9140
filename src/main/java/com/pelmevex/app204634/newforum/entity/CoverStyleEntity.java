/*
 * Holds a cover option's style number and name, plus selected and enabled flags.
 */
package com.pelmevex.app204634.newforum.entity;

public class CoverStyleEntity {
    public int style;
    public boolean isSelect;
    public boolean isEnable;
    public String name;
}
