/*
 * Holds on/off flags for bold, italic, underline, strikethrough, three alignments and both list
 * kinds, plus a font size and a color string. resetDate clears only the booleans. fontSize keeps
 * its value (3 by default) and color stays as it is, null until set.
 */
package com.pelmevex.app204634.newforum.entity;

public class BottomNavConfig {
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;

    public int fontSize = 3;
    public String color;

    public void resetDate(){
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
